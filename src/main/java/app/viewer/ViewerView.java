package app.viewer;

import R.AppFragmentContract;

import app.modal.ModalType;

import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.callout.CalloutWrapperEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;

import java.io.File;

/**
 * Viewer view definition.
 */
public interface ViewerView extends AppFragmentContract {

    /**
     * Close current viewer screen.
     */
    void closeScreen();

    /**
     * Turn the state of unsaved changes
     *
     * @param save true if there are unsaved changes, false otherwise
     */
    void setUnsavedChanges(boolean save);

    /**
     * Show a message as a toast.
     *
     * @param toastMessageId the message string resource id
     */
    void showToast(@StringRes int toastMessageId);

    /**
     * Show a message as a snackbar.
     *
     * @param toastMessageId the message string resource id
     * @param overSidebar    if snack bar should shown over the sidebar
     */
    void showSnackbar(@StringRes int toastMessageId, boolean overSidebar);

    /**
     * Update the progress dialog visibility
     *
     * @param progressVisible true if loading indicator should be displayed, false otherwise
     */
    void setProgressVisible(boolean progressVisible);

    /**
     * Update the bottom bar loading indicator visibility
     *
     * @param progressVisible true if loading indicator should be displayed, false otherwise
     */
    void setLoadingVisible(boolean progressVisible);

    /**
     * Show a warning if user discard changes.
     */
    void confirmDiscard();

    /**
     * Open the settings activity
     */
    void openSettings();

    /**
     * Hide the photo attachment fragment.
     */
    void showAttachmentsFragment();

    /**
     * Show markup fragment view.
     */
    void showMarkupFragment();

    /**
     * Show reviewer fragment view.
     */
    void showAecFragment();

    /**
     * Show comments fragment view.
     */
    void showCommentsFragment();

    /**
     * Show measure fragment view.
     */
    void showMeasureFragment();

    /**
     * Hide comments fragment view.
     */
    void hideCommentsFragment();

    /**
     * Hide callout fragment view.
     */
    void hideCalloutFragment();

    /**
     * Show callout view.
     */
    void showCalloutFragment(CalloutWrapperEntity calloutWrapperEntity, FileEntity attachedFile);

    /**
     * Hide measure fragment
     */
    void hideMeasureFragment();

    /**
     * Show filter dialog
     */
    void showInfoDialog();

    /**
     * Show recently viewed files
     * @param fileType the type of files to display
     */
    void showDialogFragment(int fileType);

    /**
     * Display the toolbar view
     */
    void showToolbar();

    /**
     * Hide the toolbar view
     */
    void hideToolbar();

    /**
     * Update info panel visibility on screen
     */
    void setInfoPanelVisible(boolean visible);

    /**
     * Updates toolbar/content panel width to match sidebar width
     *
     * @param infoPanelWidth pixels
     * @param overlays       true to show content panels underneath toolbars
     */
    void setInfoPanelWidth(int infoPanelWidth, boolean overlays);

    /**
     * Updates toolbar/content panel width to match sidebar width
     *
     * @param sidebarWidth pixels
     * @param overlays     true to show content panels underneath toolbars
     */
    void setSidebarWidth(int sidebarWidth, boolean overlays);

    /**
     * Updates toolbar/content panel width to match sidebar width
     *
     * @param panelWidth pixels
     * @param overlays   true to show content panels underneath toolbars
     */
    void setAecPanelWidth(int panelWidth, boolean overlays);

    /**
     * Hide markup view.
     */
    void hideMarkupFragment();

    /**
     * Update the old version notice visibility
     */
    void setOlderVersionBarVisible(boolean visible, boolean overlays);

    /**
     * Update the reviewer panel visibility
     */
    void setAecModelDataVisible(boolean visible, boolean overlays);

    /**
     * Invalidate view's options menu.
     */
    void invalidateOptions();

    /**
     * Open a generic link given by URI.
     *
     * @param linkUri the string URI representing the link
     */
    void openUrl(String linkUri);

    /**
     * Notify view that the file can't be opened.
     */
    void showLoadError();

    /**
     * Open the given file.
     *
     * @param file file to show
     */
    void openFile(FileEntity file);

    /**
     * Opens a viewer link.
     *
     * @param viewableId  the viewable to open.
     * @param displayName title to display.
     */
    void openViewerLink(String viewableId, String displayName);

    /**
     * Share file to external apps
     *
     * @param file file to share
     * @return true if file was shared successfully, false otherwise
     */
    boolean canShareFile(File file);

    /**
     * Show error dialog.
     */
    void showErrorDialog();

    /**
     * Show photo detail
     *
     * @param photoAttachment to show details from.
     */
    void showPhotoDetail(PhotoAttachment photoAttachment);

    /**
     * Set the file that is associated with the current screen
     *
     * @param fileEntity file entity
     */
    void setFileEntity(FileEntity fileEntity);

    /**
     * Display current modal screen.
     *
     * @param modalType the modal screen type
     */
    void showBottomPanel(ModalType modalType);

    /**
     * Hide current modal screen.
     *
     * @param modalType the modal screen type
     */
    void hideBottomPanel(ModalType modalType) ;

    /**
     * Hide reviewer fragment view.
     */
    void hideAecFragment();

    /**
     * Show the markup list in the sidebar.
     */
    void openMarkups();

    /**
     * Move the toolbar aside by the open panel's width.
     *
     * @param offset pixels, 0 when the panel is closed
     * @param hidden true while the floating toolbars are hidden, to move without animation
     */
    void offsetToolbar(int offset, boolean hidden);

    /**
     * Move the navigation bar aside by the open panel's width.
     *
     * @param offset pixels, 0 when the panel is closed
     * @param hidden true while the floating toolbars are hidden, to move without animation
     */
    void offsetNavigation(int offset, boolean hidden);

    /**
     * Move the 3D model tools aside by the open panel's width.
     *
     * @param offset pixels, 0 when the panel is closed
     * @param hidden true while the floating toolbars are hidden, to move without animation
     */
    void offsetModelTools(int offset, boolean hidden);

    /**
     * Show the toolbars floating over the viewer.
     */
    void showFloatingToolbars();

    /**
     * Hide the toolbars floating over the viewer.
     */
    void hideFloatingToolbars();

    /**
     * Notify view that no markup change is pending any more.
     */
    void onPendingMarkupsCleared();
}
