/*
 * Tracks the current project's title for FolderFragment. attachView starts a subscription to the
 * project selector's current project, maps it to its title, drops repeated titles and passes the
 * stream through AppUtils2.getIoMainTransformer(). Each new title is stored for getTitle. If a
 * view is attached, the title then triggers a toolbar refresh, a new list and the home navigation,
 * in that order.
 */
package app.folder;

import R.BasePresenter;
import app.sync.ProjectSelector;
import app.util.AppUtils2;

import com.evrinex.bim.docs.data.model.project.ProjectEntity;

public class FolderPresenter extends BasePresenter<FolderView> {

    private final ProjectSelector projectRepository;

    private String title;

    FolderPresenter(ProjectSelector projectRepository) {
        this.projectRepository = projectRepository;
    }

    private void updateTitle(String title) {
        // Stored before the view calls because the fragment reads it back through getTitle while
        // refreshing the toolbar subtitle.
        this.title = title;
        if (isViewAttached()) {
            getMvpView().refreshToolbar();
            getMvpView().showListFragment();
            getMvpView().showHomeNavigation();
        }
    }

    private void subscribeToTitle() {
        attachSubscription(projectRepository.currentProject()
                .map(ProjectEntity::title)
                .distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe((t) -> {
                updateTitle(t);
            }));
    }

    @Override
    public void attachView(FolderView view) {
        super.attachView(view);
        subscribeToTitle();
    }

    public String getTitle() {
        return title;
    }
}
