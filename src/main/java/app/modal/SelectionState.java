/*
 * Selection snapshot read by ModalPresenter and SelectionPresenter: whether an item is selected,
 * its id, its list mode and whether it is locked.
 */
package app.modal;

import R.ListMode;

public interface SelectionState {
    boolean isSelected();

    String getSelectionId();

    ListMode getMode();

    boolean isLocked();
}
