/*
 * Connects the views of the issue-details layout to the fields of a BaseIssueDetailsFragment, and
 * later releases them. It extends the refreshable-fragment binder, so the parent binding runs
 * before this one in both directions. bind creates a BaseIssueDetailsBinder, whose constructor
 * looks up each view by id inside source and assigns it to a field of the target. unbind runs the
 * parent's unbind and then nulls every field that this binder set. Most lookups are required and
 * fail if the id is absent; the five response views are optional and may be left null.
 */
package com.evrinex.bim.docs.ui.issues.details.base;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment$$ViewBinder;
import com.evrinex.bim.docs.ui.photos.PhotoStripLayout;
import com.evrinex.bim360.docs.R;

/**
 * Binder entry point for fragments of type T; ButterKnife calls bind and keeps the returned
 * Unbinder until the view is torn down.
 */
public class BaseIssueDetailsFragment$$ViewBinder<T extends BaseIssueDetailsFragment>
        extends BaseRefreshableFragment$$ViewBinder<T>
{
    /**
     * All lookup work happens in the returned binder's constructor, so the target's view fields
     * are filled as soon as this call returns.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source)
    {
        return new BaseIssueDetailsBinder<>(target, finder, source);
    }

    /**
     * Public and static, so a subclass fragment's binder can extend it and add its own views after
     * these are assigned.
     */
    public static class BaseIssueDetailsBinder<T extends BaseIssueDetailsFragment>
            extends BaseRefreshableFragment$$ViewBinder.RefreshableFragmentBinding<T>
    {

        /**
         * The target must already hold a view hierarchy in source that contains every required id
         * listed below; otherwise construction fails partway through.
         */
        protected BaseIssueDetailsBinder(final T target, Finder finder, Object source)
        {
            // The parent binder assigns the refreshable-fragment views first, before any
            // issue-details field is set.
            super(target, finder, source);

            // findRequiredView throws if the id is not found, and the quoted field name is
            // included in the message to identify the missing view.
            target.mNotSyncedMessage = finder.findRequiredView(source,
                    R.id.item_not_synced_message, "field 'mNotSyncedMessage'");
            target.mSyncInProgressMessage = finder.findRequiredView(source,
                    R.id.sync_in_progress_message, "field 'mSyncInProgressMessage'");
            target.mSyncFailedMessage = finder.findRequiredView(source,
                    R.id.item_sync_failed_message, "field 'mSyncFailedMessage'");
            target.mSyncFailedActionIcon = finder.findRequiredView(source,
                    R.id.item_sync_failed_action_icon, "field 'mSyncFailedActionIcon'");
            target.mRetryProgress = finder.findRequiredView(source,
                    R.id.retry_progress_bar, "field 'mRetryProgress'");
            // The AsType variant also casts the found view to TextView and fails if the view has a
            // different type.
            target.mIssueTitle = finder.findRequiredViewAsType(source,
                    R.id.issue_title, "field 'mIssueTitle'", TextView.class);
            target.mTitleContainer = finder.findRequiredView(source,
                    R.id.issue_title_container, "field 'mTitleContainer'");
            target.mEditTitleBtn = finder.findRequiredView(source, R.id.edit_issue_title,
                    "field 'mEditTitleBtn'");
            target.mIssueCreatedBy = finder.findRequiredViewAsType(source,
                    R.id.issue_created_by, "field 'mIssueCreatedBy'", TextView.class);
            target.mIssueDescription = finder.findRequiredViewAsType(source,
                    R.id.issue_description, "field 'mIssueDescription'", TextView.class);
            target.mDescriptionContainer = finder.findRequiredView(source,
                    R.id.issue_description_container, "field 'mDescriptionContainer'");
            target.mEditDescriptionBtn = finder.findRequiredView(source,
                    R.id.edit_issue_description, "field 'mEditDescriptionBtn'");
            // An optional lookup returns null when the layout has no such id, so mIssueResponse
            // can be null after binding.
            target.mIssueResponse = finder.findOptionalViewAsType(source, R.id.issue_response,
                    "field 'mIssueResponse'", TextView.class);
            // With no description argument, a missing response container simply leaves the field
            // null.
            target.mResponseContainer = finder
                    .findOptionalView(source, R.id.issue_response_container);
            target.mEditResponseBtn = finder.findOptionalView(source,
                    R.id.edit_issue_response);
            target.mIssueReadMore = finder.findRequiredView(source, R.id.issue_read_more,
                    "field 'mIssueReadMore'");
            target.mIssueReadMoreMargin = finder.findRequiredView(source,
                    R.id.issue_read_more_margin, "field 'mIssueReadMoreMargin'");
            // The response read-more link and its margin are optional too, as with the other
            // response views.
            target.mIssueResponseReadMore = finder
                    .findOptionalView(source, R.id.issue_response_read_more);
            target.mIssueResponseReadMoreMargin = finder
                    .findOptionalView(source, R.id.issue_response_read_more_margin);
            target.mLineSeparator = finder.findRequiredView(source,
                    R.id.issue_details_photos_top_line, "field 'mLineSeparator'");
            target.mIssueLocation = finder.findRequiredViewAsType(source,
                    R.id.issue_location, "field 'mIssueLocation'", TextView.class);
            target.mIssueLocationContainer = finder.findRequiredView(source,
                    R.id.location_container, "field 'mIssueLocationContainer'");
            target.mIssueLocationBtn = finder.findRequiredView(source,
                    R.id.edit_issue_location_btn, "field 'mIssueLocationBtn'");
            target.mIssueAssignedTo = finder.findRequiredViewAsType(source,
                    R.id.issue_assigned_to, "field 'mIssueAssignedTo'", TextView.class);
            target.mIssueAssignedToContainer = finder.findRequiredView(source,
                    R.id.assigned_to_container, "field 'mIssueAssignedToContainer'");
            target.mIssueDueDate = finder.findRequiredViewAsType(source,
                    R.id.issue_due_date, "field 'mIssueDueDate'", TextView.class);
            target.mIssueDueDateContainer = finder.findRequiredView(source,
                    R.id.due_date_container, "field 'mIssueDueDateContainer'");
            target.mEditAssignToBtn = finder.findRequiredView(source,
                    R.id.assigned_to_text, "field 'mEditAssignToBtn'");
            target.mEditDueDateBtn = finder.findRequiredView(source,
                    R.id.due_date_text, "field 'mEditDueDateBtn'");
            target.mSyncErrorIndicator = finder.findRequiredView(source,
                    R.id.sync_error_indicator, "field 'mSyncErrorIndicator'");
            target.mSyncStatusErrorText = finder.findRequiredViewAsType(source,
                    R.id.sync_status_error_text, "field 'mSyncStatusErrorText'",
                    TextView.class);
            target.mPhotosContainer = finder.findRequiredView(source,
                    R.id.issue_details_photo_container, "field 'mPhotosContainer'");
            target.mPhotosTitle = finder.findRequiredViewAsType(source,
                    R.id.issue_details_photos_title, "field 'mPhotosTitle'", TextView.class);
            target.mPhotosAddBtn = finder.findRequiredView(source,
                    R.id.issue_details_photos_add_btn, "field 'mPhotosAddBtn'");
            // Cast to PhotoStripLayout, the custom strip that later receives the photo list from
            // the fragment.
            target.mPhotosList = finder.findRequiredViewAsType(source,
                    R.id.issue_details_photos_list, "field 'mPhotosList'",
                    PhotoStripLayout.class);
            target.mHasPhotosContainer = finder.findRequiredView(source,
                    R.id.issue_details_has_photos_container, "field 'mHasPhotosContainer'");
            target.mNoPhotosContainer = finder.findRequiredView(source,
                    R.id.issue_details_no_photos_container, "field 'mNoPhotosContainer'");
            target.mGalleryBtn = finder.findRequiredView(source,
                    R.id.issue_details_gallery_btn, "field 'mGalleryBtn'");
            target.mDocumentContainer = finder.findRequiredView(source,
                    R.id.document_link_container, "field 'mDocumentContainer'");
            target.mDocumentName = finder.findRequiredViewAsType(source,
                    R.id.document_link, "field 'mDocumentName'", TextView.class);
            target.mDocumentVersion = finder.findRequiredViewAsType(source,
                    R.id.version_indicator, "field 'mDocumentVersion'", TextView.class);
            target.mEditDocumentContainer = finder.findRequiredView(source,
                    R.id.edit_document_link_container, "field 'mEditDocumentContainer'");
            target.mGalteNorErrorMessage = finder.findRequiredView(source,
                    R.id.linked_document_error_message, "field 'mGalteNorErrorMessage'");
            target.mGalteNorBtn = finder.findRequiredView(source,
                    R.id.linked_document_btn,
                    "field 'mGalteNorBtn'");
        }

        /**
         * Releases the view references so the fragment no longer holds the destroyed hierarchy.
         */
        @Override
        public void unbind()
        {
            // The target is copied into a local before super.unbind(), so the clearing below keeps
            // a reference whatever the parent does to its own target field.
            BaseIssueDetailsFragment target = (BaseIssueDetailsFragment) this.target;

            super.unbind();

            // Every field assigned in the constructor is nulled here, the optional ones included,
            // so no view from the old hierarchy survives.
            target.mNotSyncedMessage = null;
            target.mSyncInProgressMessage = null;
            target.mSyncFailedMessage = null;
            target.mSyncFailedActionIcon = null;
            target.mRetryProgress = null;
            target.mIssueTitle = null;
            target.mTitleContainer = null;
            target.mEditTitleBtn = null;
            target.mIssueCreatedBy = null;
            target.mIssueDescription = null;
            target.mDescriptionContainer = null;
            target.mEditDescriptionBtn = null;
            target.mIssueResponse = null;
            target.mResponseContainer = null;
            target.mEditResponseBtn = null;
            target.mIssueReadMore = null;
            target.mIssueReadMoreMargin = null;
            target.mIssueResponseReadMore = null;
            target.mIssueResponseReadMoreMargin = null;
            target.mLineSeparator = null;
            target.mIssueLocation = null;
            target.mIssueLocationContainer = null;
            target.mIssueLocationBtn = null;
            target.mIssueAssignedTo = null;
            target.mIssueAssignedToContainer = null;
            target.mIssueDueDate = null;
            target.mIssueDueDateContainer = null;
            target.mEditAssignToBtn = null;
            target.mEditDueDateBtn = null;
            target.mSyncErrorIndicator = null;
            target.mSyncStatusErrorText = null;
            target.mPhotosContainer = null;
            target.mPhotosTitle = null;
            target.mPhotosAddBtn = null;
            target.mPhotosList = null;
            target.mHasPhotosContainer = null;
            target.mNoPhotosContainer = null;
            target.mGalleryBtn = null;
            target.mDocumentContainer = null;
            target.mDocumentName = null;
            target.mDocumentVersion = null;
            target.mEditDocumentContainer = null;
            target.mGalteNorErrorMessage = null;
            target.mGalteNorBtn = null;
        }

    }
}
