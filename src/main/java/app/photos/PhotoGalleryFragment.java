/*
 * Shows an issue's photos in a list under a collapsing app bar and lets the user select photos and
 * delete them, forwarding user actions to IssueGalleryPresenter and applying the presenter's
 * callbacks to the views. newInstance stores the issue id and type as arguments, onCreate injects
 * the presenter and creates the adapter, onCreateView binds the views, hands the arguments to the
 * presenter and attaches the view, and onDestroyView detaches it. Deletion runs as a chain: the
 * primary button calls requestDelete, showConfirmDialog asks the user, the positive answer calls
 * markSelectedAsPending, animateRemoval shrinks the rows, and the end of its last animation calls
 * deleteSelectedAttachments.
 */
package app.photos;

import R.BaseHostFragment;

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

import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.activities.GalleryPhoto;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

import app.util.AppUtils2;
import app.util.Dialogs;
import app.util.ErrorHandler;
import app.util.ViewHelpers;

import app.res.DrawableResources;
import app.res.ResourceIds2;
import com.evrinex.bim360.docs.R;

import app.ui.binding.PhotoGalleryBinding;

import errors.ErrorInfo;

/**
 * Fragment that allows the user to browse through a gallery of images associated with an issue.
 */
public class PhotoGalleryFragment extends BaseHostFragment implements PhotoGalleryView, PhotoGalleryAdapter.OnPhotoClickListener {
    public static final String TAG = "l0";

    /**
     * onCreateView reads both keys back, so the fragment must come from newInstance; otherwise
     * getArguments() is null and view creation throws.
     */
    private static final String ISSUE_ID_ARG = "issue_id";
    private static final String TYPE_ARG = "type";
    // the duration of the toolbar selection animation
    private static final int TOOLBAR_ANIM_DURATION = 100;
    // the duration of the photo delete animation
    private static final long DELETE_ANIM_DURATION = 300L;

    // the content coordinator view
    private View contentView;
    // the parent toolbar
    private Toolbar toolbar;
    // the custom expanded toolbar
    private CollapsingToolbarLayout collapsingToolbar;
    // the app bar layout
    private AppBarLayout appBar;
    // the photo list
    private RecyclerView recyclerView;
    // the emtpy state message
    private View emptyStateView;

    // the view that displays the number of items in the gallery
    private TextView itemCountLabel;
    // the text displayed alongside the checkbox
    private TextView selectAllLabel;
    // the text displaying the selected count
    private TextView selectedCountLabel;
    // the select all checkbox
    private CheckBox selectAllCheckBox;
    // the header action button
    private View actionButton;
    // the header primary action button
    private View primaryButton;

    // the layout binding
    private PhotoGalleryBinding binding;
    // the presenter instance for this view
    IssueGalleryPresenter presenter;
    // the data adapter
    private PhotoGalleryAdapter adapter;
    // the deletion confirmation dialog
    private Dialog confirmDialog;
    // the flag indicating if selection mode is currently on
    private boolean inSelectionMode = false;

    /**
     * @param issueId  The id of the associated issue
     * @param dataType The issue type
     * @return A new instance of the photo gallery fragment
     */
    public static PhotoGalleryFragment newInstance(String issueId, IssueType dataType) {
        Bundle args = new Bundle();
        args.putString(ISSUE_ID_ARG, issueId);
        // The type travels as its string value and reaches the presenter as a string; it is never
        // converted back to IssueType here.
        args.putString(TYPE_ARG, dataType.value());

        PhotoGalleryFragment fragment = new PhotoGalleryFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen before onCreateView, which dereferences presenter.
        getActivityComponent().inject(this);

        // The adapter is made once per fragment, so it outlives view recreation and is set on each
        // new RecyclerView in onCreateView.
        adapter = new PhotoGalleryAdapter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PhotoGalleryBinding.inflate(inflater, container, false);
        // Must run straight after inflation, because every later step uses the fields it fills.
        bindViews();

        recyclerView.setAdapter(adapter);

        // The issue context is handed over before attachView below.
        presenter.setIssueContext(getArguments().getString(ISSUE_ID_ARG), getArguments().getString(TYPE_ARG));

        ViewHelpers.clearToolbarTitle(toolbar);
        setupToolbar();
        ViewHelpers.disableChangeAnimations(recyclerView);
        ViewHelpers.applyCollapsingTypeface(getContext(), collapsingToolbar);

        presenter.attachView(this);

        // The checkbox and its label share one handler, so tapping either one calls
        // presenter.toggleSelectAll through the tracing wrapper.
        View.OnClickListener resetClickListener = this::traceCloseClick;
        selectAllCheckBox.setOnClickListener(resetClickListener);
        selectAllLabel.setOnClickListener(resetClickListener);
        // The header action button ends in presenter.onSelectAllClicked.
        actionButton.setOnClickListener(this::traceActionClick);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached first so no callback touches views that are being released;
        // then the open dialog is dismissed and dropped, and the binding is cleared.
        presenter.detachView();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        binding = null;
        super.onDestroyView();
    }

