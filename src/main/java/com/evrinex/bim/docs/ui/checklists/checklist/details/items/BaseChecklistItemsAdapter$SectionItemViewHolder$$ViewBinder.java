/*
 * Binds the views shared by every answerable checklist item onto a SectionItemViewHolder. These
 * are the description, the attachment and photo areas, the note with its container, the issues
 * preview and count, the bottom bar with its issue, photo, note and document buttons, and the
 * template-attachment row. It sits between the title binder and the per-answer-type binders (text,
 * date, answer list, positive/negative), which call this constructor before binding their own
 * views. Its unbind is likewise called from theirs, after the title binder has checked and cleared
 * the target.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim.docs.ui.common.ExpandableTextView;
import com.evrinex.bim360.docs.R;

public class BaseChecklistItemsAdapter$SectionItemViewHolder$$ViewBinder<T extends BaseChecklistItemsAdapter.SectionItemViewHolder> extends BaseChecklistItemsAdapter$ChecklistItemViewHolder$$ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new SectionItemViewHolderUnbinder<>(target, finder, source);
    }

    protected static class SectionItemViewHolderUnbinder<T extends BaseChecklistItemsAdapter.SectionItemViewHolder> extends ChecklistItemViewHolderUnbinder<T> {
        protected SectionItemViewHolderUnbinder(T target, Finder finder, Object source) {
            super(target, finder, source);

            target.description = finder.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
            target.attachmentsContainer = finder.findRequiredView(source, R.id.checklist_item_attachments_container, "field 'attachmentsContainer'");
            // photos must be a RecyclerView because the holder's constructor sets an adapter and a
            // horizontal layout manager on it right after binding.
            target.photos = finder.findRequiredViewAsType(source, R.id.checklist_item_photo_strip, "field 'photos'", RecyclerView.class);
            target.photosContainer = finder.findRequiredView(source, R.id.checklist_item_photos_container, "field 'photosContainer'");
            target.photosAttachmentSyncFailedMsg = finder.findRequiredViewAsType(source, R.id.photo_attachment_sync_failed_message, "field 'photosAttachmentSyncFailedMsg'", RelativeLayout.class);
            // note is bound as the app's ExpandableTextView, so a plain TextView under this id
            // fails the bind.
            target.note = finder.findRequiredViewAsType(source, R.id.checklist_item_note, "field 'note'", ExpandableTextView.class);
            target.noteContainer = finder.findRequiredView(source, R.id.checklist_item_note_container, "field 'noteContainer'");
            target.noteAttachmentSyncFailedMsg = finder.findRequiredViewAsType(source, R.id.note_attachment_sync_failed_message, "field 'noteAttachmentSyncFailedMsg'", RelativeLayout.class);
            target.issuesContainer = finder.findRequiredView(source, R.id.issues_container, "field 'issuesContainer'");
            // issue1 and issue2 are two fixed slots, both bound as plain Views.
            target.issue1 = finder.findRequiredView(source, R.id.issue1, "field 'issue1'");
            target.issue2 = finder.findRequiredView(source, R.id.issue2, "field 'issue2'");
            target.issuesCountContainer = finder.findRequiredView(source, R.id.issues_count_container, "field 'issuesCountContainer'");
            target.allIssuesTxt = finder.findRequiredViewAsType(source, R.id.all_issues_txt, "field 'allIssuesTxt'", TextView.class);
            target.bottomBar = finder.findRequiredView(source, R.id.checklist_item_bottom_bar, "field 'bottomBar'");
            target.addIssueBtn = finder.findRequiredView(source, R.id.checklist_item_bottom_bar_item_issue, "field 'addIssueBtn'");
            target.addIssuetxt = finder.findRequiredViewAsType(source, R.id.checklist_item_bottom_bar_item_issue_txt, "field 'addIssuetxt'", TextView.class);
            target.addIssueIcon = finder.findRequiredViewAsType(source, R.id.checklist_item_bottom_bar_item_issue_ic, "field 'addIssueIcon'", ImageView.class);
            target.addPhotoBtn = finder.findRequiredView(source, R.id.checklist_item_bottom_bar_item_photo, "field 'addPhotoBtn'");
            target.noteBtn = finder.findRequiredView(source, R.id.checklist_item_bottom_bar_item_note, "field 'noteBtn'");
            target.documentBtn = finder.findRequiredView(source, R.id.checklist_item_bottom_bar_item_document, "field 'documentBtn'");
            // The template-attachment text, container and icon are the three views that
            // bindTemplateAttachments in the adapter recolors, relabels and makes clickable.
            target.templateAttachments = finder.findRequiredViewAsType(source, R.id.template_attachments, "field 'templateAttachments'", TextView.class);
            target.templateAttachmentsContainer = finder.findRequiredView(source, R.id.template_attachments_container, "field 'templateAttachmentsContainer'");
            target.templateAttachmentsIcon = finder.findRequiredViewAsType(source, R.id.template_attachments_ic, "field 'templateAttachmentsIcon'", ImageView.class);
        }

        @Override public void unbind() {
            // Captured before super.unbind(), since the title binder nulls this.target and throws
            // on a repeated call.
            T target = this.target;

            super.unbind();

            target.description = null;
            target.attachmentsContainer = null;
            target.photos = null;
            target.photosContainer = null;
            target.photosAttachmentSyncFailedMsg = null;
            target.note = null;
            target.noteContainer = null;
            target.noteAttachmentSyncFailedMsg = null;
            target.issuesContainer = null;
            target.issue1 = null;
            target.issue2 = null;
            target.issuesCountContainer = null;
            target.allIssuesTxt = null;
            target.bottomBar = null;
            target.addIssueBtn = null;
            target.addIssuetxt = null;
            target.addIssueIcon = null;
            target.addPhotoBtn = null;
            target.noteBtn = null;
            target.documentBtn = null;
            target.templateAttachments = null;
            target.templateAttachmentsContainer = null;
            target.templateAttachmentsIcon = null;
        }
    }
}
