/*
 * Binds an issue entity onto inflated view bindings and forwards each user tap to the presenter
 * returned by getPresenter(). createView inflates the root binding and derives the sub-bindings;
 * onCreateView then calls bindViews to copy their views into the protected fields before wiring
 * click listeners. The presenter is attached in onResume and detached in onPause, and the
 * attachment-tap subscription lives for the same span. One dialog field is shared by every dialog
 * shown here. bindIssue sets visibility, text and enabled state from the entity's permissions, its
 * sync status and the offline flag.
 */
package issue.detail;

import app.issues.format.IssueDisplayHelper;

import app.ui.binding.ExtraPanelBinding;
import app.ui.binding.ImageLinearBinding;
import app.ui.binding.LinearRootBinding;
import app.ui.binding.RefreshLayoutBinding;
import app.ui.binding.ToolbarBinding;

import app.photos.IssuePhotoSourcePopup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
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

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.BaseIssueAttributes;
import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.ui.photos.PhotoStripLayout;
import com.evrinex.bim.docs.ui.viewer.ViewerActivity;

import java.util.List;

import app.util.AppUtils2;
import app.util.DateUtils;
import app.util.Dialogs;
import app.util.ErrorHandler;
import app.util.FontManager;
import app.util.ImageLoader;
import app.util.UserDisplay;
import app.util.ViewHelpers;

import app.res.DimenResources;
import app.res.LayoutIds;
import app.res.R_color;
import app.res.ResourceIds2;

import rx.Subscription;

import app.assignee.AssigneeListManager;

import app.prefs.SettingsRepository;

import app.storage.StorageType;

import errors.ErrorInfo;

import app.issue.mvp.BaseMvpFragment;

/**
 * Base fragment of the issue detail page of different issue types.
 *
 * @param <T> type of the issue entity.
 * @param <V> type of the {@link IssueDetailView view} of the issue type.
 */
public abstract class BaseIssueDetailFragment<T extends BaseIssueEntity, S extends BaseIssueStatus, V extends IssueDetailView<T, S>> extends BaseMvpFragment implements IssueDetailView<T, S> {

    /**
     * Set by BaseIssueDetailFragmentMembersInjector; findAssignee resolves both the creator id and
     * the assignee id through it.
     */
    AssigneeListManager assigneeRepository;
    ImageLoader configHelper;
    /**
     * Formats the creator line and the due date in bindIssue.
     */
    IssueDisplayHelper issueFormatter;
    /**
     * Read at the end of bindIssue to decide whether pushpinView may show when the issue has no
     * target file.
     */
    SettingsRepository featureToggle;

    /**
     * Changed only through setReadOnly; assigneeLabel and the creator line read it through
     * isReadOnly().
     */
    protected boolean readOnly = false;
    /**
     * Holds at most one dialog at a time. The resolve, discard, sync-error and loading dialogs are
     * built only when this is null or not showing, so they never stack. showDeleteError instead
     * dismisses and replaces whatever is here. dismissDialog sets it to null.
     */
    private Dialog dialog;
    /**
     * Photo-source popup. showSlideAnimation builds a new one for each show; cancelSlideAnimation
     * dismisses it and clears it in onPause.
     */
    private IssuePhotoSourcePopup slideAnimator;

    /**
     * Exists only between onResume and onPause; it is replaced in subscribeAttachments and
     * released in onPause.
     */
    private Subscription attachmentSubscription;
    /**
     * Created once per fragment and passed to photoStrip.showAttachments, so strips bound at any
     * time emit into the same stream that subscribeAttachments re-subscribes to.
     */
    private rx.subjects.PublishSubject<IssueAttachment> attachmentSubject = rx.subjects.PublishSubject.create();

    /**
     * Root binding from createView, set to null in onDestroyView.
     */
    protected RefreshLayoutBinding binding;
    private ImageLinearBinding headerBinding;
    private ToolbarBinding toolbarBinding;
    private ExtraPanelBinding sectionBinding;
    private LinearRootBinding contentBinding;