    /**
     * Assigns the various view references to their respective fields.
     */
    private void bindViews() {
        contentView = binding.coordinatorLayout;
        toolbar = binding.toolbar;
        collapsingToolbar = binding.collapsingToolbar;
        appBar = binding.appBar;
        recyclerView = binding.galleryView;
        emptyStateView = binding.contentLayout;
        itemCountLabel = binding.secondaryText;
        selectAllCheckBox = binding.checkBox;
        selectAllLabel = binding.thirdText;
        selectedCountLabel = binding.secondText;
        actionButton = binding.imageView;
        primaryButton = binding.firstText;
    }

    private void onCloseClick(View view) {
        presenter.toggleSelectAll();
    }

    private void onActionClick(View view) {
        presenter.onSelectAllClicked();
    }

    @Override
    public void onPhotoClick(GalleryPhoto photo) {
        presenter.onPhotoClicked(photo);
    }

    @Override
    public boolean onPhotoLongClick(GalleryPhoto photo) {
        return presenter.onPhotoTapped(photo);
    }

    @Override
    public void setPhotos(List<GalleryPhoto> photos, boolean canDeletePhotos) {
        adapter.setPhotos(photos, canDeletePhotos);
    }

    @Override
    public void setSelectAllChecked(boolean isChecked) {
        selectAllCheckBox.setChecked(isChecked);
    }

    @Override
    public void setSelectionMode(boolean inSelectionMode) {
        // Icon and listener are reset on every call, while the colour transition runs only when
        // the mode changes.
        toolbar.setNavigationIcon(inSelectionMode ? DrawableResources.ic_selection_nav : DrawableResources.ic_back_nav);

        // appBar's background must be a TransitionDrawable or this cast throws. Start and reverse
        // have to alternate, which the comparison with the stored flag ensures: two calls with
        // true start the transition once.
        TransitionDrawable colorDrawable = (TransitionDrawable) appBar.getBackground();
        if (inSelectionMode != this.inSelectionMode) {
            if (inSelectionMode) {
                colorDrawable.startTransition(TOOLBAR_ANIM_DURATION);
            } else {
                colorDrawable.reverseTransition(TOOLBAR_ANIM_DURATION);
            }

            this.inSelectionMode = inSelectionMode;
        }

        // In selection mode the navigation button resets the selection; otherwise it performs the
        // activity's back action.
        toolbar.setNavigationOnClickListener(inSelectionMode ? this::traceSelectionNavClick : this::traceBackNavClick);
    }

    @Override
    public void setCountsVisible(boolean visible) {
        // The selected count shows in selection mode; the photo count is the toolbar's title, so its
        // label stays gone. Both texts and the toolbar's title are refreshed either way.
        AppUtils2.setVisibleOrGone(visible, selectedCountLabel);

        // Both counts are read at call time, the title from the adapter's item count and the other
        // text from presenter.getSelectedCount, e.g. 12 photos with 3 selected fill the two
        // strings with 12 and 3.
        itemCountLabel.setText(getToolbarTitle());
        selectedCountLabel.setText(getSelectedCountText());
        toolbar.setTitle(getToolbarTitle());
    }

    @Override
    public void setSelectAllVisible(boolean visible) {
        AppUtils2.setVisibleOrGone(visible, selectAllCheckBox, selectAllLabel);
    }

    @Override
    public void setEmptyStateVisible(boolean visible) {
        // The empty state and the list are always set to opposite visibility.
        AppUtils2.setVisibleOrGone(visible, emptyStateView);
        AppUtils2.setVisibleOrGone(!visible, recyclerView);
    }

    @Override
    public void setActionButtonVisible(boolean visible) {
        AppUtils2.setVisibleOrGone(visible, actionButton);
    }

    public String getSelectedCountText() {
        return getString(ResourceIds2.selected_count, presenter.getSelectedCount());
    }

