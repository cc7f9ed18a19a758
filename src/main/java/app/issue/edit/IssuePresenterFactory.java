package app.issue.edit;

import Q9.a_2;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;

import app.sync.IssueSyncService;
import app.sync.FilterDataProvider;
import app.sync.IssueEditState;
import app.sync.IssueEditor;
import app.sync.CustomAttributeRepository;
import app.sync.SessionUserSync;
import app.sync.ProjectSelector;
import app.sync.FileDownloadRepository;

import app.issues.format.IssueDisplayHelper;

import app.util.DateUtils;

import assignee2.AssigneeRequest;

import app.ui.picker.RfiDateRequest;

import app.prefs.SettingsRepository;

import app.data.repository.BribeRiaRootCauseCache;
import app.data.repository.LbsLocationList;

import app.state.LbsSelectionHolderFactory;
import app.state.IssueCreationStore;
import app.state.ViewerState2;
import app.state.BooleanSubject;

import R.ActivityResultSubject;

import app.issue.details.IssueDetailsStore;

import app.ui.popup.PhotoReviewPresenter;

import app.ui.edit.EditRequest;

import app.di6.ListAttributeStream;

import issue.rootcause.RootCauseResultRequest;

/**
 * Provider that builds a new IssueEditPresenter2 on every get() call. Nothing is cached here, so
 * any sharing of one presenter must come from scoping applied where this provider is used.
 */
public final class IssuePresenterFactory implements a_2<IssueEditPresenter2> {
    private final a_2<AppContextProvider> appContextProvider;
    private final a_2<AssigneeListManager> assigneeListManager;
    private final a_2<FileFolderRepository> fileFolderRepository;
    private final a_2<IssueSyncService> issueSyncService;
    private final a_2<FilterDataProvider> filterDataProvider;
    private final a_2<IssueEditState> issueEditState;
    private final a_2<IssueDisplayHelper> issueDisplayHelper;
    private final a_2<IssueEditor> issueEditor;
    private final a_2<DateUtils> dateUtils;
    private final a_2<AssigneeRequest> assigneeRequest;
    private final a_2<RfiDateRequest> rfiDateRequest;
    private final a_2<SessionUserSync> sessionUserSync;
    private final a_2<SettingsRepository> settingsRepository;
    private final a_2<BribeRiaRootCauseCache> bribeRiaRootCauseCache;
    private final a_2<LbsLocationList> lbsLocationList;
    private final a_2<LbsSelectionHolderFactory> lbsSelectionHolderFactory;
    private final a_2<CustomAttributeRepository> customAttributeRepository;
    private final a_2<PhotoReviewPresenter> photoReviewPresenter;
    private final a_2<ActivityResultSubject> activityResultSubject;
    private final a_2<BooleanSubject> booleanSubject;
    private final a_2<IssueCreationStore> issueCreationStore;
    private final a_2<ViewerState2> viewerState2;
    private final a_2<IssueDetailsStore> issueDetailsStore;
    /**
     * This AssigneeRequest is a different type from the imported assignee2.AssigneeRequest. It is
     * fully qualified to keep the two apart, and the two must not be exchanged in the argument
     * lists.
     */
    private final a_2<rfi.assignee.AssigneeRequest> rfiAssigneeRequest;
    private final a_2<RootCauseResultRequest> rootCauseResultRequest;
    private final a_2<PhotoSelectedSubject> photoSelectedSubject;
    private final a_2<EditRequest> editRequest;
    private final a_2<ListAttributeStream> listAttributeStream;
    private final a_2<ProjectSelector> projectSelector;
    private final a_2<FileDownloadRepository> fileDownloadRepository;
    private final a_2<DatabaseHelper> databaseHelper;
    
