/*
 * Subject carrying lists of SelectableIssueSubType, with all behaviour inherited from BaseSubject.
 */
package app.rootcause;

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject;
import com.evrinex.bim.docs.data.model.filter.SelectableIssueSubType;

import java.util.List;

public class SelectableIssueSubTypeSubject extends BaseSubject<List<SelectableIssueSubType>> {

}
