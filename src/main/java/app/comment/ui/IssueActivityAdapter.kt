/*
 * Shows an issue's activity feed in a RecyclerView as three kinds of row: attachments, comments
 * and change sets. Dependencies are read from RfiDependencies when the adapter is built, and the
 * date formatter comes from Koin the first time it is used. updateActivities stores the load flags
 * and the root-cause map, then hands the backing list to the ActivityMerger. getItemViewType
 * returns the ActivityType ordinal, onCreateViewHolder uses it to pick the layout and holder, and
 * onBindViewHolder fills the shared header before the type-specific body. Taps pass through
 * TraceSection-wrapped handlers to the ActivityListener given to the constructor.
 */
package app.comment.ui

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.assignee2.ActivityType
import app.assignee2.AssigneeUtils
import app.assignee2.DateFormatter
import app.assignee2.DateFormatter.DateFormatStyle
import app.assignee2.ListUtils
import app.assignee2.ViewUtils
import com.evrinex.bim360.docs.R
import logging.AppLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import providers.AppPreferencesProvider
import app.provider.AssigneeProvider
import providers.FileDataManager
import app.issue.model.ActivityMerger
import app.issue.model.AssigneeInfo
import app.issue.model.CustomAttributeSource
import app.issue.model.ImageLoader
import app.issue.model.ActivityItem
import app.issue.model.AttachmentItem
import app.issue.model.ChangeSetItem
import app.issue.model.ListLoader
import app.issue.model.CommentItem
import app.issue.model.RfiDependencies
import app.issue.model.RfiDisplayHelper
import app.issue.model.RfiListState
import app.issue.model.RfiManager
import subjects.InViewerAbsSubject
import subjects.PhotoSubject
import sync2.RfiSyncStatus
import tracing.TraceSection

/**
 * Each row is the ActivityItem at the same position in activities. The view type, holder class and
 * bind method for a row all follow from its ActivityType, so those three must stay paired whenever
 * a type is added.
 */
