/*
 * Offers the clear action only when the request already has content. Each changed non-empty edit
 * shows the counter when over the limit, for example maxChars 5 and "abcdef" give
 * showCounter(true, 5, 6), and empty text shows the required-field state.
 */
package app.ui.edit;

import app.util.AppUtils;

public class LengthEditPresenter extends EditPresenter<EditView> {


  public LengthEditPresenter(EditRequest initValue) {
    super(initValue);
  }

  @Override
  protected boolean allowsEmptyValue() {
    EditTextData data = request.value();
    return !AppUtils.isNullOrEmpty(data.getContent());
  }

  @Override
  protected void onValueChanged(String text) {
    if (text.length() > 0) {
      getMvpView().showCounter(!isWithinLimit(text), request.value().getMaxChars(), text.length());
    } else {
      getMvpView().showEmptyState(request.value().isRequired());
    }
  }
}
