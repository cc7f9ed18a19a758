/*
 * Supplies the shared base for checklist-detail list adapters. It stores the rows in a list whose
 * size is the item count, defines the ViewHolder for each row kind, and gives subclasses helpers
 * that style answer buttons and fill the template-attachment row. The holders form a chain:
 * BaseItemViewHolder, then the titled item holder, then the section, assignee, signature and
 * answerable-item holders, with the text, date, answer-list and positive/negative holders under
 * the last. Each holder binds its views with ButterKnife in its constructor, so the views are
 * ready as soon as a subclass creates the holder. Creating and filling holders is left to the
 * abstract class's subclasses.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.checklist.ChecklistAnswerOption;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItem;
import com.evrinex.bim.docs.data.model.checklist.ChecklistResponse;
import com.evrinex.bim.docs.ui.checklists.template.item.TemplateAttachmentsHandler;
import com.evrinex.bim.docs.ui.common.ExpandableTextView;
import com.evrinex.bim360.docs.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import v5.FontHelper;
import app.assignee2.ViewUtils;
import v5.ViewUtils2;

import x.UserRepository;

/**
 * T is the row model type. The adapter is typed on BaseItemViewHolder, so every holder it creates
 * must extend that class.
 */
public abstract class BaseChecklistItemsAdapter<T> extends RecyclerView.Adapter<BaseChecklistItemsAdapter.BaseItemViewHolder> {

    /**
     * Not assigned in this class; subclasses set and use it.
     */
    protected UserRepository itemActions;

    /**
     * Starts empty and is never set to null here. getItemCount reads its size directly, so
     * replacing it with null would make that call throw.
     */
    protected List<T> items = new ArrayList<>();

    /**
     * Orders answer options by getName in String natural order, which is case-sensitive: with
     * names "b" and "A", "A" comes first because uppercase letters sort before lowercase.
     */
    protected static final Comparator<ChecklistAnswerOption> titleComparator = (o1, o2) -> compareByName(o1, o2);

    /**
     * Opens the attachment section containing the template attachments.
     *
     * @param v the view that handles the click
     */
    private static void openTemplateAttachments(final TemplateAttachmentsHandler item,
                                                final Map<String, Boolean> attachments,
                                                final String attachmentSearchUrl,
                                                final List<ChecklistItem> syncedAttachments,
                                                final View v) {
        // The handler receives the same map, url and synced list that were captured when the row
        // was bound.
        item.showAttachments(attachments, attachmentSearchUrl, syncedAttachments);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Sets the text size and font of a positive or negative answer button according to whether the
     * response type is extra large. Other states return with the view unchanged, so a recycled
     * view keeps whatever size and font it already had.
     */
    protected void applyPositiveNegativeStyle(@NonNull ChecklistResponse.ChecklistResponseType mode,
                                              @NonNull TextView tv,
                                              @NonNull ChecklistResponse.ChecklistAnswerState state) {
        final int textSizeId;
        final String fontPath;
        final boolean isExtraLarge = mode.isExtraLarge();
        // Extra large picks the larger dimension with the Book font; otherwise the normal
        // dimension is used with the Bold font.
        textSizeId = isExtraLarge
                     ? R.dimen.checklist_positive_negative_item_text_size_extra_large
                     : R.dimen.checklist_positive_negative_item_text_size_normal;
        fontPath = isExtraLarge ? "fonts/ArtifaktElementBook.ttf" : "fonts/ArtifaktElementBold.ttf";
        switch (state) {
            case POSITIVE:
            case NEGATIVE:
                // getDimension already returns pixels for the current density, so the size is
                // applied with COMPLEX_UNIT_PX to avoid scaling it a second time.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getResources()
                                                             .getDimension(textSizeId));
                FontHelper.setTypeface(tv, fontPath);
                break;
            default:
                // no op
                break;
        }
    }

