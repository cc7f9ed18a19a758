/*
 * Builds BribeRiaEditPresenter instances from 31 dependency providers. The providers are captured
 * through the constructor or the static create method. get() then resolves them and hands the
 * results to the static createPresenter, which calls the presenter constructor. createPresenter
 * can also be called on its own with objects that are already resolved, which bypasses the
 * providers. Between calls, the factory holds nothing but the providers themselves.
 */
package app.issue.edit;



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
import app.sync.OfflineRecordRepository;

import app.issues.format.IssueDisplayHelper;

import app.util.DateUtils;

import assignee2.AssigneeRequest;

import app.ui.picker.RfiDateRequest;

import app.prefs.SettingsRepository;

import app.data.repository.BribeRiaRootCauseCache;
import app.data.repository.LbsLocationList;

import app.state.LbsSelectionHolderFactory;
import app.state.IssueCreationStore;
import app.state.ViewerState;
import app.state.BooleanSubject;

import R.ActivityResultSubject;

import app.issue.details.IssueDetailsStore;

import app.ui.popup.PhotoReviewPresenter;

import app.ui.edit.EditRequest;

import app.di6.ListAttributeStream;

import issue.rootcause.RootCauseResultRequest;

/**
 * Provider that builds a new BribeRiaEditPresenter on every get() call. Nothing is cached here, so
 * any sharing of one presenter must come from scoping applied where this provider is used.
 */
public final class IssuePresenterFactory implements javax.inject.Provider<BribeRiaEditPresenter> {
    /**
     * The fields follow the order of the presenter constructor's parameters. get() reads them top
     * to bottom in that order, because Java evaluates call arguments left to right. A provider
     * whose get() has side effects therefore runs after every provider above it.
     */
    private final javax.inject.Provider<AppContextProvider> appContextProvider;
    private final javax.inject.Provider<AssigneeListManager> assigneeListManager;
    private final javax.inject.Provider<FileFolderRepository> fileFolderRepository;
    private final javax.inject.Provider<IssueSyncService> issueSyncService;
    private final javax.inject.Provider<FilterDataProvider> filterDataProvider;
    private final javax.inject.Provider<IssueEditState> issueEditState;
    private final javax.inject.Provider<IssueDisplayHelper> issueDisplayHelper;
    private final javax.inject.Provider<IssueEditor> issueEditor;
    private final javax.inject.Provider<DateUtils> dateUtils;
    /**
     * This AssigneeRequest is the imported assignee2 type. The rfiAssigneeRequest field further
     * down is a different type with the same simple name, so it is written out in full to tell the
     * two apart.
     */
    private final javax.inject.Provider<AssigneeRequest> assigneeRequest;
    private final javax.inject.Provider<RfiDateRequest> rfiDateRequest;
    private final javax.inject.Provider<SessionUserSync> sessionUserSync;
    private final javax.inject.Provider<SettingsRepository> settingsRepository;
    private final javax.inject.Provider<BribeRiaRootCauseCache> bribeRiaRootCauseCache;
    private final javax.inject.Provider<LbsLocationList> lbsLocationList;
    private final javax.inject.Provider<LbsSelectionHolderFactory> lbsSelectionHolderFactory;
    private final javax.inject.Provider<CustomAttributeRepository> customAttributeRepository;
    private final javax.inject.Provider<PhotoReviewPresenter> photoReviewPresenter;
    private final javax.inject.Provider<ActivityResultSubject> activityResultSubject;
    private final javax.inject.Provider<BooleanSubject> booleanSubject;
    private final javax.inject.Provider<IssueCreationStore> issueCreationStore;
    private final javax.inject.Provider<ViewerState> viewerState;
    private final javax.inject.Provider<IssueDetailsStore> issueDetailsStore;
    /**
     * Fully qualified so it does not clash with the imported assignee2.AssigneeRequest. Because
     * the two are distinct types, passing one where the other is expected fails at compile time
     * rather than at run time.
     */
    private final javax.inject.Provider<rfi.assignee.AssigneeRequest> rfiAssigneeRequest;
    private final javax.inject.Provider<RootCauseResultRequest> rootCauseResultRequest;
    private final javax.inject.Provider<PhotoSelectedSubject> photoSelectedSubject;
    private final javax.inject.Provider<EditRequest> editRequest;
    private final javax.inject.Provider<ListAttributeStream> listAttributeStream;
    private final javax.inject.Provider<ProjectSelector> projectSelector;
    /**
     * The field and parameter are named fileDownloadRepository, but the type is
     * OfflineRecordRepository. The name is used unchanged in all four parameter lists.
     */
    private final javax.inject.Provider<OfflineRecordRepository> fileDownloadRepository;
    private final javax.inject.Provider<DatabaseHelper> databaseHelper;
    
