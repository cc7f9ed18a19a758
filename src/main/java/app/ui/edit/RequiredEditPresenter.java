/*
 * Keeps the length checks but also refuses the clear action when the field is required.
 */
package app.ui.edit;

public class RequiredEditPresenter extends LengthEditPresenter {

  public RequiredEditPresenter(EditRequest initValue) {
    super(initValue);
  }

  @Override
  protected boolean allowsEmptyValue() {
    final EditTextData data = request.value();
    return super.allowsEmptyValue() && !data.isRequired();
  }

}
