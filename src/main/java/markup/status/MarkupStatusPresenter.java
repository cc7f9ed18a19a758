/*
 * Filter presenter for markup statuses. It adds no behaviour of its own: it fixes the filter's
 * item type to MarkupStatus and its view to MarkupFilterView, and leaves all filtering logic to
 * AbstractFilterPresenter.
 */
package markup.status;

import checklist.filter.ChecklistSignatureSubject;
import app.sync.ChecklistRepository;
import app.data.repository.MileLioRepository;
import app.data.repository.IssueSubTypeRepository;
import app.data.repository.IssueTypeRepository;
import app.di4.SelranexPriorityMultiSelectionSubject;
import app.di4.SelranexSpecMultiSelectionSubject;
import app.di6.ListAttributeStream;
import app.filter.AbstractFilterPresenter;
import app.filter.createddate.FilterRequest;
import app.filter.duedate.FilterDueDateRequest;
import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import app.prefs.SettingsRepository;
import app.state.FilterModel;
import app.state.ViewerState;
import app.sync.FilterDataProvider;
import app.sync.SessionUserSync;
import app.sync.SelranexRepository;
import app.util.DateUtils;
import assignee2.AssigneeRequest;
import assignee2.CreatedBySubject;
import assignee2.OwnerSubject;
import app.rootcause.SelectableIssueSubTypeSubject;
import markupfilter.MarkupFilterView;

import com.evrinex.bim.docs.data.model.markup.spinner.MarkupStatus;

import app.user.UserRequest;

/**
 * MarkupStatus is the element type the shared filter logic works on, and MarkupStatusView hands
 * this presenter to FilterFragment through getPresenter.
 */
public class MarkupStatusPresenter extends AbstractFilterPresenter<MarkupStatus, MarkupFilterView> {

    /**
     * Passes every dependency to the base class unchanged and in the same order; the
     * user request goes in as the base class's userRequest. Adding, removing or reordering a base-class
     * parameter means changing this constructor and MarkupStatusPresenter_Factory together.
     */
    public MarkupStatusPresenter(MarkupFilterView view, FilterDataProvider filterDataProvider, FilterModel filterModel, ViewerState viewerState, SelranexRepository selranexRepository, SessionUserSync sessionUserSync, AppContextProvider appContextProvider, AssigneeListManager assigneeListManager, FilterDueDateRequest filterDueDateRequest, AssigneeRequest assigneeRequest, CreatedBySubject createdBySubject, UserRequest statusSubject, OwnerSubject ownerSubject, SelranexSpecMultiSelectionSubject selranexSpecMultiSelectionSubject, SelranexPriorityMultiSelectionSubject selranexPriorityMultiSelectionSubject, SelectableIssueSubTypeSubject selectableIssueSubTypeSubject, ListAttributeStream listAttributeStream, IssueTypeRepository issueTypeRepository, IssueSubTypeRepository issueSubTypeRepository, SettingsRepository settingsRepository, ChecklistRepository checklistRepository, MileLioRepository mileLioRepository, ChecklistSignatureSubject checklistSignatureSubject, FilterRequest filterRequest, DateUtils dateUtils) {
        // This call is the constructor's only statement, so every field, subscription and
        // behaviour of this presenter comes from AbstractFilterPresenter, and all argument checks
        // happen there.
        super(view, filterDataProvider, filterModel, viewerState, selranexRepository, sessionUserSync, appContextProvider, assigneeListManager, filterDueDateRequest, assigneeRequest, createdBySubject, statusSubject, ownerSubject, selranexSpecMultiSelectionSubject, selranexPriorityMultiSelectionSubject, selectableIssueSubTypeSubject, listAttributeStream, issueTypeRepository, issueSubTypeRepository, settingsRepository, checklistRepository, mileLioRepository, checklistSignatureSubject, filterRequest, dateUtils);
    }

}