    /**
     * These aliases are filled in bindViews, and their names do not always match the views they
     * hold; addPhotoButton, for example, is the assignee row. Check bindViews before changing one.
     */
    protected View statusContainer;
    protected View offlineView;
    protected View descriptionView;
    protected View statusEmptyView;
    protected View editHintView;
    protected TextView titleText;
    protected View titleEditButton;
    protected View titleEmptyView;
    protected TextView createdByText;
    protected TextView descriptionText;
    protected View descriptionContainer;
    protected View responseContainer;
    protected View answerEmptyView;
    protected TextView answerText;
    protected View answerContainer;
    protected View descriptionExpand;
    protected View descriptionCollapse;
    protected View answerExpand;
    protected View answerCollapse;
    protected View attachmentsSection;
    protected TextView locationText;
    protected View locationContainer;
    protected View locationEmptyView;
    protected TextView assigneeText;
    protected View addPhotoButton;
    protected TextView dueDateText;
    protected View dueDateButton;
    protected View assignButton;
    protected View dueDateContainer;
    protected View pushpinContainer;
    protected TextView helpText;
    protected View attachmentsHeader;
    protected TextView attachmentsCountText;
    protected View addAttachmentButton;
    protected PhotoStripLayout photoStrip;
    protected View attachmentsEmptyView;
    protected View noAttachmentsView;
    protected View attachmentsContainer;
    protected View targetUrnView;
    protected TextView fileTitleText;
    protected TextView fileVersionText;
    protected View pushpinView;
    protected View pushpinEmptyView;
    protected View pushpinPlaceholder;

    // =========================================================================
    // Life cycle
    // =========================================================================

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container,
                               @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns this root and the framework adds it
        // to the container.
        binding = RefreshLayoutBinding.inflate(inflater, container, false);
        // Header and toolbar bindings are bound on the same root, so they reference views inside
        // this single inflated layout.
        headerBinding = ImageLinearBinding.bind(binding.getRoot());
        sectionBinding = binding.detailPanel.extra;
        contentBinding = binding.detailPanel.actions;
        toolbarBinding = ToolbarBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    protected boolean isReadOnly() {
        return readOnly;
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.fragment_issue_detail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState) {
        // bindViews dereferences binding, headerBinding, sectionBinding and toolbarBinding. Those
        // are assigned in createView, which must have run by this point or bindViews throws.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bindViews();

        // Each listener forwards one tap to one presenter call. The assignee row calls
        // saveAssignee, the due-date row onDueDateAction, the status row onFileAction, the
        // description footer onStatusAction, the date row onPublishAction, the location row
        // onSaveAction and the photos root onShareAction. The two add-attachment views open the
        // photo-source popup instead.
        addPhotoButton.setOnClickListener(this::onSubmitClicked);
        dueDateButton.setOnClickListener(this::onReopenClicked);
        titleEditButton.setOnClickListener(this::onStartClicked);
        descriptionContainer.setOnClickListener(this::onRejectClicked);
        answerContainer.setOnClickListener(this::onAssignTapped);
        locationContainer.setOnClickListener(this::onDeleteClicked);
        attachmentsEmptyView.setOnClickListener(this::onArchiveClicked);
        noAttachmentsView.setOnClickListener(this::onAddPhotoClicked);
        addAttachmentButton.setOnClickListener(this::onAddAttachmentClicked);

        // The help string is parsed as HTML, so its markup is drawn as styled text.
        helpText.setText(Html.fromHtml(getContext().getString(ResourceIds2.attachment_sync_error_help)));
        pushpinContainer.setOnClickListener(this::onPushpinClicked);
        fileTitleText.setOnClickListener(this::onResolveClicked);
        // Enlarges the file title's touch target by 8 dp, converted to pixels.
        ViewHelpers.expandTouchArea(fileTitleText, ViewHelpers.dpToPx(8));

        // Whether pushpinView is visible at all is decided later, in bindIssue.
        pushpinView.setOnClickListener(this::onCloseClicked);

        return view;
    }

    /**
     * Called on every tap and lifecycle step here, so subclasses return the presenter that
     * attachView and detachView act on.
     */
    @Override
    protected abstract BaseIssueEditPresenter<T, S, V> getPresenter();

    @Override
    public void onDestroyView() {
        // Cleared before super so the root binding is not kept after the view is gone.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reloads the issue so it is bound again after the configuration change.
        getPresenter().reloadIssue();
    }

    @Override
    public void onPause() {
        // Dialog, popup and subscription are torn down before detachView, so nothing started here
        // remains active while the presenter is detached.
        dismissDialog();
        cancelSlideAnimation();
        AppUtils2.unsubscribeQuietly(attachmentSubscription);
        getPresenter().detachView();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast is unchecked; it holds only when the concrete subclass implements its V type.
        getPresenter().attachView((V) this);
        // Subscribes after attachView, so attachment taps are forwarded only while the presenter
        // is attached.
        subscribeAttachments();
    }

