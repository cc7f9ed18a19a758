/*
 * Abstract BaseSubject whose value is a list of IssueStatusItem entries for status type S.
 */
package app.selectablelist2;

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject;

import java.util.List;

import app.issue.model.FilterStatus;
import app.rfi.IssueStatusItem;

public abstract class BaseListSubject<S extends FilterStatus> extends BaseSubject<List<IssueStatusItem<S>>> {
}
