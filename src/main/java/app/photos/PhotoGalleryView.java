package app.photos;

import com.evrinex.bim.docs.data.model.issue.activities.GalleryPhoto;

import java.util.List;

import R.MvpView;

/**
 * An interface representing the methods to be implemented by all views of the
 * {@link IssueGalleryPresenter}
 */
public interface PhotoGalleryView extends MvpView {
    /**
     * Updates the available photo list.
     * @param photos The photos in the gallery
     * @param canDeletePhotos Whether the photos can be deleted.
     */
    void setPhotos(List<GalleryPhoto> photos, boolean canDeletePhotos);

    /**
     * Sets whether the "Select All" checkbox should be checked.
     * @param isChecked Indicates whether the checkbox is checked or not
     */
    void setSelectAllChecked(boolean isChecked);

    /**
     * Sets the visibility of the action button.
     * @param visible Indicates whether the action button should be visible or not
     */
    void setActionButtonVisible(boolean visible);

    /**
     * Shows the delete error message.
     */
    void showDeleteError();

    /**
     * Updates the presence of the action and delete buttons.
     * @param inSelectionMode Whether this view is in selection mode
     * @param selectAllVisible Whether the action button is shown when not in selection mode
     * @param isDeleteEnabled Whether the delete button should be enabled
     */
    void updateSelectionState(boolean inSelectionMode, boolean selectAllVisible, boolean isDeleteEnabled);

    /**
     * Sets the mode for the toolbar: selection mode or view mode.
     * @param inSelectionMode Indicates whether the "selection mode" is currently active
     */
    void setSelectionMode(boolean inSelectionMode);

    /**
     * Controls the visibility of each of the subtitle labels.
     * @param selectedCountVisible Whether the selected counts label should be visible
     */
    void setCountsVisible(boolean selectedCountVisible);

    /**
     * Updates the visibility of the select all checkbox and its label.
     * @param visible Indicates whether the views should be visible or not
     */
    void setSelectAllVisible(boolean visible);

    /**
     * Shows the try again message.
     */
    void showTryAgainMessage();

    /**
     * Sets the visibility of the empty state.
     * @param visible Indicates whether the empty state should be visible or not
     */
    void setEmptyStateVisible(boolean visible);

    /**
     * Shows a confirmation dialog when the user chooses to delete photos
     * from the gallery.
     * @param count The number of photos that will get deleted
     */
    void showConfirmDialog(int count);

    /**
     * Displays a generic notice.
     */
    void showGenericNotice();

    /**
     * Displays the amount of images deleted.
     *
     * @param count The number of deletions that were performed.
     */
    void showDeletedCount(int count);

    /**
     * Animates the selected photos to visually indicate that they are being deleted.
     * @param photosToRemove The photos being deleted.
     */
    void animateRemoval(List<GalleryPhoto> photosToRemove);

    /**
     * Shows the limit message.
     */
    void showLimitMessage();

    /**
     * Tells the user that a photo that failed to sync cannot be selected.
     */
    void showSyncErrorMessage();

    /**
     * Tells the user that the photo may not be deleted.
     */
    void showNotDeletable();

    /**
     * Tells the user that photos cannot be opened while offline.
     */
    void showOfflineMessage();
}