    /**
     * Only the providers are stored; none is resolved here. Dependencies are fetched on each
     * get(), so a provider that returns fresh objects gives each presenter its own. The parameter
     * order is the same in the constructor, create, createPresenter and the IssueEditPresenter2
     * constructor. Several parameters are themselves request or subject types that are easy to
     * swap, so keep all four lists aligned when adding or removing a dependency.
     */
    public IssuePresenterFactory(a_2<AppContextProvider> appContextProvider, a_2<AssigneeListManager> assigneeListManager, a_2<FileFolderRepository> fileFolderRepository, a_2<IssueSyncService> issueSyncService, a_2<FilterDataProvider> filterDataProvider, a_2<IssueEditState> issueEditState, a_2<IssueDisplayHelper> issueDisplayHelper, a_2<IssueEditor> issueEditor, a_2<DateUtils> dateUtils, a_2<AssigneeRequest> assigneeRequest, a_2<RfiDateRequest> rfiDateRequest, a_2<SessionUserSync> sessionUserSync, a_2<SettingsRepository> settingsRepository, a_2<BribeRiaRootCauseCache> bribeRiaRootCauseCache, a_2<LbsLocationList> lbsLocationList, a_2<LbsSelectionHolderFactory> lbsSelectionHolderFactory, a_2<CustomAttributeRepository> customAttributeRepository, a_2<PhotoReviewPresenter> photoReviewPresenter, a_2<ActivityResultSubject> activityResultSubject, a_2<BooleanSubject> booleanSubject, a_2<IssueCreationStore> issueCreationStore, a_2<ViewerState2> viewerState2, a_2<IssueDetailsStore> issueDetailsStore, a_2<rfi.assignee.AssigneeRequest> rfiAssigneeRequest, a_2<RootCauseResultRequest> rootCauseResultRequest, a_2<PhotoSelectedSubject> photoSelectedSubject, a_2<EditRequest> editRequest, a_2<ListAttributeStream> listAttributeStream, a_2<ProjectSelector> projectSelector, a_2<FileDownloadRepository> fileDownloadRepository, a_2<DatabaseHelper> databaseHelper) {
        this.appContextProvider = appContextProvider;
        this.assigneeListManager = assigneeListManager;
        this.fileFolderRepository = fileFolderRepository;
        this.issueSyncService = issueSyncService;
        this.filterDataProvider = filterDataProvider;
        this.issueEditState = issueEditState;
        this.issueDisplayHelper = issueDisplayHelper;
        this.issueEditor = issueEditor;
        this.dateUtils = dateUtils;
        this.assigneeRequest = assigneeRequest;
        this.rfiDateRequest = rfiDateRequest;
        this.sessionUserSync = sessionUserSync;
        this.settingsRepository = settingsRepository;
        this.bribeRiaRootCauseCache = bribeRiaRootCauseCache;
        this.lbsLocationList = lbsLocationList;
        this.lbsSelectionHolderFactory = lbsSelectionHolderFactory;
        this.customAttributeRepository = customAttributeRepository;
        this.photoReviewPresenter = photoReviewPresenter;
        this.activityResultSubject = activityResultSubject;
        this.booleanSubject = booleanSubject;
        this.issueCreationStore = issueCreationStore;
        this.viewerState2 = viewerState2;
        this.issueDetailsStore = issueDetailsStore;
        this.rfiAssigneeRequest = rfiAssigneeRequest;
        this.rootCauseResultRequest = rootCauseResultRequest;
        this.photoSelectedSubject = photoSelectedSubject;
        this.editRequest = editRequest;
        this.listAttributeStream = listAttributeStream;
        this.projectSelector = projectSelector;
        this.fileDownloadRepository = fileDownloadRepository;
        this.databaseHelper = databaseHelper;
    }

    /**
     * Static counterpart of the constructor with the same argument order. It adds no behaviour or
     * validation.
     */
    public static IssuePresenterFactory create(a_2<AppContextProvider> appContextProvider, a_2<AssigneeListManager> assigneeListManager, a_2<FileFolderRepository> fileFolderRepository, a_2<IssueSyncService> issueSyncService, a_2<FilterDataProvider> filterDataProvider, a_2<IssueEditState> issueEditState, a_2<IssueDisplayHelper> issueDisplayHelper, a_2<IssueEditor> issueEditor, a_2<DateUtils> dateUtils, a_2<AssigneeRequest> assigneeRequest, a_2<RfiDateRequest> rfiDateRequest, a_2<SessionUserSync> sessionUserSync, a_2<SettingsRepository> settingsRepository, a_2<BribeRiaRootCauseCache> bribeRiaRootCauseCache, a_2<LbsLocationList> lbsLocationList, a_2<LbsSelectionHolderFactory> lbsSelectionHolderFactory, a_2<CustomAttributeRepository> customAttributeRepository, a_2<PhotoReviewPresenter> photoReviewPresenter, a_2<ActivityResultSubject> activityResultSubject, a_2<BooleanSubject> booleanSubject, a_2<IssueCreationStore> issueCreationStore, a_2<ViewerState2> viewerState2, a_2<IssueDetailsStore> issueDetailsStore, a_2<rfi.assignee.AssigneeRequest> rfiAssigneeRequest, a_2<RootCauseResultRequest> rootCauseResultRequest, a_2<PhotoSelectedSubject> photoSelectedSubject, a_2<EditRequest> editRequest, a_2<ListAttributeStream> listAttributeStream, a_2<ProjectSelector> projectSelector, a_2<FileDownloadRepository> fileDownloadRepository, a_2<DatabaseHelper> databaseHelper) {
        return new IssuePresenterFactory(appContextProvider, assigneeListManager, fileFolderRepository, issueSyncService, filterDataProvider, issueEditState, issueDisplayHelper, issueEditor, dateUtils, assigneeRequest, rfiDateRequest, sessionUserSync, settingsRepository, bribeRiaRootCauseCache, lbsLocationList, lbsSelectionHolderFactory, customAttributeRepository, photoReviewPresenter, activityResultSubject, booleanSubject, issueCreationStore, viewerState2, issueDetailsStore, rfiAssigneeRequest, rootCauseResultRequest, photoSelectedSubject, editRequest, listAttributeStream, projectSelector, fileDownloadRepository, databaseHelper);
    }

