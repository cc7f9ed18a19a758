/*
 * Shows the available projects in a spinner view and keeps the view's selected project in step
 * with the project selector. Each attachView calls loadProjects, then may reveal the spinner. The
 * first load fetches all projects, sorts them by name into spinner items, caches and shows them,
 * then switches to the selected-id stream. Later attaches with a non-empty cache show the cached
 * items and only re-read the selected id. Selections made in the view go back to the selector
 * through onProjectChanged, and the singleProject flag set during sorting decides whether the
 * switch hint shows.
 */
package app.bravevan;

import androidx.annotation.Nullable;

import app.project.callback.ProjectChangeListener;
import logging.Logger;
import R.BasePresenter;
import app.prefs.SettingsRepository;
import app.sync.ProjectSelector;
import app.util.AppUtils2;

import com.evrinex.bim.docs.data.model.project.ProjectEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;

public class ProjectSelectorPresenter extends BasePresenter<ProjectSelectorView> implements ProjectChangeListener {

    /**
     * Orders projects by ascending name using String.compareTo, so the order is case-sensitive.
     */
    private static final Comparator<ProjectEntity> PROJECT_NAME_COMPARATOR = ProjectSelectorPresenter::compareByName;

    private final SettingsRepository session;
    private final ProjectSelector projectManager;

    /**
     * An empty list counts as not loaded, so loadProjects queries again on the next attach.
     */
    @Nullable private List<ProjectSpinnerItem> projects = null;
    /**
     * True when the last loaded list had zero or one project. It stays false until a load
     * delivers, so showSwitchHintIfSingleProject can show the hint before any projects arrive.
     */
    private boolean singleProject;

    public ProjectSelectorPresenter(final SettingsRepository session, final ProjectSelector projectManager) {
        super();
        this.session = session;
        this.projectManager = projectManager;
    }

    private void showBraveVanIfNeeded() {
        // No isViewAttached check here; it runs straight after attachView has set the view.
        if (session.isProjectListScreenEnabled()) {
            getMvpView().showSpinner();
        }
    }

    private List<ProjectSpinnerItem> toSortedItems(List<ProjectEntity> projectEntities) {
        Logger.d("loadProjects, projectEntities.size = %d", projectEntities.size());
        // For example, 0 or 1 entities give true and 2 give false.
        singleProject = projectEntities.size() <= 1;

        // Sorts the given list in place, so the list that allProjects emitted is reordered too.
        Collections.sort(projectEntities, PROJECT_NAME_COMPARATOR);

        final List<ProjectSpinnerItem> items = new ArrayList<>();

        for (ProjectEntity p : projectEntities) {
            items.add(new ProjectSpinnerItem(p));
        }

        Logger.d("loadProjects, getting selected project id...");

        return items;
    }

    /**
     * Caches and shows the items, then returns the selected-id stream. Because the caller uses
     * switchMap, a new project list from allProjects drops the previous selected-id subscription.
     */
    private Observable<String> onProjectsLoaded(List<ProjectSpinnerItem> items) {
        this.projects = items;

        if (isViewAttached()) {
            getMvpView().showProjects(items);

        }

        return projectManager.selectedProjectId();
    }

    /**
     * Failures are only logged, and the view is not told.
     */
    private static void onLoadError(Throwable error) {
        Logger.error(error, "Failed to load projects.");
    }

    private static int compareByName(ProjectEntity lhs, ProjectEntity rhs) {
        return lhs.name().compareTo(rhs.name());
    }

    private void loadProjects() {
        Logger.d("loadProjects, getting projects...");

        // Only the first attach that delivers items queries. Later attaches reuse the cached items
        // and only re-read the selected id.
        if (projects == null || projects.isEmpty()) {
            attachSubscription(projectManager.allProjects()
                    .map(this::toSortedItems)
                    .compose(AppUtils2.getIoMainTransformer())
                    .switchMap(this::onProjectsLoaded)
                    .subscribe(this::onSelectedProjectIdLoaded, ProjectSelectorPresenter::onLoadError)
            );
        }
        else {
            // Show the project spinner.
            if (isViewAttached()) {
                getMvpView().showProjects(projects);
            }

            // Select the current project in the project spinner.
            attachSubscription(projectManager
                    .selectedProjectId()
                    .subscribe(this::onSelectedProjectIdLoaded, ProjectSelectorPresenter::onLoadError));
        }

    }

    /**
     * Runs for every emitted id and is ignored while no view is attached.
     */
    private void onSelectedProjectIdLoaded(String selectedProjectId) {
        Logger.d("selectedProjectId: %s", selectedProjectId);

        if (isViewAttached()) {
            getMvpView().setSelectedProjectId(selectedProjectId);
        }
    }

    @Override
    public void attachView(ProjectSelectorView mvpView) {
        super.attachView(mvpView);

        // Starts the load before revealing the spinner, so showProjects can be called first when
        // the items are cached.
        loadProjects();
        showBraveVanIfNeeded();
    }

    public void showSwitchHintIfSingleProject() {
        // The hint shows only when more than one project was loaded, or when nothing has loaded
        // yet.
        if (!singleProject && isViewAttached()) {
            getMvpView().showSwitchHint();
        }
    }

    @Override
    public void onProjectChanged(final ProjectEntity project, int pos) {
        // Only forwards the chosen project to the selector; pos is not used.
        projectManager.setSelectedProject(project);
    }
}
