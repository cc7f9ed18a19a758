package app.checklist.status;

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject;
import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;

import java.util.List;

import app.rfi.IssueStatusItem;

/**
 * The subject with a list of {@link IssueStatusItem}s for checklist statuses.
 */
public class ChecklistStatusSubject
        extends BaseSubject<List<IssueStatusItem<ChecklistStatus>>> { }
