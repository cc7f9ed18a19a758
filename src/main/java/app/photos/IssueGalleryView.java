package app.photos;

import R.MvpView;

import Wa.b_2;

/**
 * Takes a selection-enabled switch and a b_2 carrying the admin flag.
 */
public interface IssueGalleryView extends MvpView {
    void setSelectionEnabled(boolean isEnabled);

    void showAdminFlag(b_2<Boolean> adminFlag);

}
