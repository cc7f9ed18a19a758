/*
 * Shows the details of a single issue and routes the user's taps on it to a presenter that
 * subclasses supply through createPresenter. onCreateView binds the layout and connects each
 * editable area to a presenter action. The presenter then drives the screen through the view
 * interface, chiefly bindIssue, which shows banners, text, photos and the linked document, and
 * sets each field's enabled state and edit button from issue.isEditable. onResume attaches this
 * fragment to the presenter and subscribes to photo taps coming from the photo strip; onPause
 * undoes this and closes any open dialog or popup. One dialog field is shared by all the discard,
 * retry and info dialogs, and a new one is built only when none is showing.
 */
package com.evrinex.bim.docs.ui.issues.details.base;

import presentation.FragmentPresenter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import app.issue.model.ActivityItem;
import com.evrinex.bim.docs.data.model.issue.entity.Issue;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.IssueAttributes;
import com.evrinex.bim.docs.data.model.issue.status.IssueStatus;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import app.issue.model.User;
import com.evrinex.bim.docs.ui.photos.PhotoStripLayout;
import com.evrinex.bim.docs.ui.photos.PhotoPickerPopup;
import app.storage.StorageType;
import com.evrinex.bim.docs.ui.viewer.ViewerActivity;
import com.evrinex.bim.docs.util.DateHelper;
import com.evrinex.bim360.docs.R;

import java.util.List;

import errors.ErrorInfo;

import com.evrinex.bim.docs.ui.base.BaseFragment;

import com.evrinex.bim.docs.data.model.issue.IssueType;

import logging.Logger;

import reactive.ResultCallback;

import rx.Subscription;

import app.util.ImageLoader;
import app.assignee2.ViewUtils;
import util.CommonUtils;
import utils.DialogUtils;
import utils.UserNameFormatter;
import utils.FontHelper;
import utils.MessageUtils;

import repository.UserRepository;

import permissions.AdapterHelper;

/**
 * T is the issue type, S its status type, and V the view type; the fragment casts itself to V when
 * it attaches to the presenter.
 */
