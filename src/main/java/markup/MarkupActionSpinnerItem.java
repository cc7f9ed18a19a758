/*
 * Wraps a MarkupAction as a spinner entry whose title comes only from the action's string
 * resource, since getTitle returns null.
 */
package markup;

import com.evrinex.views.customspinner.SpinnerItem;

public class MarkupActionSpinnerItem implements SpinnerItem<MarkupAction> {

  private MarkupAction action;

  public MarkupActionSpinnerItem(MarkupAction action) {
    this.action = action;
  }

  @Override
  public int getTitleResId() {
    return action.getTitleResId();
  }

  @Override
  public String getTitle() {
    return null;
  }

  public MarkupAction getAction() {
    return action;
  }
}
