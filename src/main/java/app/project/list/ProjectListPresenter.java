/*
 * Drives the project list screen. attachView starts three subscriptions. The list pipeline takes
 * all projects, the current project and up to five recent ones, turns them into titled items
 * grouped by first letter, filters them by the keyword from selectedValueStore and pushes the
 * result to the view. A second pipeline resets issue filters and closes the screen when the
 * selected id changes, and a third logs each keyword. Taps reach onProjectChanged, which either
 * selects at once or runs a sync check first, depending on a setting and connectivity.
 */
package app.project.list;

import app.project.callback.ProjectChangeListener;

import app.prefs.SettingsRepository;

import app.state.ConnectivityMonitor;
import app.state.ProjectSyncStore;
import app.state.SelectedValueStore;

import app.sync.FilterDataProvider;
import sync.ProjectSyncManager;
import app.sync.ProjectSelector;
import app.sync.SyncActionQueueWatcher;

import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.ErrorHandler;

import app.res.ResourceIds2;

import app.scheduling.MainScheduler;

import app.threading.SchedulersIo;

import R.RefreshPresenter;

import errors.ErrorInfo;

import logging.Logger;

import io.reactivex.disposables.Disposable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.project.list.ProjectListEntity;
import com.evrinex.bim.docs.data.model.project.list.ProjectListInitialCharacter;
import com.evrinex.bim.docs.data.model.project.list.ProjectListItem;
import com.evrinex.bim.docs.data.model.project.list.ProjectListItem.ProjectListGroup;
import com.evrinex.bim.docs.data.model.project.list.ProjectListItem.ProjectListItemType;
import com.evrinex.bim.docs.data.model.project.list.ProjectListTitle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

/**
 * Project list presenter
 */
public class ProjectListPresenter extends RefreshPresenter<ProjectListView> implements ProjectChangeListener {
    /**
     * Source of project lists, recent projects and selection changes; this presenter also writes
     * its limit and pending fields.
     */
    private final ProjectSelector projectSelector;
    private final SyncActionQueueWatcher syncActionQueueWatcher;
    private final SelectedValueStore selectedValueStore;
    private final ProjectSyncStore projectSyncStore;
    private final ProjectSyncManager projectMetadataSync;
    private final SettingsRepository settingsRepository;
    private final ConnectivityMonitor connectivityMonitor;
    private final FilterDataProvider filterDataProvider;
    /**
     * Holds the offline full-sync check started by the last offline tap. A new offline tap and
     * detachView both dispose it.
     */
    private Disposable projectSubscription;

    public ProjectListPresenter(ProjectSelector projectStore,
                                SyncActionQueueWatcher syncActionQueueWatcher,
                                SelectedValueStore selectedValueStore,
                                ProjectSyncStore projectSyncStore,
                                ProjectSyncManager projectMetadataSync,
                                SettingsRepository settingsRepository,
                                ConnectivityMonitor connectivityMonitor,
                                FilterDataProvider filterDataProvider) {
        this.projectSelector = projectStore;
        this.syncActionQueueWatcher = syncActionQueueWatcher;
        this.selectedValueStore = selectedValueStore;
        this.projectSyncStore = projectSyncStore;
        this.projectMetadataSync = projectMetadataSync;
        this.settingsRepository = settingsRepository;
        this.connectivityMonitor = connectivityMonitor;
        this.filterDataProvider = filterDataProvider;
    }

    /*
     * Build projectItems from given projects
     */
    @NonNull
    private List<ProjectListItem> buildProjectItems(List<ProjectEntity> projects,
                                                    @Nullable ProjectEntity selectedProject,
                                                    List<ProjectEntity> recentProjects) {
        // Collections.sort works in place, so the caller's list is reordered too.
        Collections.sort(projects, ProjectListPresenter::compareByName);
        List<ProjectListItem> items = new ArrayList<>();
        // add recent projects
        projectSelector.limit = recentProjects.size();
        // The recent section, with its title, appears only when there are recent projects. Its
        // entries keep the order they arrive in. An entry is flagged selected when its id equals
        // the selected project's id; with no selected project, nothing is flagged.
        if (recentProjects.size() > 0) {
            items.add(ProjectListTitle
                    .create(ProjectListGroup.RECENT_PROJECTS));
            for (ProjectEntity e : recentProjects) {
                items.add(ProjectListEntity.create(ProjectListGroup.RECENT_PROJECTS, e,
                        selectedProject != null && e.id().equals(selectedProject.id())));
            }
        }
        // add all project as a list
        items.add(ProjectListTitle
                .create(ProjectListGroup.ALL_PROJECTS));
        // The list is re-sorted on trimmed, uppercased names so that projects with the same
        // initial sit next to each other. The header loop below relies on this to emit each letter
        // once.
        Collections.sort(projects, ProjectListPresenter::compareByNormalizedName);

        // add all projects divided in groups
        Character lastInitial = null;
        // A header is added whenever the initial differs from the previous one. For example,
        // "apple", "Avocado", "banana" give A, apple, Avocado, B, banana.
        for (ProjectEntity e : projects) {
            Character first = e.name().trim().toUpperCase().charAt(0);
            if (!first.equals(lastInitial)) {
                items.add(ProjectListInitialCharacter.create(first));
                lastInitial = first;
            }
            items.add(ProjectListEntity.create(ProjectListGroup.ALL_PROJECTS, e,
                    selectedProject != null && e.id().equals(selectedProject.id())));
        }
        return items;
    }

