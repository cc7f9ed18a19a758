/*
 * Runs the shared screen for creating an issue. It inflates the form and forwards clicks, focus
 * changes and text edits to a presenter supplied by the subclass; the presenter drives the form
 * back through the CreateIssueView setters and getters. setupViews is the entry point once views
 * are bound: it subscribes to photo selections, runs the subclass's injectDependencies, hooks
 * listeners and shows an empty photo strip. Subclasses also supply the linked child fragment and
 * its class. Child screens in fragment_container are opened only when no fragment of that class is
 * already present, and the save progress dialog is found by tag so repeated calls do not stack.
 */
package com.evrinex.bim.docs.ui.issues.create;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import app.issue.model.ActivityItem;
import com.evrinex.bim.docs.data.model.issue.entity.Issue;
import com.evrinex.bim.docs.data.model.issue.status.IssueStatus;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.ui.base.BaseView;
import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeViewPagerFragment;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerFragment;
import com.evrinex.bim.docs.ui.cymetro.view.review.CymeTroReviewFragment;
import com.evrinex.bim.docs.ui.photos.AttachmentResolver;
import com.evrinex.bim.docs.ui.photos.PhotoGalleryFragment;
import com.evrinex.bim.docs.ui.photos.PhotoItem;
import com.evrinex.bim.docs.ui.photos.PhotoPickerPopup;
import com.evrinex.bim.docs.ui.photos.PhotoStripLayout;
import app.storage.StorageType;
import com.evrinex.bim.docs.ui.viewer.ViewerActivity;
import com.evrinex.bim360.docs.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import com.evrinex.bim.docs.data.model.issue.IssueType;

import rx.Subscription;

import logging.Logger;

import v5.DialogUtils;
import utils.MessageUtils;
import app.assignee2.ViewUtils;
import v5.ViewUtils2;

import errors.ErrorInfo;

import app.dialog.ProgressDialogFragment;

import sj.ResultCallback;

/**
 * Base fragment for creating issues.
 */
