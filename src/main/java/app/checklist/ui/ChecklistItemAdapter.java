/*
 * Abstract RecyclerView adapter base for checklist rows. It keeps the row list whose size is the
 * item count and a tracker set by AdapterInjector. It also gives subclasses two binding helpers:
 * one styles positive and negative answers, the other fills the attachment status and action row.
 * Its inner holder classes look up their child views by id once, in their constructors, and expose
 * them as public fields; ItemViewHolder also gives its horizontal attachment list an adapter and a
 * layout manager. Subclasses must supply onCreateViewHolder and onBindViewHolder and keep items in
 * step with the data they show.
 */
package app.checklist.ui;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import app.assignee.AssigneeListManager;
import app.checklist.files.AttachmentsLookup;
import res.Colors;
import app.res.Dimens;
import app.res.Drawables;
import res.Ids;
import res.Strings;
import app.util.AppUtils2;
import app.util.FontManager;
import app.util.ViewHelpers;

import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.SectionItemPossibleAnswer;
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType;
import com.evrinex.bim.docs.ui.common.ExpandableTextView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * T is the row model stored in items. The holder type is BaseViewHolder, so every holder this
 * adapter creates must descend from it.
 */
public abstract class ChecklistItemAdapter<T> extends RecyclerView.Adapter<ChecklistItemAdapter<T>.BaseViewHolder> {

    /**
     * Sorts possible answers by ascending index() through its compareTo. It holds no state, so one
     * shared instance serves every subclass.
     */
    protected static final Comparator<SectionItemPossibleAnswer> answerComparator = (first, second) ->
            first.index().compareTo(second.index());
    /**
     * Backs getItemCount, so the adapter shows no rows until a subclass fills this list. After
     * changing it, the adapter must be notified, or RecyclerView keeps working from the old count.
     */
    protected List<T> items = new ArrayList<>();

    /**
     * Written by AdapterInjector.injectAnalyticsTracker from the same package, which protected
     * access allows; it stays null until that injection has run.
     */
    protected AssigneeListManager tracker;