    /**
     * Fills the template-attachment row and shows it only when the raw map or the synced list is
     * non-empty. If any key resolved, it colors the row accent, makes it clickable and shows the
     * count; otherwise it colors it gray, disables clicks and shows the not-available text.
     * rawAttachments must not be null because its key set is read directly. Example: raw keys a
     * and b, where the handler finds only a, plus one synced item with key k, give the list [a, k]
     * and a count of 2. Raw keys that all fail to resolve, with no synced items, leave the row
     * visible but gray.
     */
    protected void bindTemplateAttachments(final SectionItemViewHolder holder,
                                           final Map<String, Boolean> rawAttachments,
                                           final TemplateAttachmentsHandler item,
                                           final String attachmentSearchUrl,
                                           final List<ChecklistItem> syncedAttachments) {
        List<String> attachments = collectTemplateAttachmentKeys(rawAttachments, item, syncedAttachments);
        String message = null;

        final boolean hasAttachments = !ViewUtils2.isEmpty(rawAttachments.keySet()) || !ViewUtils2.isEmpty(syncedAttachments);
        // Hide the template attachment section if there are no attachments in the current item
        ViewUtils2.setVisible(hasAttachments, holder.templateAttachmentsContainer);

        // Clearing the listener first keeps a recycled holder from opening the previous row's
        // attachments when the new row has none.
        holder.templateAttachmentsContainer.setOnClickListener(null);

        if (!ViewUtils2.isEmpty(attachments)) {
            setTemplateAttachmentColor(holder, R.color.accent);
            // If there are attachments, the view is clickable
            holder.templateAttachmentsContainer.setClickable(true);
            // The lambda captures this row's handler, map, url and synced list, so a click opens
            // exactly what was bound here.
            holder.templateAttachmentsContainer.setOnClickListener(v -> openTemplateAttachments(item,
                                                                                                rawAttachments,
                                                                                                attachmentSearchUrl,
                                                                                                syncedAttachments,
                                                                                                v));
            /*
             * Only shows the attachment count when there are available attachments.
             */
            if (attachments.size() > 0) {
                message = holder.itemView.getContext()
                                         .getString(R.string.template_attachments, attachments.size());
            }
        } else {
            // If there are no attachments, set color to indicate that the view is not clickable
            message = holder.itemView.getContext()
                                     .getString(R.string.attachment_not_available);
            setTemplateAttachmentColor(holder, R.color.gray);
            holder.templateAttachmentsContainer.setClickable(false);
        }
        // The text is always replaced, so no count from a previous row survives recycling.
        holder.templateAttachments.setText(message);
    }

    /**
     * A null name makes compareTo throw a NullPointerException, so every option sorted with
     * titleComparator needs a name.
     */
    private static int compareByName(ChecklistAnswerOption o1, ChecklistAnswerOption o2) {
        return o1.getName()
                 .compareTo(o2.getName());
    }

    /**
     * Applies one resolved color to the text and, through a tint, to the icon, so the two always
     * match.
     */
    private void setTemplateAttachmentColor(final SectionItemViewHolder holder, @ColorRes int res) {
        int color = ContextCompat.getColor(holder.templateAttachments.getContext(), res);
        holder.templateAttachments.setTextColor(color);
        ViewUtils.setTint(holder.templateAttachmentsIcon, color);
    }

    // Collects the keys of the available template attachments and of the synced attachments
    private List<String> collectTemplateAttachmentKeys(@NotNull final Map<String, Boolean> rawAttachments,
                                                       final TemplateAttachmentsHandler item,
                                                       final List<ChecklistItem> syncedAttachments) {
        // Raw keys come first in map iteration order, then synced keys in list order. A key
        // present in both sources is added twice and counted twice.
        final List<String> attachments = new ArrayList<>();

        for (final String attachment : rawAttachments.keySet()) {
            // Only raw keys that the handler can resolve are kept; the Boolean values in the map
            // are not read.
            if (item.findAttachment(attachment) != null) {
                attachments.add(attachment);
            }
        }

        if (!ViewUtils2.isEmpty(syncedAttachments)) {
            for (final ChecklistItem syncedAttachment : syncedAttachments) {
                // Synced items with a null key are skipped; getAttachment and getAttributes must
                // not return null or the loop throws.
                if (syncedAttachment.getAttachment().getAttributes().getKey() != null) {
                    attachments.add(syncedAttachment.getAttachment().getAttributes().getKey());
                }
            }
        }

        return attachments;
    }