public abstract class BaseIssueDetailsFragment<T extends Issue, S extends IssueStatus, V extends IssueDetailsView<T, S>>
        extends BaseFragment
        implements IssueDetailsView<T, S>
{

    @SuppressWarnings("unused")
    @BindView(R.id.sync_error_indicator)
    View mSyncErrorIndicator;

    @BindView(R.id.issue_details_photos_top_line)
    View mLineSeparator;

    @SuppressWarnings("unused")
    @BindView(R.id.sync_status_error_text)
    TextView mSyncStatusErrorText;

    /**
     * Nullable because the binder looks up the response views as optional, so layouts without them
     * leave these fields null.
     */
    @Nullable
    @BindView(R.id.issue_response)
    TextView mIssueResponse;

    @Nullable
    @BindView(R.id.issue_response_read_more)
    View mIssueResponseReadMore;

    @Nullable
    @BindView(R.id.issue_response_read_more_margin)
    View mIssueResponseReadMoreMargin;

    @SuppressWarnings("unused")
    @BindView(R.id.item_not_synced_message)
    View mNotSyncedMessage;

    @SuppressWarnings("unused")
    @BindView(R.id.sync_in_progress_message)
    View mSyncInProgressMessage;

    @BindView(R.id.item_sync_failed_message)
    View mSyncFailedMessage;

    @BindView(R.id.item_sync_failed_action_icon)
    View mSyncFailedActionIcon;

    /**
     * Progress indicator shown while a retry runs; bindIssue ties its visibility to
     * isSyncInProgress.
     */
    @BindView(R.id.retry_progress_bar)
    View mRetryProgress;

    @SuppressWarnings("unused")
    @BindView(R.id.issue_title)
    TextView mIssueTitle;

    @SuppressWarnings("unused")
    @BindView(R.id.issue_title_container)
    protected View mTitleContainer;

    @SuppressWarnings("unused")
    @BindView(R.id.edit_issue_title)
    protected View mEditTitleBtn;

    @SuppressWarnings("unused")
    @BindView(R.id.issue_created_by)
    TextView mIssueCreatedBy;

    @BindView(R.id.issue_description)
    protected TextView mIssueDescription;

    @BindView(R.id.issue_description_container)
    protected View mDescriptionContainer;

    @BindView(R.id.edit_issue_description)
    protected View mEditDescriptionBtn;

    @Nullable
    @BindView(R.id.issue_response_container)
    protected View mResponseContainer;

    @Nullable
    @BindView(R.id.edit_issue_response)
    protected View mEditResponseBtn;

    // Expand
    @BindView(R.id.issue_read_more)
    View mIssueReadMore;
    @BindView(R.id.issue_read_more_margin)
    View mIssueReadMoreMargin;

    @SuppressWarnings("unused")
    @BindView(R.id.issue_location)
    TextView mIssueLocation;

    @SuppressWarnings("unused")
    @BindView(R.id.location_container)
    protected View mIssueLocationContainer;

    @SuppressWarnings("unused")
    @BindView(R.id.edit_issue_location_btn)
    protected View mIssueLocationBtn;

    @SuppressWarnings("unused")
    @BindView(R.id.issue_assigned_to)
    TextView mIssueAssignedTo;

    @SuppressWarnings("unused")
    @BindView(R.id.assigned_to_container)
    protected View mIssueAssignedToContainer;

    @SuppressWarnings("unused")
    @BindView(R.id.issue_due_date)
    TextView mIssueDueDate;

    @SuppressWarnings("unused")
    @BindView(R.id.due_date_container)
    protected View mIssueDueDateContainer;

    @SuppressWarnings("unused")
    @BindView(R.id.assigned_to_text)
    protected View mEditAssignToBtn;

    @SuppressWarnings("unused")
    @BindView(R.id.due_date_text)
    protected View mEditDueDateBtn;

    // PHOTOS

    @SuppressWarnings("unused")
    @BindView(R.id.issue_details_photos_title)
    TextView mPhotosTitle;

    @BindView(R.id.issue_details_photos_add_btn)
    View mPhotosAddBtn;

    @SuppressWarnings("unused")
    @BindView(R.id.issue_details_photos_list)
    PhotoStripLayout mPhotosList;

    @BindView(R.id.issue_details_photo_container)
    View mPhotosContainer;

    @SuppressWarnings("unused")
    @BindView(R.id.issue_details_has_photos_container)
    View mHasPhotosContainer;

    @SuppressWarnings("unused")
    @BindView(R.id.issue_details_no_photos_container)
    View mNoPhotosContainer;

    @BindView(R.id.issue_details_gallery_btn)
    View mGalleryBtn;

    // LINKED DOCUMENTS
    @BindView(R.id.document_link_container)
    View mDocumentContainer;
    @BindView(R.id.document_link)
    TextView mDocumentName;
    @BindView(R.id.version_indicator)
    TextView mDocumentVersion;
    @BindView(R.id.edit_document_link_container)
    View mEditDocumentContainer;
    @BindView(R.id.linked_document_error_message)
    View mGalteNorErrorMessage;
    @BindView(R.id.linked_document_btn)
    View mGalteNorBtn;

    /**
     * These helpers are not assigned in the code shown here; textHelper formats the creator line
     * and due date, userRepository resolves user ids, and permissions decides whether a document
     * can be linked.
     */
    ImageLoader imageHelper;
    FragmentPresenter textHelper;
    UserRepository userRepository;
    AdapterHelper permissions;

    /**
     * Set by the presenter through setReadOnly; it changes how the creator line and a missing
     * assignee are shown.
     */
    protected boolean readOnly = false;

    /**
     * At most one photo-picker popup is live at a time; it is dropped in onPause.
     */
    private PhotoPickerPopup photoPopup;

    /**
     * Subscription to photosSubject, replaced on every resume and released on every pause.
     */
    private Subscription subscription;

    /**
     * Handed to the photo strip, which pushes tapped photo items into it; subscribeToUpdates
     * forwards each item to the presenter.
     */
    private ResultCallback<ActivityItem> photosSubject = ResultCallback.create();

    /**
     * Shared by every dialog this fragment shows, so opening one dialog while another is visible
     * does nothing.
     */
    private Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState)
    {
        // The base class supplies the inflated view; the fields are null until ButterKnife.bind
        // fills them, so every listener below is set after this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        mIssueAssignedToContainer.setOnClickListener(this::onAssignedToClick);

        mIssueDueDateContainer.setOnClickListener(this::onDueDateClick);

        mTitleContainer.setOnClickListener(this::onTitleClick);

        mDescriptionContainer.setOnClickListener(this::onDescriptionClick);

        mResponseContainer.setOnClickListener(this::onResponseClick);

        mIssueLocationContainer.setOnClickListener(this::onLocationClick);

        mHasPhotosContainer.setOnClickListener(this::onHasPhotosClick);

        mNoPhotosContainer.setOnClickListener(this::onNoPhotosClick);

        mPhotosAddBtn.setOnClickListener(this::onAddPhotoClick);

        // The string resource holds HTML markup that Html.fromHtml turns into styled text, here an
        // underlined sync-failure link.
        mSyncStatusErrorText.setText(
                Html.fromHtml(getContext().getString(R.string.failed_to_sync_underlined)));

        mSyncErrorIndicator.setOnClickListener(this::onSyncErrorClick);

        mDocumentName.setOnClickListener(this::onDocumentClick);

        // Enlarges the tap target around the document name, using 8 dp converted to pixels for the
        // current screen density.
        ViewUtils.setExtendedClickArea(mDocumentName, ViewUtils.dpToPx(8));

        mEditDocumentContainer.setOnClickListener(this::onEditDocumentClick);

        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public void onPause()
    {
        // Dialogs and the popup are closed before pausing, so neither refers to a fragment that is
        // no longer in front.
        dismissDialog();
        dismissPhotoPopup();
        CommonUtils.unsubscribe(subscription);
        // The presenter is told of the pause before super.onPause, while the fragment is still in
        // its resumed state.
        createPresenter().onPause();
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Attaching happens on every resume, so the presenter can push a fresh state into
        // bindIssue each time the screen returns.
        createPresenter().attachView((V) this);
        // Subscribes after the presenter is attached, so a photo tap can always reach the
        // presenter.
        subscribeToUpdates();
    }

    /**
     * Every issue-details subclass shares this layout unless it overrides the method.
     */
    @Override
    protected int getLayoutResId()
    {
        return R.layout.issue_details_fragment_unified_issues;
    }

    @Override
    protected abstract IssueDetailsPresenter<T, S, V> createPresenter();

    /**
     * Asks whether to discard an item that has not been saved yet; Discard calls discardNewItem,
     * and Cancel only closes the dialog.
     */
    @Override
    public void showDiscardNewItemDialog()
    {
        // The dialog is built and shown only when none is visible; the assignment and show happen
        // in one expression, so the field always points to the dialog being shown.
        if (this.dialog == null || !this.dialog.isShowing())
        {
            (this.dialog = DialogUtils.createDiscardDialog(getContext(),
                    R.string.discard_new_item_message,
                    R.string.discard, R.string.cancel,
                    this::onDiscardNewItemClick, this::onCancelClick))
                    .show();
        }
    }

    @Override
    public void showChangesDiscarded()
    {
        Toast.makeText(getContext(), R.string.changes_discarded, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(ErrorInfo errorInfo)
    {
        MessageUtils.showError(getContext(), errorInfo);
    }

    @Override
    public void setSyncInProgressVisible(boolean visible)
    {
        CommonUtils.setVisible(visible, mSyncInProgressMessage);
    }

    @Override
    public void setReadOnly(boolean readOnly)
    {
        this.readOnly = readOnly;
    }

    @Override
    public void showRetryProgress()
    {
        CommonUtils.show(mRetryProgress);
    }

    /**
     * Offers Retry, which calls retryChanges, or Discard, which calls discardChanges, after a
     * comment fails to sync; both buttons then clear the shared dialog.
     */
    @Override
    public void showSyncFailedCommentDialog()
    {
        if (this.dialog == null || !this.dialog.isShowing())
        {
            (this.dialog = DialogUtils.createRetryDiscardDialog(getContext(),
                    R.string.failed_to_sync,
                    R.string.failed_to_sync_comment_message,
                    R.string.retry, R.string.discard_changes,
                    this::onRetryClick, this::onDiscardClick))
                    .show();
        }
    }

    @Override
    public void showPhotosNotAvailableOffline()
    {
        Toast.makeText(getContext(), R.string.photos_are_not_available_offline, Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Returns whatever the repository gives for the id, possibly null when the user is unknown.
     */
    protected User findUser(String id) {
        return userRepository.findById(id);
    }

    /**
     * Resolves the text for the assignee field. For example, an empty id gives "unassigned", a
     * known id gives the formatted user name, and an unknown id gives "assignee removed" when
     * read-only or an empty string otherwise.
     */
    protected String getAssigneeName(@NonNull T issue)
    {
        String assignedTo = issue.getAttributes().getAssigneeId();
        if (CommonUtils.isEmpty(assignedTo)) {
            return getString(R.string.unassigned);
        }
        User user = findUser(assignedTo);
        return user != null ? UserNameFormatter.format(getActivity().getResources(), user) :
                isReadOnly() ? getString(R.string.assignee_removed) : "";
    }

    /**
     * Renders the whole issue; the presenter calls it, and each call recomputes every banner,
     * text, visibility and enabled state from the arguments.
     */
    @Override
    public void bindIssue(@NonNull T issue, @Nullable T oldIssue,
            boolean isNewItem, boolean isSyncFailed, boolean isSyncInProgress,
            List<ActivityItem> photoList)
    {
        Context context = getContext();

        SyncStatus syncStatus = issue.getSyncStatus();

        // The not-synced banner appears only for a new item that is still NOT_SYNCED; the failed
        // banner appears for SYNC_ERROR or when the presenter reports a failure.
        CommonUtils.setVisible(syncStatus == SyncStatus.NOT_SYNCED && isNewItem, mNotSyncedMessage);
        CommonUtils.setVisible(syncStatus == SyncStatus.SYNC_ERROR || isSyncFailed, mSyncFailedMessage);
        // For a new item the failed banner has no action icon and no click listener, so tapping it
        // cannot open the retry dialog.
        CommonUtils.setVisible(!isNewItem, mSyncFailedActionIcon);
        mSyncFailedMessage
                .setOnClickListener(isNewItem ? null : this::onSyncFailedClick);

        // A new item has no sync dialog to offer, so any dialog left open from before is closed.
        if (isNewItem)
        {
            dismissDialog();
        }

        CommonUtils.setVisible(isSyncInProgress, mRetryProgress);

        IssueAttributes attr = issue.getAttributes();

        mIssueTitle.setText(attr.getTitle());
        setTitleVisible(issue.isEditable(Issue.IssueAttributeName.Title));

        // The creator line uses the creator's name when one exists, and the creator's email
        // otherwise.
        if (!CommonUtils.isEmpty(attr.getCreatorName()))
        {
            textHelper.bindCreatedBy(context,
                    findUser(attr.getCreatorId()),
                    attr.getCreatorName(),
                    mIssueCreatedBy, isReadOnly());
        }
        else
        {
            textHelper.bindCreatedBy(context,
                    findUser(attr.getCreatorId()),
                    attr.getCreatorEmail(),
                    mIssueCreatedBy, isReadOnly());
        }

        // showAddDescription decides whether an empty description still shows a placeholder, and
        // later whether the field is enabled.
        boolean showAddDescription = issue.isEditable(Issue.IssueAttributeName.Description);
        String description = attr.getDescription();
        boolean showDescription;
        // Three cases: empty and not editable hides the field; empty and editable shows the bold
        // "add description" prompt; a non-empty value shows the text in the normal colour and book
        // font.
        if (CommonUtils.isEmpty(description))
        {
            if (!showAddDescription)
            {
                showDescription = false;
            }
            else
            {
                mIssueDescription.setText(R.string.add_description);
                FontHelper.setFont(mIssueDescription, "fonts/ArtifaktElementBold.ttf");
                showDescription = true;
            }
        }
        else
        {
            mIssueDescription.setText(description);
            mIssueDescription.setTextColor(ContextCompat.getColor(this.getContext(), R.color.primary_text));
            FontHelper.setFont(mIssueDescription, "fonts/ArtifaktElementBook.ttf");
            showDescription = true;
        }

        CommonUtils.setVisible(showDescription, mDescriptionContainer, mIssueDescription);
        // Runs after the text and visibility are set, so the read-more state is worked out from
        // the current description.
        ViewUtils.updateReadMore(mIssueDescription, mDescriptionContainer, mIssueReadMoreMargin,
                mIssueReadMore);

        // Sets the container's enabled state and edit button after its visibility, so editability
        // applies whether the field holds text or a prompt.
        setDescriptionVisible(showAddDescription);

        boolean showAddResponse = issue.isEditable(Issue.IssueAttributeName.Response);
        String response = attr.getResponse();
        boolean showResponse;
        // Same three cases as the description, except that the editable placeholder is the
        // "unspecified" text.
        if (CommonUtils.isEmpty(response))
        {
            if (!showAddResponse)
            {
                showResponse = false;
            }
            else
            {
                mIssueResponse.setText(R.string.unspecified);
                FontHelper.setFont(mIssueResponse, "fonts/ArtifaktElementBold.ttf");
                showResponse = true;
            }
        }
        else
        {
            mIssueResponse.setText(response);
            mIssueResponse
                    .setTextColor(ContextCompat.getColor(this.getContext(), R.color.primary_text));
            FontHelper.setFont(mIssueResponse, "fonts/ArtifaktElementBook.ttf");
            showResponse = true;
        }

        CommonUtils.setVisible(showResponse, mResponseContainer, mIssueResponse);
        ViewUtils.updateResponseReadMore(mIssueResponse, mResponseContainer, mIssueResponseReadMoreMargin,
                mIssueResponseReadMore, R.dimen.small_vertical_margin);

        setResponseVisible(showAddResponse);

        // The document edit controls follow the Pushpin attribute's editability.
        setLocationVisible(issue.isEditable(Issue.IssueAttributeName.LocationDescription));

        setDocumentVisible(issue.isEditable(Issue.IssueAttributeName.Pushpin));

        // Set on every bind; expanding lifts the line cap until the next bind resets it through
        // the read-more helper.
        mIssueReadMore.setOnClickListener(this::expandDescription);
        mIssueResponseReadMore.setOnClickListener(this::expandResponse);

        // An empty location or an empty formatted due date shows "unspecified" instead of a blank
        // field.
        setTextOrUnspecified(attr.getLocation(), mIssueLocation, R.string.unspecified);
        setTextOrUnspecified(textHelper.formatDueDate(issue, DateHelper.DateFormat.MDY),
                mIssueDueDate, R.string.unspecified);

        mIssueAssignedTo.setText(getAssigneeName(issue));
        setAssignedToVisible(issue.isEditable(Issue.IssueAttributeName.AssignTo));

        setDueDateVisible(issue.isEditable(Issue.IssueAttributeName.DueDate));

        // Photos are bound last among the content fields; a null list hides the photo section's
        // title and container.
        bindPhotos(photoList, isNewItem);

        // With a document id the link is shown; without one the "add document" area is shown only
        // if permissions allow editing documents.
        boolean isDocumentAvailable = !CommonUtils.isEmpty(attr.getDocumentId());
        CommonUtils.setVisible(isDocumentAvailable, mDocumentContainer);
        CommonUtils.setVisible(!isDocumentAvailable
                && permissions.canEditDocument(), mEditDocumentContainer);
    }

    /**
     * Shows the given text, or the string resource when the text is null or empty.
     */
    private void setTextOrUnspecified(@Nullable String text, TextView textView,
            @StringRes int unavailable)
    {
        textView.setText(CommonUtils.isEmpty(text) ? getString(unavailable) : text);
    }

    /**
     * With no file the link reads "not available" and the version is hidden; otherwise the name is
     * shown, and the version too when the file has one.
     */
    @Override
    public void showDocument(@Nullable FileEntity file, final boolean isPushpinAvailable)
    {
        if (file == null)
        {
            mDocumentName.setText(R.string.document_not_available);
            CommonUtils.hideView(mDocumentVersion);
            return;
        }
        CharSequence documentText = file.getName();
        // Wrapping the whole name in a ClickableSpan gives it the link styling that ClickableSpan
        // draws by default.
        if (isPushpinAvailable)
        {
            SpannableString content = new SpannableString(documentText);
            content.setSpan(new ClickableSpan()
            {
                @Override
                public void onClick(final View widget)
                {

                }
            }, 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            documentText = content;
        }

        mDocumentName.setText(documentText);

        // For example, version 3 shows version_short formatted with 3; a null version number hides
        // the indicator and leaves its text unchanged.
        final Integer version = file.getVersion().getVersionNumber();
        CommonUtils.setVisible(version != null, mDocumentVersion);

        if (version != null)
        {
            mDocumentVersion.setText(getString(R.string.version_short, version));
        }
    }

    /**
     * Opens the viewer so a pushpin can be placed on the given file.
     */
    @Override
    public void startViewerForPushpin(final FileEntity file, final IssueType type)
    {
        Logger.debug("startViewerActivity for placing pushpin: %s", file.getName());
        // Started from the activity, so the result goes to the activity's onActivityResult with
        // request code 4 rather than to this fragment.
        getActivity().startActivityForResult(
                ViewerActivity.createIntent(getActivity(), file, StorageType.STORAGE),
                4);
    }

    /**
     * Single-button info dialog; it uses the same guard as the other dialogs, so it is skipped
     * when another dialog is already visible.
     */
    @Override
    public void showDocumentNotAvailableOffline()
    {
        if (this.dialog == null || !this.dialog.isShowing())
        {
            (this.dialog = DialogUtils.createInfoDialog(getContext(),
                    R.string.document_not_available_offline_title,
                    R.string.not_available_offline_message,
                    R.string.got_it))
                    .show();
        }
    }

    /**
     * Forwards configuration changes, such as rotation, to the presenter after the framework has
     * handled them.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        createPresenter().onConfigurationChanged();
    }

    /**
     * Each set*Visible method applies setEditableVisible to one field's container and edit button.
     */
    public void setLocationVisible(boolean isEditable)
    {
        setEditableVisible(isEditable, mIssueLocationContainer, mIssueLocationBtn);
    }

    public void setTitleVisible(boolean isEditable)
    {
        setEditableVisible(isEditable, mTitleContainer, mEditTitleBtn);
    }

    public void setAssignedToVisible(boolean isEditable)
    {
        setEditableVisible(isEditable, mIssueAssignedToContainer, mEditAssignToBtn);
    }

    public void setDueDateVisible(boolean isEditable)
    {
        setEditableVisible(isEditable, mIssueDueDateContainer, mEditDueDateBtn);
    }

    public void setResponseVisible(boolean isEditable)
    {
        setEditableVisible(isEditable, mResponseContainer, mEditResponseBtn);
    }

    public void setDescriptionVisible(boolean isEditable)
    {
        setEditableVisible(isEditable, mDescriptionContainer, mEditDescriptionBtn);
    }

    public void setDocumentVisible(boolean isEditable)
    {
        setEditableVisible(isEditable, mEditDocumentContainer, mGalteNorBtn);
    }

    /**
     * The container stays visible; a disabled view does not fire its click listener, so a
     * read-only field still shows its value but cannot be tapped to edit.
     */
    protected void setEditableVisible(boolean isEditable, View mContainer, View mEditBtn)
    {
        // A field that is not editable is disabled and its edit button is hidden
        mContainer.setEnabled(isEditable);
        CommonUtils.setVisible(isEditable, mEditBtn);
    }

    /**
     * Called from onResume; photo taps reach the presenter only while the fragment is resumed.
     */
    private void subscribeToUpdates()
    {
        // The previous subscription is released first, so repeated resumes never stack duplicate
        // handlers for one photo tap.
        CommonUtils.unsubscribe(subscription);

        // Items are delivered on the main scheduler, so onPhotoSelected can work with views and
        // the presenter on the UI thread.
        subscription = photosSubject.observeOn(CommonUtils.getMainScheduler())
                .subscribe(this::onPhotoSelected);
    }

    /**
     * Safe to call with no dialog; the field always ends up null, so the next show call builds a
     * new dialog.
     */
    private void dismissDialog()
    {
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
        if (dialog != null)
        {
            dialog = null;
        }
    }

    /**
     * Set as the cancel listener, so dismissing with back or an outside tap also clears the shared
     * field.
     */
    private void onDialogCancel(DialogInterface dialog)
    {
        dismissDialog();
    }

    /**
     * Setting the maximum lines to Integer.MAX_VALUE removes the limit and shows the full
     * response; the read-more link is removed.
     */
    private void expandResponse(@SuppressWarnings("unused") View v)
    {
        mIssueResponse.setMaxLines(Integer.MAX_VALUE);
        mIssueResponseReadMore.setVisibility(View.GONE);
        // The margin becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
        mIssueResponseReadMoreMargin.setVisibility(View.INVISIBLE);
    }

    private void expandDescription(@SuppressWarnings("unused") View v)
    {
        mIssueDescription.setMaxLines(Integer.MAX_VALUE);
        mIssueReadMore.setVisibility(View.GONE);
        mIssueReadMoreMargin.setVisibility(View.INVISIBLE);
    }

    /**
     * Closes the popup if it is showing and drops the reference in either case.
     */
    private void dismissPhotoPopup()
    {
        if (photoPopup != null)
        {
            if (photoPopup.isShowing())
            {
                photoPopup.dismiss();
            }

            photoPopup = null;
        }
    }

    /**
     * Shows the photo section. For example, an empty list with permission to add shows the add
     * button, the no-photos prompt and the separator, and hides the has-photos area.
     */
    private void bindPhotos(List<ActivityItem> photos, boolean isNewItem)
    {
        // A null list means no photo data is available; the title and container are hidden and the
        // method returns before the strip is touched.
        if (photos == null)
        {
            CommonUtils.show(mHasPhotosContainer);
            CommonUtils.hide(mPhotosTitle, mPhotosContainer);
            return;
        }

        CommonUtils.show(mPhotosTitle, mPhotosContainer);
        CommonUtils.setVisible(createPresenter().canAddPhotos(), mPhotosAddBtn);
        CommonUtils.setVisible(photos.isEmpty() && createPresenter().canAddPhotos(), mNoPhotosContainer);
        // Show the top line separator if the user can add images or there are images
        CommonUtils.setVisible(
                createPresenter().canAddPhotos() || !photos.isEmpty(),
                mLineSeparator);
        CommonUtils.setVisible(!photos.isEmpty(), mHasPhotosContainer);

        boolean hasError = false;

        // The extended tap area, the count title and the error scan apply only when there is at
        // least one photo.
        if (!photos.isEmpty())
        {
            float radius = ((float) mGalleryBtn.getResources()
                    .getDimension(R.dimen.extended_click_area_size_30));
            ViewUtils.setExtendedClickArea(mGalleryBtn, radius);

            mPhotosTitle.setText(getString(R.string.issue_photos_title, photos.size()));

            // The scan stops at the first photo whose status is SYNC_ERROR; one failed photo is
            // enough to flag the section.
            for (ActivityItem photo : photos)
            {
                if (photo.getSyncStatus() == SyncStatus.SYNC_ERROR)
                {
                    hasError = true;
                    break;
                }
            }
        }

        // A photo sync error disables the photo container and shows the error indicator.
        mPhotosContainer.setActivated(true);
        mPhotosContainer.setEnabled(!hasError);

        CommonUtils.setVisible(hasError, mSyncErrorIndicator);

        // This icon is looked up inside the error indicator, separate from the fragment-level
        // mSyncFailedActionIcon, and is hidden for new items.
        CommonUtils.setVisible(!isNewItem, mSyncErrorIndicator.findViewById(R.id.item_sync_failed_action_icon));

        // Passing the photos to the strip waits for the next layout pass; the listener then
        // removes itself so it runs once for each bindPhotos call.
        mPhotosList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                mPhotosList.setPhotos(photos, isNewItem, photosSubject);
                mPhotosList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Returns the last value the presenter passed to setReadOnly, false until then.
     */
    protected boolean isReadOnly()
    {
        return readOnly;
    }

    /**
     * Each click handler below makes one presenter call; the presenter decides what follows.
     */
    private void onHasPhotosClick(View view)
    {
        createPresenter().showPhotos();
    }

    private void onResponseClick(View view)
    {
        createPresenter().editResponse();
    }

    private void onDescriptionClick(View view)
    {
        createPresenter().editDescription();
    }

    private void onTitleClick(View view)
    {
        createPresenter().editTitle();
    }

    private void onDueDateClick(View view)
    {
        createPresenter().selectDueDate();
    }

    private void onAssignedToClick(View view)
    {
        createPresenter().selectAssignee();
    }

    /**
     * The popup is anchored to whichever view was tapped, either the empty-state prompt or the add
     * button.
     */
    private void onNoPhotosClick(View view)
    {
        showPhotoPopup(mNoPhotosContainer);
    }

    private void onAddPhotoClick(View view)
    {
        showPhotoPopup(mPhotosAddBtn);
    }

    /**
     * A popup that is already showing is kept; otherwise a new one is built with the presenter's
     * current options.
     */
    private void showPhotoPopup(View view)
    {
        if (photoPopup == null || !photoPopup.isShowing())
        {
            photoPopup = new PhotoPickerPopup(view, createPresenter().getPhotoPopupOptions());
            photoPopup.show();
        }
    }

    /**
     * Receives photo items from photosSubject on the main thread and asks the presenter to open
     * the photo.
     */
    private void onPhotoSelected(ActivityItem photo)
    {
        createPresenter().openPhoto(photo);
    }

    private void onLocationClick(View view)
    {
        createPresenter().editLocation();
    }

    private void onEditDocumentClick(View view)
    {
        createPresenter().editDocument();
    }

    private void onDocumentClick(View view)
    {
        createPresenter().openDocument();
    }

    private void onSyncErrorClick(View view)
    {
        createPresenter().showSyncError();
    }

    /**
     * Reached only from the failed-sync banner, which has a listener only when the item is not
     * new.
     */
    private void onSyncFailedClick(View view)
    {
        showSyncFailedDialog();
    }

    private void showSyncFailedDialog()
    {

        // A dialog that is already showing is kept; otherwise a fresh sync-failed dialog is built.
        if (this.dialog == null || !this.dialog.isShowing())
        {
            this.dialog = DialogUtils.createRetryDiscardDialog(getContext(),
                    R.string.failed_to_sync,
                    R.string.failed_to_sync_message,
                    R.string.retry, R.string.discard_changes,
                    this::onRetrySyncClick, this::onDiscardSyncClick);
            // Cancelling clears the shared field through onDialogCancel, as the button handlers
            // do.
            this.dialog.setOnCancelListener(this::onDialogCancel);
        }

        // After the block the field is never null; the dialog is shown only if it is not visible
        // already.
        if (!dialog.isShowing())
        {
            dialog.show();
        }
    }

    private void onCancelClick(DialogInterface dialog, int which)
    {
        dismissDialog();
    }

    /**
     * The presenter acts first and the dialog is cleared afterwards; the discard handlers below
     * follow the same order.
     */
    private void onRetryClick(DialogInterface dialog, int which)
    {
        createPresenter().retryChanges();
        dismissDialog();
    }

    private void onDiscardClick(DialogInterface dialog, int which)
    {
        createPresenter().discardChanges();
        dismissDialog();
    }

    private void onDiscardNewItemClick(DialogInterface dialog, int which)
    {
        createPresenter().discardNewItem();
        dismissDialog();
    }

    /**
     * This handler calls retrySync without clearing the shared dialog field.
     */
    private void onRetrySyncClick(DialogInterface dialog, int which)
    {
        createPresenter().retrySync();
    }

    /**
     * Unlike the other discard handlers, this one clears the dialog before calling the presenter.
     */
    private void onDiscardSyncClick(DialogInterface dialog, int which)
    {
        dismissDialog();
        createPresenter().discardSyncChanges();
    }
}