    /*
     * Project list filter
     */
    private Pair<List<ProjectListItem>, String> filterProjects(List<ProjectListItem> projectItems,
                                                               String keyword) {
        // Notify project selector search is pending
        projectSelector.pending = !AppUtils.isNullOrEmpty(keyword);
        // With a null or empty keyword, pending becomes false and the full item list is returned
        // untouched, titles and headers included.
        if (AppUtils.isNullOrEmpty(keyword)) {
            return new Pair<>(projectItems, keyword);
        }
        List<ProjectListItem> filteredEntities = new ArrayList<>();
        for (ProjectListItem entity : projectItems) {
            // Only ALL_PROJECTS entities are kept, so each project matches at most once and titles
            // and headers drop out. The type test runs first, which guards the cast. Name and
            // keyword are both lowercased, so the match ignores case.
            if (ProjectListItemType.PROJECT_ENTITY.equals(entity.type())
                    && ProjectListGroup.ALL_PROJECTS.equals(entity.group())
                    && ((ProjectListEntity) entity).projectEntity().name().toLowerCase()
                    .contains(keyword.toLowerCase())) {
                filteredEntities.add(entity);
            }
        }
        // The keyword travels with the filtered list so the view can use it alongside the results.
        return new Pair<>(filteredEntities, keyword);
    }

    /*
     * Compare project items by name
     */
    private static int compareByName(ProjectEntity p1, ProjectEntity p2) {
        // Plain String order, which is case-sensitive: "Zeta" sorts before "alpha" because
        // uppercase letters come first.
        return p1.name().compareTo(p2.name());
    }

    /*
     * Compare project items trimming and uppercase name
     */
    private static int compareByNormalizedName(ProjectEntity p1, ProjectEntity p2) {
        // Leading and trailing spaces and case are ignored. For example, " beta" and "Alpha"
        // compare as "BETA" and "ALPHA", so Alpha comes first.
        return p1.name().trim().toUpperCase().compareTo(p2.name().trim().toUpperCase());
    }

    /**
     * When user is changed, reset filters
     */
    private Observable<Boolean> loadProjectList(String userId) {
        // Returns the filter reset stream; each Boolean it emits goes on to onUserChanged.
        return filterDataProvider.resetIssueFilters();
    }

    /**
     * The emitted value is not used; the screen closes only while a view is attached.
     */
    private void onUserChanged(Boolean ignored) {
        if (isViewAttached()) {
            getMvpView().closeScreen();
        }
    }

    /*
     * Logs the valid searched key word
     */
    private static void logSearch(String searchedKeyword) {
        // Writes the keyword through Logger.d using a %s format.
        Logger.d("Searched Text %s", searchedKeyword);
    }

    /*
     * Shows filtered data
     */
    private void showSearchResults(Pair<List<ProjectListItem>, String> response) {
        // first holds the filtered items and second holds the keyword that produced them.
        List<ProjectListItem> filteredList = response.first;
        String keyWord = response.second;
        // Nothing reaches the view once it is detached. The empty state is toggled from
        // AppUtils.isEmptyCollection on the filtered list.
        if (isViewAttached()) {
            getMvpView().showProgress(false);
            getMvpView().showItems(filteredList, keyWord);
            getMvpView().showEmptyState(AppUtils.isEmptyCollection(filteredList));
        }
    }

    /**
     * Stores the selected project
     */
    private Boolean storeProjectSelection(ProjectEntity projectEntity, int position,
                                          Boolean isFullySynced) throws Exception {
        // Selects the project only when it is fully synced. The flag is returned unchanged so
        // onOpenFailed can act on it.
        if (isFullySynced) {
            projectSelector.selectProject(projectEntity, position);
        }
        return isFullySynced;
    }

