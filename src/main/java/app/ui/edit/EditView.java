/*
 * Calls an edit presenter makes to fill the screen, show the confirm dialog and toggle error,
 * counter and navigation icon.
 */
package app.ui.edit;

import R.MvpView;

/**
 * Text edit view contract
 */

public interface EditView extends MvpView {

  void setNavigationIconState(boolean enable);
    void showContent(EditTextData data);

  void showDialog();

  void showEmptyState(boolean visible);

  void showCounter(boolean visible, int maxChars, int charsCount);
}