    /**
     * Bind views from the layout xml.
     */
    protected void bindViews() {
        // Status
        statusContainer = headerBinding.containerLayout;
        // The comments content layout; setLoadingVisible shows it while loading.
        offlineView = binding.detailPanel.comments.contentLayout;
        descriptionView = headerBinding.footerLayout;
        statusEmptyView = headerBinding.trailingIcon;
        editHintView = binding.detailPanel.extraRow;

        // Title
        titleText = binding.detailPanel.statusLabel;
        titleEditButton = binding.detailPanel.statusRow;
        titleEmptyView = binding.detailPanel.rightIcon;
        createdByText = binding.title;

        // Description
        descriptionText = binding.detailPanel.subtitle;
        descriptionContainer = binding.detailPanel.footer;
        responseContainer = binding.detailPanel.leftIcon;

        // Response
        answerText = binding.detailPanel.dateLabel;
        answerContainer = binding.detailPanel.dateRow;
        answerEmptyView = binding.detailPanel.centerIcon;
        descriptionExpand = binding.detailPanel.commentCount;
        descriptionCollapse = binding.detailPanel.spacer;
        answerExpand = binding.detailPanel.dateValue;
        answerCollapse = binding.detailPanel.rule;
        attachmentsSection = binding.detailPanel.divider;

        // Contact
        locationText = binding.detailPanel.contact.locationValue;
        locationContainer = binding.detailPanel.contact.locationRow;
        locationEmptyView = binding.detailPanel.contact.locationEditIcon;
        assigneeText = binding.detailPanel.contact.assigneeValue;
        // The assignee row; its tap calls saveAssignee, and setAssignEnabled enables it.
        addPhotoButton = binding.detailPanel.contact.assigneeRow;
        dueDateText = binding.detailPanel.contact.dueDateValue;
        dueDateButton = binding.detailPanel.contact.dueDateRow;
        assignButton = binding.detailPanel.contact.assigneeEditIcon;
        dueDateContainer = binding.detailPanel.contact.dueDateEditIcon;

        // Additional information
        pushpinContainer = sectionBinding.syncErrorRow;
        helpText = sectionBinding.syncErrorHelp;

        // Attachments
        attachmentsHeader = binding.detailPanel.details;
        attachmentsCountText = binding.detailPanel.photos.caption;
        addAttachmentButton = binding.detailPanel.photos.frame;
        photoStrip = binding.detailPanel.photos.photoStrip;
        // The photos root; bindAttachments shows it when the list is null or non-empty, and its
        // tap calls onShareAction.
        attachmentsEmptyView = binding.detailPanel.photos.getRoot();
        // Root of the actions binding; it is shown only for an empty list on an editable issue,
        // and its tap opens the photo-source popup.
        noAttachmentsView = contentBinding.getRoot();
        attachmentsContainer = binding.detailPanel.photos.icon;

        // Toolbar
        targetUrnView = toolbarBinding.targetFileRow;
        fileTitleText = toolbarBinding.fileTitle;
        fileVersionText = toolbarBinding.fileVersion;
        pushpinView = toolbarBinding.pushpinRow;
        pushpinEmptyView = toolbarBinding.pushpinEmpty;
        pushpinPlaceholder = toolbarBinding.pushpinEditIcon;
    }

    // =========================================================================
    // BINDING
    // =========================================================================

    @Override
    public void showDeleteError() {
        final Context context = getContext();
        // This dialog is stored in dialog, so dismissDialog and onPause close it.
        dismissDialog();
        // The OK listener only dismisses the dialog and does not clear the field. The
        // null-or-not-showing checks in the other show methods treat a dismissed dialog as absent.
        dialog = Dialogs.createMessageDialog(context,
                context.getString(
                        ResourceIds2.delete_error_title),
                getString(ResourceIds2.ok),
                (dialog1, which) -> onDismissDialog(dialog1, which), true);
        dialog.show();
    }

    /**
     * On click listener for {@link #fileTitleText}.
     */
    private void onResolveClicked(View view) {
        getPresenter().openAttachmentFile();
    }

    @Override
    public void showResolveDialog() {
        // While any dialog in the field is showing, including the loading dialog, this call does
        // nothing.
        if (dialog == null || !dialog.isShowing()) {
            dialog = Dialogs.createYesNoDialog(getContext(),
                    ResourceIds2.issue_edit_dialog_title,
                    ResourceIds2.attachment_changes_message,
                    ResourceIds2.edit,
                    ResourceIds2.ignore,
                    this::onConfirmResolve,
                    this::onConfirmClose);
            dialog.show();
        }
    }

    /**
     * Positive button listener of the resolve dialog.
     */
    private void onConfirmResolve(DialogInterface dialog, int which) {
        // dismissDialog runs after the presenter call and clears the field, so the next show call
        // builds a fresh dialog.
        getPresenter().retryAttachmentChanges();
        dismissDialog();
    }