    /**
     * Common root for this adapter's holders. It adds nothing of its own but lets the adapter
     * treat every row kind as one type.
     */
    public class BaseItemViewHolder extends RecyclerView.ViewHolder {

        public BaseItemViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Inner rather than static, like every holder here, so instances keep a reference to the
     * adapter and must be created from an adapter instance. Each constructor in the chain calls
     * ButterKnife.bind again after super, so a deeper holder is bound once per level of its chain.
     */
    public class ChecklistItemViewHolder extends BaseItemViewHolder {

        /**
         * The id is taken from the imported library R class, and the binder resolves the same id.
         */
        @BindView(androidx.media.R.id.title)
        public TextView title;


        public ChecklistItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Section header row holding the completion state, the done button, the description group, the
     * progress counter and the sync-failure message.
     */
    public class SectionViewHolder extends ChecklistItemViewHolder {

        @BindView(R.id.completed)
        public View      completedIndicator;
        @BindView(R.id.done)
        public View      doneButton;
        @BindView(R.id.section_description_subtitle)
        public TextView  sectionDescriptionSubTitle;
        @BindView(R.id.gp_checklist_section_description)
        public Group     gpCheckSectionDescription;
        @BindView(R.id.line_separator)
        public View      lineSeparator;
        @BindView(R.id.progress_counter)
        public TextView  sectionProgress;
        @BindView(R.id.section_sync_failed_message)
        public View  sectionSyncFailedMsg;

        public SectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row showing who is assigned to a section: the profile image and a default image, the name,
     * the subtitle, an edit indicator and a label for the unassigned-or-removed case.
     */
    public class SectionAssigneeViewHolder extends ChecklistItemViewHolder {

        @BindView(R.id.profile_image_container)
        public View      profileImageContainer;
        @BindView(R.id.profile_image)
        public ImageView profileImage;
        @BindView(R.id.profile_image_default)
        public ImageView profileImageDefault;
        @BindView(R.id.section_assignee_edit)
        public View      editAssigneeIndicator;
        @BindView(R.id.section_assignee_name)
        public TextView  assigneeName;
        @BindView(R.id.section_assignee_subtitle)
        public TextView  assigneeSubtitle;
        @BindView(R.id.section_assignee_unassigned)
        public TextView  assigneeUnassignedOrRemoved;

        public SectionAssigneeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Base for every answerable item row. It carries the description, photos, note, issue preview,
     * bottom-bar actions and the template-attachment row that bindTemplateAttachments fills.
     */
    public class SectionItemViewHolder extends ChecklistItemViewHolder {

        @BindView(R.id.description)
        public TextView                      description;
        @BindView(R.id.checklist_item_attachments_container)
        public View                          attachmentsContainer;
        @BindView(R.id.checklist_item_photo_strip)
        public RecyclerView                  photos;
        @BindView(R.id.checklist_item_photos_container)
        public View                          photosContainer;
        @BindView(R.id.photo_attachment_sync_failed_message)
        public RelativeLayout                photosAttachmentSyncFailedMsg;
        @BindView(R.id.checklist_item_note)
        public ExpandableTextView            note;
        @BindView(R.id.checklist_item_note_container)
        public View                          noteContainer;
        @BindView(R.id.note_attachment_sync_failed_message)
        public RelativeLayout                noteAttachmentSyncFailedMsg;
        @BindView(R.id.issues_container)
        public View                          issuesContainer;
        @BindView(R.id.issue1)
        public View                          issue1;
        @BindView(R.id.issue2)
        public View                          issue2;
        @BindView(R.id.issues_count_container)
        public View                          issuesCountContainer;
        @BindView(R.id.all_issues_txt)
        public TextView                      allIssuesTxt;
        @BindView(R.id.checklist_item_bottom_bar)
        public View                          bottomBar;
        @BindView(R.id.checklist_item_bottom_bar_item_issue)
        public View                          addIssueBtn;
        @BindView(R.id.checklist_item_bottom_bar_item_issue_txt)
        public TextView                      addIssuetxt;
        @BindView(R.id.checklist_item_bottom_bar_item_issue_ic)
        public ImageView                     addIssueIcon;
        @BindView(R.id.checklist_item_bottom_bar_item_photo)
        public View                          addPhotoBtn;
        @BindView(R.id.checklist_item_bottom_bar_item_note)
        public View                          noteBtn;
        @BindView(R.id.checklist_item_bottom_bar_item_document)
        public View                          documentBtn;
        @BindView(R.id.template_attachments)
        public TextView                      templateAttachments;
        @BindView(R.id.template_attachments_container)
        public View                          templateAttachmentsContainer;
        @BindView(R.id.template_attachments_ic)
        public ImageView                     templateAttachmentsIcon;