    @Override
    protected String getToolbarTitle() {
        return getString(ResourceIds2.photo_count, adapter.getItemCount());
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void updateSelectionState(boolean inSelectionMode, boolean allSelected, boolean hasSelectedItems) {
        // The action button shows only outside selection mode and when allSelected is true; the
        // primary button shows only in selection mode.
        AppUtils2.setVisibleOrGone(!inSelectionMode && allSelected, actionButton);
        AppUtils2.setVisibleOrGone(inSelectionMode, primaryButton);

        // With nothing selected the primary button is dimmed to half opacity and loses its
        // listener, so tapping it does nothing.
        primaryButton.setAlpha(hasSelectedItems ? 1.0f : 0.5f);
        primaryButton.setOnClickListener(hasSelectedItems ? this::tracePrimaryClick : null);
    }

    @Override
    public void showDeleteError() {
        Toast.makeText(getContext(), ResourceIds2.delete_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showTryAgainMessage() {
        Toast.makeText(getContext(), ResourceIds2.try_again, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLimitMessage() {
        Toast.makeText(getContext(), ResourceIds2.limit_reached, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSyncErrorMessage() {
        ViewHelpers.showSnackbar(contentView, R.string.cannot_delete_failed_photos_message);
    }

    @Override
    public void showNotDeletable() {
        Toast.makeText(getContext(), R.string.issue_photo_deletion_not_allowed, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showOfflineMessage() {
        Toast.makeText(getContext(), R.string.photos_are_not_available_offline, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }

    @Override
    public void showDeletedCount(int count) {
        // count both picks the plural form and fills the format argument, e.g. 3 selects the form
        // for 3 with 3 inserted.
        String msg = getResources().getQuantityString(R.plurals.issue_photos_deleted, count, count);
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void animateRemoval(List<GalleryPhoto> photosToRemove) {
        // The presenter's position list must be non-empty; its final entry, lastPos, is the
        // position whose finish triggers the delete.
        List<Integer> photosPositions = presenter.getSelectedPositions(photosToRemove);

        int lastPos = photosPositions.get(photosPositions.size() - 1);

        for (Integer index : photosPositions) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(index);
            // Off-screen rows have no view holder and are not animated; if the last position is
            // one of them, onAnimationEnd is posted after the same 300 ms so the delete still
            // happens on the same schedule.
            if (holder == null) {
                if (index == lastPos) {
                    recyclerView.postDelayed(this::onAnimationEnd, DELETE_ANIM_DURATION);
                }
                continue;
            }
            ViewPropertyAnimator animator = holder.itemView.animate()
                    .scaleX(0.0f)
                    .scaleY(0.0f)
                    .setDuration(DELETE_ANIM_DURATION);

            // Only the animation for the last position carries the end action, so the delete call
            // hangs on a single animation rather than one per row.
            if (index == lastPos) {
                animator.withEndAction(this::onAnimationEnd);
            }

            animator.start();
        }
    }

    @Override
    public void showConfirmDialog(int count) {
        // An open dialog is dismissed before the reference is replaced, so only the newest one is
        // visible.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }

        // getQuantityString is called without format arguments here, so count only chooses the
        // singular or plural wording.
        confirmDialog = Dialogs.createConfirmDialogWithText(
                getContext(),
                getResources().getQuantityString(R.plurals.delete_photo_confirmation_dialog_title, count),
                getResources().getQuantityString(R.plurals.delete_photo_confirmation_dialog_message, count),
                ResourceIds2.delete_confirm_positive,
                ResourceIds2.delete_confirm_negative,
                this::onDialogPositive,
                this::onDialogNegative);

        // Cancelling by back press or an outside touch goes to cancelDelete, the same as the
        // negative button.
        confirmDialog.setOnCancelListener(this::onDialogCancel);
        confirmDialog.show();
    }

    @Override
    public void showGenericNotice() {
        ViewHelpers.showSnackbar(contentView, ResourceIds2.generic_notice);
    }

    // Dialog cancelled
    private void onDialogCancel(DialogInterface dialog) {
        presenter.cancelDelete();
    }

    // Dialog positive action
    private void onDialogPositive(DialogInterface dialog, int which) {
        // Confirming only marks the selection pending; deleteSelectedAttachments is called later
        // from onAnimationEnd.
        presenter.markSelectedAsPending();
    }

    // Dialog negative action
    private void onDialogNegative(DialogInterface dialog, int which) {
        presenter.cancelDelete();
    }

    private void onAnimationEnd() {
        presenter.deleteSelectedAttachments();
    }

    private void onPrimaryClick(View view) {
        presenter.requestDelete();
    }

    private void onSelectionNavClick(View view) {
        presenter.resetSelection();
    }

    private void onBackNavClick(View view) {
        // getActivity() returns null once the fragment is detached, and the back action is skipped
        // then.
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    // The click handlers below wrap the clicks in the click tracing callbacks

    private void traceCloseClick(View view) {
        // onClick_EXIT() sits in finally, so it follows onClick_ENTER() even when the handler throws. Every wrapper below
        // has this shape.
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            onCloseClick(view);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }

    /**
     * Set as the primary button listener only while items are selected.
     */
    private void tracePrimaryClick(View view) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            onPrimaryClick(view);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }

    private void traceSelectionNavClick(View view) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            onSelectionNavClick(view);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }

    private void traceActionClick(View view) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            onActionClick(view);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }

    private void traceBackNavClick(View view) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            onBackNavClick(view);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }
}
