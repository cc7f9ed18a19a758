package app.photos;

import R.MvpView;

import rx.subjects.PublishSubject;

/**
 * Takes a selection-enabled switch and a PublishSubject carrying the admin flag.
 */
public interface IssueGalleryView extends MvpView {
    void setSelectionEnabled(boolean isEnabled);

    void showAdminFlag(PublishSubject<Boolean> adminFlag);

}
