package app.checklist.files;

import R.MvpView;

/**
 * View driven by ChecklistItemDetailsPresenter, which switches it between these two states.
 */
public interface MileLioView2 extends MvpView {

    void showUnassigned();

    void showAssigned();
}
