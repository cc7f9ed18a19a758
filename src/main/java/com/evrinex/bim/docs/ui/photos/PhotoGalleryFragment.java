/*
 * Shows an issue's photos in a RecyclerView and lets the user select and delete them, acting as
 * the view side of PhotoGalleryPresenter. onCreate injects dependencies and builds the adapter.
 * onCreateView binds the views, initialises the presenter from the "issue_id" and "type" arguments
 * and then hands itself to it. After that, clicks are forwarded to the presenter, and the
 * presenter drives the screen back through the PhotoGalleryView methods. onDestroyView detaches
 * the presenter first, then unbinds, which nulls every bound field.
 */
package com.evrinex.bim.docs.ui.photos;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrinex.bim.docs.data.model.issue.activities.GalleryItem;
import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim360.docs.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

import com.evrinex.bim.docs.data.model.issue.IssueType;
import app.util.ErrorHandler;
import utils.DialogUtils;
import app.assignee2.ViewUtils;
import v5.ViewUtils2;
import errors.ErrorInfo;

/**
 * Gallery of an issue's photos, with a selection mode for deleting them.
 */
public class PhotoGalleryFragment extends BaseFragment implements PhotoGalleryView, PhotoGalleryAdapter.PhotoActionListener {

  public static final String TAG = PhotoGalleryFragment.class.getSimpleName();

