/*
 * Gives BaseSubject's value type as Boolean, so the subject can be injected as its own type.
 */
package app.checklist;

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject;

public class BooleanSubject extends BaseSubject<Boolean> {
}