    /**
     * Only the providers are stored; none is resolved here. Dependencies are fetched on each
     * get(), so a provider that returns fresh objects gives each presenter its own. The parameter
     * order is the same in the constructor, create, createPresenter and the BribeRiaEditPresenter
     * constructor. Several parameters are themselves request or subject types that are easy to
     * swap, so keep all four lists aligned when adding or removing a dependency.
     */
    public IssuePresenterFactory(javax.inject.Provider<AppContextProvider> appContextProvider, javax.inject.Provider<AssigneeListManager> assigneeListManager, javax.inject.Provider<FileFolderRepository> fileFolderRepository, javax.inject.Provider<IssueSyncService> issueSyncService, javax.inject.Provider<FilterDataProvider> filterDataProvider, javax.inject.Provider<IssueEditState> issueEditState, javax.inject.Provider<IssueDisplayHelper> issueDisplayHelper, javax.inject.Provider<IssueEditor> issueEditor, javax.inject.Provider<DateUtils> dateUtils, javax.inject.Provider<AssigneeRequest> assigneeRequest, javax.inject.Provider<RfiDateRequest> rfiDateRequest, javax.inject.Provider<SessionUserSync> sessionUserSync, javax.inject.Provider<SettingsRepository> settingsRepository, javax.inject.Provider<BribeRiaRootCauseCache> bribeRiaRootCauseCache, javax.inject.Provider<LbsLocationList> lbsLocationList, javax.inject.Provider<LbsSelectionHolderFactory> lbsSelectionHolderFactory, javax.inject.Provider<CustomAttributeRepository> customAttributeRepository, javax.inject.Provider<PhotoReviewPresenter> photoReviewPresenter, javax.inject.Provider<ActivityResultSubject> activityResultSubject, javax.inject.Provider<BooleanSubject> booleanSubject, javax.inject.Provider<IssueCreationStore> issueCreationStore, javax.inject.Provider<ViewerState> viewerState, javax.inject.Provider<IssueDetailsStore> issueDetailsStore, javax.inject.Provider<rfi.assignee.AssigneeRequest> rfiAssigneeRequest, javax.inject.Provider<RootCauseResultRequest> rootCauseResultRequest, javax.inject.Provider<PhotoSelectedSubject> photoSelectedSubject, javax.inject.Provider<EditRequest> editRequest, javax.inject.Provider<ListAttributeStream> listAttributeStream, javax.inject.Provider<ProjectSelector> projectSelector, javax.inject.Provider<OfflineRecordRepository> fileDownloadRepository, javax.inject.Provider<DatabaseHelper> databaseHelper) {
        // Nothing is checked here: a null provider is stored as it is and only fails, with a
        // NullPointerException, at the first get().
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
        this.viewerState = viewerState;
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
     * Static factory with the same parameters as the constructor. It only forwards them, so it
     * adds no checks, and code that builds the factory can use either this method or the
     * constructor.
     */
    public static IssuePresenterFactory create(javax.inject.Provider<AppContextProvider> appContextProvider, javax.inject.Provider<AssigneeListManager> assigneeListManager, javax.inject.Provider<FileFolderRepository> fileFolderRepository, javax.inject.Provider<IssueSyncService> issueSyncService, javax.inject.Provider<FilterDataProvider> filterDataProvider, javax.inject.Provider<IssueEditState> issueEditState, javax.inject.Provider<IssueDisplayHelper> issueDisplayHelper, javax.inject.Provider<IssueEditor> issueEditor, javax.inject.Provider<DateUtils> dateUtils, javax.inject.Provider<AssigneeRequest> assigneeRequest, javax.inject.Provider<RfiDateRequest> rfiDateRequest, javax.inject.Provider<SessionUserSync> sessionUserSync, javax.inject.Provider<SettingsRepository> settingsRepository, javax.inject.Provider<BribeRiaRootCauseCache> bribeRiaRootCauseCache, javax.inject.Provider<LbsLocationList> lbsLocationList, javax.inject.Provider<LbsSelectionHolderFactory> lbsSelectionHolderFactory, javax.inject.Provider<CustomAttributeRepository> customAttributeRepository, javax.inject.Provider<PhotoReviewPresenter> photoReviewPresenter, javax.inject.Provider<ActivityResultSubject> activityResultSubject, javax.inject.Provider<BooleanSubject> booleanSubject, javax.inject.Provider<IssueCreationStore> issueCreationStore, javax.inject.Provider<ViewerState> viewerState, javax.inject.Provider<IssueDetailsStore> issueDetailsStore, javax.inject.Provider<rfi.assignee.AssigneeRequest> rfiAssigneeRequest, javax.inject.Provider<RootCauseResultRequest> rootCauseResultRequest, javax.inject.Provider<PhotoSelectedSubject> photoSelectedSubject, javax.inject.Provider<EditRequest> editRequest, javax.inject.Provider<ListAttributeStream> listAttributeStream, javax.inject.Provider<ProjectSelector> projectSelector, javax.inject.Provider<OfflineRecordRepository> fileDownloadRepository, javax.inject.Provider<DatabaseHelper> databaseHelper) {
        return new IssuePresenterFactory(appContextProvider, assigneeListManager, fileFolderRepository, issueSyncService, filterDataProvider, issueEditState, issueDisplayHelper, issueEditor, dateUtils, assigneeRequest, rfiDateRequest, sessionUserSync, settingsRepository, bribeRiaRootCauseCache, lbsLocationList, lbsSelectionHolderFactory, customAttributeRepository, photoReviewPresenter, activityResultSubject, booleanSubject, issueCreationStore, viewerState, issueDetailsStore, rfiAssigneeRequest, rootCauseResultRequest, photoSelectedSubject, editRequest, listAttributeStream, projectSelector, fileDownloadRepository, databaseHelper);
    }

    /**
     * Static and makes no provider calls, so another factory or a test can build a presenter from
     * objects it already holds. It returns whatever the BribeRiaEditPresenter constructor
     * produces, and an exception thrown there propagates to the caller.
     */
    public static BribeRiaEditPresenter createPresenter(AppContextProvider appContextProvider, AssigneeListManager assigneeListManager, FileFolderRepository fileFolderRepository, IssueSyncService issueSyncService, FilterDataProvider filterDataProvider, IssueEditState issueEditState, IssueDisplayHelper issueDisplayHelper, IssueEditor issueEditor, DateUtils dateUtils, AssigneeRequest assigneeRequest, RfiDateRequest rfiDateRequest, SessionUserSync sessionUserSync, SettingsRepository settingsRepository, BribeRiaRootCauseCache bribeRiaRootCauseCache, LbsLocationList lbsLocationList, LbsSelectionHolderFactory lbsSelectionHolderFactory, CustomAttributeRepository customAttributeRepository, PhotoReviewPresenter photoReviewPresenter, ActivityResultSubject activityResultSubject, BooleanSubject booleanSubject, IssueCreationStore issueCreationStore, ViewerState viewerState, IssueDetailsStore issueDetailsStore, rfi.assignee.AssigneeRequest rfiAssigneeRequest, RootCauseResultRequest rootCauseResultRequest, PhotoSelectedSubject photoSelectedSubject, EditRequest editRequest, ListAttributeStream listAttributeStream, ProjectSelector projectSelector, OfflineRecordRepository fileDownloadRepository, DatabaseHelper databaseHelper) {
        return new BribeRiaEditPresenter(appContextProvider, assigneeListManager, fileFolderRepository, issueSyncService, filterDataProvider, issueEditState, issueDisplayHelper, issueEditor, dateUtils, assigneeRequest, rfiDateRequest, sessionUserSync, settingsRepository, bribeRiaRootCauseCache, lbsLocationList, lbsSelectionHolderFactory, customAttributeRepository, photoReviewPresenter, activityResultSubject, booleanSubject, issueCreationStore, viewerState, issueDetailsStore, rfiAssigneeRequest, rootCauseResultRequest, photoSelectedSubject, editRequest, listAttributeStream, projectSelector, fileDownloadRepository, databaseHelper);
    }

    @Override
    public BribeRiaEditPresenter get() {
        // Example: with unscoped providers, two get() calls make two presenters, each with its own
        // 31 dependencies. With a singleton-scoped DatabaseHelper provider, both presenters
        // receive the same DatabaseHelper.
        return createPresenter(appContextProvider.get(), assigneeListManager.get(), fileFolderRepository.get(), issueSyncService.get(), filterDataProvider.get(), issueEditState.get(), issueDisplayHelper.get(), issueEditor.get(), dateUtils.get(), assigneeRequest.get(), rfiDateRequest.get(), sessionUserSync.get(), settingsRepository.get(), bribeRiaRootCauseCache.get(), lbsLocationList.get(), lbsSelectionHolderFactory.get(), customAttributeRepository.get(), photoReviewPresenter.get(), activityResultSubject.get(), booleanSubject.get(), issueCreationStore.get(), viewerState.get(), issueDetailsStore.get(), rfiAssigneeRequest.get(), rootCauseResultRequest.get(), photoSelectedSubject.get(), editRequest.get(), listAttributeStream.get(), projectSelector.get(), fileDownloadRepository.get(), databaseHelper.get());
    }
}
