/*
 * Callbacks the photo pager screen offers its presenter: app bar and menu refresh, toasts, the
 * photo list with a selected index, and delete confirmation.
 */
package app.photos;

import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;

import java.util.List;

import R.MvpView;

public interface PhotoAttachmentView extends MvpView {
    void updateAppBar();

    void refreshMenu();

    void showInfoToast();

    void onDeleteStateChanged();

    void showPluralToast();

    void showPhotos(List<PhotoAttachment> photos, int select);
    void showDeleteConfirm();
}