class IssueActivityAdapter(private val eventListener: ActivityListener) :
    RecyclerView.Adapter<IssueActivityAdapter.ActivityViewHolder>(), KoinComponent {
    /**
     * Every dependency is read with !!, so building the adapter throws NullPointerException if the
     * matching RfiDependencies field is still null. RfiDependencies must be filled before this
     * adapter is created.
     */
    private val imageLoader: ImageLoader = RfiDependencies.imageLoader!!
    private val userRepository: AssigneeProvider = RfiDependencies.assigneeProvider!!
    private val rfiTextFormatter: ListLoader = RfiDependencies.lbsTreeProvider!!
    private val statusChangeFormatter: RfiDisplayHelper = RfiDependencies.issueUtil!!
    private val projectRepository: AppPreferencesProvider = RfiDependencies.appPreferencesProvider!!
    private val localeSettings: PhotoSubject = RfiDependencies.photoSubject!!
    private val featureFlags: InViewerAbsSubject = RfiDependencies.inViewerAbs!!
    private val rootCauseRepository: FileDataManager = RfiDependencies.fileDataManager!!
    private val issueTypeRepository: RfiListState = RfiDependencies.networkStateManager!!
    private val lbsTreeRepository: RfiManager = RfiDependencies.rfiState!!
    private val rfiAssigneeStore: CustomAttributeSource = RfiDependencies.issueCustomAttributesManager!!
    /**
     * Koin's inject() returns a Lazy, so the DateFormatter is looked up on the first
     * getDateFormatter call, not during construction.
     */
    private val dateFormatterLazy: Lazy<DateFormatter> = this.inject()
    /**
     * This is the backing list for getItemCount, getItemViewType and onBindViewHolder. In this
     * class, only activityMerger.mergeList in updateActivities changes it.
     */
    private val activities: ArrayList<ActivityItem> = ArrayList<ActivityItem>()
    /**
     * Decides what an unresolved user id shows. When true, it shows the unknown-user string. When
     * false, it shows empty text. The header, assignee and owner rows all read it.
     */
    private var assigneesLoaded = false
    private var rootCauseLoaded = false
    private var issueTypesLoaded = false
    private var issueSubTypesLoaded = false
    private var lbsTreeLoaded = false
    /**
     * Starts true and changes only through setShowAttachmentUrls. bindAttachmentItem reads it to
     * choose the thumbnail URL and whether the photo button is visible.
     */
    private var showAttachmentUrls = true
    private val activityMerger: ActivityMerger = RfiDependencies.activitiesUtil!!

    /**
     * Maps root-cause ids to display text for change-set rows. It starts as an empty map, and
     * updateActivities may replace it with null. A null map, or an id with no entry, shows empty
     * text.
     */
    private var rootCauseMap: Map<String, String>? = HashMap<String, String>()

    /**
     * The first call runs the Koin lookup, and later calls return the same instance held by the
     * Lazy.
     */
    fun getDateFormatter(): DateFormatter {
        return dateFormatterLazy.value
    }

    /**
     * The flags and map are stored before the merge runs, so any bind after this call sees them
     * together with the merged list. The rootCauseLoaded, issueTypesLoaded, issueSubTypesLoaded
     * and lbsTreeLoaded flags are stored here, but no bind method in this class reads them.
     */
    fun updateActivities(
        activities: List<ActivityItem>,
        isAssigneesLoaded: Boolean,
        isRootCauseLoaded: Boolean,
        isIssueTypeLoaded: Boolean,
        isIssueSubTypeLoaded: Boolean,
        isLbsTreeLoaded: Boolean,
        rootCauseMap: Map<String, String>?
    ) {
        this.assigneesLoaded = isAssigneesLoaded
        this.rootCauseLoaded = isRootCauseLoaded
        this.issueTypesLoaded = isIssueTypeLoaded
        this.issueSubTypesLoaded = isIssueSubTypeLoaded
        this.lbsTreeLoaded = isLbsTreeLoaded
        this.rootCauseMap = rootCauseMap
        // The merger gets the backing list, the incoming list and this adapter. The incoming list
        // is never kept as the backing list itself.
        this.activityMerger.mergeList(this.activities, activities, this)
    }

    /**
     * notifyDataSetChanged rebinds every row, because the flag changes the thumbnail URL and
     * photo-button visibility of every visible photo row at once.
     */
    fun setShowAttachmentUrls(show: Boolean) {
        this.showAttachmentUrls = show
        this.notifyDataSetChanged()
    }

    /**
     * viewType is an ActivityType ordinal from getItemViewType. The attachment and fallback cases
     * share issue_activity_item_file, comments use d3_active_items, and change sets use
     * issue_activity_item_status. The upload-status string does not depend on the item, so it is
     * parsed as HTML once per holder here rather than on every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder {
        val inflater = LayoutInflater.from(parent.getContext())
        if (viewType == ActivityType.Attachment.ordinal) {
            val holder: AttachmentViewHolder = AttachmentViewHolder(inflater.inflate(R.layout.issue_activity_item_file, parent, false))
            holder.attachmentStatusView.setText(Html.fromHtml(parent.getContext().getString(R.string.rfi_activity_upload_status_text)))

            return holder
        } else if (viewType == ActivityType.Comment.ordinal) {
            val holder: CommentViewHolder = CommentViewHolder(inflater.inflate(R.layout.d3_active_items, parent, false))
            holder.errorLabel.setText(Html.fromHtml(parent.getContext().getString(R.string.rfi_activity_upload_status_text)))

            return holder
        } else if (viewType == ActivityType.ChangeSet.ordinal) {
            val holder: ChangeSetViewHolder = ChangeSetViewHolder(inflater.inflate(R.layout.issue_activity_item_status, parent, false))

            return holder
        } else {
            // An unknown view type is logged and given an attachment holder, so creation still
            // returns a holder. Binding an item of such a type still reaches the else branch in
            // onBindViewHolder and throws.
            AppLogger.e("Unsupported IssueActivity, please implement")

            val holder: AttachmentViewHolder = AttachmentViewHolder(inflater.inflate(R.layout.issue_activity_item_file, parent, false))
            holder.attachmentStatusView.setText(Html.fromHtml(parent.getContext().getString(R.string.rfi_activity_upload_status_text)))

            return holder
        }
    }

    /**
     * The header is bound first for every type. The casts hold only because getItemViewType and
     * onCreateViewHolder pair each ActivityType with its own holder. For example, a Comment item
     * at position 3 reports the Comment ordinal and so receives a CommentViewHolder. Any
     * ActivityType not listed here throws NoWhenBranchMatchedException.
     */
    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        val activity = this.activities.get(position)
        this.bindActivityHeader(activity, holder)
        when (activity.activityType) {
            ActivityType.Attachment -> this.bindAttachmentItem(activity as AttachmentItem, holder as AttachmentViewHolder)
            ActivityType.ChangeSet -> this.bindChangeSetItem(activity as ChangeSetItem, holder as ChangeSetViewHolder)
            ActivityType.Comment -> this.bindCommentItem(activity as CommentItem, holder as CommentViewHolder)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun getItemCount(): Int {
        return this.activities.size
    }

    /**
     * The enum ordinal is used as the view type id. Reordering the ActivityType constants changes
     * these ids, and onCreateViewHolder compares against the same ordinals.
     */
    override fun getItemViewType(position: Int): Int {
        return this.activities.get(position).activityType.ordinal
    }

    /**
     * Fills the author, date and avatar shared by all three row layouts. The date uses MDYHM
     * style. The author text falls back in three steps: the formatted name if the user is found,
     * then the unknown-assignee string once assignees are loaded, then empty text. When no user is
     * found, the avatar gets a null URL with tb_ic_avatar_guest as the placeholder.
     */
    private fun bindActivityHeader(activity: ActivityItem, holder: ActivityViewHolder) {
        val context = holder.itemView.getContext()
        holder.createdAtView.setText(this.getDateFormatter()?.formatServerDateString(DateFormatStyle.MDYHM, activity.rfiCreatedAt, context))

        val assignee = this.findUser(activity.rfiCreatedBy)

        holder.createdByView.setText(if (assignee != null) AssigneeUtils.formatAssigneeName(context.getResources(), assignee) else (if (this.assigneesLoaded) context.getString(R.string.rfi_activity_unknown_assignee_value) else ""))

        AssigneeUtils.loadProfileImageWithPlaceholder(
            context!!,
            if (assignee != null) assignee.getProfileImageUrl() else null,
            holder.avatarView,
            holder.avatarBadgeView,
            R.drawable.tb_ic_avatar_guest
        )
    }

    /**
     * This is the single user lookup for the header, assignee, owner and creator rows. It goes
     * straight to the assignee provider.
     */
    private fun findUser(oxygenId: String?): AssigneeInfo? {
        return this.userRepository.getAssignee(oxygenId)
    }

    /**
     * A row uses the photo layout only when the attachment is a photo and is not removed. Every
     * other case uses the name-and-size layout. Example: a removed photo gives showPhoto=false and
     * removed=true. The removed section shows, the remove section and details are gone, and the
     * name is struck through above the removed label.
     */
    private fun bindAttachmentItem(activity: AttachmentItem, holder: AttachmentViewHolder) {
        val attrs = activity.attrs()
        val isPhotoAttachment: Boolean = activity.isPhotoAttachment()
        val isRemoved: Boolean? = activity.rfiGetRemoved()
        // rfiGetRemoved can return null, and null is treated the same as not removed.
        val removed: Boolean = isRemoved != null && isRemoved
        val showPhoto = isPhotoAttachment && !removed

        // Every visibility is set on every bind because holders are recycled and may still carry
        // the state of a different attachment.
        ViewUtils.ViewHelper.setVisibleOrGone(showPhoto, holder.attachmentDetailsSection)
        ViewUtils.ViewHelper.setVisibleOrGone(!showPhoto, holder.attachmentRemovedSection)
        ViewUtils.ViewHelper.setVisibleOrGone(!removed, holder.attachmentRemoveSection)
        ViewUtils.ViewHelper.setVisibleOrGone(!showPhoto, holder.attachmentNameView, holder.attachmentSizeView)

        if (showPhoto) {

            // setOfflineMode feeds the offline flag into showAttachmentUrls, so the URL is loaded
            // only while online.
            val thumbnailUrl = if (this.showAttachmentUrls) null else attrs.url()

            this.imageLoader.loadImage(
                thumbnailUrl,
                holder.attachmentThumbnailView,
                R.drawable.rfi_photo_download_placeholder,
                R.drawable.rfi_photo_download_placeholder
            )

            // With showAttachmentUrls false, the photo button is visible. With it true, the button
            // is INVISIBLE, which keeps its layout space, rather than GONE.
            ViewUtils.ViewHelper.setVisibleOrInvisible(!this.showAttachmentUrls, holder.attachmentPhotoButton)
            ViewUtils.ViewHelper.makeGone(holder.attachmentOpenButton)

            // The thumbnail tap and the action-button tap report to different listener callbacks;
            // see the notify methods below.
            holder.attachmentThumbnailView.setOnClickListener(View.OnClickListener { v: View? -> this.onAttachmentThumbnailClick(this@IssueActivityAdapter, activity, v) })
            holder.attachmentActionButton.setOnClickListener(View.OnClickListener { v: View? -> this.onAttachmentRemoveClick(this@IssueActivityAdapter, activity, v) })
            // A photo row is always activated. Under SYNC_ERROR it is also disabled and shows the
            // action button and photo section. Otherwise both of those are gone and the row stays
            // enabled.
            val isSyncError = activity.activitySyncStatus == RfiSyncStatus.SYNC_ERROR
            holder.itemView.setActivated(true)
            holder.itemView.setEnabled(!isSyncError)

            ViewUtils.ViewHelper.setVisibleOrGone(isSyncError, holder.attachmentActionButton, holder.attachmentPhotoSection)
        } else {
            // The name tap is the only listener set in this branch. The thumbnail and action
            // listeners from an earlier photo binding stay attached, but their views are hidden
            // here.
            holder.attachmentNameView.setOnClickListener(View.OnClickListener { v: View? -> this.onAttachmentNameClick(this@IssueActivityAdapter, activity, v) })
            holder.attachmentNameView.setText(attrs.name())
            if (removed) {
                holder.attachmentSizeView.setText(R.string.rfi_attachment_removed_status)
                // setPaintFlags replaces all paint flags with strike-through alone. The else
                // branch resets the flags to 0, so a recycled row never keeps the strike from a
                // removed attachment.
                holder.attachmentNameView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
            } else {
                holder.attachmentSizeView.setText(R.string.rfi_attachment_size_label)
                holder.attachmentNameView.setPaintFlags(0)
            }
        }
    }

    /**
     * styleRanges is passed in empty and read afterwards, so any ranges come from formatComment.
     * Each entry is used as [start, end) with exclusive bounds and becomes a bold span. Example:
     * the entry {0, 5} bolds the first five characters. With no entries, the formatted text is set
     * as it is, without a SpannableString.
     */
    private fun bindCommentItem(activity: CommentItem, holder: CommentViewHolder) {
        val styleRanges: ArrayList<IntArray> = ArrayList()
        var commentText: CharSequence? = this.statusChangeFormatter.formatComment(activity.rfiBody.trim(), styleRanges)
        if (styleRanges.size > 0) {
            val spannable = SpannableString(commentText)
            for (range in styleRanges) {
                spannable.setSpan(StyleSpan(Typeface.BOLD), range[0], range[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            commentText = spannable
        }
        holder.commentTextView.setText(commentText)
        // Runs after setText so the read-more setup works on the text just set. The comment
        // TextView is passed in both of the first two parameters.
        ViewUtils.ViewHelper.setupReadMoreWithMargin(
            holder.commentTextView,
            holder.commentTextView,
            holder.expandSpacer,
            holder.expandButton,
            R.dimen.d3_bottom_bar_height
        )
        // The expand tap is handled inside the adapter and never reaches the listener.
        holder.expandButton.setOnClickListener(View.OnClickListener { v: View? -> this.onCommentExpandClick(holder, v) })
        // Any status other than SYNCED counts as unsynced, and SYNC_ERROR is one of those. A
        // synced comment shows the badge and is enabled. A pending one shows the status section
        // with the error section and is disabled. An errored one shows the status section and the
        // retry button, and is disabled and activated.
        val isUnsynced = activity.rfiSyncStatus != RfiSyncStatus.SYNCED
        val isSyncError = activity.rfiSyncStatus == RfiSyncStatus.SYNC_ERROR
        ViewUtils.ViewHelper.setVisibleOrGone(isUnsynced, holder.syncStatusSection)
        ViewUtils.ViewHelper.setVisibleOrGone(!isUnsynced, holder.syncBadgeSection)
        holder.itemView.setEnabled(!isUnsynced)
        holder.itemView.setActivated(isSyncError)
        holder.retryButtonSection.setActivated(isSyncError)
        ViewUtils.ViewHelper.setVisibleOrGone(isSyncError, holder.retryButton)
        ViewUtils.ViewHelper.setVisibleOrGone(!isSyncError, holder.errorSection)
        // The retry button reports through onCommentClick. The listener is set on every bind, but
        // the button is visible only under SYNC_ERROR.
        holder.retryButton.setOnClickListener(View.OnClickListener { v: View? -> onCommentItemClick(this@IssueActivityAdapter, activity, v) })
    }

    /**
     * Each field follows the same pattern. Its section's visibility comes from the change flag.
     * When the section shows, it holds the new value, or a placeholder if that value is empty.
     * Every section is set on every bind, so recycled holders lose the previous change set's rows.
     */
    private fun bindChangeSetItem(activity: ChangeSetItem, holder: ChangeSetViewHolder) {
        val context = holder.itemView.getContext()
        val updates = activity.changes
        // The project-level subtype setting gates both the NG issue type and the subtype rows
        // below.
        val isNgEnabled = this.projectRepository.isIssueSubTypesEnabled()

        val isStatusChanged = updates.isStatusChanged
        ViewUtils.ViewHelper.setVisibleOrGone(isStatusChanged, holder.statusSection)
        // The "from" part is hidden when there is no previous status, and the label switches
        // between the changed and set strings. Example: no old status and new status Open shows
        // only the new status, with rfi_activity_status_set_label.
        if (isStatusChanged) {
            val statusFrom = activity.brisaLixChangeFrom
            val statusTo = activity.brisaLixChangeTo
            val hasFrom = statusFrom != null

            ViewUtils.ViewHelper.setVisibleOrGone(hasFrom, holder.statusFromSection, holder.statusFromView)

            if (hasFrom) this.statusChangeFormatter.renderStatus(holder.statusFromView, statusFrom!!)

            ViewUtils.ViewHelper.setVisibleOrGone(statusTo != null, holder.statusToView)
            if (statusTo != null) this.statusChangeFormatter.renderStatus(holder.statusToView, statusTo)

            holder.statusLabel.setText(if (hasFrom) R.string.rfi_activity_status_changed_label else R.string.rfi_activity_status_set_label)
        }

        val isAssignedToChanged = updates.isAssignedToChanged
        ViewUtils.ViewHelper.setVisibleOrGone(isAssignedToChanged, holder.assigneeSection)
        if (isAssignedToChanged) {
            // An empty id shows the unassigned string. A non-empty id with no matching user shows
            // the unknown string once assignees are loaded, and empty text before that.
            val newAssignee = updates.assignedToTo()
            if (ListUtils.isEmptyString(newAssignee)) {
                holder.assigneeValue.setText(R.string.rfi_activity_unassigned_value)
            } else {
                val user = this.findUser(newAssignee)
                if (user != null) {
                    holder.assigneeValue.setText(AssigneeUtils.formatAssigneeName(context.getResources(), user))
                } else {
                    holder.assigneeValue.setText(if (this.assigneesLoaded) context.getString(R.string.rfi_activity_unknown_assignee_value) else "")
                }
            }
        }

        // The removed and added distribution-list rows each show only when their own list is
        // non-empty. isDistributionListChanged is used only in the footer check below.
        val removedItemsNull = ListUtils.isCollectionEmpty(updates.distributionListRemovedItems)
        val addedItemsNull = ListUtils.isCollectionEmpty(updates.distributionListAddedItems)

        val isDistributionListRemovedChanged = !removedItemsNull
        val isDistributionListAddedChanged = !addedItemsNull
        val isDistributionListChanged = !((removedItemsNull && addedItemsNull))

        ViewUtils.ViewHelper.setVisibleOrGone(isDistributionListRemovedChanged, holder.removedItemsSection)
        ViewUtils.ViewHelper.setVisibleOrGone(isDistributionListAddedChanged, holder.addedItemsSection)
        if (isDistributionListRemovedChanged) {
            // The user provider and the no-data string are passed along, so namesOrPlaceholder can
            // turn the list into display text or fall back to that string.
            holder.removedItemsValue.setText(ListUtils.namesOrPlaceholder(this.userRepository, updates.distributionListRemovedItems, context.getString(R.string.rfi_simple_no_data_text)))
        }
        if (isDistributionListAddedChanged) {
            holder.addedItemsValue.setText(ListUtils.namesOrPlaceholder(this.userRepository, updates.distributionListAddedItems, context.getString(R.string.rfi_simple_no_data_text)))
        }

        // For co-reviewers, a null list and an empty list both count as unchanged, and either side
        // changing marks the change set as changed.
        val isCoReviewersChangeRemovedChanged = (updates.coReviewersRemovedItems != null && !updates.coReviewersRemovedItems!!.isEmpty())
        val isCoReviewersChangeAddedChanged = (updates.coReviewersAddedItems != null && !updates.coReviewersAddedItems!!.isEmpty())
        val isCoReviewersChangeChanged = isCoReviewersChangeRemovedChanged || isCoReviewersChangeAddedChanged

        ViewUtils.ViewHelper.setVisibleOrGone(isCoReviewersChangeRemovedChanged, holder.coReviewersRemovedSection)
        ViewUtils.ViewHelper.setVisibleOrGone(isCoReviewersChangeAddedChanged, holder.coReviewersAddedSection)
        if (isCoReviewersChangeRemovedChanged) {
            holder.coReviewersRemovedValue.setText(ListUtils.namesOrPlaceholder(this.userRepository, updates.coReviewersRemovedItems, context.getString(R.string.rfi_simple_no_data_text)))
        }
        if (isCoReviewersChangeAddedChanged) {
            holder.coReviewersAddedValue.setText(ListUtils.namesOrPlaceholder(this.userRepository, updates.coReviewersAddedItems, context.getString(R.string.rfi_simple_no_data_text)))
        }

        // The new due date is a server date string formatted in MDY style. An empty value shows
        // the generic placeholder.
        val isDueDateChanged = updates.isDueDateChanged
        ViewUtils.ViewHelper.setVisibleOrGone(isDueDateChanged, holder.dueDateSection)
        if (isDueDateChanged) {
            val newDueDate = updates.dueDateTo()
            if (ListUtils.isEmptyString(newDueDate)) {
                holder.dueDateValue.setText(R.string.rfi_no_value_placeholder)
            } else {
                holder.dueDateValue.setText(this.getDateFormatter()?.formatServerDateString(DateFormatStyle.MDY, newDueDate ?: "", context))
            }
        }

        val isDescriptionChanged = updates.isDescriptionChanged
        ViewUtils.ViewHelper.setVisibleOrGone(isDescriptionChanged, holder.descriptionSection)
        if (isDescriptionChanged) {
            val newDescription = updates.descriptionTo()
            if (ListUtils.isEmptyString(newDescription)) {
                holder.descriptionValue.setText(R.string.rfi_no_value_placeholder)
            } else {
                holder.descriptionValue.setText(newDescription)
            }
        }

        val locationDescriptionChanged = updates.isLocationDescriptionChanged
        ViewUtils.ViewHelper.setVisibleOrGone(locationDescriptionChanged, holder.locationDescriptionSection)
        if (locationDescriptionChanged) {
            val newDescription = updates.locationDescriptionTo()
            if (ListUtils.isEmptyString(newDescription)) {
                holder.locationDescriptionValue.setText(R.string.rfi_no_value_placeholder)
            } else {
                holder.locationDescriptionValue.setText(newDescription)
            }
        }

        // The new root-cause id is looked up in rootCauseMap. An id with no entry, or a null map,
        // shows empty text rather than the raw id.
        val isRootCauseChanged = updates.isRootCauseChanged
        ViewUtils.ViewHelper.setVisibleOrGone(isRootCauseChanged, holder.rootCauseSection)
        if (isRootCauseChanged) {
            val newRootCauseName = updates.rootCauseIdTo()
            if (ListUtils.isEmptyString(newRootCauseName)) {
                holder.rootCauseValue.setText(R.string.rfi_no_value_placeholder)
            } else {
                holder.rootCauseValue.setText(this.rootCauseMap?.get(newRootCauseName) ?: "")
            }
        }

        // Same fallbacks as the assignee row, but it uses the owner-specific unknown string.
        val isOwnerChanged = updates.isOwnerChanged
        ViewUtils.ViewHelper.setVisibleOrGone(isOwnerChanged, holder.ownerSection)
        if (isOwnerChanged) {
            val newOwner = updates.ownerTo()
            if (ListUtils.isEmptyString(newOwner)) {
                holder.ownerValue.setText(R.string.rfi_activity_unassigned_value)
            } else {
                val user = this.findUser(newOwner)
                if (user != null) {
                    holder.ownerValue.setText(AssigneeUtils.formatAssigneeName(context.getResources(), user))
                } else {
                    holder.ownerValue.setText(if (this.assigneesLoaded) context.getString(R.string.rfi_activity_unknown_owner_value) else "")
                }
            }
        }

        // The raw type id is shown, not a looked-up name.
        val isIssueTypeChanged = updates.isIssueTypeChanged
        ViewUtils.ViewHelper.setVisibleOrGone(isIssueTypeChanged, holder.issueTypeSection)
        if (isIssueTypeChanged) {
            val newIssueTypeId = updates.issueTypeIdTo()
            if (ListUtils.isEmptyString(newIssueTypeId)) {
                holder.issueTypeValue.setText(R.string.rfi_no_value_placeholder)
            } else {
                holder.issueTypeValue.setText(newIssueTypeId)
            }
        }
        // The section's visibility is set again from both flags. Example: with NG enabled,
        // isIssueTypeChanged false and the NG type changed, the section shows the NG id. When both
        // flags are true, the NG value is written last, so it is what issueTypeValue shows.
        val isIssueNGTypeChanged = updates.isIssueNGTypeChanged && isNgEnabled
        ViewUtils.ViewHelper.setVisibleOrGone(isIssueNGTypeChanged || isIssueTypeChanged, holder.issueTypeSection)
        if (isIssueNGTypeChanged) {
            val newIssueNGTypeId = updates.issueNGTypeIdTo()
            if (ListUtils.isEmptyString(newIssueNGTypeId)) {
                holder.issueTypeValue.setText(R.string.rfi_no_value_placeholder)
            } else {
                holder.issueTypeValue.setText(newIssueNGTypeId)
            }
        }

        // Shown only when the subtype changed and NG is enabled. Its value is the raw subtype id.
        val isIssueSubTypeChanged = updates.isIssueSubTypeChanged && isNgEnabled
        ViewUtils.ViewHelper.setVisibleOrGone(isIssueSubTypeChanged, holder.lbsLocationSection)

        if (isIssueSubTypeChanged) {
            val newIssueSubTypeId = updates.issueSubTypeIdTo()
            if (ListUtils.isEmptyString(newIssueSubTypeId)) {
                holder.issueSubTypeValue.setText(R.string.rfi_no_value_placeholder)
            } else {
                holder.issueSubTypeValue.setText(newIssueSubTypeId)
            }
        }

        // Unlike the NG rows, this one is not gated by isNgEnabled. The raw location id is shown.
        val isLbsLocationChanged = updates.isLbsLocationChanged
        ViewUtils.ViewHelper.setVisibleOrGone(isLbsLocationChanged, holder.issueSubTypeSection)
        if (isLbsLocationChanged) {
            val newLbsLocationId = updates.lbsLocationIdTo()
            if (ListUtils.isEmptyString(newLbsLocationId)) {
                holder.lbsLocationValue.setText(R.string.rfi_no_value_placeholder)
            } else {
                holder.lbsLocationValue.setText(newLbsLocationId)
            }
        }

        // The title, suggested answer and custom identifier rows below all use the same
        // show-new-value-or-placeholder pattern.
        val isTitleChanged = updates.isTitleChanged
        ViewUtils.ViewHelper.setVisibleOrGone(isTitleChanged, holder.titleSection)
        if (isTitleChanged) {
            val newTitle = updates.titleTo()
            if (ListUtils.isEmptyString(newTitle)) {
                holder.titleValue.setText(R.string.rfi_no_value_placeholder)
            } else {
                holder.titleValue.setText(newTitle)
            }
        }

        val isSuggestedAnswerChanged = updates.isSuggestedAnswerChanged
        ViewUtils.ViewHelper.setVisibleOrGone(isSuggestedAnswerChanged, holder.suggestedAnswerSection)
        if (isSuggestedAnswerChanged) {
            val newSuggestedAnswer = updates.suggestedAnswerTo()
            if (ListUtils.isEmptyString(newSuggestedAnswer)) {
                holder.suggestedAnswerValue.setText(R.string.rfi_no_value_placeholder)
            } else {
                holder.suggestedAnswerValue.setText(newSuggestedAnswer)
            }
        }

        val isCustomIdentifierChanged = updates.isCustomIdentifierChanged
        ViewUtils.ViewHelper.setVisibleOrGone(isCustomIdentifierChanged, holder.customIdentifierSection)
        if (isCustomIdentifierChanged) {
            val newCustomIdentifier = updates.customIdentifierTo()
            if (ListUtils.isEmptyString(newCustomIdentifier)) {
                holder.customIdentifierValue.setText(R.string.rfi_no_value_placeholder)
            } else {
                holder.customIdentifierValue.setText(newCustomIdentifier)
            }
        }

        // Custom attribute rows need both the project setting and the change flag.
        val isCustomAttributeChanged = this.projectRepository.isIssueCustomAttributeEnabled() && updates.isCustomAttributeChanged
        ViewUtils.ViewHelper.setVisibleOrGone(isCustomAttributeChanged, holder.customAttributeContainer)
        if (isCustomAttributeChanged) {

            // Rows left by an earlier binding of this recycled holder are dropped before the
            // container is filled with one row per attribute, holding its title and new value.
            holder.customAttributeContainer.removeAllViews()
            // orEmpty means a null list leaves the container empty but still visible. One row is
            // inflated per attribute, with attachToRoot false and then added explicitly.
            for (attribute in updates.customAttributesListTo().orEmpty()) {
                val row = LayoutInflater.from(context).inflate(R.layout.issue_activities_custom_attr_changed_item, holder.customAttributeContainer, false)
                row.findViewById<TextView>(R.id.issue_activity_change_cuatom_attribute_title).setText(attribute.title)
                // An empty attribute value shows the generic placeholder instead of blank text.
                row.findViewById<TextView>(R.id.issue_activity_change_custom_attribute_value).setText(if (ListUtils.isEmptyString(attribute.value)) context.getString(R.string.rfi_no_value_placeholder) else attribute.value)
                holder.customAttributeContainer.addView(row)
            }
        }

        // Only visibility is set for an answer change; no answer text is written here.
        val isAnswerChanged = updates.isAnswerChanged
        ViewUtils.ViewHelper.setVisibleOrGone(isAnswerChanged, holder.answerSection)

        // The footer separator shows only when none of the tracked fields changed. Any new change
        // field must also be added to this condition, or the footer will show alongside that
        // field.
        ViewUtils.ViewHelper.setVisibleOrGone(
            !isDistributionListChanged && !isCoReviewersChangeChanged && !isStatusChanged && !isAssignedToChanged && !isDueDateChanged && !isDescriptionChanged && !isRootCauseChanged && !isOwnerChanged && !isIssueTypeChanged && !isIssueNGTypeChanged && !isIssueSubTypeChanged && !isLbsLocationChanged && !isAnswerChanged && !isTitleChanged && !isCustomAttributeChanged && !locationDescriptionChanged && !isSuggestedAnswerChanged && !isCustomIdentifierChanged,
            holder.changeSetFooterSection
        )

        // Show background only on last element (if it's visible)
        if (isCustomAttributeChanged) {
            // The background pass runs over the custom-attribute rows when they are present, and
            // over the main row container otherwise. It runs after every visibility above has been
            // set, because it depends on which rows are visible.
            this.applyRowBackgrounds(holder.customAttributeContainer, context!!)
        } else {
            this.applyRowBackgrounds(holder.rowContainer, context!!)
        }
    }

    /**
     * The child at the index from findLastVisibleChildIndex gets the selected background, and
     * every other child is cleared to null. This keeps recycled containers from holding a stale
     * highlight. Example: children A visible, B visible, C gone, and the helper returns 1: B gets
     * the background, while A and C get null. An index that matches no child leaves every child
     * cleared.
     */
    private fun applyRowBackgrounds(container: ViewGroup?, context: Context) {
        val firstLastVisibleChildIndex = ViewUtils.ViewHelper.findLastVisibleChildIndex(container)
        val childCount = container!!.getChildCount()
        for (i in 0..<childCount) {
            val rowChild = container.getChildAt(i)
            if (i == firstLastVisibleChildIndex) {
                rowChild.setBackground(context.getDrawable(R.drawable.rfi_discipline_level_selected_bg))
            } else {
                rowChild.setBackground(null)
            }
        }
    }

    /**
     * Like the other click handlers below, this wraps its work between TraceSection.onClickEnter
     * and onClickExit. onClickExit sits in finally, so it runs even when the listener throws.
     */
    private fun onAttachmentRemoveClick(actualListener: IssueActivityAdapter, activity: AttachmentItem, view: View?) {
        TraceSection.onClickEnter(view)
        try {
            notifyIssueAttachmentClick(actualListener, activity, view)
        } finally {
            TraceSection.onClickExit()
        }
    }

    private fun onAttachmentThumbnailClick(actualListener: IssueActivityAdapter, activity: AttachmentItem, view: View?) {
        TraceSection.onClickEnter(view)
        try {
            notifyAttachmentThumbnailClick(actualListener, activity, view)
        } finally {
            TraceSection.onClickExit()
        }
    }

    /**
     * This tap only changes the holder's views and sends nothing to the listener.
     */
    private fun onCommentExpandClick(holder: CommentViewHolder, view: View?) {
        TraceSection.onClickEnter(view)
        try {
            expandCommentText(holder, view)
        } finally {
            TraceSection.onClickExit()
        }
    }

    private fun onAttachmentNameClick(actualListener: IssueActivityAdapter, activity: AttachmentItem, view: View?) {
        TraceSection.onClickEnter(view)
        try {
            notifyAttachmentClick(actualListener, activity, view)
        } finally {
            TraceSection.onClickExit()
        }
    }

    private fun onCommentItemClick(actualListener: IssueActivityAdapter, activity: CommentItem, view: View?) {
        TraceSection.onClickEnter(view)
        try {
            notifyCommentClick(actualListener, activity, view)
        } finally {
            TraceSection.onClickExit()
        }
    }

    /**
     * The photo row's action button ends here and reports onIssueAttachmentClick.
     */
    private fun notifyIssueAttachmentClick(actualListener: IssueActivityAdapter, attachment: AttachmentItem, hostView: View?) {
        this.eventListener.onIssueAttachmentClick(attachment)
    }

    private fun notifyCommentClick(actualListener: IssueActivityAdapter, comment: CommentItem, hostView: View?) {
        this.eventListener.onCommentClick(comment)
    }

    /**
     * The name tap on a non-photo or removed attachment reports onAttachmentClick.
     */
    private fun notifyAttachmentClick(actualListener: IssueActivityAdapter, attachment: AttachmentItem, hostView: View?) {
        this.eventListener.onAttachmentClick(attachment)
    }

    /**
     * A thumbnail tap reports onAttachmentClick, the same callback as the name tap on non-photo
     * rows.
     */
    private fun notifyAttachmentThumbnailClick(actualListener: IssueActivityAdapter, attachment: AttachmentItem, hostView: View?) {
        this.eventListener.onAttachmentClick(attachment)
    }

    /**
     * Lifts the line limit so the whole comment shows, then hides the expand button. The spacer
     * becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    private fun expandCommentText(holder: CommentViewHolder, view: View?) {
        holder.commentTextView.setMaxLines(Int.Companion.MAX_VALUE)
        holder.expandButton.setVisibility(View.GONE)
        holder.expandSpacer.setVisibility(View.INVISIBLE)
    }

    /**
     * Holds the header views that all three layouts share, so every row layout must contain these
     * ids. Views are found once when the holder is created, so binding never searches the view
     * tree.
     */
    open inner class ActivityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: ImageView
        val avatarBadgeView: ImageView
        val createdByView: TextView
        val createdAtView: TextView

        init {
            avatarView = itemView.findViewById<ImageView>(R.id.rfi_avatar_view)
            avatarBadgeView = itemView.findViewById<ImageView>(R.id.rfi_avatar_badge)
            createdByView = itemView.findViewById<TextView>(R.id.user_name_view)
            createdAtView = itemView.findViewById<TextView>(R.id.activity_date_view)
        }
    }

    /**
     * Backs both the file layout and the fallback for unknown view types.
     */
    protected inner class AttachmentViewHolder(itemView: View) : ActivityViewHolder(itemView) {
        val attachmentSizeView: TextView

        val attachmentNameView: TextView
        val attachmentRemovedSection: View
        val attachmentThumbnailView: ImageView
        val attachmentDetailsSection: View
        val attachmentOpenButton: View
        val attachmentRemoveSection: View
        val attachmentActionButton: View
        val attachmentStatusView: TextView
        val attachmentPhotoSection: View
        val attachmentPhotoButton: View

        init {
            attachmentNameView = itemView.findViewById<TextView>(R.id.attachment_name_view)
            attachmentSizeView = itemView.findViewById<TextView>(R.id.attachment_size_view)
            attachmentRemovedSection = itemView.findViewById<View>(R.id.attachment_removed_view)
            attachmentDetailsSection = itemView.findViewById<View>(R.id.attachment_details_view)
            attachmentThumbnailView = itemView.findViewById<ImageView>(R.id.attachment_thumbnail_view)
            attachmentOpenButton = itemView.findViewById<View>(R.id.attachment_open_btn)
            attachmentRemoveSection = itemView.findViewById<View>(R.id.attachment_remove_view)
            attachmentActionButton = itemView.findViewById<View>(R.id.attachment_remove_btn)
            // This uses item_status_text_view, the same id that CommentViewHolder uses for
            // errorLabel. Both receive the upload-status HTML in onCreateViewHolder.
            attachmentStatusView = itemView.findViewById<TextView>(R.id.item_status_text_view)
            attachmentPhotoSection = itemView.findViewById<View>(R.id.attachment_photo_view)
            attachmentPhotoButton = itemView.findViewById<View>(R.id.attachment_status_info)
        }
    }

    /**
     * Field names here do not follow the layout ids. For example, statusSection reads
     * assignee_section_view and dueDateSection reads description_section_view, so check this init
     * block before editing the layout or the binding.
     */
    protected inner class ChangeSetViewHolder(itemView: View) : ActivityViewHolder(itemView) {
        val rowContainer: ViewGroup

        val statusSection: View
        val statusLabel: TextView
        val statusFromView: TextView
        val statusToView: TextView
        val statusFromSection: View
        val assigneeSection: View
        val assigneeValue: TextView
        val dueDateSection: View
        val dueDateValue: TextView
        val descriptionSection: View
        val descriptionValue: TextView

        private val assigneeLabel: TextView

        val locationDescriptionSection: View
        val locationDescriptionValue: TextView

        val answerSection: View

        private val answerValue: TextView

        val rootCauseSection: View
        val rootCauseValue: TextView
        val ownerSection: View
        val ownerValue: TextView
        val issueTypeSection: View
        val issueTypeValue: TextView
        val lbsLocationSection: View
        val issueSubTypeValue: TextView
        val issueSubTypeSection: View
        val lbsLocationValue: TextView
        val titleSection: View
        val titleValue: TextView

        val suggestedAnswerSection: View

        val suggestedAnswerValue: TextView

        val customIdentifierSection: View

        val customIdentifierValue: TextView

        val removedItemsSection: View
        val addedItemsSection: View

        private val answerLabel: TextView
        val removedItemsValue: TextView

        private val suggestedAnswerLabel: TextView
        val addedItemsValue: TextView

        val coReviewersRemovedSection: View
        val coReviewersAddedSection: View

        private val answerHeader: TextView
        val coReviewersRemovedValue: TextView

        private val dueDateLabel: TextView
        val coReviewersAddedValue: TextView

        val changeSetFooterSection: View
        val customAttributeContainer: ViewGroup

        init {
            // rowContainer is the group that applyRowBackgrounds walks when no custom attribute
            // rows are shown.
            rowContainer = itemView.findViewById<ViewGroup>(R.id.activity_value_row_container)
            statusSection = itemView.findViewById<View>(R.id.assignee_section_view)
            statusLabel = itemView.findViewById<TextView>(R.id.labelTextView)
            statusFromView = itemView.findViewById<TextView>(R.id.old_status_view)
            statusToView = itemView.findViewById<TextView>(R.id.new_status_view)
            statusFromSection = itemView.findViewById<View>(R.id.old_status_section_view)
            assigneeSection = itemView.findViewById<View>(R.id.secondary_section_view)
            assigneeValue = itemView.findViewById<TextView>(R.id.secondary_value_view)
            dueDateSection = itemView.findViewById<View>(R.id.description_section_view)
            dueDateValue = itemView.findViewById<TextView>(R.id.due_date_value_view)
            descriptionSection = itemView.findViewById<View>(R.id.due_date_section_view)
            descriptionValue = itemView.findViewById<TextView>(R.id.description_value_view)
            assigneeLabel = itemView.findViewById<TextView>(R.id.secondary_section_label_view)
            locationDescriptionSection = itemView.findViewById<View>(R.id.auto_location_section_view)
            locationDescriptionValue = itemView.findViewById<TextView>(R.id.auto_location_value_view)
            answerSection = itemView.findViewById<View>(R.id.direct_section_view)
            answerValue = itemView.findViewById<TextView>(R.id.direct_value_view)
            rootCauseSection = itemView.findViewById<View>(R.id.status_section_view)
            rootCauseValue = itemView.findViewById<TextView>(R.id.status_value_view)
            ownerSection = itemView.findViewById<View>(R.id.auto_owner_section_view)
            ownerValue = itemView.findViewById<TextView>(R.id.auto_owner_value_view)
            issueTypeSection = itemView.findViewById<View>(R.id.auto_location_new_section_view)
            issueTypeValue = itemView.findViewById<TextView>(R.id.auto_location_new_value_view)
            lbsLocationSection = itemView.findViewById<View>(R.id.auto_action_new_section_view)
            issueSubTypeValue = itemView.findViewById<TextView>(R.id.auto_action_new_value_view)
            issueSubTypeSection = itemView.findViewById<View>(R.id.auto_owner_new_section_view)
            lbsLocationValue = itemView.findViewById<TextView>(R.id.auto_owner_new_value_view)
            titleSection = itemView.findViewById<View>(R.id.answer_section_view)
            titleValue = itemView.findViewById<TextView>(R.id.answer_value_view)
            suggestedAnswerSection = itemView.findViewById<View>(R.id.assigneeSection)
            suggestedAnswerValue = itemView.findViewById<TextView>(R.id.assigneeView)
            customIdentifierSection = itemView.findViewById<View>(R.id.secondary_answer_section_view)
            customIdentifierValue = itemView.findViewById<TextView>(R.id.secondary_answer_value_view)
            removedItemsSection = itemView.findViewById<View>(R.id.distribution_list_removed_section)
            addedItemsSection = itemView.findViewById<View>(R.id.assignee_next_section_view)
            answerLabel = itemView.findViewById<TextView>(R.id.reviewers_heading)
            removedItemsValue = itemView.findViewById<TextView>(R.id.distribution_list_removed_value)
            suggestedAnswerLabel = itemView.findViewById<TextView>(R.id.assignee_prev_label)
            addedItemsValue = itemView.findViewById<TextView>(R.id.assignee_next_value_view)
            coReviewersRemovedSection = itemView.findViewById<View>(R.id.reviewers_remove_section_view)
            coReviewersAddedSection = itemView.findViewById<View>(R.id.auto_state_section_view)
            answerHeader = itemView.findViewById<TextView>(R.id.reviewers_heading_view)
            coReviewersRemovedValue = itemView.findViewById<TextView>(R.id.reviewers_remove_value_view)
            dueDateLabel = itemView.findViewById<TextView>(R.id.current_assignee_label)
            coReviewersAddedValue = itemView.findViewById<TextView>(R.id.auto_state_value)
            changeSetFooterSection = itemView.findViewById<View>(R.id.separator_view_last)
            // customAttributeContainer is cleared and refilled on each bind where custom
            // attributes changed.
            customAttributeContainer = itemView.findViewById<ViewGroup>(R.id.rfi_issue_attributes_container)
        }
    }

    /**
     * Holds the comment body, its read-more controls and the sync-state views that bindCommentItem
     * toggles.
     */
    protected inner class CommentViewHolder(itemView: View) : ActivityViewHolder(itemView) {
        val commentTextView: TextView
        val expandButton: View
        val expandSpacer: View
        val syncStatusSection: View
        val syncBadgeSection: View
        val retryButtonSection: View
        val errorSection: View
        val retryButton: View
        val errorLabel: TextView

        init {
            commentTextView = itemView.findViewById<TextView>(R.id.comment_text_view)
            expandButton = itemView.findViewById<View>(R.id.comment_expand_btn)
            expandSpacer = itemView.findViewById<View>(R.id.bottom_spacer)
            syncStatusSection = itemView.findViewById<View>(R.id.communication_view)
            syncBadgeSection = itemView.findViewById<View>(R.id.communication_status_view)
            retryButtonSection = itemView.findViewById<View>(R.id.error_info_view)
            errorSection = itemView.findViewById<View>(R.id.error_section_view)
            retryButton = itemView.findViewById<View>(R.id.comment_info)
            errorLabel = itemView.findViewById<TextView>(R.id.item_status_text_view)
        }
    }

    /**
     * The host implements this. onCommentClick comes from the comment retry button,
     * onAttachmentClick from a name or thumbnail tap, and onIssueAttachmentClick from the photo
     * row's action button.
     */
    interface ActivityListener {
        fun onCommentClick(comment: CommentItem)

        fun onAttachmentClick(attachment: AttachmentItem)

        fun onIssueAttachmentClick(attachment: AttachmentItem)
    }
}
