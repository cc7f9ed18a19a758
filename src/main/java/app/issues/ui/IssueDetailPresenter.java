/*
 * Extends the issue-list presenter so that a list follows the selected project and its
 * connectivity. Attaching a view starts two subscriptions: one reloads the list when the selected
 * project changes while online, and the other stores the current project's title and asks the view
 * to refresh its toolbar. Each list update records the selected project id and the first issue.
 * The initial loading state uses that snapshot to auto-select the issue on tablets, and
 * emitRefresh pushes TRUE onto the shared refresh subject.
 */
package app.issues.ui;

import app.data.repository.IssueSubTypeRepository;
import app.data.repository.IssueTypeRepository;

import app.sync.FilterDataProvider;
import app.sync.IssueSyncService;
import app.sync.IssueEditState;
import app.sync.ProjectSelector;

import app.issues.IssueListPresenter;
import app.issues.IssueListView;

import app.presenters.BaseIssuePresenter;

import app.state.ConnectivityMonitor;
import app.state.FilterModel;
import app.state.ViewerState;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import app.assignee.DocumentService;

import app.prefs.SettingsRepository;

import app.modal.PublishedBooleanSubject;

import app.util.AppUtils2;

import app.res.BoolResources;

import logging.AppLogger;

import R.ActivityResultSubject;
import R.ListMode;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;

import java.util.List;
import java.util.Objects;

import rx.Observable;

/**
 * Base presenter for issue lists that follow the selected project
 * @param <T> Type of issue to be handled by the implementation
 * @param <S> View to be presented
 */
public abstract class IssueDetailPresenter<T extends BaseIssueEntity, S extends IssueListView<T>> extends IssueListPresenter<T, S> {

    protected final ProjectSelector projectSelector;
    private final AppContextProvider appContextProvider;
    protected final ConnectivityMonitor connectivityMonitor;
    private final PublishedBooleanSubject refreshSubject;

    /**
     * Snapshot taken in onListUpdated; this and selectedProjectId stay null until the first list
     * update and are read by loadIssueForProject and navigateToIssue.
     */
    private T firstEntity;
    private String selectedProjectId;
    /**
     * Null until the current project first emits; getProjectTitle returns it as it is.
     */
    private String projectTitle;

    protected IssueDetailPresenter(
            IssueSyncService issueSyncService,
            final BaseIssuePresenter<T> issuePresenter,
            DocumentService documentService,
            AssigneeListManager assigneeListManager,
            SettingsRepository settingsRepository,
            FilterModel filterModel,
            FilterDataProvider filterDataProvider,
            IssueEditState issueEditState,
            final ProjectSelector projectSelector,
            AppContextProvider appContextProvider,
            final ConnectivityMonitor connectivityMonitor,
            final PublishedBooleanSubject refreshSubject,
            final ActivityResultSubject eventBus,
            IssueTypeRepository issueTypeRepository,
            IssueSubTypeRepository issueSubTypeRepository,
            ViewerState viewerState) {
        super(issueSyncService, issuePresenter, documentService, assigneeListManager, settingsRepository, appContextProvider,
                filterModel, filterDataProvider, issueEditState, eventBus,
                viewerState, issueTypeRepository, issueSubTypeRepository);
        this.projectSelector = projectSelector;
        this.appContextProvider = appContextProvider;
        this.connectivityMonitor = connectivityMonitor;
        this.refreshSubject = refreshSubject;
    }

    private void onProjectLoaded(final ProjectEntity projectEntity) {
        projectTitle = projectEntity.title();
        // The attached view must implement RefreshableIssueListView, otherwise this cast throws
        // ClassCastException.
        if (isViewAttached()) {
            ((RefreshableIssueListView) getMvpView()).refresh();
        }
    }

    /**
     * combineLatest needs a combiner; only the offline flag matters, so the id is dropped.
     */
    private static Boolean keepFlag(final String id, final Boolean offline) {
        return offline;
    }

    private void resetIfInactive(Boolean offline) {
        // A null flag would fail on unboxing here; online (false) triggers a reset, a
        // resubscription and a non-forced load, while offline does nothing.
        if (!offline) {
            resetDataLoaded();
            subscribeToListData();
            loadIssues(false);
        }
    }

    private static void logSelectionError(Throwable t) {
        AppLogger.error(t, "Failed to get selected project id.");
    }


    private Boolean navigateToIssue(String id, final BaseIssueEntity issueEntity) {
        if (appContextProvider.getResources().getBoolean(BoolResources.is_tablet)) {
            // Selects only when the issue presenter has no selection and shows default content,
            // and only if the loaded issue belongs to the project recorded at the last list
            // update.
            if (!issuePresenter.hasActiveSelection() && !issuePresenter.isNonDefaultContent()) {
                if (issueEntity != null && Objects.equals(selectedProjectId, id)) {
                    issuePresenter.applySelection(issueEntity.id(), ListMode.LIST);
                }
            }
        }
        // Returns true on every path, whether or not a selection was made.
        return true;
    }

    private Observable loadIssueForProject(final String id) {
        final T entity = firstEntity;
        // With no list yet, or an empty one, a single null is emitted instead of loading anything.
        return entity == null
               ? Observable.just(null)
               : issuePresenter.loadContent(entity.id()).map(issueEntity -> {
            return navigateToIssue(id, issueEntity);
        });
    }

    private void subscribeProjectTitle() {
        attachSubscription(projectSelector.currentProject()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(projectEntity -> onProjectLoaded(projectEntity)));
    }

    private void subscribeSelection() {
        final Observable<Boolean> currentCheck =
            Observable.combineLatest(projectSelector.selectedProjectId().skip(1), connectivityMonitor.offlineStream(), (id, offline) -> {
                return keepFlag(id, offline);
            });
        attachSubscription(currentCheck
                               .compose(AppUtils2.getIoMainTransformer())
                               .subscribe(offline -> resetIfInactive(offline),
                                   throwable -> logSelectionError(throwable)));
    }

    @Override
    protected void onListUpdated(List<T> issueEntities) {
        // toBlocking().first() blocks the calling thread until selectedProjectId emits; it runs
        // before firstEntity is replaced, so both fields describe the same update.
        selectedProjectId = projectSelector.selectedProjectId().toBlocking().first();
        firstEntity = pickFirstEntity(issueEntities);
    }

    @Override
    protected String getProjectId() {
        return null;
    }

    @Override
    protected Observable<Boolean> getInitialLoadingState() {
        return projectSelector.selectedProjectId()
                .switchMap(id -> {
                   return loadIssueForProject(id);
                })
                .first();
    }

    @Override
    public void attachView(S view) {
        // The base attach runs first; the two subscriptions below are registered after it on every
        // attach.
        super.attachView(view);
        subscribeSelection();
        subscribeProjectTitle();
    }

    /**
     * Picks the first entity in the list of issues
     * @param issueEntities list of issues to parse
     * @return The first entity in the list, null otherwise
     */
    protected T pickFirstEntity(final List<T> issueEntities) {
        // An empty list gives null; a null list throws a NullPointerException.
        return issueEntities.size() > 0 ? issueEntities.get(0) : null;
    }

    /**
     * Shown as the toolbar subtitle of the view
     * @return project title
     */
    public String getProjectTitle() {
        return projectTitle;
    }

    /**
     * Emits a refresh request
     */
    public void emitRefresh() {
        refreshSubject.emit(Boolean.TRUE);
    }

}
