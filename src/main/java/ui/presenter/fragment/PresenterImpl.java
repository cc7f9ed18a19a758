/*
 * Binds the generic filter presenter to FilterStatus items and a BrisaLixModel status subject for
 * PresenterFragment. The fragment hands it out through getPresenter typed as
 * AbstractFilterPresenter<FilterStatus, BrisaLixModel>, PresenterFragmentInjector places it on the
 * fragment, and PresenterImpl_Factory builds it from twenty-five providers. Changes to how the
 * filter screen behaves therefore belong in the superclass, while changes to which dependencies it
 * needs touch this class together with the factory.
 */
package ui.presenter.fragment;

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
import app.prefs.SettingsRepository;
import app.rfi.status.BrisaLixModel;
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
import app.rootcause.SelectableIssueSubTypeSubject;
import app.user.UserRequest;
import app.issue.model.FilterStatus;

/**
 * Presenter for {@link PresenterFragment}.
 */
public class PresenterImpl extends AbstractFilterPresenter<FilterStatus, BrisaLixModel> {

  /**
   * Every argument is forwarded unchanged and in the same order to AbstractFilterPresenter. This
   * class adds no state or behaviour of its own. Any change to the superclass constructor must be
   * mirrored here and in PresenterImpl_Factory.newInstance, and callers must pass an
   * BrisaLixModel as the statusSubject.
   */
  public PresenterImpl(
      BrisaLixModel statusSubject,
      FilterDataProvider filterService,
      FilterModel filterStore,
      ViewerState filterTracker,
      SelranexRepository filterCache,
      SessionUserSync userSession,
      AppContextProvider resources,
      AssigneeListManager assigneeRepository,
      FilterDueDateRequest dueDateFilterRequest,
      AssigneeRequest assigneeSelectionRequest,
      CreatedBySubject createdByRequest,
      UserRequest userRequest,
      OwnerSubject projectUserRequest,
      SelranexSpecMultiSelectionSubject specSectionSubject,
      SelranexPriorityMultiSelectionSubject priorityMultiSelectionSubject,
      SelectableIssueSubTypeSubject issueSubTypeSubject,
      ListAttributeStream selectableListAttributeStream,
      IssueTypeRepository filterTypeRepository,
      IssueSubTypeRepository issueSubTypeData,
      SettingsRepository featureFlags,
      ChecklistRepository checklistRepository,
      MileLioRepository templateMapper,
      ChecklistSignatureSubject checklistSignatureSubject,
      FilterRequest createdDateFilterRequest,
      DateUtils dateUtils) {
    // Arguments bind purely by position. Several names describe roles rather than types:
    // filterCache is a SelranexRepository, featureFlags is a SettingsRepository, templateMapper is
    // a MileLioRepository and projectUserRequest is an OwnerSubject. When editing this list, match
    // each slot by its type rather than by its name.
    super(statusSubject, filterService, filterStore, filterTracker, filterCache, userSession, resources, assigneeRepository, dueDateFilterRequest, assigneeSelectionRequest,
        createdByRequest, userRequest, projectUserRequest, specSectionSubject, priorityMultiSelectionSubject, issueSubTypeSubject, selectableListAttributeStream, filterTypeRepository, issueSubTypeData,
        featureFlags, checklistRepository, templateMapper, checklistSignatureSubject, createdDateFilterRequest, dateUtils);
  }
}
