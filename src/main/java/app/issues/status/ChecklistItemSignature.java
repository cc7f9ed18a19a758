package app.issues.status;

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject;
import com.evrinex.bim.docs.data.model.issue.status.BribeRiaStatus;

import java.util.List;

import app.rfi.IssueStatusItem;

/**
 * The subject with a list of {@link IssueStatusItem}s for field issue statuses, which the status
 * filter screen selects from.
 */
public class ChecklistItemSignature
        extends BaseSubject<List<IssueStatusItem<BribeRiaStatus>>> { }
