package app.folders.browse;

import R.MvpView;

import com.evrinex.bim.docs.data.model.storage.FolderEntity;

import java.util.List;

/**
 * Driven by the presenter. showLoading, showEmptyState, showLoadError and showFolderList each
 * switch which of the pager, the empty panel and the retry footer is visible.
 */
public interface FolderBrowseView extends MvpView {
    /**
     * @param rootFolders the folders to show
     */
    void showRootFolders(List<FolderEntity> rootFolders);

    /**
     * Shows the list of folders.
     */
    void showFolderList();

    /**
     * Displays the name of the current project in the view.
     *
     * @param name the name of the currently selected project.
     */
    void setProjectName(String name);

    /**
     * Shows the folder pager and hides the error view.
     */
    void showLoading();

    /**
     * Display empty state, with no folders to display.
     */
    void showEmptyState();

    /**
     * Displays empty state with an error message.
     */
    void showLoadError();
}
