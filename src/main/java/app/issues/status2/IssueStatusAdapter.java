/*
 * Empty subclass that binds the list-subject base class to IssueStatus.
 */
package app.issues.status2;

import app.selectablelist2.BaseListSubject;

import com.evrinex.bim.docs.data.model.issue.status.IssueStatus;

public class IssueStatusAdapter extends BaseListSubject<IssueStatus> {
}