    /**
     * Negative button listener of the resolve dialog.
     */
    private void onConfirmClose(DialogInterface dialog, int which) {
        // The negative choice discards the attachment changes and then clears the dialog field the
        // same way.
        getPresenter().discardAttachments();
        dismissDialog();
    }

    /**
     * On click listener for {@link #descriptionContainer}.
     */
    private void onRejectClicked(View view) {
        getPresenter().onStatusAction();
    }

    /**
     * On click listener for {@link #answerContainer}.
     */
    private void onAssignTapped(View view) {
        getPresenter().onPublishAction();
    }

    /**
     * On click listener for {@link #pushpinView}.
     */
    private void onCloseClicked(View view) {
        getPresenter().onEditSourceAction();
    }

    /**
     * On click listener for {@link #titleEditButton}.
     */
    private void onStartClicked(View view) {
        getPresenter().onFileAction();
    }

    /**
     * On click listener for {@link #dueDateButton}.
     */
    private void onReopenClicked(View view) {
        getPresenter().onDueDateAction();
    }

    /**
     * On click listener for {@link #addPhotoButton}.
     */
    private void onSubmitClicked(View view) {
        getPresenter().saveAssignee();
    }

    /**
     * On click listener for {@link #locationContainer}.
     */
    private void onDeleteClicked(View view) {
        getPresenter().onSaveAction();
    }

    /**
     * On click listener for {@link #attachmentsEmptyView}.
     */
    private void onArchiveClicked(View view) {
        getPresenter().onShareAction();
    }

    /**
     * On click listener for {@link #noAttachmentsView}.
     */
    private void onAddPhotoClicked(View view) {
        // Both add-attachment views open the same popup, anchored to the view that was tapped.
        showSlideAnimation(noAttachmentsView);
    }

    /**
     * On click listener for {@link #addAttachmentButton}.
     */
    private void onAddAttachmentClicked(View view) {
        showSlideAnimation(addAttachmentButton);
    }

    /**
     * On click listener for {@link #pushpinContainer}.
     */
    private void onPushpinClicked(View view) {
        getPresenter().showOfflineMessage();
    }

    /**
     * Positive button listener of the edit dialog.
     */
    private void onConfirmReject(DialogInterface dialog, int which) {
        // Positive button of the sync-error dialog; unlike the negative one, it does not clear the
        // dialog field.
        getPresenter().retryIssueUpdate();
    }

    /**
     * Negative button of the sync-error dialog. It clears the dialog field first, then deletes the
     * issue.
     */
    private void onConfirmArchive(DialogInterface dialog, int which) {
        dismissDialog();
        getPresenter().deleteIssue();
    }

    /**
     * Dismisses the dialog passed in; the dialog field is left as it is.
     */
    private void onDismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void showDiscardChangesDialog() {
        // Same guard as showResolveDialog: nothing happens while another dialog is showing.
        if (dialog == null || !dialog.isShowing()) {
            dialog = Dialogs.createYesNoDialog(getContext(),
                    ResourceIds2.discard_changes_title,
                    ResourceIds2.discard_changes_message,
                    ResourceIds2.discard, ResourceIds2.cancel,
                    (dialog1, which) -> onConfirmDelete(dialog1, which),
                    (dialog2, which) -> onCancelDialog(dialog2, which));
            dialog.show();
        }
    }

    /**
     * Positive button listener of the discard changes dialog.
     */
    private void onConfirmDelete(DialogInterface dialog, int which) {
        getPresenter().discardIssueChanges();
        dismissDialog();
    }

    /**
     * Negative button listener of the discard changes dialog.
     */
    private void onCancelDialog(DialogInterface dialog, int which) {
        dismissDialog();
    }

    /**
     * Opens the viewer on the given file to place a pushpin.
     */
    @Override
    public void startViewerActivity(FileEntity file, IssueType issueType) {
        timber.log.Timber.d("startViewerActivity for placing pushpin: %s", file.title());
        // Started through the activity, so the result with request code 4 is delivered to the
        // activity's onActivityResult.
        getActivity().startActivityForResult(ViewerActivity.createIntentWithoutIssue(getActivity(), file, StorageType.STORAGE), 4);
    }

    /**
     * On click listener for {@link #descriptionView}.
     */
    private void onPhotoHelpClicked(View view) {
        // bindIssue installs this listener on descriptionView only when online, so the sync-error
        // dialog cannot be opened offline.
        showEditDialog();
    }

