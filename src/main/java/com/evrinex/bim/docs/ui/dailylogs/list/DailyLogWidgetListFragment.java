package com.evrinex.bim.docs.ui.dailylogs.list;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttachmentEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogStatus;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogPermission;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidget;
import com.evrinex.bim.docs.data.model.user.User;
import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment;
import com.evrinex.bim.docs.ui.base.BaseView;
import com.evrinex.bim.docs.ui.common.SmoothScrollRecyclerView;
import com.evrinex.bim.docs.ui.cymetro.view.review.CymeTroReviewFragment;
import com.evrinex.bim.docs.ui.photos.AttachmentResolver;
import com.evrinex.bim.docs.ui.photos.PhotoItem;
import app.assignee2.DateFormatter;
import com.evrinex.bim360.docs.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import config.AdapterHelper;

import dialogs.DialogFragmentHelper;

import logging.Logger;

import messages.DisplayMessage;

import presentation.FragmentPresenter;

import repository.UserRepository;

import utils.DialogUtils;
import utils.MessageUtils;
import app.assignee2.ViewUtils;
import utils.ViewUtils2;

import widgets.DailyLogEntry;
import widgets.DailyLogWidget;

public class DailyLogWidgetListFragment extends BaseRefreshableFragment
    implements DailyLogWidgetListView, DailyLogWidgetListAdapter.OnWidgetClickListener, BaseView {

  private static final String EDIT_DAILY_LOG_TITLE_TAG = "EDIT_DAILY_LOG_TITLE_TAG";
  private static final String EDIT_DAILY_LOG_DATE_TAG = "EDIT_DAILY_LOG_DATE_TAG";
  private AlertDialog activeDialog;

  @Inject
  DailyLogWidgetPresenter presenter;

  @Inject
  UserRepository userRepository;

  @Inject
  DateFormatter dateFormatter;

  @Inject
  protected FragmentPresenter fragmentPresenter;

  @Inject
  AdapterHelper featureConfig;

  @Inject
  AttachmentResolver attachmentResolver;

  DailyLogWidgetListAdapter adapter;

  @BindView(R.id.toolbar)
  Toolbar mToolbar;

  @BindView(R.id.recycler_view)
  SmoothScrollRecyclerView mRecyclerView;

  @BindView(R.id.refresh_view)
  View mRefreshView;

  @BindView(R.id.empty_state_view)
  View mEmptyStateView;

  @BindView(R.id.empty_state_text)
  TextView mEmptyStateTextView;

  @BindView(R.id.empty_state_image)
  ImageView mEmptyStateImageView;

  @BindView(R.id.daily_log_date)
  TextView mDate;

  @BindView(R.id.daily_log_status)
  TextView mStatus;

  @BindView(R.id.publish)
  Button mSubmitButton;

  @BindView(R.id.card_publish)
  Button mCardSubmitButton;

  @BindView(R.id.card_publish_container)
  View mCardSubmitButtonContainer;

  @BindView(R.id.item_not_synced_message)
  View mNotSyncedMessage;

  @BindView(R.id.item_sync_failed_message)
  View mSyncFailedMessage;

  @BindView(R.id.view_only_message)
  View mViewOnlyMsg;

  @BindView(R.id.card_contents)
  View mCardContents;

  @BindView(R.id.appbar)
  View appbar;

  @Nullable
  @BindView(androidx.media.R.id.title)
  TextView mTitle;

  @Nullable
  @BindView(R.id.section_title_edit)
  View mEditTitleButton;

  @Nullable
  @BindView(R.id.section_date_edit)
  View mEditDateButton;

  @Nullable
  @BindView(R.id.created_by)
  TextView mCreatedBy;

  @Nullable
  @BindView(R.id.updated_by)
  TextView mUpdatedBy;

  @Override
  protected int getLayoutResId() {
    // Only the multi layout holds the title, the edit buttons and the created and updated headers.
    // Those fields are @Nullable, and the methods touching them return early when the flag is off.
    return featureConfig.isMultiLayoutEnabled() ? R.layout.daily_log_widget_list_fragment_multi
        : R.layout.daily_log_widget_list_fragment;
  }

  @Override
  protected String getScreenName() {
    return presenter.getScreenName();
  }

  @Override
  protected DailyLogWidgetPresenter getRefreshPresenter() {
    return presenter;
  }

  @Override
  protected int getMenuResId() {
    if (featureConfig.isMultiLayoutEnabled()) {
      return super.getMenuResId();
    } else {
      return R.menu.daily_logs_menu;
    }
  }

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);

    ButterKnife.bind(this, view);

    ViewUtils.styleToolbar(mToolbar);
    setUpToolbar();
    setHasOptionsMenu(true);

    // The adapter outlives the view, so a recreated view reuses the same adapter and its data.
    if (adapter == null) {
      adapter = new DailyLogWidgetListAdapter(this, presenter);
    }
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerView.setAdapter(adapter);
    ViewUtils.setUpRecyclerView(mRecyclerView);

    mSubmitButton.setOnClickListener(this::onSubmitClick);
    mCardSubmitButton.setOnClickListener(this::onCardSubmitClick);
    mSyncFailedMessage.setOnClickListener(this::onSyncFailedClick);
    mViewOnlyMsg.setOnClickListener(this::onViewOnlyClick);

    // The edit buttons exist only in the multi layout, so their listeners and the dialog
    // restoration are limited to it.
    if (featureConfig.isMultiLayoutEnabled()) {
      mEditTitleButton.setOnClickListener(this::onEditTitleClick);
      mEditDateButton.setOnClickListener(this::onEditDateClick);
      // re-attach the edit dialogs that survived a configuration change
      restoreEditDialog(EDIT_DAILY_LOG_TITLE_TAG, savedInstanceState);
      restoreEditDialog(EDIT_DAILY_LOG_DATE_TAG, savedInstanceState);
    }

    if (isTwoPanelMode()) {
      hideAppbarAndToolbar();
    }

    // The presenter is attached only after all views are bound and their listeners set.
    presenter.attachView(this);

    return view;
  }

  /**
   * Rebinds an edit dialog fragment that the child fragment manager restored under this tag. It
   * gets a freshly built dialog with an empty title, plus the confirm and cancel listeners again.
   * Nothing happens on a first creation with no saved state, or when no fragment carries the tag.
   */
  private void restoreEditDialog(String tag, @Nullable Bundle savedInstanceState) {
    DialogFragmentHelper editDialogHelper = (DialogFragmentHelper) findFragmentByTag(tag);
    if (savedInstanceState != null && editDialogHelper != null) {
      AlertDialog alertDialog = this.createTitleEditDialog("");
      editDialogHelper.setDialog(alertDialog);
      setupEditDialog(editDialogHelper, alertDialog);
    }
  }

  private void hideAppbarAndToolbar() {
    if (!featureConfig.isMultiLayoutEnabled()) {
      return;
    }

    ViewUtils2.setVisible(false, appbar);
    ViewUtils2.setVisible(false, getToolbar());
  }

  private boolean isTwoPanelMode() {
    // Two panel mode requires both the multi layout flag and the resource bool.
    return featureConfig.isMultiLayoutEnabled() && getResources().getBoolean(R.bool.is_two_panel_mode);
  }

  @Override
  public void onDestroyView() {

    // Detached first so presenter callbacks no longer reach views that are being torn down.
    presenter.detachView();

    ViewUtils.releaseRecyclerView(mRecyclerView);

    super.onDestroyView();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // In the multi layout the change date menu item is not handled here. Date editing goes through
    // the edit date button.
    if (featureConfig.isMultiLayoutEnabled()) {
      return super.onOptionsItemSelected(item);
    }
    if (item.getItemId() == R.id.menu_item_change_date) {
      presenter.onChangeDateClicked();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Handles the click event for the toolbar navigation.
   *
   * @param view navigation view.
   */
  private void onNavigationClick(View view) {
    presenter.onNavigationClicked();
  }

  /**
   * Handles the click event for the "Submit" button.
   *
   * @param view Submit button view.
   */
  private void onSubmitClick(View view) {
    presenter.onSubmitClicked();
  }

  /**
   * Handles the click event for the "Submit" button on the card view.
   *
   * @param view Submit button view.
   */
  private void onCardSubmitClick(View view) {
    presenter.onSubmitClicked();
  }

  /**
   * Handles the click event for the "Sync failed" message.
   *
   * @param view "Sync failed" message.
   */
  private void onSyncFailedClick(View view) {
    presenter.onSyncFailedMessageClicked();
  }

  /**
   * Handles the click event for the "View Only" message.
   *
   * @param view "View Only" message.
   */
  private void onViewOnlyClick(View view) {
    presenter.onViewOnlyMessageClicked();
  }

  /**
   * Handles the click event for the edit title button.
   *
   * @param view edit title button.
   */
  private void onEditTitleClick(View view) {
    presenter.onEditTitleClicked();
  }

  /**
   * Handles the click event for the edit date button.
   *
   * @param view edit date button.
   */
  private void onEditDateClick(View view) {
    presenter.onEditDateClicked();
  }

  /**
   * Action to take when the user confirms the edit daily log title action.
   *
   * @param dialog contains the view of the confirmed action.
   * @param view   the view of the confirmed action;
   */
  private void onEditDialogConfirm(Dialog dialog, View view) {
    EditText descriptionEditText = dialog.findViewById(R.id.dialog_content);
    String title = descriptionEditText.getText().toString();
    presenter.onTitleEdited(title);
  }

  /**
   * Action to take when the user cancels the edit daily log title action.
   *
   * @param view the view from where the cancel action is triggered;
   */
  private void onEditDialogCancel(View view) {
    presenter.onTitleEditCancelled();
  }

  /**
   * Action to take when the user taps the got it button on the view only alert.
   *
   * @param dialog contains the view of the confirmed action.
   * @param which  the id of the clicked button.
   */
  private void onViewOnlyAlertDismiss(DialogInterface dialog, int which) {
    dismissActiveDialog();
  }

  /**
   * Action to take when the user taps the discard button on failed to sync alert from a daily log.
   *
   * @param dialog contains the view of the confirmed action.
   * @param which  the id of the clicked button.
   */
  private void onSyncDiscardClick(DialogInterface dialog, int which) {
    presenter.discardCommentChanges();
    dismissActiveDialog();
  }

  /**
   * Action to take when the user taps the retry button on failed to sync alert from a daily log.
   *
   * @param dialog contains the view of the confirmed action.
   * @param which  the id of the clicked button.
   */
  private void onSyncRetryClick(DialogInterface dialog, int which) {
    presenter.retryCommentSync();
    dismissActiveDialog();
  }

  @Override
  public void showSyncFailedDialog() {
    // A new dialog is built only when none is tracked or the tracked one is no longer showing, so
    // repeated failures do not stack dialogs. Its retry and discard handlers close it and clear
    // activeDialog.
    if (activeDialog == null || !activeDialog.isShowing()) {
      activeDialog = DialogUtils
          .createConfirmDialog(getContext(),
              R.string.failed_to_sync,
              R.string.failed_to_sync_comment_message,
              R.string.retry,
              R.string.discard_changes,
              this::onSyncRetryClick,
              this::onSyncDiscardClick
          );
      activeDialog.show();
    }
  }

  /**
   * Action to take when the user taps the retry button on failed to sync alert.
   *
   * @param dialog contains the view of the confirmed action.
   * @param which  the id of the clicked button.
   */
  private void onSyncFailedRetryClick(DialogInterface dialog, int which) {
    presenter.retrySync();
  }

  /**
   * Action to take when the user taps the discard button on failed to sync alert.
   *
   * @param dialog contains the view of the confirmed action.
   * @param which  the id of the clicked button.
   */
  private void onSyncFailedDiscardClick(DialogInterface dialog, int which) {
    presenter.discardChanges();
  }

  @NonNull
  @Override
  public View.OnClickListener getNavigationClickListener() {
    if (featureConfig.isMultiLayoutEnabled()) {
      return super.getNavigationClickListener();
    } else {
      if (!getResources().getBoolean(R.bool.is_two_panel_mode)) {
        return super.getNavigationClickListener();
      }
    }
    return view -> onNavigationClick(view);
  }

  @Override
  public void onWidgetClicked(DailyLogEntry entry) {
    Logger.debug("Widget clicked: %s", entry.getType());

    // The details flag is set before the click is forwarded, and only in the multi layout.
    if (featureConfig.isMultiLayoutEnabled()) {
      presenter.setShowingDetails(true);
    }

    presenter.onWidgetClicked(entry);
  }

  @Override
  public void notifyWidgetsChanged() {
    adapter.clearSelection();
  }

  @Override
  public void setEditTitleVisible(boolean visible) {
    ViewUtils2.setVisible(visible, mEditTitleButton);
  }

  @Override
  public void setEditDateVisible(boolean visible) {
    ViewUtils2.setVisible(visible, mEditDateButton);
  }

  @Override
  public void setRefreshVisible(boolean visible) {
    ViewUtils2.setVisible(visible, mRefreshView);
  }

  @Override
  public void setLoadingState(boolean isLoading) {
    // Adding photos stays disabled for as long as loading is in progress.
    adapter.setAddPhotoDisabled(isLoading);
  }

  @Override
  public void setWidgets(List<DailyLogWidget> widgets, boolean isSubmitted, boolean syncComplete) {
    adapter.setWidgets(widgets, isSubmitted, syncComplete);
  }

  @Override
  public void setAttachments(List<DailyLogAttachmentEntity> attachments) {
    adapter.setAttachments(attachments);
  }

  @Override
  public void setDate(@NonNull String date) {
    final Date today = new Date();

    // The "today" prefix is added only when date equals today formatted in the same EEEEMMMMdyyyy
    // pattern, so callers must pass that exact format. Any other string is shown as is.
    if (dateFormatter.format(DateFormatter.DateFormat.EEEEMMMMdyyyy, today).equals(date)) {
      mDate.setText(getContext().getString(R.string.today_caps) + getContext().getString(
          R.string.dash_separator, date));
    } else {
      mDate.setText(date);
    }
  }

  @Override
  public void showMessage(DisplayMessage message) {
    MessageUtils.show(getContext(), message);
  }

  @Override
  public void showCreatedBy(String userId) {
    if (!featureConfig.isMultiLayoutEnabled()) {
      return;
    }

    mCreatedBy.setText(getString(R.string.created_by_header, getUserDisplayName(userId)));
  }

  @Override
  public void showUpdatedByHeader(String userId, String updatedAt) {
    if (!featureConfig.isMultiLayoutEnabled()) {
      return;
    }

    // The timestamp is parsed once and shown as separate date and time parts.
    Date date = dateFormatter.parse(updatedAt);
    String formattedDate = dateFormatter.format(DateFormatter.DateFormat.Mnumber_DY, date);
    String formattedDateTime = dateFormatter.format(DateFormatter.DateFormat.HM, date);
    mUpdatedBy.setText(getString(R.string.updated_by_at_header,
        getUserDisplayName(userId),
        formattedDate,
        formattedDateTime
    ));
  }

  @Override
  protected String getToolbarTitle() {
    return getString(R.string.daily_logs);
  }

  @Override
  protected Toolbar getToolbar() {
    return mToolbar;
  }

  @Override
  public void setStatus(@Nullable DailyLogStatus status) {
    // Both null and NEW hide the label. When it is shown, status is known to be non-null.
    boolean shouldShow = status != null && status != DailyLogStatus.NEW;
    ViewUtils2.setVisible(shouldShow, mStatus);
    if (shouldShow) {
      mStatus.setText(status.getTextRes());
      mStatus.setBackground(ContextCompat.getDrawable(getContext(), status.getBackgroundRes()));
    }
  }

  @Override
  public void setSubmitButtonText(int textRes) {
    // Both submit buttons always carry the same text.
    mSubmitButton.setText(textRes);
    mCardSubmitButton.setText(textRes);
  }

  @Override
  public void setSubmitVisible(boolean visible) {
    ViewUtils2.setVisible(visible, mSubmitButton);

    // the card submit button is only toggled in two panel mode
    if (isTwoPanelMode()) {
      ViewUtils2.setVisible(visible, mCardSubmitButtonContainer);
    }
  }

  @Override
  public void setViewOnlyMessageVisible(boolean visible) {
    ViewUtils2.setVisible(visible, mViewOnlyMsg);
  }

  @Override
  public void showViewOnlyAlert() {
    DialogUtils
        .createInfoDialog(
            getContext(),
            R.string.widget_list_view_only_alert_title,
            R.string.widget_list_view_only_alert_body,
            R.string.got_it,
            this::onViewOnlyAlertDismiss,
            true
        ).show();
  }

  @Override
  public void showSyncStatus(SyncStatus status, boolean isSubmitted) {
    // The not synced banner appears only for submitted logs. The sync failed banner appears for
    // any SYNC_ERROR.
    ViewUtils2.setVisible(status == SyncStatus.NOT_SYNCED && isSubmitted, mNotSyncedMessage);
    ViewUtils2.setVisible(status == SyncStatus.SYNC_ERROR, mSyncFailedMessage);
  }

  @Override
  public void showSyncFailedMessage() {
    // This dialog is not kept in activeDialog, so each call shows a new one.
    DialogUtils
        .createConfirmDialog(getContext(),
            R.string.failed_to_sync,
            R.string.failed_to_sync_message,
            R.string.retry,
            R.string.discard_changes,
            this::onSyncFailedRetryClick,
            this::onSyncFailedDiscardClick
        ).show();
  }

  @Override
  public void showEmptyState(
      boolean isEmpty,
      boolean isOffline,
      DailyLogPermission permission) {
    // Starts from the offline text and image. When offline, only a None permission replaces them.
    // When online, Read, Edit and None each pick their own text, and Edit keeps the default image.
    // Any other value keeps the offline defaults. Online, permission must not be null, since a
    // switch on a null enum throws NullPointerException.
    if (isEmpty) {
      int strRes = R.string.widget_list_empty_state_offline;
      int imgRes = R.drawable.empty_state;
      if (!isOffline || DailyLogPermission.None.equals(permission)) {
        switch (permission) {
          case Read:
            strRes = R.string.widget_no_daily_log_info;
            imgRes = R.drawable.empty_state_portrait;
            break;
          case Edit:
            strRes = R.string.widget_list_empty_state;
            break;
          case None:
            strRes = R.string.widget_list_empty_state_no_permission;
            imgRes = R.drawable.ic_no_permissions;
            break;
          default:
            break;
        }
      }

      mEmptyStateTextView.setText(strRes);
      mEmptyStateImageView.setImageResource(imgRes);
    }

    // Text and image are only updated while empty. The list and the empty view are always toggled
    // as opposites.
    ViewUtils2.setVisible(!isEmpty, mRecyclerView);
    ViewUtils2.setVisible(isEmpty, mEmptyStateView);
  }

  @Override
  public void showChangesDiscarded() {
    Toast.makeText(getContext(), R.string.changes_discarded, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void removeWidget(String widgetId) {
    adapter.selectWidget(widgetId);
  }

  @Override
  public void showPhotosUnavailable() {
    Toast.makeText(getContext(), R.string.photos_are_not_available_offline, Toast.LENGTH_SHORT)
        .show();
  }

  /**
   * Shows the title edit dialog with the required input field.
   *
   * @param title the name to pre-populate the daily log's title edit with.
   */
  @Override
  public void showEditTitleDialog(String title) {
    if (!featureConfig.isMultiLayoutEnabled()) {
      return;
    }

    // A dialog already registered under the tag is left as is, so repeated requests do not open a
    // second one.
    if (findFragmentByTag(EDIT_DAILY_LOG_TITLE_TAG) == null) {
      AlertDialog alertDialog = this.createTitleEditDialog(title);
      DialogFragmentHelper editTitleDialogHelper = DialogFragmentHelper.newInstance(alertDialog);
      this.setupEditDialog(editTitleDialogHelper, alertDialog);
      editTitleDialogHelper.show(getChildFragmentManager(), EDIT_DAILY_LOG_TITLE_TAG);
    }
  }

  /**
   * With auto-dismiss off, confirming only hands the text to the presenter. The dialog stays open
   * so showTitleError or showTitleTooLongError can mark it, and it is closed through
   * hideEditTitleDialog. Both showEditTitleDialog and restoreEditDialog apply this setup to every
   * helper instance.
   */
  private void setupEditDialog(DialogFragmentHelper editCardDialogHelper, Dialog alertDialog) {
    // set default dialog settings
    editCardDialogHelper.setAutoDismiss(false);
    editCardDialogHelper.setCancelable(false); // do not close the dialog when pressing outside
    editCardDialogHelper
        .setButtonListeners(view -> this.onEditDialogConfirm(alertDialog, view), this::onEditDialogCancel);
  }

  /**
   * Builds a title edit alert dialog, with the corresponding existing title.
   *
   * @param title existing title
   * @return alert dialog component
   */
  private AlertDialog createTitleEditDialog(String title) {
    return DialogUtils
        .createEditTextDialog(getActivity(),
            R.string.title,
            title,
            R.layout.dialog_edittext,
            R.id.dialog_wrapper,
            R.id.dialog_content,
            true,
            100,
            1,
            this::validateTitle,
            R.string.edit_issue_title_error_message);
  }

  /**
   * Validates if the provided title satisfies the presenter's rules.
   *
   * @param title the title to validate.
   * @return {@code true} if the input title conforms to the presenter's rules.
   */
  private Boolean validateTitle(String title) {
    return presenter.isTitleValid(title);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void hideEditTitleDialog() {
    if (!featureConfig.isMultiLayoutEnabled()) {
      return;
    }

    // force closing the dialog
    dismissTitleEditDialog();
  }

  /**
   * Shows an error if the introduced title exceeds the maximum text length.
   */
  @Override
  public void showTitleTooLongError() {
    if (!featureConfig.isMultiLayoutEnabled()) {
      return;
    }

    Dialog editTitleDialog = getTitleEditDialog();

    if (editTitleDialog != null) {
      TextInputLayout textInputLayout = editTitleDialog.findViewById(R.id.dialog_wrapper);

      if (textInputLayout != null) {
        textInputLayout.setError(getString(R.string.edit_issue_title_too_long_error_message));
      }
    }
  }

  /**
   * Shows the title error on the edit title dialog.
   */
  @Override
  public void showTitleError() {
    if (!featureConfig.isMultiLayoutEnabled()) {
      return;
    }

    Dialog editTitleDialog = getTitleEditDialog();

    if (editTitleDialog != null) {
      TextInputLayout textInputLayout = editTitleDialog.findViewById(R.id.dialog_wrapper);

      if (textInputLayout != null) {
        textInputLayout.setError(getString(R.string.edit_issue_title_error_message));
      }
    }
  }

  @Override
  public void onAttachmentSelected(PhotoItem photo, NoteWidget noteWidget) {
    presenter.onAttachmentAdded(attachmentResolver.resolve(photo, getActivity()), noteWidget);
  }

  /**
   * The reference is cleared only when the dialog was showing. A dialog closed by other means
   * stays referenced until the next showSyncFailedDialog replaces it.
   */
  private void dismissActiveDialog() {
    if (activeDialog != null && activeDialog.isShowing()) {
      activeDialog.dismiss();
      activeDialog = null;
    }
  }

  private void dismissTitleEditDialog() {
    DialogFragment editCardDialogFragment = (DialogFragment) findFragmentByTag(EDIT_DAILY_LOG_TITLE_TAG);
    // dismissAllowingStateLoss lets this run after the state has been saved, where a plain dismiss
    // would throw IllegalStateException. Only a dialog that is currently showing is dismissed.
    if (editCardDialogFragment != null && editCardDialogFragment.getDialog().isShowing()) {
      editCardDialogFragment.dismissAllowingStateLoss();
    }
  }

  /**
   * Retrieves a reference of the edit daily log title dialog used to show the error message.
   *
   * @return a reference to the existing edit title dialog or {@code null} if none are
   * retrieved.
   */
  private Dialog getTitleEditDialog() {
    DialogFragment editTitleDialogFragment = (DialogFragment) findFragmentByTag(EDIT_DAILY_LOG_TITLE_TAG);
    return editTitleDialogFragment != null ? editTitleDialogFragment.getDialog() : null;
  }

  @Override
  public void openCymeTro() {
    showFragment(new CymeTroReviewFragment());
  }

  /**
   * Get user display name.
   *
   * @return user display name
   */
  private String getUserDisplayName(String userId) {
    // Falls back to the unspecified label both when the repository was not injected and when no
    // user matches the id.
    if (userRepository != null) {
      User user = userRepository.getUser(userId);
      return user != null ? user.getDisplayName(getResources())
          : getContext().getString(R.string.unspecified);
    }
    return getContext().getString(R.string.unspecified);
  }

  @Override
  public void setTitle(String title) {
    if (!featureConfig.isMultiLayoutEnabled()) {
      return;
    }

    mToolbar.setTitle(title);
    // The toolbar gets the raw title, possibly null, while the header text falls back to the
    // screen title.
    mTitle.setText(title == null ? getToolbarTitle() : title);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs here, before onCreateView, because getLayoutResId and the view setup read
    // featureConfig and presenter.
    getComponent().inject(this);
  }

  @Override
  public void reloadContent() {
    refresh();
  }

  @Override
  public boolean onBackPressed(boolean fragmentIsVisible) {
    Logger.info("onBackPressed: ChecklistListFragment");
    // Returning false leaves the back press unhandled by this fragment.
    return false;
  }
}