        public SectionItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Runs after bind because photos is null until then. Each holder gets its own photo
            // adapter and a horizontal, non-reversed layout manager, so the photos scroll sideways
            // in their own strip.
            photos.setAdapter(new ChecklistItemPhotosAdapter());
            photos.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                                                            RecyclerView.HORIZONTAL,
                                                            false));
        }
    }

    /**
     * Extends BaseItemViewHolder directly, so it binds its own title and description and has none
     * of the item views.
     */
    public class SectionItemLevelSignatureViewHolder extends BaseItemViewHolder {

        @BindView(androidx.media.R.id.title)
        public TextView title;
        @BindView(R.id.description)
        public TextView description;

        public SectionItemLevelSignatureViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Signature row. It extends the titled holder rather than SectionItemViewHolder, so it has
     * none of the shared item views.
     */
    public class SectionItemSignatureViewHolder extends ChecklistItemViewHolder {
        @BindView(R.id.checklist_signature_required_by)
        public TextView requiredBy;
        @BindView(R.id.checklist_signature_required_by_title)
        public TextView requiredByTitle;
        @Nullable
        @BindView(R.id.checklist_signed_signature_required_by_title)
        public TextView signedSignatureRequiredByTitle;
        @BindView(R.id.checklist_signature_required_by_container)
        public View requiredByContainer;
        @BindView(R.id.checklist_signature_required_name_container)
        public View requiredNameContainer;
        @BindView(R.id.checklist_signature_required_company_container)
        public View requiredCompanyContainer;
        @BindView(R.id.checklist_signature_required_name)
        public TextView requiredName;
        @BindView(R.id.checklist_signature_company)
        public TextView requiredCompany;
        @BindView(R.id.edit_checklist_signature_required_name)
        public View requiredNameEditArrow;
        @BindView(R.id.edit_checklist_signature_required_company)
        public View requiredCompanyEditArrow;
        @BindView(R.id.checklist_signature_signature_overlay_container)
        public View signatureOverlayContainer;
        @BindView(R.id.checklist_signature_overlay)
        public View signatureOverlay;
        @BindView(R.id.checklist_signature_overlay_pencil)
        public View signatureOverlayPencil;
        @BindView(R.id.checklist_signature_empty_container)
        public View signatureEmptyContainer;
        @BindView(R.id.checklist_signature_container)
        public View signatureContainer;
        @BindView(R.id.checklist_signature_required_by_text)
        public TextView requiredByText;
        @BindView(R.id.checklist_signature_signed_details)
        public TextView signedDetails;
        @BindView(R.id.checklist_signature_svg_view)
        public ImageView imgSvgContent;
        @BindView(R.id.checklist_signature_delete_btn)
        public View deleteBtn;
        @BindView(R.id.checklist_signature_tap_to_sign)
        public View tapToSign;
        @BindView(R.id.checklist_signature_description)
        public TextView descriptionText;
        @BindView(R.id.signature_layout_background)
        public LinearLayout signatureBackground;
        /**
         * May be null when the layout has no such view, so callers must check before use.
         */
        @Nullable
        @BindView(R.id.checklist_signature_signed_offline_message)
        public TextView offlineMessage;
        @BindView(R.id.signature_sync_failed_message)
        public RelativeLayout signatureSyncFailedMsg;
        @BindView(R.id.signature_sync_failed_message_text)
        public TextView signatureSyncFailedMsgText;