    /**
     * On expand description text listener.
     */
    private void onExpandDescription(View view) {
        // Removing the line limit shows the full text. The expand control is GONE, and the
        // collapse view is INVISIBLE so its space is kept.
        descriptionText.setMaxLines(Integer.MAX_VALUE);
        descriptionExpand.setVisibility(View.GONE);
        descriptionCollapse.setVisibility(View.INVISIBLE);
    }

    /**
     * On expand answer text listener.
     */
    private void onExpandAnswer(View view) {
        // Same as onExpandDescription, applied to the answer text and its controls.
        answerText.setMaxLines(Integer.MAX_VALUE);
        answerExpand.setVisibility(View.GONE);
        answerCollapse.setVisibility(View.INVISIBLE);
    }

    /**
     * Subscribe to choosing attachments.
     */
    private void subscribeAttachments() {
        // The previous subscription is released first; without this, a second onResume would
        // deliver each tap twice.
        AppUtils2.unsubscribeQuietly(attachmentSubscription);
        // Emissions pass through AppUtils2's transformer before reaching onAttachmentSelected.
        attachmentSubscription = attachmentSubject.compose(AppUtils2.getIoMainTransformer())
                .subscribe(attachment -> BaseIssueDetailFragment.this.onAttachmentSelected(attachment));
    }

    /**
     * When issue attachment is clicked.
     */
    private void onAttachmentSelected(IssueAttachment attachment) {
        getPresenter().onAttachmentPhotoSelected(attachment);
    }

    /**
     * Sets the text on the text view, or the placeholder string when the text is empty.
     */
    private void setTextOrPlaceholder(@Nullable String text, TextView target, @StringRes int placeholderResId) {
        // A null or empty text falls back to the placeholder; for example, a null location
        // description shows the not_set string.
        target.setText(AppUtils2.isNullOrEmpty(text) ? getString(placeholderResId) : text);
    }

    /**
     * Shows {@link #slideAnimator} unless it is already showing.
     *
     * @param anchorView As visual anchor of {@link #slideAnimator}.
     */
    private void showSlideAnimation(View anchorView) {
        // Only one popup at a time. Each new popup takes the presenter's current sheet.
        if (slideAnimator == null || !slideAnimator.isShowing()) {
            slideAnimator = new IssuePhotoSourcePopup(anchorView, getPresenter().getSheet());
            slideAnimator.show();
        }
    }

    /**
     * Lazy initiate and show edit dialog.
     */
    private void showEditDialog() {
        // Built when the field is empty or its dialog is no longer showing. The cancel listener
        // clears the field, so a back-press or outside tap makes the next call rebuild the dialog.
        if (dialog == null || !dialog.isShowing()) {
            dialog = Dialogs.createYesNoDialog(getContext(),
                    ResourceIds2.issue_sync_error_dialog_title, ResourceIds2.issue_sync_error_dialog_message,
                    ResourceIds2.retry, ResourceIds2.discard,
                    this::onConfirmReject, this::onConfirmArchive);
            dialog.setOnCancelListener(this::onDialogCancelled);
        }

        // If a different dialog already occupies the field and is showing, it stays and the
        // sync-error dialog is not shown.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Runs on back-press or an outside tap and clears the field.
     */
    private void onDialogCancelled(DialogInterface dialog) {
        dismissDialog();
    }

    /**
     * Dismiss the current opened dialogs.
     */
    private void dismissDialog() {
        // Dismisses only a showing dialog, but clears the reference either way.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (dialog != null) {
            dialog = null;
        }
    }

    /**
     * Dismiss the current opened slider animator if it is opened.
     */
    private void cancelSlideAnimation() {
        // Dismisses only a showing popup, then drops the reference so the next show builds a new
        // one.
        if (slideAnimator != null) {
            if (slideAnimator.isShowing()) {
                slideAnimator.dismiss();
            }
            slideAnimator = null;
        }
    }

    @Override
    public void showLoadingDialog() {
        // Built and shown only when no dialog in the field is showing.
        if (dialog == null || !dialog.isShowing()) {
            dialog = Dialogs.createSimpleDialog(getContext(), ResourceIds2.loading_title, ResourceIds2.loading_message, ResourceIds2.ok);
            dialog.show();
        }
    }

    @Override
    public void setReadOnly(boolean enable) {
        readOnly = enable;
    }

