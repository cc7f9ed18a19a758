/*
 * Presenter injected into AssigneeDialogFragment whose only behavior is back-press handling,
 * driven by the expanded and refresh state of a DailyLogPresenter.
 */
package app.assignee.dialog;

import app.presenters.DailyLogPresenter;

import R.BackPressHandler;
import R.BasePresenter;
import R.MvpView;

public class AssigneeDialogPresenter extends BasePresenter<MvpView> implements BackPressHandler {
    private final DailyLogPresenter toggleState;

    public AssigneeDialogPresenter(DailyLogPresenter toggleState) {
        this.toggleState = toggleState;
    }

    // Consumes the back press by closing the expanded state first, then the refresh state.
    @Override
    public boolean handleBackPress(boolean longPress) {

        // Only one state is closed per press, so when both are set, a second press is needed to
        // close refresh. Returning false leaves the press to the caller.
        if (toggleState.getExpanded()) {

            toggleState.emitExpanded(false);
            return true;
        } else if (toggleState.getRefreshValue()) {
            toggleState.emitRefresh(false);
            return true;
        }

        return false;
    }
}
