/*
 * Drives the edit menu for one markup. attachView fills the spinner with permitted actions, and
 * performAction routes a chosen action to a delete confirmation, a local status change reported to
 * the view, or an edit. The delete, status-change and edit paths each copy the markup through its
 * builder, store a MarkupEditActionData on the shared MarkupEditState, then emit STARTED.
 * setMarkup must run before attachView, because loadPermittedActions reads the markup without a
 * null check.
 */
package markup;

import app.sync.MarkupEditState;
import app.sync.MarkupPermissionChecker;

import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.markup.spinner.MarkupStatus;
import com.evrinex.bim.docs.data.model.viewer.markup.MarkupEditActionData;

import java.util.ArrayList;
import java.util.List;

import R.BasePresenter;
import logging.AppLogger;

public class MarkupEditPresenter extends BasePresenter<MarkupEditView> {
  private final MarkupPermissionChecker permissions;
  private final MarkupEditState dispatcher;
  /**
   * Set only by performAction for PUBLISH and ARCHIVE, to the status that was current just before
   * that choice.
   */
  private MarkupStatus previousStatus;
  private MarkupEntity markup;
  private MarkupStatus currentStatus;

  MarkupEditPresenter(MarkupPermissionChecker permissions, MarkupEditState dispatcher) {
    this.permissions = permissions;
    this.dispatcher = dispatcher;
  }

  @Override
  public void attachView(MarkupEditView view) {
    super.attachView(view);
    loadPermittedActions();
  }

  public void performAction(MarkupAction action) {
    if (!isViewAttached()) return;

    switch (action) {
      case DELETE:
        getMvpView().showDeleteConfirmation();
        break;
      case PUBLISH:
      case ARCHIVE:
        // The old value is saved before being overwritten so the view receives both. For example,
        // current PUBLISHED and ARCHIVE chosen leaves current ARCHIVED and previous PUBLISHED.
        previousStatus = currentStatus;
        currentStatus = action.getStatus();
        getMvpView().onActionStatusChanged(action, currentStatus, previousStatus);
        break;
      case EDIT:
        startEdit();
        break;
      // DUPLICATE lands here and does nothing.
      default:
        break;
    }
  }

  public void setCurrentStatus(MarkupStatus currentStatus) {
    this.currentStatus = currentStatus;
  }

  public void setMarkup(MarkupEntity markupEntity) {
    if (markupEntity == null) return;

    this.markup = markupEntity;
    String attrStatus = markupEntity.attrs().status();
    // A missing attribute status leaves currentStatus null instead of passing null to findByValue.
    this.currentStatus = attrStatus != null ?
        MarkupStatus.findByValue(attrStatus) : null;
  }

  public void deleteMarkup() {
    MarkupEntity markupCopy = markup.toBuilder().build();
    // The status sent comes from the stored markup, not from currentStatus, so a pending PUBLISH
    // or ARCHIVE choice is not part of a delete.
    MarkupStatus currentStatusCopy = markup.getStatus();
    dispatcher.setEditAction(new MarkupEditActionData(markupCopy, currentStatusCopy, MarkupAction.DELETE));
    dispatcher.emitState(MarkupEditState.State2.STARTED);
  }

  public void changeStatus(MarkupAction action) {
    MarkupEntity markupCopy = markup.toBuilder().build();
    MarkupStatus prevStatus = markup.getStatus();
    // currentStatus, possibly changed by performAction, is the new status, and the markup's own
    // stored status is the previous one.
    dispatcher.setEditAction(new MarkupEditActionData(markupCopy, currentStatus, prevStatus, action));
    dispatcher.emitState(MarkupEditState.State2.STARTED);
  }

  private void startEdit() {
    MarkupEntity markupCopy = markup.toBuilder().build();
    dispatcher.setEditAction(new MarkupEditActionData(markupCopy, MarkupAction.EDIT));
    dispatcher.emitState(MarkupEditState.State2.STARTED);
  }

  private void loadPermittedActions() {
    // The markup is read before the attach check, so an unset markup fails here even if the view
    // is gone.
    List<String> statuses = markup.attrs().permittedStatuses();
    if (!isViewAttached()) return;

    if (statuses != null) {
      List<MarkupAction> availableActions = permissions.getAvailableActions(markup, statuses);
      List<MarkupActionSpinnerItem> actionItems = new ArrayList<>();
      for (MarkupAction action : availableActions) {
        actionItems.add(new MarkupActionSpinnerItem(action));
      }
      getMvpView().showActions(actionItems);
      // Actions are marked available only when at least one permitted action was returned.
      getMvpView().setActionsAvailable(actionItems.size() > 0);
    } else {
      AppLogger.Logger.warn("permittedStatuses is null, markupEntity %s", markup.id());
    }
  }
}
