/*
 * Boolean BasePublishedSubject whose package-private constructor limits creation to this package.
 */
package app.modal;

import com.evrinex.bim.docs.data.model.base.subject.BasePublishedSubject;

public class PublishedBooleanSubject extends BasePublishedSubject<Boolean> {
    PublishedBooleanSubject() {
    }
}