  @BindView(R.id.appbar) AppBarLayout mAppBarLayout;
  @BindView(R.id.main_content) View mMainContent;
  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.collapsing_toolbar) CollapsingToolbarLayout mCollapsingToolbarLayout;
  @BindView(R.id.photo_gallery_delete) View mDeleteIcon;
  @BindView(R.id.photo_gallery_delete_confirm) View mDeleteConfirm;
  @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
  @BindView(R.id.gallery_empty_state) View mEmptyState;
  @BindView(R.id.title_gallery) TextView mTitle;
  @BindView(R.id.select_all_checkbox) CheckBox mSelectAllCheckBox;
  @BindView(R.id.select_all_text_view) TextView mSelectAllTextView;
  @BindView(R.id.photo_gallery_select_title) TextView mSelectionModeTitle;
  /**
   * Never assigned in this class; onCreate's injection is the only step that runs before
   * onCreateView first uses it.
   */
  PhotoGalleryPresenter presenter;
  private PhotoGalleryAdapter adapter;
  /**
   * Starts false; setSelectionMode compares against it so the app bar transition runs only on a
   * real change of mode.
   */
  private boolean selectionMode = false;
  private Dialog dialog;
  private Unbinder unbinder;

  @Override
  protected String getTitleText() {
    // Needs adapter, so it only works after onCreate. The item count fills the format argument,
    // e.g. 7 items gives the title for 7.
    return getString(R.string.issue_photos_title, adapter.getItemCount());
  }

  @Override
  protected Toolbar getToolbar() {
    return mToolbar;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getComponent().inject(this);
    adapter = new PhotoGalleryAdapter(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.photo_gallery_fragment, container, false);

    // Must come before any use of the annotated fields, which are null until bound.
    unbinder = ButterKnife.bind(this, view);
    mRecyclerView.setAdapter(adapter);
    // getArguments() is non-null only if arguments were set, as newInstance does; otherwise this
    // line throws. init runs before onViewCreated(this), so the issue id and type are set before
    // the presenter gets the view.
    presenter.init(getArguments().getString("issue_id"),
        getArguments().getString("type"));
    ViewUtils.styleToolbar(mToolbar);
    setupToolbar();
    ViewUtils.setupRecyclerView(mRecyclerView);
    ViewUtils.setupCollapsingToolbar(getContext(), mCollapsingToolbarLayout);

    presenter.onViewCreated(this);
    // The checkbox and its label share one listener, so tapping either one reaches
    // onSelectAllClicked.
    View.OnClickListener listener = PhotoGalleryFragment.this::onSelectAllClick;
    mSelectAllCheckBox.setOnClickListener(listener);
    mSelectAllTextView.setOnClickListener(listener);
    mDeleteIcon.setOnClickListener(PhotoGalleryFragment.this::onDeleteClick);
    return view;
  }

  @Override
  public void onDestroyView() {
    // Detaching before unbind keeps the presenter from driving views whose fields are about to be
    // nulled. An open confirmation dialog is closed so it does not outlive the view.
    presenter.detachView();
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
    unbinder.unbind();
    super.onDestroyView();
  }

  @Override
  public boolean onItemLongClick(GalleryItem item) {
    return presenter.onItemLongClicked(item);
  }

  @Override
  public void onItemClick(GalleryItem item) {
    presenter.onItemClicked(item);
  }

  @Override
  public void showMessage(ErrorInfo error) {
    ErrorHandler.showErrorToast(getContext(), error);
  }

  @Override
  public void setEmptyStateVisible(boolean visible) {
    // Exactly one of the empty state and the list is visible at a time.
    ViewUtils2.setVisible(visible, mEmptyState);
    ViewUtils2.setVisible(!visible, mRecyclerView);
  }

  @Override
  public void setDeleteVisible(boolean visible) {
    ViewUtils2.setVisible(visible, mDeleteIcon);
  }

  @Override
  public void setAllSelected(boolean selected) {
    mSelectAllCheckBox.setChecked(selected);
  }

  @Override
  public void setActivities(List<GalleryItem> items, boolean restoreState) {
    adapter.updateItems(items, restoreState);
  }

  @Override
  public void animateDeletion(List<GalleryItem> toDelete) {
    List<Integer> visible = presenter.getPositions(toDelete);
    // The list must hold at least one position, because an empty one throws here. last is the
    // final entry, not the largest: for [4, 1, 6] it is 6, and for [6, 1, 4] it is 4. If that
    // value appears twice, both animations get the end action and the presenter is notified twice.
    int last = visible.get(visible.size() - 1);
    for (int position : visible) {
      // Each position is used as a child index of the RecyclerView, and that child shrinks to zero
      // over 300 ms.
      ViewPropertyAnimator anim = mRecyclerView.getChildAt(position).animate()
          .scaleX(0)
          .scaleY(0)
          .setDuration(300);
      // The presenter is notified once the last item has shrunk away
      if (position == last) {
        anim.withEndAction(PhotoGalleryFragment.this::onDeletionAnimationEnd);
      }
      anim.start();
    }
  }

  @Override
  public void showPhotosDeleted(int count) {
    // count is passed twice: once to choose the plural form and once as the format argument, e.g.
    // 3 selects the plural text with 3 filled in.
    String message = getResources().getQuantityString(
        R.plurals.issue_photos_deleted,
        count,
        count
    );

    Toast.makeText(
        getContext(),
        message,
        Toast.LENGTH_SHORT)
        .show();
  }

  @Override
  public void setSelectAllVisible(boolean visible) {
    ViewUtils2.setVisible(visible, mSelectAllCheckBox, mSelectAllTextView);
  }

  @Override
  public void showDeleteNotAllowed() {
    Toast.makeText(getContext(), R.string.issue_photo_deletion_not_allowed, Toast.LENGTH_LONG).show();
  }

  @Override
  public void showCannotDeleteFailedPhotos() {
    ViewUtils.showSnackbar(mMainContent, R.string.cannot_delete_failed_photos_message);
  }

  @Override
  public void showNoPhotosToDelete() {
    Toast.makeText(getContext(), R.string.issue_photo_deletion_no_photos_to_delete, Toast.LENGTH_LONG).show();
  }

  @Override
  public void showPhotosNotAvailableOffline() {
    Toast.makeText(getContext(), R.string.photos_are_not_available_offline, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showDeleteConfirmation(int count) {
    // The previous dialog is dismissed before its reference is replaced, so a second request never
    // leaves two confirmations on screen.
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }

    // Here count only picks the plural form. No format argument is passed, so these texts carry no
    // number.
    dialog = DialogUtils.createConfirmationDialog(getContext(),
        getResources().getQuantityString(R.plurals.delete_photo_confirmation_dialog_title, count),
        getResources().getQuantityString(R.plurals.delete_photo_confirmation_dialog_message, count),
        R.string.delete,
        R.string.cancel,
        PhotoGalleryFragment.this::onDeleteConfirmed,
        PhotoGalleryFragment.this::onDeleteCancelled);
    // Cancelling the dialog without a button reports the same onDeleteCancelled as the cancel
    // button.
    dialog.setOnCancelListener(PhotoGalleryFragment.this::onDeleteDialogDismissed);
    dialog.show();
  }

  @Override
  public void updateDeleteButtons(boolean deletedMode, boolean hasPhotos, boolean hasSelectedPhotos) {
    // Example: deletedMode false with hasPhotos true shows only the delete icon. deletedMode true
    // hides the icon and shows the confirm control, whatever hasPhotos is.
    ViewUtils2.setVisible(!deletedMode && hasPhotos, mDeleteIcon);
    ViewUtils2.setVisible(deletedMode, mDeleteConfirm);

    // With nothing selected, the confirm control is shown at half opacity and has no click
    // listener, so tapping it does nothing.
    mDeleteConfirm.setAlpha(hasSelectedPhotos ? 1f : 0.5f);
    mDeleteConfirm.setOnClickListener(hasSelectedPhotos
        ? PhotoGalleryFragment.this::onConfirmDeleteClick
        : null);
  }

  @Override
  public void setSelectionMode(boolean select) {
    mToolbar.setNavigationIcon(select
        ? R.drawable.ic_close_white_24dp
        : R.drawable.ic_arrow_back_black_24dp);

    // Assumes the app bar background is a TransitionDrawable; any other drawable throws
    // ClassCastException.
    TransitionDrawable drawable = (TransitionDrawable) mAppBarLayout.getBackground();
    // Only a mode change runs the 100 ms transition, forward or reversed. Repeating the current
    // mode leaves the drawable alone, so a reverse never runs on a background that was never
    // transitioned.
    if (select != selectionMode) {
      if (select) {
        drawable.startTransition(100);
      } else {
        drawable.reverseTransition(100);
      }
      selectionMode = select;
    }

    // The navigation click target is reset on every call: in selection mode it cancels the
    // selection, otherwise it goes back.
    mToolbar.setNavigationOnClickListener(select
        ? PhotoGalleryFragment.this::onSelectionCancelClick
        : PhotoGalleryFragment.this::onNavigateUpClick);
  }

  @Override
  public void updateSelectionModeUi(boolean select) {
    ViewUtils2.setVisible(select, mSelectionModeTitle);
    ViewUtils2.setVisible(!select, mTitle);
    // Both titles are refreshed whichever one is visible.
    mTitle.setText(getTitleText());
    mSelectionModeTitle.setText(getSelectionTitle());
  }

  public String getSelectionTitle() {
    return getString(R.string.issue_photos_select_title, presenter.getSelectedCount());
  }

  private void onDeleteConfirmed(DialogInterface dialogInterface, int which) {
    presenter.onDeleteConfirmed();
  }

  private void onDeleteCancelled(DialogInterface dialogInterface, int which) {
    presenter.onDeleteCancelled();
  }

  private void onDeleteDialogDismissed(DialogInterface dialogInterface) {
    presenter.onDeleteCancelled();
  }

  /**
   * Called from the end of the animation for the last-listed position in animateDeletion.
   */
  private void onDeletionAnimationEnd() {
    presenter.onDeletionAnimationEnd();
  }

  private void onSelectAllClick(View view) {
    presenter.onSelectAllClicked();
  }

  private void onDeleteClick(View view) {
    presenter.onDeleteClicked();
  }

  private void onConfirmDeleteClick(View view) {
    presenter.onConfirmDeleteClicked();
  }

  private void onSelectionCancelClick(View view) {
    presenter.onSelectionCancelled();
  }

  private void onNavigateUpClick(View view) {
    // getActivity is null once the fragment is detached, and then the click is ignored.
    ComponentActivity activity = getActivity();
    if (activity != null) {
      activity.onBackPressed();
    }
  }

  public static PhotoGalleryFragment newInstance(String issueId, IssueType type) {
    // These keys must match the ones read in onCreateView. The type is stored as its getValue
    // string, and a null type throws here.
    Bundle bundle = new Bundle();
    bundle.putString("issue_id", issueId);
    bundle.putString("type", type.getValue());
    PhotoGalleryFragment fragment = new PhotoGalleryFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

}
