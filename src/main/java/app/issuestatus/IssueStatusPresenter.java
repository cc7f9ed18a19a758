/*
 * Presenter for the issue-status filter that adds no behavior of its own. It only binds
 * AbstractFilterPresenter to IssueStatus items and the IssueStatusAdapter view. Every collaborator
 * the base class needs (repositories, selection subjects, request objects, settings and date
 * helpers) arrives through the constructor and is forwarded unchanged, so all filtering logic
 * lives in the base class.
 */
package app.issuestatus;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import app.data.repository.MileLioRepository;
import app.data.repository.IssueSubTypeRepository;
import app.data.repository.IssueTypeRepository;
import app.di4.SelranexPriorityMultiSelectionSubject;
import app.di4.SelranexSpecMultiSelectionSubject;
import app.di6.ListAttributeStream;
import app.filter.AbstractFilterPresenter;
import app.filter.createddate.FilterRequest;
import app.filter.duedate.FilterDueDateRequest;
import app.issues.status2.IssueStatusAdapter;
import app.prefs.SettingsRepository;
import app.rootcause.SelectableIssueSubTypeSubject;
import app.state.FilterModel;
import app.state.ViewerState;
import app.sync.ChecklistRepository;
import app.sync.FilterDataProvider;
import app.sync.SessionUserSync;
import app.sync.SelranexRepository;
import app.util.DateUtils;
import assignee2.AssigneeRequest;
import assignee2.CreatedBySubject;
import assignee2.OwnerSubject;
import checklist.filter.ChecklistSignatureSubject;
import app.user.UserRequest;

import com.evrinex.bim.docs.data.model.issue.status.IssueStatus;

/**
 * A presenter to determine which issues to show based on status.
 */
public class IssueStatusPresenter extends AbstractFilterPresenter<IssueStatus, IssueStatusAdapter> {

    /**
     * Takes the view plus twenty-four collaborators. IssueStatusPresenterFactory.newInstance
     * builds it with these arguments in this order, so adding, removing or reordering a parameter
     * means changing that factory's fields, constructor, create, newInstance and get in step.
     */
    public IssueStatusPresenter(final IssueStatusAdapter view,
                                final FilterDataProvider agProvider,
                                final FilterModel jProvider,
                                final ViewerState  tProvider,
                                final SelranexRepository owProvider,
                                final SessionUserSync qyProvider,
                                final AppContextProvider wProvider,
                                final AssigneeListManager nProvider,
                                final FilterDueDateRequest n0Provider,
                                final AssigneeRequest oProvider,
                                final CreatedBySubject zProvider,
                                final UserRequest fProvider,
                                final OwnerSubject gProvider,
                                final SelranexSpecMultiSelectionSubject oneProvider,
                                final SelranexPriorityMultiSelectionSubject gOneProvider,
                                final SelectableIssueSubTypeSubject zOneProvider,
                                final ListAttributeStream yProvider,
                                final IssueTypeRepository xProvider,
                                final IssueSubTypeRepository rProvider,
                                final SettingsRepository cProvider,
                                final ChecklistRepository t5Provider,
                                final MileLioRepository eProvider,
                                final ChecklistSignatureSubject zTwoProvider,
                                final FilterRequest lProvider,
                                final DateUtils iProvider) {

        // Forwards all 25 arguments in the order received. Nothing is checked or altered here, so
        // whatever the factory passes, including null, reaches the base constructor as is.
        super(view, agProvider, jProvider, tProvider, owProvider, qyProvider, wProvider, nProvider,
              n0Provider, oProvider, zProvider, fProvider, gProvider, oneProvider, gOneProvider,
              zOneProvider, yProvider, xProvider, rProvider, cProvider, t5Provider, eProvider,
              zTwoProvider, lProvider, iProvider);
    }
}
