/*
 * Never offers the clear action and checks edits with AppUtils.isNumeric. A required field shows
 * the empty state for empty or non-numeric text. An optional field enables the navigation icon for
 * empty or numeric text.
 */
package app.ui.edit;

import app.util.AppUtils;

public class TextEditPresenter extends EditPresenter<EditView> {
  public TextEditPresenter(EditRequest initValue) {
    super(initValue);
  }

  @Override
  protected boolean allowsEmptyValue() {
    return false;
  }

  @Override
  protected void onValueChanged(String text) {
    if (request.value().isRequired()) {
      getMvpView().showEmptyState(AppUtils.isNullOrEmpty(text) || !AppUtils.isNumeric(text));
    } else {
      // An optional field may also be left empty.
      getMvpView().setNavigationIconState(AppUtils.isNullOrEmpty(text) || AppUtils.isNumeric(text));
    }

  }
}