public abstract class BaseCreateIssueFragment<B extends CreateIssueView, S extends IssueStatus, T extends CreateIssuePresenter<B, S>>
        extends BaseFragment implements CreateIssueView, BaseView {

    @BindView(R.id.issue_details_photos_add_btn)
    View mAddPhotoBtn;
    @BindView(R.id.description)
    TextView mDescription;
    @BindView(R.id.description_wrapper)
    TextInputLayout mDescriptionWrapper;
    @BindView(R.id.assigned_to_text)
    TextView mEditIssueAssignedTo;
    @BindView(R.id.assigned_to_container)
    View mEditIssueAssignedToContainer;
    @BindView(R.id.due_date_text)
    TextView mEditIssueDueDate;
    @BindView(R.id.due_date_container)
    View mEditIssueDueDateContainer;
    @BindView(R.id.issue_status_container)
    View mEditIssueStatusContainer;
    @BindView(R.id.edit_issue_status)
    TextView mEditIssueStatus;
    @BindView(R.id.edit_issue_status_marker)
    View mEditIssueStatusMarker;
    @BindView(R.id.issue_details_photos_list)
    PhotoStripLayout mPhotos;
    @BindView(R.id.edit_issue_location)
    EditText mLocationDescription;
    @BindView(R.id.title)
    EditText mTitleInputEditText;
    @BindView(R.id.title_wrapper)
    TextInputLayout mTitleInputLayout;
    // We need to bind all views that we want to hide the keyboard
    // when clicked
    @BindViews({
            // This order sets the index passed to setKeyboardHidingClickListener, which ignores
            // it, so reordering has no effect on behaviour.
            R.id.nested_scroll_view,
            R.id.input_linear_layout,
            R.id.title_wrapper,
            R.id.description_wrapper
    })
    List<View> mKeyboardHidingContainers;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.location_container)
    View mLocationContainer;
    @BindView(R.id.keyboard_stub)
    View mKeyboardStub;
    @BindView(R.id.issue_details_gallery_btn)
    View mPhotosGalleryBtn;
    @BindView(R.id.issue_details_photos_title)
    TextView mPhotosTitle;
    @BindView(R.id.assigned_to_asterisk)
    View mAssignedToAsterisk;
    @BindView(R.id.assigned_to_error_message)
    View mAssignedToErrorMessage;
    @BindView(R.id.due_date_asterisk)
    View mDueDateAsterisk;
    @BindView(R.id.due_date_error_message)
    View mDueDateErrorMessage;
    @BindView(R.id.lbs_location_asterisk)
    View mLbsLocationAsterisk;
    @BindView(R.id.lbs_location_error_message)
    View mLbsLocationErrorMessage;
    @BindView(R.id.location_description_asterisk)
    View mLocationDescriptionAsterisk;
    @BindView(R.id.location_description_error_message)
    View mLocationDescriptionErrorMessage;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Set in onCreateOptionsMenu from the toolbar menu. It stays null if that menu is missing, and
     * setDoneEnabled then only logs.
     */
    private MenuItem doneMenuItem;
    /**
     * Created in subscribeToEvents and unsubscribed in onDestroyView, so setupViews must have run
     * before the view is destroyed.
     */
    private Subscription subscription;
    /**
     * Holds only the save-error dialog from showSaveError. hideSaveDialog dismisses it and sets this
     * back to null.
     */
    private Dialog dialog;

    /**
     * Handed to mPhotos.setPhotos in showPhotos and subscribed to in subscribeToEvents. Items the
     * strip emits through it reach onAttachmentSelected.
     */
    private ResultCallback<ActivityItem> photosSubject = ResultCallback.create();
    /**
     * Holds at most the last popup built. showPhotoPopup replaces it only when it is absent or not
     * showing, and dismissPhotoPopup clears it on pause.
     */
    private PhotoPickerPopup photoPopup;

    /**
     * Never assigned in this class; onPhotoSelected relies on it being set before a photo is
     * picked.
     */
    AttachmentResolver photoHelper;

    @Override
    public boolean handleBackPressed(boolean animate) {
        // The presenter decides whether back is consumed; animate is not used.
        return getPresenter().handleBackPressed();
    }

    @Override
    public void onPhotoSelected(final PhotoItem photoItem) {
        // photoHelper turns the picked item into the value the presenter's photoSelected takes,
        // using the current activity.
        getPresenter().photoSelected(photoHelper.resolve(photoItem, getActivity()));
    }

    @Override
    public void showAssignedToError(boolean show) {
        ViewUtils.setVisibleOrGone(show, mAssignedToErrorMessage);
    }

    @Override
    public void showLocationError(boolean show) {
        ViewUtils.setVisibleOrGone(show, mLocationDescriptionErrorMessage);
    }

    @Override
    public void showUnspecifiedDueDate() {
        mEditIssueDueDate.setText(R.string.unspecified);
    }

    @Override
    public void showCymeTro() {
        pushFragment(new CymeTroReviewFragment());
    }

    @Override
    public void showDiscardDialog() {
        // Discard forwards to the presenter's discardNewItem. Keep editing only dismisses the
        // dialog and leaves the form untouched.
        DialogUtils.createConfirmDialog(
                        getContext(),
                        R.string.discard_new_item_message,
                        R.string.discard,
                        R.string.keep_editing,
                        this::onDiscardConfirmed,
                        BaseCreateIssueFragment::dismissDialog
        ).show();
    }

    /**
     * Shut the fragment off in its parent fragment
     */
    @Override
    public void closeScreen() {
        // Removes this screen with the fast slide-out animation, then calls updateToolbar after
        // the removal has been requested.
        removeFragment(R.id.fragment_container, R.anim.slide_out_right_fast);
        updateToolbar();
    }

    @Override
    public void showAssigneePicker() {
        // The class check stops repeated taps from stacking several pickers in fragment_container.
        // The due-date picker, linked fragment and photo gallery use the same guard.
        if (findFragmentByClass(AssigneeViewPagerFragment.class) == null) {
            showChildFragment(AssigneeViewPagerFragment.newInstance(AssigneeViewPagerFragment.PickerTitle.ASSIGN_TO));
        }
    }

    @Override
    public void showDueDateError(boolean show) {
        ViewUtils.setVisibleOrGone(show, mDueDateErrorMessage);
    }

    @Override
    public void showDescriptionError(boolean show) {
        // The required message is set on the wrapper layout, not the text field, and false removes
        // it.
        mDescriptionWrapper.setError(show ? getString(R.string.required) : null);
    }

    @Override
    public String getLocationDescription() {
        return mLocationDescription.getText().toString();
    }

    @Override
    public void openViewerForPushpin(FileEntity file, IssueType issueType) {
        Logger.debug("startViewerActivity for placing pushpin: %s", file.getName());
        // The activity starts the viewer, so the result is delivered to the activity's
        // onActivityResult with request code 4, not to this fragment. issueType is not used here.
        getActivity().startActivityForResult(
                ViewerActivity.createIntent(getActivity(), file, StorageType.STORAGE), 4);
    }

    @Override
    public void showDueDatePicker() {
        if (findFragmentByClass(DatePickerFragment.class) == null) {
            showChildFragment(DatePickerFragment.newInstance(DatePickerFragment.DatePickerMode.DUE_DATE, true));
        }
    }

    @NonNull
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.create_issue_fragment_unified_issues, container, false);
    }

    @Override
    public void dismissSaveProgress() {
        // Looks the dialog up by the same tag that showSaveProgress uses. dismissAllowingStateLoss
        // lets this run even after the fragment's state has been saved.
        DialogFragment dialog = (DialogFragment) findDialogByTag("SAVE_ISSUE_DIALOG_TAG");
        if (dialog != null && dialog.getDialog().isShowing()) {
            dialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void setAssignee(String assignee) {
        mEditIssueAssignedTo.setText(assignee);
    }

    @Override
    public void showUnassigned() {
        mEditIssueAssignedTo.setText(R.string.unassigned);
    }

    @Override
    public void showPhotos(final List<ActivityItem> attachments) {
        // setupViews calls this with null to show the default title and hide the gallery button.
        if (ViewUtils.isEmpty(attachments)) {
            mPhotosTitle.setText(getString(R.string.issue_photos_title_default));
            mPhotosGalleryBtn.setEnabled(false);
            mPhotosGalleryBtn.setVisibility(View.GONE);
        } else {
            // The title includes the count; for example, three attachments format
            // issue_photos_title with 3.
            mPhotosTitle.setText(getString(R.string.issue_photos_title, attachments.size()));
            mPhotosGalleryBtn.setEnabled(true);
            mPhotosGalleryBtn.setVisibility(View.VISIBLE);
            // Widens the touch target of the now visible gallery button by the
            // extended_click_area_size_30 dimension.
            final float extendedArea = mPhotosGalleryBtn.getResources().getDimension(R.dimen.extended_click_area_size_30);
            ViewUtils2.setExtendedClickArea(mPhotosGalleryBtn, extendedArea);
        }
        // Photos are set on the next global layout, then the listener removes itself
        mPhotos.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Runs after a layout pass, when mPhotos has been measured. Each call to
                        // showPhotos adds its own listener, so two calls in a row both apply on
                        // the next layout, in the order they were added.
                        mPhotos.setPhotos(attachments, false, photosSubject);
                        // Removing the listener makes it fire once; without this, setPhotos would
                        // rerun on every layout of the tree.
                        mPhotos.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
        );
    }

    protected void clearAllFocus() {
        // Called before the status, assignee and due-date pickers open. Losing focus fires each
        // field's focus listener with false, so the presenter gets the final text first.
        mTitleInputEditText.clearFocus();
        mDescription.clearFocus();
        mLocationDescription.clearFocus();
    }

    /**
     * Show the save issue dialog.
     */
    @Override
    public void showSaveProgress() {
        // The tag check stops a second call from adding another progress dialog while one exists.
        if (findDialogByTag("SAVE_ISSUE_DIALOG_TAG") == null) {
            ProgressDialogFragment.newInstance(R.string.saving)
                    .show(getChildFragmentManager(), "SAVE_ISSUE_DIALOG_TAG");
        }
    }

    @Override
    protected String getTitle() {
        // The presenter chooses the title string resource.
        return getString(getPresenter().getTitleRes());
    }

    @Override
    public void showTitleError(boolean show) {
        // Error text is removed when null is passed as the error argument
        mTitleInputLayout.setError(show ? getString(R.string.edit_issue_title_error_message) : null);
    }

    @Override
    public void showLinkedFragment() {
        if (findFragmentByClass(getFragmentClass()) == null) {
            showChildFragment(createFragment());
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The done item is taken from the toolbar menu, not from the menu passed in.
        Menu toolbarMenu = getToolbarMenu();
        if (toolbarMenu != null) {
            doneMenuItem = toolbarMenu.findItem(R.id.menu_create_item_done);
        } else {
            Logger.error("Null toolbar menu, should you use normal menu or both of them instead?");
        }
        // Runs after doneMenuItem is looked up, so a setDoneEnabled call the presenter makes in
        // response can already reach the item.
        getPresenter().onOptionsMenuCreated(mTitleInputEditText.getText().toString());
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing first stops photo selections from reaching the presenter after the view is
        // gone.
        subscription.unsubscribe();
        getPresenter().onViewDestroyed();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        Logger.debug("Handling 'done' option item.");
        // Only the done item is handled here, and any other item goes to the superclass. The debug
        // line is logged for every item.
        switch (item.getItemId()) {
            case R.id.menu_create_item_done:
                getPresenter().onDoneClicked();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Closes any open photo picker so that it does not stay up over the paused screen.
        dismissPhotoPopup();
        super.onPause();
    }

    /**
     * Toggle the done item.
     */
    @Override
    public void setDoneEnabled(final boolean enable) {
        // Null until onCreateOptionsMenu finds the item, so calls made before the menu exists only
        // log a warning.
        if (doneMenuItem != null) {
            doneMenuItem.setEnabled(enable);
        } else {
            Logger.warning("Done button not found, are you using the correct toolbar to get the item from");
        }
    }

    @Override
    public void showError(final ErrorInfo errorInfo) {
        MessageUtils.showError(getContext(), errorInfo);
    }

    @Override
    public void navigateBack() {
        popBackStack();
    }

    @Override
    public String getAssigneeText() {
        // Trimmed, unlike the title and description getters, so assignee text of only spaces reads
        // as empty. getDueDateText trims the same way.
        return mEditIssueAssignedTo.getText().toString().trim();
    }

    /**
     * Return the selected issue description.
     *
     * @return issue description.
     */
    @Override
    public String getDescription() {
        return mDescription.getText().toString();
    }

    @Override
    public String getTitleText() {
        return mTitleInputEditText.getText().toString();
    }

    @Override
    public void showPhotoGallery() {
        if (findFragmentByClass(PhotoGalleryFragment.class) == null) {
            // Takes the id and type from the presenter's current issue. It replaces the content of
            // fragment_container instead of adding on top of it.
            Issue issue = getPresenter().getIssue();
            replaceFragment(R.id.fragment_container, PhotoGalleryFragment.newInstance(issue.id(), issue.getIssueType()));
        }
    }

    @Override
    public void hideSaveDialog() {
        // Cleared after dismissing so that a later showSaveError stores its own dialog.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void setStatus(IssueStatus status) {
        // The name goes to the label and the colour to the marker view.
        mEditIssueStatus.setText((status.getName()));
        ViewUtils2.setStatusColor(mEditIssueStatusMarker, status.getColor());
    }

    @Override
    public void showMessage(@StringRes int message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSaveError() {
        // Retry forwards to the presenter's onRetryClicked; no action of this class is attached to
        // cancel.
        dialog = DialogUtils.createErrorDialog(
                getContext(),
                R.string.error_generic_message_title,
                R.string.error_generic_message_body_try_again,
                R.string.retry,
                R.string.cancel,
                this::onRetryClicked,
                null);
        dialog.show();
    }

    @Override
    public void hideKeyboard() {
        ViewUtils2.hideKeyboard(this);
    }

    protected abstract T getPresenter();

    @Override
    protected int getMenuResId() {
        return R.menu.create_item_menu;
    }

    protected void setupViews(@NonNull final View view) {
        // Every container in the list hides the keyboard when tapped.
        ButterKnife.apply(mKeyboardHidingContainers, (v, index) -> setKeyboardHidingClickListener(v, index));

        // Subscribes before showPhotos at the end hands photosSubject to the strip.
        subscribeToEvents();
        // Subclass injection runs before any listener below can call getPresenter.
        injectDependencies();
        updateToolbar();
        // Enables onCreateOptionsMenu, which is where doneMenuItem is found.
        setHasOptionsMenu(true);

        mEditIssueStatusContainer.setOnClickListener(this::onStatusClicked);
        mEditIssueAssignedToContainer.setOnClickListener(this::onAssigneeClicked);
        mEditIssueDueDateContainer.setOnClickListener(this::onDueDateClicked);
        mAddPhotoBtn.setOnClickListener(this::onAddPhotoClicked);
        mPhotosGalleryBtn.setOnClickListener(this::onPhotosGalleryClicked);

        // Each setup attaches its focus listener now and posts its TextWatcher. Text set before
        // the posted task runs is not reported to the presenter as an edit.
        setupTitleFocus();
        setupLocationFocus();
        setupDescriptionFocus();

        // Starts in the empty state: the default photo title and a hidden, disabled gallery
        // button.
        showPhotos(null);
    }

    protected abstract void injectDependencies();

    protected abstract Fragment createFragment();

    protected void showChildFragment(@NonNull Fragment fragment) {
        // Every child screen opened here shares fragment_container and the fast slide-in
        // animation.
        showFragment(R.id.fragment_container, fragment, R.anim.slide_in_left_fast);
    }

    @Override
    public void setDueDate(String dueDate) {
        mEditIssueDueDate.setText(dueDate);
    }

    protected abstract Class getFragmentClass();

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public String getDueDateText() {
        // Trimmed like getAssigneeText, so surrounding whitespace in the shown date is dropped.
        return mEditIssueDueDate.getText().toString().trim();
    }

    private void dismissPhotoPopup() {
        // Dropping the reference after dismissing makes the next tap build a new popup with fresh
        // options from the presenter.
        if (photoPopup != null) {
            if (photoPopup.isShowing()) {
                photoPopup.dismiss();
            }
            photoPopup = null;
        }
    }

    /**
     * Dialog button callbacks.
     */

    private void onDiscardConfirmed(DialogInterface dialog, int which) {
        getPresenter().discardNewItem();
    }

    /**
     * Static because it uses only the dialog it is given; it closes the dialog and does nothing
     * else.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * On focus changes listeners .
     */
    private void onDescriptionFocusChanged(View v, boolean focus) {
        // Passes the text at the moment focus changes, together with the new focus state.
        getPresenter().descriptionFocusChanged(mDescription.getText().toString(), focus);
    }

    private void addDescriptionWatcher() {
        mDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // no operations
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // no operations
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Called after every edit with the full current text, not just the changed part.
                getPresenter().descriptionChanged(editable.toString());
            }
        });
    }

    private void addLocationWatcher() {
        mLocationDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Called after every edit to the location field with its full current text.
                getPresenter().locationDescriptionChanged(editable.toString());
            }
        });
    }

    private void onLocationFocusChanged(View v, boolean focus) {
        getPresenter().locationFocusChanged(mLocationDescription.getText().toString(), focus);
    }

    private void onAttachmentSelected(ActivityItem attachment) {
        getPresenter().attachmentSelected(attachment);
    }

    private void onTitleFocusChanged(View v, boolean focus) {
        getPresenter().titleFocusChanged(mTitleInputEditText.getText().toString(), focus);
    }

    private void addTitleWatcher() {
        mTitleInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // no operations
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // no operations
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Called after every edit to the title with its full current text.
                getPresenter().titleChanged(s.toString());
            }
        });
    }

    /**
     * Binded events to view interactions.
     */
    private void onBackClicked(View v) {
        // A tap on any keyboard-hiding container only hides the keyboard; it does not navigate
        // back.
        hideKeyboard();
    }

    /**
     * The index from ButterKnife.apply is unused; every container gets the same listener.
     */
    private void setKeyboardHidingClickListener(View container, int ignoredIndex) {
        container.setOnClickListener(this::onBackClicked);
    }

    private void onStatusClicked(View v) {
        clearAllFocus();
        getPresenter().onStatusClicked();
    }

    private void onAssigneeClicked(View v) {
        clearAllFocus();
        getPresenter().onAssigneeClicked();
    }

    private void onDueDateClicked(View v) {
        clearAllFocus();
        getPresenter().onDueDateClicked();
    }

    private void onAddPhotoClicked(View v) {
        // The add button itself is the popup's anchor.
        showPhotoPopup(mAddPhotoBtn);
    }

    private void onPhotosGalleryClicked(View v) {
        getPresenter().onGalleryClicked();
    }

    private void setupDescriptionFocus() {
        // Focus events
        mDescription.setOnFocusChangeListener(this::onDescriptionFocusChanged);

        // Post defers adding the TextWatcher.
        mDescription.post(this::addDescriptionWatcher);
    }

    private void setupLocationFocus() {
        // Focus events
        mLocationDescription.setOnFocusChangeListener(this::onLocationFocusChanged);

        // Post defers adding the TextWatcher.
        mLocationDescription.post(this::addLocationWatcher);
    }

    /**
     * observeOn with the main-thread scheduler makes onAttachmentSelected run there whatever
     * thread emits the item.
     */
    private void subscribeToEvents() {
        // Attachments selection
        subscription = photosSubject
                .observeOn(ViewUtils.mainThreadScheduler())
                .subscribe(this::onAttachmentSelected);
    }

    private void setupTitleFocus() {
        // Focus events
        mTitleInputEditText.setOnFocusChangeListener(this::onTitleFocusChanged);

        // Post defers adding the TextWatcher.
        mTitleInputEditText.post(this::addTitleWatcher);
    }

    private void onRetryClicked(DialogInterface dialog, int which) {
        getPresenter().onRetryClicked();
    }

    /**
     * Shows a photo popup from a given view.
     *
     * @param anchor the view used as anchor for the popup.
     */
    private void showPhotoPopup(final View anchor) {
        // Only show the popup if there is no other popup showing
        if (photoPopup == null || !photoPopup.isShowing()) {
            // Options are fetched from the presenter each time a popup is built, so changes
            // between taps are picked up.
            photoPopup = new PhotoPickerPopup(anchor, getPresenter().getPhotoPopupOptions());
            photoPopup.show();
        }
    }
}