    /**
     * Builds a presenter from already resolved dependencies, so a presenter can be created without
     * any providers, for example with hand-made instances. Arguments go straight to the presenter
     * constructor in the same order, with no null checks.
     */
    public static IssueEditPresenter2 createPresenter(AppContextProvider appContextProvider, AssigneeListManager assigneeListManager, FileFolderRepository fileFolderRepository, IssueSyncService issueSyncService, FilterDataProvider filterDataProvider, IssueEditState issueEditState, IssueDisplayHelper issueDisplayHelper, IssueEditor issueEditor, DateUtils dateUtils, AssigneeRequest assigneeRequest, RfiDateRequest rfiDateRequest, SessionUserSync sessionUserSync, SettingsRepository settingsRepository, BribeRiaRootCauseCache bribeRiaRootCauseCache, LbsLocationList lbsLocationList, LbsSelectionHolderFactory lbsSelectionHolderFactory, CustomAttributeRepository customAttributeRepository, PhotoReviewPresenter photoReviewPresenter, ActivityResultSubject activityResultSubject, BooleanSubject booleanSubject, IssueCreationStore issueCreationStore, ViewerState2 viewerState2, IssueDetailsStore issueDetailsStore, rfi.assignee.AssigneeRequest rfiAssigneeRequest, RootCauseResultRequest rootCauseResultRequest, PhotoSelectedSubject photoSelectedSubject, EditRequest editRequest, ListAttributeStream listAttributeStream, ProjectSelector projectSelector, FileDownloadRepository fileDownloadRepository, DatabaseHelper databaseHelper) {
        return new IssueEditPresenter2(appContextProvider, assigneeListManager, fileFolderRepository, issueSyncService, filterDataProvider, issueEditState, issueDisplayHelper, issueEditor, dateUtils, assigneeRequest, rfiDateRequest, sessionUserSync, settingsRepository, bribeRiaRootCauseCache, lbsLocationList, lbsSelectionHolderFactory, customAttributeRepository, photoReviewPresenter, activityResultSubject, booleanSubject, issueCreationStore, viewerState2, issueDetailsStore, rfiAssigneeRequest, rootCauseResultRequest, photoSelectedSubject, editRequest, listAttributeStream, projectSelector, fileDownloadRepository, databaseHelper);
    }

    @Override
    public IssueEditPresenter2 get() {
        // Every provider's get() is called once per presenter, left to right in parameter order.
        // If one of them throws, no presenter is created and the exception reaches the caller.
        // Calling get() twice yields two separate presenters.
        return createPresenter(appContextProvider.get(), assigneeListManager.get(), fileFolderRepository.get(), issueSyncService.get(), filterDataProvider.get(), issueEditState.get(), issueDisplayHelper.get(), issueEditor.get(), dateUtils.get(), assigneeRequest.get(), rfiDateRequest.get(), sessionUserSync.get(), settingsRepository.get(), bribeRiaRootCauseCache.get(), lbsLocationList.get(), lbsSelectionHolderFactory.get(), customAttributeRepository.get(), photoReviewPresenter.get(), activityResultSubject.get(), booleanSubject.get(), issueCreationStore.get(), viewerState2.get(), issueDetailsStore.get(), rfiAssigneeRequest.get(), rootCauseResultRequest.get(), photoSelectedSubject.get(), editRequest.get(), listAttributeStream.get(), projectSelector.get(), fileDownloadRepository.get(), databaseHelper.get());
    }
}
