/*
 * Callbacks MarkupEditPresenter uses to list permitted actions, toggle their availability, ask for
 * delete confirmation, and report a local status change with both new and old status.
 */
package markup;

import R.MvpView;

import com.evrinex.bim.docs.data.model.markup.spinner.MarkupStatus;

import java.util.List;

public interface MarkupEditView extends MvpView {

  void showDeleteConfirmation();

  void showActions(List<MarkupActionSpinnerItem> actions);

  void setActionsAvailable(boolean available);

  void onActionStatusChanged(
      MarkupAction markupAction,
      MarkupStatus currentStatus,
      MarkupStatus previousStatus);
}
