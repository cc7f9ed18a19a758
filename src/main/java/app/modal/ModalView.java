/*
 * Lists the calls a ModalPresenter makes on its screen: selection and drawer updates, action
 * visibility, modal show, replace and hide, and action results.
 */
package app.modal;

import app.sync.ActionEventBus;

import R.MvpView;

public interface ModalView extends MvpView {

    void onActionResult(ActionEventBus.ActionEvent action);

    /**
     * Hide the top modal fragment
     */
    @Deprecated
    void hideModal(ModalType top);

    void dismissModal(ModalType currentModal);

    /**
     * ModalPresenter passes the selection id as viewKey, and BaseModalFragment uses it as the
     * fragment tag.
     */
    void showSelection(boolean opened, boolean isBlocked, String viewKey, boolean reset);

    void setActionEnabled(boolean enabled);

    void setDrawerState(boolean open, boolean hasSelection);

    /**
     * Show provided modal type
     */
    @Deprecated
    void showModal(ModalType top);
}