    /**
     * Shows a dialog if the project can't be opened offline
     */
    private void onOpenFailed(Boolean isProjectReady) throws Exception {
        // true does nothing; false logs and shows the discard dialog.
        if (!isProjectReady) {
            Logger.d("Project can't be opened in offline");
            if (isViewAttached()) {
                getMvpView().showDiscardDialog();
            }
        }
    }

    private void subscribeUserChanges() {
        // Repeated ids are dropped, and skip(1) ignores the first distinct id, so only later
        // changes act. For example, ids A, A, B become A, B; A is skipped and only B resets
        // filters and closes the screen. switchMap drops an older reset stream when a newer id
        // arrives.
        attachSubscription(projectSelector.selectedIdChanges()
                .distinctUntilChanged().skip(1)
                .switchMap((v) -> loadProjectList(v))
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(v -> onUserChanged(v)));
    }

    /**
     * Logs each searched keyword
     */
    private void subscribeSearch() {
        // ofType passes on only String emissions, so values of other types are never logged.
        attachSubscription(selectedValueStore.getSubject().compose(AppUtils.getIoMainTransformer())
                .ofType(String.class)
                .subscribe(v -> logSearch(v)));
    }

    /**
     * Subscribes project list
     */
    private void subscribeProjectList() {
        // combineLatest emits only after every source has emitted once, then again whenever any
        // one changes. A keyword change refilters the last built items without rebuilding them,
        // while a project change rebuilds and then refilters with the last keyword.
        attachSubscription(Observable.combineLatest(
                // Combine allProjects, projectChanges and recent
                Observable.combineLatest(projectSelector.allProjects().distinctUntilChanged(),
                        projectSelector.projectChanges().distinctUntilChanged(),
                        projectSelector.recentProjects(5).distinctUntilChanged(),
                        (allProjects, currentProject, recentProjects) ->
                                this.buildProjectItems(allProjects, currentProject, recentProjects)),
                // Filter by keyword
                selectedValueStore.getSubject(), (projectItems, keyWord) -> {
                    return this.filterProjects(projectItems, keyWord);
                }
        ).compose(AppUtils.getIoMainTransformer())
                .subscribe(v -> showSearchResults(v)));
    }


    @Override
    protected void trackSyncError(long syncedItems, Throwable e) {
        // Sync errors go to the view with the refreshError resource and the external-service
        // category.
        ErrorHandler.showErrorOnView(this, e,
                ResourceIds2.refreshError,
                ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);
    }

    /**
     * Nothing happens after a successful sync.
     */
    @Override
    protected void trackSyncSuccess(long syncedItems) {

    }


    @Override
    protected Observable<?> getSyncObservable() {
        // Refresh syncing follows the observable returned by watchActionQueue.
        return syncActionQueueWatcher.watchActionQueue();
    }

    /**
     * Disposes the offline sync check still in flight so its result never reaches a view that is
     * going away, then runs the base detach.
     */
    @Override
    public void detachView() {
        // Dispose project selection job (if any)
        AppUtils.safeDispose(projectSubscription);
        // Detach view
        super.detachView();
    }

    @Override
    public void attachView(ProjectListView view) {
        // The base attach runs first, then the three subscriptions start. Each call to attachView
        // starts a new set.
        super.attachView(view);
        subscribeProjectList();
        subscribeUserChanges();
        subscribeSearch();
    }

    /**
     * Blocks until selectedIdChanges yields its first value. A tap on the project that is already
     * selected changes nothing.
     */
    @Override
    public void onProjectChanged(ProjectEntity project, int position) {
        // If the selected project is the same as now as in store, do not notify store
        if (!project.id().equals(projectSelector.selectedIdChanges().toBlocking().first())) {
            // With this setting on, an online tap is handed to projectSyncStore.start. An offline
            // tap selects the project only after the full-sync check passes, and a new tap cancels
            // the previous check.
            if (settingsRepository.isProjectMetadataSyncProjectScreenEnabled()) {
                //Check for online
                if (connectivityMonitor.isNetworkAvailable()) {
                    // Online, selection is left to projectSyncStore; nothing is selected here.
                    projectSyncStore.start(project, position);
                } else {
                    //Dispose any pending requests
                    AppUtils.safeDispose(projectSubscription);
                    //check if project is fully synced
                    projectSubscription = projectMetadataSync.isProjectFullySynced(project.id())
                            .map(isProjectReady -> storeProjectSelection(project, position, isProjectReady))
                            .subscribeOn(SchedulersIo.io())
                            .observeOn(MainScheduler.mainThread())
                            .subscribe(isProjectReady -> onOpenFailed(isProjectReady));
                }
            } else {
                // With the setting off, the project is selected at once, with no connectivity or
                // sync check.
                projectSelector.selectProject(project, position);
            }
        }
    }
}