    /**
     * Sets text size and typeface for an answer label, but only for POSITIVE and NEGATIVE values.
     * Every other value returns without touching the view, so a recycled view keeps whatever size
     * and font it already had.
     */
    protected void applyFontStyle(@NonNull SectionItemResponseType.ResponseType type, @NonNull TextView textView,
                                  @NonNull SectionItemResponseType.ResponseTypeValue value) {
        // Both choices hang on the same flag: extra-large text gets the extra-large dimension with
        // the Book font asset, and all other text gets the regular dimension with the Bold asset.
        final int size = type.isExtraLargeText() ? Dimens.textSizeExtraLarge : Dimens.textSizeRegular;
        final String fontName = type.isExtraLargeText() ? "fonts/ArtifaktElementBook.ttf"
                : "fonts/ArtifaktElementBold.ttf";
        switch (value) {
            case NEGATIVE:
            case POSITIVE:
                // getDimension already returns pixels for the current density, so the size is set
                // in COMPLEX_UNIT_PX to avoid scaling it a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getResources().getDimension(size));
                FontManager.applyTypeface(textView, fontName);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the attachment status text and action of an item row. The shown count comes from
     * collectAttachmentNames, while visibility depends on the raw inputs. For example, two map
     * keys of which one is found, plus three attachments with URLs, give a count of 4. A map whose
     * keys are all unknown, with no attachments, leaves the action visible but showing the
     * no-attachments text, in the secondary color and not clickable. deletedPhotos must not be
     * null, since its key set is read directly.
     */
    protected void bindAttachments(final ItemViewHolder holder,
                                   final Map<String, Boolean> deletedPhotos, final AttachmentsLookup callback,
                                   final String sectonItemId, final List<ChecklistItemAttachmentEntity> attachments) {
        final String status;
        final List<String> filteredIds = collectAttachmentNames(deletedPhotos, callback, attachments);
        // Hidden only when both the map's keys and the attachment list are empty; either one alone
        // keeps it shown.
        final boolean isActionVisible = !(AppUtils2.isEmptyCollection(deletedPhotos.keySet())
                && AppUtils2.isEmptyCollection(attachments));
        AppUtils2.setVisibleOrGone(isActionVisible, holder.actionView);
        // Holders are recycled, so the previous row's listener is dropped before deciding whether
        // this row gets a new one.
        holder.actionView.setOnClickListener(null);
        if (!AppUtils2.isEmptyCollection(filteredIds)) {
            // The primary color and a clickable action mark that at least one attachment resolved.
            applyTextColor(holder, Colors.textColorPrimary);
            holder.actionView.setClickable(true);
            // click tracing wraps the callback
            holder.actionView.setOnClickListener(v -> {
                com.dynatrace.android.callback.Callback.onClick_ENTER(v);
                try {
                    // The callback gets the original map and attachment list captured at bind
                    // time, not the filtered ids. The map is the same object the caller passed, so
                    // later changes to it are seen when the click runs.
                    callback.updateAttachments(deletedPhotos, sectonItemId, attachments);
                    com.dynatrace.android.callback.Callback.onClick_EXIT();
                } catch (Throwable e) {
                    // The exit hook runs on both the normal and the throwing path, so every enter
                    // call is paired before the error propagates unchanged.
                    com.dynatrace.android.callback.Callback.onClick_EXIT();
                    throw e;
                }
            });
            // The count is passed as the format argument of the attachmentsCount string; in the
            // example above it is 4.
            status = filteredIds.size() > 0
                    ? holder.itemView.getContext().getString(Strings.attachmentsCount, filteredIds.size())
                    : null;
        } else {
            // Reached when nothing resolved, including when the action is visible only because of
            // unknown map keys or attachments without URLs.
            status = holder.itemView.getContext().getString(Strings.noAttachments);
            applyTextColor(holder, Colors.textColorSecondary);
            holder.actionView.setClickable(false);
        }
        holder.statusText.setText(status);
    }

    /**
     * Resolves the color resource once against the status text's context and applies the same
     * value to the text and to the icon tint, so the two always match.
     */
    private void applyTextColor(ChecklistItemAdapter<T>.ItemViewHolder holder, @ColorRes int colorRes) {
        int color = ContextCompat.getColor(holder.statusText.getContext(), colorRes);
        holder.statusText.setTextColor(color);
        ViewHelpers.tintImageView(holder.actionIcon, color);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Common root for the adapter's holders. As an inner class, each holder keeps a reference to
     * the adapter instance that created it.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Adds nothing to BaseViewHolder; it is the shared parent of the item, answer, section and
     * issue holders.
     */
    public class BaseItemViewHolder extends ChecklistItemAdapter<T>.BaseViewHolder {

        public BaseItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the views of an item row. Every lookup below runs for this class and for each holder
     * that extends it, so their layouts share these ids. An id missing from the inflated layout
     * leaves its field null. A view whose class does not fit a narrower field type, such as
     * TextView, makes the constructor throw ClassCastException.
     */
    public class ItemViewHolder extends ChecklistItemAdapter<T>.BaseItemViewHolder {

        public TextView titleText;
        public View contentContainer;
        public ImageView actionIcon;
        public TextView statusText;
        public TextView numberText;
        public RelativeLayout photoContainer;
        public View actionView;
        public View checkboxContainer;
        public View attachmentsContainer;
        public RecyclerView attachmentsList;
        public ExpandableTextView descriptionText;
        public RelativeLayout commentContainer;
        public View issueDivider;
        public View photoDivider;
        public View answerDivider;
        public View descriptionDivider;
        public View commentDivider;
        public View checkboxDivider;
        public TextView photoCountText;
        public TextView answerText;
        public ImageView answerIcon;
        public View signatureDivider;
        public View answerContainer;
        public View issueContainer;
        public View rowBackground;
        public ImageView errorIcon;
        public ImageView inputErrorIcon;
        public TextView instructionsText;
        public RecyclerView attachmentsRecycler;
        public View noteContainer;
        public ExpandableTextView noteText;
        public View firstIssueContainer;
        public View firstIssueView;
        public View secondIssueView;
        public View moreIssuesView;
        public TextView moreIssuesText;
        public View separator;
        public ImageView photoErrorIcon;
        public ImageView noteErrorIcon;
        public LinearLayout actionsContainer;
        public ImageView noteButton;
        public ImageView photoButton;
        public View issueButton;
        public TextView issueLabel;
        public ImageView documentButton;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(Ids.title);
            numberText = itemView.findViewById(Ids.number);
            contentContainer = itemView.findViewById(Ids.contentfield);
            // This view is used straight away, so unlike most fields here it must exist in every
            // layout given to this holder or its subclasses; otherwise the constructor throws
            // NullPointerException.
            attachmentsList = (RecyclerView) itemView.findViewById(Ids.attachment_file_list);
            attachmentsContainer = itemView.findViewById(Ids.attachments_container);
            photoContainer = itemView.findViewById(Ids.photo_view);
            descriptionText = itemView.findViewById(Ids.description_text);
            descriptionDivider = itemView.findViewById(Ids.description_divider);
            commentContainer = itemView.findViewById(Ids.comments_container);
            commentDivider = itemView.findViewById(Ids.comments_divider);
            issueDivider = itemView.findViewById(Ids.issue_divider);
            issueContainer = itemView.findViewById(Ids.issue_container);
            photoDivider = itemView.findViewById(Ids.photo_divider);
            photoCountText = itemView.findViewById(Ids.item_count_label);
            answerDivider = itemView.findViewById(Ids.answer_divider);
            answerContainer = itemView.findViewById(Ids.answer_container);
            answerText = itemView.findViewById(Ids.answer_label);
            answerIcon = itemView.findViewById(Ids.answer_icon);
            signatureDivider = itemView.findViewById(Ids.signature_divider);
            checkboxDivider = itemView.findViewById(Ids.checkbox_divider);
            checkboxContainer = itemView.findViewById(Ids.checkbox_container);
            statusText = itemView.findViewById(Ids.status_text);
            actionView = itemView.findViewById(Ids.action_button);
            actionIcon = itemView.findViewById(Ids.action_icon);
            // Each row gets its own AttachmentAdapter and a horizontal, non-reversed
            // LinearLayoutManager once, when the holder is created, not on every bind.
            attachmentsList.setAdapter(new AttachmentAdapter());
            attachmentsList.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
            rowBackground = itemView.findViewById(Ids.row_background);
            errorIcon = itemView.findViewById(Ids.error_icon);
            inputErrorIcon = itemView.findViewById(Ids.input_error_icon);
            instructionsText = itemView.findViewById(Ids.instructions_text);
            // Looks up the same id as attachmentsList, so both fields name one view, and anything
            // set through either one applies to both.
            attachmentsRecycler = itemView.findViewById(Ids.attachment_file_list);
            noteContainer = itemView.findViewById(Ids.note_container);
            noteText = itemView.findViewById(Ids.note_text);
            firstIssueContainer = itemView.findViewById(Ids.first_issue_container);
            firstIssueView = itemView.findViewById(Ids.first_issue_view);
            secondIssueView = itemView.findViewById(Ids.second_issue_view);
            moreIssuesView = itemView.findViewById(Ids.more_issues_view);
            moreIssuesText = itemView.findViewById(Ids.more_issues_text);
            separator = itemView.findViewById(Ids.separator);
            photoErrorIcon = itemView.findViewById(Ids.photo_error_icon);
            noteErrorIcon = itemView.findViewById(Ids.note_error_icon);
            actionsContainer = itemView.findViewById(Ids.actions_container);
            noteButton = itemView.findViewById(Ids.note_button);
            photoButton = itemView.findViewById(Ids.photoButton);
            issueButton = itemView.findViewById(Ids.issue_button);
            issueLabel = itemView.findViewById(Ids.issue_label);
            documentButton = itemView.findViewById(Ids.document_button);
        }
    }

    /**
     * Holds the views of an answer row. It does not inherit ItemViewHolder's lookups, so its
     * layout needs none of those ids.
     */
    public class AnswerViewHolder extends ChecklistItemAdapter<T>.BaseItemViewHolder {

        public TextView titleText;
        public View topDivider;
        public View answerDivider;
        public View commentDivider;
        /**
         * Nullable because the lookup yields null when the inflated layout lacks the id, so
         * binding code should check it before use.
         */
        @Nullable
        public TextView hintText;
        @Nullable
        public TextView hintSecondText;
        public View noteDivider;
        public View photoContainerDivider;
        public View footerDivider;
        public TextView valueText;
        public TextView subtitleText;
        public TextView commentText;
        public TextView attachmentCountText;
        public View attachmentDivider;
        public View photoDivider;
        public View issueDivider;
        public View checkboxDivider;
        public TextView extraText;
        public TextView helperText;
        public ImageView answerIcon;
        public View spacer;
        public View footer;
        public TextView statusText;
        public LinearLayout answerBox;
        public RelativeLayout answerLayout;
        public TextView errorText;
        public ImageView errorIcon;
        public TextView errorMessageText;
        public View detailsRow;
        public View divider;
        public View signedGroup;
        public View unsignedGroup;
        public ImageView graphicImage;
        public View missingGraphicView;
        public TextView instructionsText;
        public TextView requiredByText;
        public TextView requiredBySummary;
        public TextView nameText;
        public TextView companyText;
        public TextView signedByText;
        public Button primaryActionButton;
        public Button secondaryActionButton;
        public Button actionButton;
        public Button editButton;
        public Button attachButton;
        public View bottomSpacer;

        public AnswerViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(Ids.title);
            valueText = itemView.findViewById(Ids.value_text);
            subtitleText = itemView.findViewById(Ids.subtitle_text);
            topDivider = itemView.findViewById(Ids.divider_top);
            answerDivider = itemView.findViewById(Ids.divider_answer);
            commentDivider = itemView.findViewById(Ids.answer_comments_divider);
            commentText = itemView.findViewById(Ids.comments_label);
            attachmentCountText = itemView.findViewById(Ids.file_label);
            attachmentDivider = itemView.findViewById(Ids.attachment_divider);
            photoDivider = itemView.findViewById(Ids.answer_photo_divider);
            issueDivider = itemView.findViewById(Ids.answer_issue_divider);
            checkboxDivider = itemView.findViewById(Ids.answer_checkbox_divider);
            noteDivider = itemView.findViewById(Ids.note_divider);
            photoContainerDivider = itemView.findViewById(Ids.photo_container_divider);
            footerDivider = itemView.findViewById(Ids.divider_footer);
            extraText = itemView.findViewById(Ids.warning_text);
            helperText = itemView.findViewById(Ids.helper_text);
            answerIcon = itemView.findViewById(Ids.divider_icon);
            spacer = itemView.findViewById(Ids.spacer);
            footer = itemView.findViewById(Ids.answer_footer);
            statusText = itemView.findViewById(Ids.answer_status_text);
            answerBox = itemView.findViewById(Ids.answer_box);
            answerLayout = itemView.findViewById(Ids.answer_layout);
            errorText = itemView.findViewById(Ids.error_text);
            hintText = itemView.findViewById(Ids.hint_text);
            hintSecondText = itemView.findViewById(Ids.hint_second_text);
            errorIcon = itemView.findViewById(Ids.error_icon);
            errorMessageText = itemView.findViewById(Ids.error_message_text);
            detailsRow = itemView.findViewById(Ids.detailsRow);
            divider = itemView.findViewById(Ids.divider);
            signedGroup = itemView.findViewById(Ids.signed_group);
            unsignedGroup = itemView.findViewById(Ids.unsigned_group);
            graphicImage = itemView.findViewById(Ids.graphic_image);
            missingGraphicView = itemView.findViewById(Ids.missing_graphic_view);
            instructionsText = itemView.findViewById(Ids.instructions_text);
            requiredByText = itemView.findViewById(Ids.required_by_text);
            requiredBySummary = itemView.findViewById(Ids.required_by_summary);
            nameText = itemView.findViewById(Ids.name_text);
            companyText = itemView.findViewById(Ids.company_text);
            signedByText = itemView.findViewById(Ids.signed_by_text);
            primaryActionButton = itemView.findViewById(Ids.primary_action_button);
            secondaryActionButton = itemView.findViewById(Ids.secondary_action_button);
            // Shares the action_button id with ItemViewHolder's actionView but is typed Button
            // here, so in answer layouts that view must be a Button.
            actionButton = itemView.findViewById(Ids.action_button);
            editButton = itemView.findViewById(Ids.editButton);
            attachButton = itemView.findViewById(Ids.attach_button);
            bottomSpacer = itemView.findViewById(Ids.bottom_spacer);
        }

        /**
         * Styles the box of the holder passed in, which need not be this one. Any non-null answer,
         * even an empty string, gets the answer background drawable; null gets the default
         * background color.
         */
        public void applyAnswerBackground(final ChecklistItemAdapter<T>.AnswerViewHolder holder, final String answer) {
            if (answer != null) {
                holder.answerBox.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),
                        Drawables.answerBackground));
            } else {
                // Clears any drawable set by an earlier bind before the plain default color is
                // applied.
                holder.answerBox.setBackgroundResource(0);
                holder.answerBox.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(),
                        Colors.backgroundDefault));
            }

        }

    }

    /**
     * Extends RecyclerView.ViewHolder, not BaseViewHolder, so this adapter's own
     * onCreateViewHolder cannot return it; it only finds the checkbox view.
     */
    public class CheckboxViewHolder extends RecyclerView.ViewHolder {

        public CompoundButton checkBox;

        public CheckboxViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(Ids.checkbox);
        }
    }

    /**
     * Item row holder with extra views for adding attachments and for options. The constructor
     * runs all ItemViewHolder lookups first, so its layout must also include the attachment list.
     */
    public class AttachmentViewHolder extends ChecklistItemAdapter<T>.ItemViewHolder {

        public ViewGroup attachmentsGroup;
        public View attachmentsAddContainer;
        public View attachmentsDivider;
        public View attachmentsFooterDivider;
        public View attachmentsSpacer;
        public TextView attachmentsCountText;
        public LinearLayout optionsContainer;
        public Button statusButton;
        public ImageView resetIcon;
        public ImageView completedIcon;

        public AttachmentViewHolder(View itemView) {
            super(itemView);
            attachmentsGroup = itemView.findViewById(Ids.item_group);
            attachmentsDivider = itemView.findViewById(Ids.item_add_divider);
            attachmentsCountText = itemView.findViewById(Ids.item_add_count_label);
            attachmentsAddContainer = itemView.findViewById(Ids.item_add_view);
            attachmentsFooterDivider = itemView.findViewById(Ids.item_footer_divider);
            attachmentsSpacer = itemView.findViewById(Ids.item_footer_spacer);
            optionsContainer = itemView.findViewById(Ids.options_container);
            statusButton = itemView.findViewById(Ids.status_button);
            resetIcon = itemView.findViewById(Ids.reset_icon);
            completedIcon = itemView.findViewById(Ids.completed_icon);
        }
    }

    /**
     * Item row holder that adds the add-photo controls, an answer input and an edit icon, and
     * inherits the same layout requirements as ItemViewHolder.
     */
    public class PhotoViewHolder extends ChecklistItemAdapter<T>.ItemViewHolder {

        public View photoLabelDivider;
        public View photoAddDivider;
        public TextView photoLabelText;
        public View photoFooterDivider;
        public View photoAddContainer;
        public TextView answerInput;
        public ImageView editIcon;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoLabelText = itemView.findViewById(Ids.add_photo_title);
            photoLabelDivider = itemView.findViewById(Ids.add_photo_divider);
            photoAddContainer = itemView.findViewById(Ids.add_photo);
            photoAddDivider = itemView.findViewById(Ids.add_divider);
            photoFooterDivider = itemView.findViewById(Ids.add_photo_footer_divider);
            answerInput = itemView.findViewById(Ids.answer_input);
            editIcon = itemView.findViewById(Ids.edit_icon);
        }
    }

    /**
     * Item row holder that adds a section header and footer, an input layout and a value text to
     * the inherited views.
     */
    public class GeneralViewHolder extends ChecklistItemAdapter<T>.ItemViewHolder {

        public View labelContainer;
        public View labelDivider;
        public TextView labelText;
        public View footerDivider;
        public View footerContainer;
        public View inputLayout;
        public TextView valueText;

        public GeneralViewHolder(View itemView) {
            super(itemView);
            labelText = itemView.findViewById(Ids.section_title);
            labelDivider = itemView.findViewById(Ids.section_divider);
            labelContainer = itemView.findViewById(Ids.section_header);
            footerDivider = itemView.findViewById(Ids.section_footer_divider);
            footerContainer = itemView.findViewById(Ids.section_footer_container);
            inputLayout = itemView.findViewById(Ids.input_layout);
            valueText = itemView.findViewById(Ids.value_text);
        }
    }

    /**
     * Item row holder for signature rows: name, date and title texts, the signature containers,
     * and positive, negative and not-applicable buttons with indicators.
     */
    public class SignatureViewHolder extends ChecklistItemAdapter<T>.ItemViewHolder {

        public TextView signatureTitleText;
        public TextView signatureNameText;
        public TextView signatureDateText;
        public View signatureItemDivider;
        public View signatureFooterDivider;
        public RelativeLayout signatureContainer;
        public LinearLayout signatureItemsContainer;
        public TextView positiveButton;
        public TextView negativeButton;
        public TextView notApplicableButton;
        public ImageView positiveIndicator;
        public ImageView notApplicableIndicator;

        public SignatureViewHolder(View itemView) {
            super(itemView);
            signatureNameText = itemView.findViewById(Ids.signature_name_value);
            signatureTitleText = itemView.findViewById(Ids.signature_checklist_title);
            signatureItemDivider = itemView.findViewById(Ids.divider_signature);
            signatureDateText = itemView.findViewById(Ids.date_time_value);
            signatureFooterDivider = itemView.findViewById(Ids.side_menu_button_divider);
            signatureContainer = itemView.findViewById(Ids.signature_view_msg_container);
            signatureItemsContainer = itemView.findViewById(Ids.section_items_container);
            positiveButton = itemView.findViewById(Ids.positive_button);
            negativeButton = itemView.findViewById(Ids.negative_button);
            notApplicableButton = itemView.findViewById(Ids.not_applicable_button);
            positiveIndicator = itemView.findViewById(Ids.positive_indicator);
            notApplicableIndicator = itemView.findViewById(Ids.not_applicable_indicator);
        }
    }

    /**
     * Extends SectionViewHolder, so its layout goes through all the section lookups before the
     * footer and subtitle views are added.
     */
    public class SpacerViewHolder extends ChecklistItemAdapter<T>.SectionViewHolder {

        public View footerView;
        public TextView subtitleView;

        public SpacerViewHolder(View itemView) {
            super(itemView);
            footerView = itemView.findViewById(Ids.footer_view);
            subtitleView = itemView.findViewById(Ids.subtitleView);
        }
    }

    /**
     * Holds the views of a section row. sectionText and titleText come from different ids, title
     * and title_text.
     */
    public class SectionViewHolder extends ChecklistItemAdapter<T>.BaseItemViewHolder {

        public View sectionContainer;
        public View sectionDivider;
        public TextView sectionText;
        public View sectionFooterDivider;
        public TextView sectionStatusText;
        public View sectionFooter;
        public TextView sectionCountText;
        /**
         * A ConstraintLayout Group: changing its visibility applies to every view it references,
         * so those views show and hide together.
         */
        public Group sectionGroup;
        public View headerRow;
        public TextView progressText;
        public Button completeButton;
        public TextView instructionsLabel;
        public View instructionsView;
        public TextView instructionsText;
        public ImageView completedIcon;
        public TextView titleText;

        public SectionViewHolder(View itemView) {
            super(itemView);
            sectionText = itemView.findViewById(Ids.title);
            sectionDivider = itemView.findViewById(Ids.section_divider_top);
            sectionContainer = itemView.findViewById(Ids.container_icon);
            sectionCountText = itemView.findViewById(Ids.section_count_label);
            sectionGroup = itemView.findViewById(Ids.section_status_view);
            sectionFooterDivider = itemView.findViewById(Ids.section_bottom_divider);
            sectionStatusText = itemView.findViewById(Ids.section_status_text);
            sectionFooter = itemView.findViewById(Ids.section_footer);
            headerRow = itemView.findViewById(Ids.header_row);
            progressText = itemView.findViewById(Ids.progressText);
            completeButton = itemView.findViewById(Ids.complete_button);
            instructionsLabel = itemView.findViewById(Ids.instructions_label);
            instructionsView = itemView.findViewById(Ids.instructions_view);
            instructionsText = itemView.findViewById(Ids.instructions_text);
            completedIcon = itemView.findViewById(Ids.completed_icon);
            titleText = itemView.findViewById(Ids.title_text);
        }
    }

    /**
     * Minimal holder with two texts; it extends BaseViewHolder directly, skipping
     * BaseItemViewHolder.
     */
    public class NoteViewHolder extends ChecklistItemAdapter<T>.BaseViewHolder {

        public TextView titleText;
        public TextView valueText;

        public NoteViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(Ids.title);
            valueText = itemView.findViewById(Ids.number);
        }
    }

    /**
     * Holds the views of an issue row, including an assignee area with a profile image, a default
     * image, name, company and a no-assignee text.
     */
    public class IssueViewHolder extends ChecklistItemAdapter<T>.BaseItemViewHolder {

        public TextView titleText;
        public ImageView issueStatusIcon;
        public TextView issueDateText;
        public TextView issueTitleText;
        public TextView issueSubtitleText;
        public View issueRowContainer;
        public ImageView issueIcon;
        public View issueDivider;
        public View assigneeContainer;
        public ImageView profileImage;
        public ImageView defaultProfileImage;
        public TextView assigneeName;
        public TextView assigneeCompany;
        public TextView noAssigneeText;
        public ImageView editIcon;
        public TextView statusText;

        public IssueViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(Ids.title);
            issueRowContainer = itemView.findViewById(Ids.row_issue_container);
            issueIcon = itemView.findViewById(Ids.issue_icon);
            issueStatusIcon = itemView.findViewById(Ids.issue_status_icon);
            issueDivider = itemView.findViewById(Ids.issue_bottom_separator);
            issueTitleText = itemView.findViewById(Ids.issue_title);
            issueSubtitleText = itemView.findViewById(Ids.issue_subtitle);
            issueDateText = itemView.findViewById(Ids.issue_date);
            assigneeContainer = itemView.findViewById(Ids.assignee_container);
            profileImage = itemView.findViewById(Ids.profile_image);
            defaultProfileImage = itemView.findViewById(Ids.default_profile_image);
            assigneeName = itemView.findViewById(Ids.assignee_name);
            assigneeCompany = itemView.findViewById(Ids.assignee_company);
            noAssigneeText = itemView.findViewById(Ids.no_assignee_text);
            editIcon = itemView.findViewById(Ids.edit_icon);
            statusText = itemView.findViewById(Ids.status_text);
        }
    }

    /**
     * Builds the list whose size bindAttachments shows. Map keys come first, in the map's
     * iteration order, and only when the lookup finds a file entity; the map's Boolean values are
     * never read. Attachment URLs follow, skipping null ones. Nothing is deduplicated, so a key
     * equal to an attachment URL is counted twice.
     */
    private List<String> collectAttachmentNames(final @NotNull Map<String, Boolean> filesList,
                                                final AttachmentsLookup callback,
                                                final List<ChecklistItemAttachmentEntity> items) {
        final List<String> filteredIds = new ArrayList<>();
        for (String fileId : filesList.keySet()) {
            if (callback.findFileEntity(fileId) != null) {
                filteredIds.add(fileId);
            }
        }
        if (!AppUtils2.isEmptyCollection(items)) {
            for (ChecklistItemAttachmentEntity photo : items) {
                if (photo.attrs().url().url() != null) {
                    filteredIds.add(photo.attrs().url().url());
                }
            }
        }
        return filteredIds;
    }

}