    @Override
    public void bindIssue(@NonNull final T attr, @Nullable final T originalAttr, boolean isOffline,
                          boolean editable, boolean showHint, List<IssueAttachment> attachments) {
        final Context context = getContext();

        // The status container shows only for an unsynced issue while offline; a NOT_SYNCED issue
        // seen online hides it.
        AppUtils2.setVisibleOrGone(isOffline && attr.getSyncStatus() == SyncStatus.NOT_SYNCED, statusContainer);
        // descriptionView shows for a SYNC_ERROR issue or whenever the issue is editable.
        AppUtils2.setVisibleOrGone(attr.getSyncStatus() == SyncStatus.SYNC_ERROR || editable, descriptionView);

        // Offline, statusEmptyView is hidden and descriptionView loses its tap listener, and any
        // open dialog is closed below.
        AppUtils2.setVisibleOrGone(!isOffline, statusEmptyView);
        descriptionView.setOnClickListener(isOffline ? null : this::onPhotoHelpClicked);
        if (isOffline) {
            dismissDialog();
        }

        // The edit hint shows when the issue is editable or the caller asks for the hint.
        AppUtils2.setVisibleOrGone(editable || showHint, editHintView);

        BaseIssueAttributes issue = attr.attrs();

        // Title
        titleText.setText(issue.title());
        setTitleEnabled2(attr.isUpdateAllowed(BaseIssueEntity.PermissionType.Title));

        // creator name
        if (!AppUtils2.isNullOrEmpty(issue.syncedAt())) {
            issueFormatter.setAssigneeText(context, findAssignee(issue.createdBy()), issue.syncedAt(), createdByText, isReadOnly());
        } else {
            issueFormatter.setAssigneeText(context, findAssignee(issue.createdBy()), issue.createdAt(), createdByText, isReadOnly());
        }

        // Description
        boolean isDescriptionVisible;
        boolean descriptionEditable = attr.isUpdateAllowed(BaseIssueEntity.PermissionType.Description);
        String description = issue.description();
        // An empty description shows the add_description prompt in bold when it may be edited and
        // is hidden otherwise. A non-empty description is drawn in the book font in grey.
        if (AppUtils2.isNullOrEmpty(description)) {
            if (descriptionEditable) {
                descriptionText.setText(ResourceIds2.add_description);
                FontManager.applyTypeface(descriptionText, "fonts/ArtifaktElementBold.ttf");
                isDescriptionVisible = true;
            } else {
                isDescriptionVisible = false;
            }
        } else {
            descriptionText.setText(description);
            descriptionText.setTextColor(ContextCompat.getColor(getContext(), R_color.v2_grey5));
            FontManager.applyTypeface(descriptionText, "fonts/ArtifaktElementBook.ttf");
            isDescriptionVisible = true;
        }

        AppUtils2.setVisibleOrGone(isDescriptionVisible, descriptionContainer, descriptionText);
        // Padding is adjusted after visibility is set, so it accounts for whether the expand and
        // collapse controls apply.
        ViewHelpers.adjustPaddingOnLayout(descriptionText, descriptionContainer, descriptionCollapse, descriptionExpand);
        // Uses the Description permission to enable the description footer and show
        // responseContainer.
        setAnswerEnabled(descriptionEditable);

        // Answer
        boolean isAnswerVisible;
        boolean answerEditable = attr.isUpdateAllowed(BaseIssueEntity.PermissionType.Response);
        String answer = issue.answer();
        // Same three cases as the description. An empty answer that may be edited shows not_set in
        // bold, an empty read-only answer is hidden, and a non-empty answer is drawn in the book
        // font in grey.
        if (AppUtils2.isNullOrEmpty(answer)) {
            if (answerEditable) {
                answerText.setText(ResourceIds2.not_set);
                FontManager.applyTypeface(answerText, "fonts/ArtifaktElementBold.ttf");
                isAnswerVisible = true;
            } else {
                isAnswerVisible = false;
            }
        } else {
            answerText.setText(answer);
            answerText.setTextColor(ContextCompat.getColor(getContext(), R_color.v2_grey5));
            FontManager.applyTypeface(answerText, "fonts/ArtifaktElementBook.ttf");
            isAnswerVisible = true;
        }

        AppUtils2.setVisibleOrGone(isAnswerVisible, answerContainer, answerText);
        ViewHelpers.adjustPaddingOnLayoutWithRes(answerText, answerContainer, answerCollapse, answerExpand, DimenResources.answer_padding);
        // The Response permission enables answerContainer and shows answerEmptyView.
        setResponseEnabled(answerEditable);

        // Refs Location
        setLocationEnabled(attr.isUpdateAllowed(BaseIssueEntity.PermissionType.LocationDescription));
        setPushpinEnabled(attr.isUpdateAllowed(BaseIssueEntity.PermissionType.Pushpin));
        // Expand listeners are set again on every bind; an expanded text keeps its unlimited line
        // count until it is rebound.
        descriptionExpand.setOnClickListener(this::onExpandDescription);
        answerExpand.setOnClickListener(this::onExpandAnswer);
        setTextOrPlaceholder(issue.locationDescription(), locationText, ResourceIds2.not_set);

        // Due date
        setTextOrPlaceholder(issueFormatter.formatDueDate(attr, DateUtils.DatePattern.MDY), dueDateText, ResourceIds2.not_set);

        // Assignee
        assigneeText.setText(assigneeLabel(attr));

        // enable editing assignee
        setAssignEnabled(attr.isUpdateAllowed(BaseIssueEntity.PermissionType.AssignTo));
        setDueDateEnabled(attr.isUpdateAllowed(BaseIssueEntity.PermissionType.DueDate));

        // attachments
        bindAttachments(attachments, isOffline);

        // With a target urn, the target-file row shows and pushpinView is hidden. Without one,
        // pushpinView shows only when the pin-from-issue-view toggle is on.
        final boolean needBindTargetFile = !AppUtils2.isNullOrEmpty(issue.targetUrn());

        AppUtils2.setVisibleOrGone(needBindTargetFile, targetUrnView);
        AppUtils2.setVisibleOrGone(!needBindTargetFile && featureToggle.isPinFromIssueViewEnabled(), pushpinView);
    }