        public SectionItemSignatureViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Paints the given holder's background with the sync-error drawable when syncError is
         * non-null, and with plain white otherwise. Only whether syncError is null matters, not
         * its text.
         */
        public void setSignatureBackground(SectionItemSignatureViewHolder holder, String syncError) {
            if (syncError != null) {
                // setBackground exists only from API 16, so older devices use the earlier
                // setBackgroundDrawable call with the same drawable.
                if (Build.VERSION.SDK_INT < 16) {
                    holder.signatureBackground.setBackgroundDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_sync_error_darker));
                } else {
                    holder.signatureBackground.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_sync_error_darker));
                }
            } else {
                holder.signatureBackground.setBackgroundResource(0);
                holder.signatureBackground.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
            }
        }
    }

    /**
     * Answer row with positive, negative and na buttons and their dividers, on top of the shared
     * item views.
     */
    public class SectionItemPositiveNegativeViewHolder extends SectionItemViewHolder {
        @BindView(R.id.left_divider)
        public View           leftDivider;
        @BindView(R.id.right_divider)
        public View           rightDivider;
        @BindView(R.id.positive_button)
        public TextView       positive;
        @BindView(R.id.negative_button)
        public TextView       negative;
        @BindView(R.id.na_button)
        public TextView       na;
        @BindView(R.id.input_item_sync_failed_message)
        public RelativeLayout inputItemSyncFailedMsg;
        @BindView(R.id.item_layout_background)
        public LinearLayout   itemSyncFailedBackground;

        public SectionItemPositiveNegativeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Free-text answer row; content is bound through the imported library R class.
     */
    public class SectionItemTextViewHolder extends SectionItemViewHolder {
        @BindView(androidx.preference.R.id.content)
        public TextView content;
        @BindView(R.id.content_container)
        public View     contentContainer;
        @BindView(R.id.content_edit)
        public View     contentEdit;
        @BindView(R.id.checklist_items_section_item_text_view_background)
        public View     checklistItemsSectionItemTextviewBackground;
        @BindView(R.id.item_text_sync_failed_message)
        public View     itemTextSyncFailedMsg;


        public SectionItemTextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds one choice inside an answer list. It extends RecyclerView.ViewHolder rather than
     * BaseItemViewHolder, so this adapter cannot return it from its own holder creation.
     */
    public class SectionItemAnswerListViewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.selected_answer_item)
        public CompoundButton selectedAnswerButton;

        public SectionItemAnswerListViewItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Answer-list row with a container for choice views, a 'more' control, a sync-failure message
     * and a background.
     */
    public class SectionItemAnswerListViewHolder extends SectionItemViewHolder {
        @BindView(R.id.item_answer_list_container)
        public ViewGroup answerListContainer;
        @BindView(R.id.item_list_more_container)
        public View      answerListMoreContainer;
        @BindView(R.id.item_list_more)
        public TextView  answerListMoreButton;
        @BindView(R.id.item_list_more_next)
        public View      answerListMoreNextButton;
        @BindView(R.id.answer_list_sync_failed_message)
        public View      answerListSyncFailedMsg;
        @BindView(R.id.checklist_items_section_item_list_view_background)
        public View      checklistItemsSectionItemListviewBackground;


        public SectionItemAnswerListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Date answer row with its date text, container, icon, sync-failure message and background.
     */
    public class SectionItemDateViewHolder extends SectionItemViewHolder {

        @BindView(R.id.item_date)
        public TextView itemDate;
        @BindView(R.id.date_container)
        public View     dateContainer;
        @BindView(R.id.image_date)
        public View     contentDate;
        @BindView(R.id.item_date_sync_failed_message)
        public View     itemDateSyncFailedMsg;
        @BindView(R.id.checklist_items_section_item_date_view)
        public View     checklistItemsSectionItemDateviewBackground;

        public SectionItemDateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Section header type with no extra views; it binds again through the same chain.
     */
    public class SectionBareViewHolder extends SectionViewHolder {

        public SectionBareViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
