/*
 * A spinner view that lists markup actions from an injected MarkupEditPresenter and sends the
 * user's choices back to it. Each constructor injects the presenter, which is attached when the
 * view joins a window and detached when it leaves. The presenter drives the view through
 * showActions, setActionsAvailable, showDeleteConfirmation and onActionStatusChanged. A picked
 * item goes to performAction, and the dialogs' buttons lead to deleteMarkup, changeStatus or
 * setCurrentStatus.
 */
package com.evrinex.bim.docs.ui.markup;

import R.InjectedSpinner;

import markup.MarkupAction;
import markup.MarkupActionSpinnerItem;
import markup.MarkupEditPresenter;
import markup.MarkupEditView;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.markup.spinner.MarkupStatus;
import com.evrinex.views.customspinner.CustomSpinnerAdapter;

import java.util.List;

import app.util.AppUtils2;
import app.util.Dialogs;
import app.util.ErrorHandler;
import errors.ErrorInfo;

import app.res.DimenResources;
import app.res.LayoutIds;
import app.res.ResourceIds2;

public class MarkupActionMenu extends InjectedSpinner<MarkupActionSpinnerItem> implements MarkupEditView {
  /**
   * Package-private so the members injector in this package can assign it. It stays null until
   * injectDependencies has run.
   */
  MarkupEditPresenter presenter;

  public MarkupActionMenu(Context context) {
    super(context);
    injectDependencies();
  }

  public MarkupActionMenu(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    injectDependencies();
  }

  private void injectDependencies() {
    // Looks up the activity's component from the context. That component fills presenter, so every
    // other method depends on this call having run in the constructor.
    AppUtils2.getActivityComponent(getContext()).injectMarkupActionMenu(this);
  }

  public void setEntity(MarkupEntity entity) {
    // Only forwards the entity. The presenter decides which actions to offer and reports them back
    // through showActions.
    presenter.setMarkup(entity);
  }

  @Override public void showError(final ErrorInfo error) {
    ErrorHandler.showErrorToast(getContext(), error);
  }

  /**
   * Each call builds a fresh adapter, so the new list fully replaces any earlier items rather than
   * merging with them.
   */
  @Override public void showActions(final List<MarkupActionSpinnerItem> actionList) {
    final CustomSpinnerAdapter<MarkupActionSpinnerItem> adapter =
        new CustomSpinnerAdapter<>(LayoutIds.markupActionItem, MarkupActionMenu::setItemText);
    adapter.setItems(actionList);
    setOnItemSelectedListener(this::onItemSelected);
    setAdapter(adapter);
  }

  @Override public void setActionsAvailable(final boolean actionsAvailable) {
    // Hiding uses the gone state, so the menu takes no layout space while no actions are
    // available.
    AppUtils2.setVisibleOrGone(actionsAvailable, this);
  }

  @Override @LayoutRes public int getSpinnerLayout() {
    return LayoutIds.markupActionMenuSpinner;
  }

  @Override protected void layoutPopup() {
    // The offset is read from a dimension resource and truncated to whole pixels. It is set before
    // the base popup layout runs, so that layout uses it.
    mPopup.setVerticalOffset((int) getResources().getDimension(DimenResources.markupActionMenuVerticalOffset));
    super.layoutPopup();
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Attaching happens after the base call and detaching before it, so the presenter only talks
    // to this view while it is in a window.
    presenter.attachView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.detachView();
    super.onDetachedFromWindow();
  }

  @Override public void showDeleteConfirmation() {
    // Confirming calls deleteMarkup. The other button only dismisses the dialog, and the presenter
    // is not told.
    Dialogs.createYesNoDialog(getContext(), ResourceIds2.deleteMarkupTitle, ResourceIds2.deleteMarkupMessage,
        ResourceIds2.deleteMarkupConfirm, ResourceIds2.cancel, this::onDeleteConfirmed,
        MarkupActionMenu::dismissDialog).show();
  }

  @Override public void onActionStatusChanged(MarkupAction action, MarkupStatus oldS, MarkupStatus newS) {
    // The title, message and confirm label all come from the old status, not the new one.
    final int titleDialogResId = oldS.getTextActionTitleResId();
    final int messageDialogResId = oldS.getTextDialogNotificationResId();
    final int titleButtonResId = oldS.getTextActionResId();
    // The first listener asks the presenter to change status with the action. The second reports
    // the new status through setCurrentStatus instead of only dismissing.
    Dialogs.createYesNoDialog(getContext(), titleDialogResId, messageDialogResId, titleButtonResId, ResourceIds2.cancel,
        (dialog, which) -> onMarkupStatusChosen(action, dialog, which),
        (dialog, which) -> onStatusDialogChosen(newS, dialog, which)).show();
  }

  private void onMarkupStatusChosen(final MarkupAction action, DialogInterface dialog, int which) {
    presenter.changeStatus(action);
  }

  private void onDeleteConfirmed(DialogInterface dialog, int which) {
    presenter.deleteMarkup();
  }

  private static void dismissDialog(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  /**
   * The item layout must contain a TextView with the platform text1 id. The text is the action's
   * title resource.
   */
  private static void setItemText(View v, MarkupActionSpinnerItem item, boolean highlighted) {
    ((TextView) v.findViewById(android.R.id.text1)).setText(item.getAction().getTitleResId());
  }

  private void onItemSelected(MarkupActionSpinnerItem actionSpinnerItem) {
    presenter.performAction(actionSpinnerItem.getAction());
  }

  private void onStatusDialogChosen(MarkupStatus newStatus, DialogInterface dialog, int which) {
    presenter.setCurrentStatus(newStatus);
  }
}