    @Override
    public void showDeleteSuccess() {
        Toast.makeText(getContext(), ResourceIds2.issue_delete_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showUpdateSuccess() {
        Toast.makeText(getContext(), ResourceIds2.issue_update_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAttachmentsDiscarded() {
        Toast.makeText(getContext(), ResourceIds2.attachment_changes_discarded, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNoFileError() {
        Toast.makeText(getContext(), ResourceIds2.file_unavailable, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showUnsupportedFileType() {
        Toast.makeText(getContext(), ResourceIds2.noticeUnsupported, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAttachmentOfflineError() {
        Toast.makeText(getContext(), ResourceIds2.errorOfflineTryAgain, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the edit hint without changing any other view.
     */
    @Override
    public void setAssignedPlaceholder() {
        AppUtils2.setVisible(editHintView);
    }

    @Override
    public void setLoadingVisible(boolean loading) {
        AppUtils2.setVisibleOrGone(loading, offlineView);
    }

    /**
     * Set whether the issue {@link #descriptionContainer} is enabled and {@link #responseContainer} is shown.
     */
    public void setAnswerEnabled(boolean value) {
        // Despite its name, this acts on the description footer and responseContainer.
        setEnabledWithView(value, descriptionContainer, responseContainer);
    }

    /**
     * Set whether the issue {@link #answerContainer} and {@link #answerEmptyView} is enabled or not.
     */
    public void setResponseEnabled(boolean value) {
        setEnabledWithView(value, answerContainer, answerEmptyView);
    }

    /**
     * Set whether to enable or disable the {@link #titleEditButton} and {@link #titleEmptyView} views.
     */
    public void setTitleEnabled2(boolean value) {
        setEnabledWithView(value, titleEditButton, titleEmptyView);
    }

    /**
     * Set whether to enable or disable the {@link #locationContainer} and {@link #locationEmptyView} views.
     */
    public void setLocationEnabled(boolean value) {
        setEnabledWithView(value, locationContainer, locationEmptyView);
    }

    /**
     * Set whether or not to enable the assignee button.
     */
    public void setAssignEnabled(boolean value) {
        setEnabledWithView(value, addPhotoButton, assignButton);
    }

    /**
     * Set whether to enable or disable the {@link #pushpinView} and {@link #pushpinPlaceholder} views.
     */
    public void setPushpinEnabled(boolean value) {
        setEnabledWithView(value, pushpinView, pushpinPlaceholder);
    }

    /**
     * Set whether to enable or disable the {@link #dueDateButton} and {@link #dueDateContainer} view.
     */
    public void setDueDateEnabled(boolean value) {
        setEnabledWithView(value, dueDateButton, dueDateContainer);
    }

    /**
     * Enables or disables the view and shows or hides its companion view accordingly.
     */
    protected void setEnabledWithView(boolean value, View view, View companion) {
        // For example, value false disables view and sets companion to GONE; value true enables it
        // and makes companion visible.
        view.setEnabled(value);
        AppUtils2.setVisibleOrGone(value, companion);
    }

    @Override
    public void showError(ErrorInfo error) {
        ErrorHandler.showErrorToast(getContext(), error);
    }

    @Override
    public void showFile(final FileEntity file, boolean openable) {
        // A null file shows the unavailable text and hides the version, then returns.
        if (file == null) {
            fileTitleText.setText(ResourceIds2.file_unavailable);
            AppUtils2.setGone(fileVersionText);
            return;
        }

        CharSequence title = file.title();
        if (openable) {
            SpannableString spannable = new SpannableString(title);

            // The empty onClick means the span itself does nothing; the title's click listener
            // opens the file. The span spans the whole title, so an openable file's title is drawn
            // in ClickableSpan's link style.
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                }
            };
            spannable.setSpan(span, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            title = spannable;
        }

        fileTitleText.setText(title);
        // A null revision number hides the version line. A revision of 3 shows the file_version
        // string formatted with 3.
        Integer version = file.currentVersion().revisionNumber();
        boolean needShowVersion = version != null;
        AppUtils2.setVisibleOrGone(needShowVersion, fileVersionText);

        if (needShowVersion) {
            fileVersionText.setText(getString(ResourceIds2.file_version, version));
        }
    }

    // =========================================================================
    // HELPERS
    // =========================================================================

    /**
     * Returns the label to show for the assignee label.
     */
    protected String assigneeLabel(@NonNull T attr) {
        // An empty id gives unassigned, and a known id gives the name with company. An unknown id
        // gives unknown_assignee when read-only, otherwise an empty string.
        String assignedToId = attr.attrs().assignedTo();
        if (AppUtils2.isNullOrEmpty(assignedToId)) {
            return getString(ResourceIds2.unassigned);
        }

        AssigneeEntity assignee = findAssignee(assignedToId);
        if (assignee != null) {
            return UserDisplay.getNameWithCompany(getActivity().getResources(), assignee);
        }

        return isReadOnly() ? getString(ResourceIds2.unknown_assignee) : "";
    }

    /**
     * Looks up the assignee with the given id.
     */
    protected AssigneeEntity findAssignee(String id) {
        // May return null; assigneeLabel checks for that, while the creator lookup passes the
        // result straight to the formatter.
        return assigneeRepository.findById(id);
    }

    /**
     * Update the attachment layout.
     *
     * @param attachments List of attachments to show.
     */
    private void bindAttachments(final List<IssueAttachment> attachments, final boolean isOffline) {
        // A null list shows the photos root and makes the count and header INVISIBLE, keeping
        // their space. Nothing else about attachments is changed.
        if (attachments == null) {
            AppUtils2.setVisible(attachmentsEmptyView);
            AppUtils2.setInvisible(attachmentsCountText, attachmentsHeader);
        } else {
            AppUtils2.setVisible(attachmentsCountText, attachmentsHeader);
            // The add button shows only for an editable issue. The empty prompt shows only when
            // the list is empty and the issue is editable. The section shows when the issue is
            // editable or the list has items.
            AppUtils2.setVisibleOrGone(getPresenter().isEditable(), addAttachmentButton);
            AppUtils2.setVisibleOrGone(attachments.isEmpty() && getPresenter().isEditable(),
                    noAttachmentsView);
            AppUtils2.setVisibleOrGone(getPresenter().isEditable() || !attachments.isEmpty(),
                    attachmentsSection);
            AppUtils2.setVisibleOrGone(!attachments.isEmpty(), attachmentsEmptyView);

            boolean hasErrors = false;
            // For example, with 3 attachments of which one is SYNC_ERROR, the count text is
            // formatted with 3. The loop stops at the failed one and sets hasErrors, which
            // disables the header and shows the sync-error row.
            if (!attachments.isEmpty()) {
                Resources resources = attachmentsContainer.getResources();
                ViewHelpers.expandTouchArea(attachmentsContainer,
                        resources.getDimension(DimenResources.attachment_touch_padding));
                attachmentsCountText.setText(getString(ResourceIds2.attachments_count, attachments.size()));

                for (IssueAttachment attachment : attachments) {
                    if (attachment.getSyncStatus() == SyncStatus.SYNC_ERROR) {
                        hasErrors = true;
                        break;
                    }
                }
            }

            attachmentsHeader.setActivated(true);
            attachmentsHeader.setEnabled(!hasErrors);
            AppUtils2.setVisibleOrGone(hasErrors, pushpinContainer);
            // The online-only row hides whenever the offline flag is set.
            AppUtils2.setVisibleOrGone(!isOffline, sectionBinding.onlineOnlyRow);

            // The strip is filled on the next global layout pass. The listener removes itself
            // after one run, so each bindIssue call adds a single one-shot listener.
            photoStrip.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    photoStrip.showAttachments(attachments, isOffline, attachmentSubject);
                    photoStrip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }
}
