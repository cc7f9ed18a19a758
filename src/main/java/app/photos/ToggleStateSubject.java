/*
 * A Boolean publish subject that only this package can construct.
 */
package app.photos;

import com.evrinex.bim.docs.data.model.base.subject.BasePublishedSubject;

public class ToggleStateSubject extends BasePublishedSubject<Boolean> {
    ToggleStateSubject() {
        super();
    }
}
