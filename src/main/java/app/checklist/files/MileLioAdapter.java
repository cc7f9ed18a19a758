/*
 * Shows a read-only preview of a checklist template in a RecyclerView. Each MileLioItem's type id
 * doubles as its view type: onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder routes the item to the bind method for its kind (header, section, assignee,
 * signatures, or a question with list, text, numeric, date or positive/negative answers). List
 * answers, positive/negative buttons and signature controls are bound disabled. The header carries
 * the editable parts: a title input, schedule date, assignee and location, all read from the
 * presenter. onAttachedToRecyclerView injects the presenter and feature flags and then attaches
 * this adapter as the presenter's view, and setItems and every bind method rely on that. The
 * presenter asks for rebinding through showAssigned and showUnassigned, and the header's text
 * watcher and buttons report edits back to it.
 */
package app.checklist.files;

import app.ui.binding.DetailsPanelBinding;

import logging.Logger;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.evrinex.bim.docs.data.model.checklist.SectionItemPossibleAnswer;
import com.evrinex.bim.docs.data.model.checklist.SectionItemPossibleAnswerListResponse;
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType;
import com.evrinex.bim.docs.data.model.checklistsignaturetemplate.ChecklistSignatureTemplateItem;
import com.evrinex.bim.docs.data.model.checklistsignaturetemplate.ChecklistSignatureTemplateSection;
import com.evrinex.bim.docs.data.model.milelio.ChecklistSectionAssigneeTemplateItem;
import com.evrinex.bim.docs.data.model.milelio.ChecklistSectionSignatureTemplateItem;
import com.evrinex.bim.docs.data.model.milelio.MileLioEntity;
import com.evrinex.bim.docs.data.model.milelio.MileLioHeaderItem;
import com.evrinex.bim.docs.data.model.milelio.MileLioItem;
import com.evrinex.bim.docs.data.model.milelio.MileLioItemType;
import com.evrinex.bim.docs.data.model.milelio.MileLioSectionEntity;
import com.evrinex.bim.docs.data.model.milelio.MileLioSectionItemEntity;
import com.evrinex.bim.docs.data.model.milelio.MileLioTypeEnum;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;

import app.checklist.ui.ChecklistItemAdapter;

import app.prefs.SettingsRepository;

import app.res.AppResourceIds.LayoutIds;
import app.res.ResourceIds2;

import app.util.AppUtils2;
import app.util.ListDiff;
import app.util.UserDisplay;
import app.util.ViewHelpers;

import errors.ErrorInfo;

import R.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Adapter to display a list of checklist template items.
 */

public class MileLioAdapter extends ChecklistItemAdapter<MileLioItem> implements MileLioDetailsView {

    /**
     * A single watcher shared by every header binding. It saves the input text through the
     * presenter and reports validation to whichever header holder was bound last.
     */
    private ItemTextWatcher textWatcher = new ItemTextWatcher();

    /**
     * The last header holder bound, kept so showUnassigned can refresh the header without a full
     * rebind; it stays null until a header has been bound.
     */
    private HeaderViewHolder headerHolder;

    /**
     * Set by injection in onAttachedToRecyclerView and null before that, yet setItems and every
     * bind method dereference it.
     */
    ChecklistItemDetailsPresenter presenter;

    private Context context;

    /**
     * Injected together with the presenter. HeaderViewHolder's constructor and bindHeaderItem both
     * read it, so view holders can only be created after injection.
     */
    SettingsRepository featureFlags;

    /**
     * Creates the adapter
     * @param context the context the adapter is used in
     */
    public MileLioAdapter(Context context) {
        this.context = context;
    }

    /**
     * Set the list of checklist items. And the associated files of the items
     * @param newItems the items to show in place of the current list
     * @param files the mapping from file ids to file entities
     */
    public void setItems(List<MileLioItem> newItems, Map<String, FileEntity> files) {
        // The files go to the presenter before the diff is applied, so rebinds caused by the diff
        // see the new file mapping.
        presenter.setFiles(files);
        ListDiff.applyDiffToAdapter(items, newItems, this);
    }

    @Override
    public void showAssigned() {
        // An assignee change can affect the header and every assignee section, so the whole list
        // is rebound.
        notifyDataSetChanged();
    }

    @Override
    public void showUnassigned() {
        // Only the header's detail fields are refreshed, and nothing happens until a header has
        // been bound once.
        if (headerHolder != null) {
            bindTemplateDetails(headerHolder);
        }
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        Logger.logErrorInfo(errorInfo);
    }

    @Override
    public void onBindViewHolder(ChecklistItemAdapter.BaseViewHolder holder, int position) {
        // Each case below casts to the holder class that onCreateViewHolder creates for the same
        // type; for example, SECTION_ITEM_DATE is a GeneralViewHolder in both switches, and a
        // mismatch would fail the cast.
        MileLioItem item = items.get(position);
        Logger.d("onBindViewHolder: %s", item);
        switch (item.type()) {
            case CUSTOM_HEADER:
                bindHeaderItem((HeaderViewHolder) holder, (MileLioHeaderItem) item);
                break;
            case SECTION:
                bindSection((ChecklistItemAdapter.SectionViewHolder)holder, (MileLioSectionEntity)item);
                break;
            case SECTION_ASSIGNEE:
                bindAssigneeSection((ChecklistItemAdapter.IssueViewHolder)holder, (ChecklistSectionAssigneeTemplateItem) item);
                break;
            case SECTION_SIGNATURE:
                bindSectionSignature((ChecklistItemAdapter.SpacerViewHolder)holder, (ChecklistSignatureTemplateSection) item);
                break;
            case SECTION_ITEM_LEVEL_SIGNATURE:
                bindSectionItemLevelSignature((NoteViewHolder)holder, (ChecklistSectionSignatureTemplateItem) item);
                break;
            case SECTION_ITEM_SIGNATURE:
                bindSignatureItem((ChecklistItemAdapter.AnswerViewHolder)holder, (ChecklistSignatureTemplateItem) item);
                break;
            // Textual and numeric items share one holder and one binder; bindNumericOrTextItem
            // picks the hint from the response type.
            case SECTION_ITEM_TEXTUAL:
            case SECTION_ITEM_NUMERIC:
                bindNumericOrTextItem((ChecklistItemAdapter.PhotoViewHolder) holder, (MileLioSectionItemEntity) item);
                break;
            case SECTION_ITEM_DATE:
                bindDateItem((ChecklistItemAdapter.GeneralViewHolder) holder, (MileLioSectionItemEntity) item);
                break;
            // Single and multiple lists share one binder; the layout of each answer row is chosen
            // inside bindListItem from the response type.
            case SECTION_ITEM_SINGLE_LIST:
            case SECTION_ITEM_MULTIPLE_LIST:
                bindListItem((ChecklistItemAdapter.AttachmentViewHolder)holder, (MileLioSectionItemEntity) item);
                break;
            case SECTION_ITEM_POSITIVE_NEGATIVE:
                bindPositiveNegativeItem((ChecklistItemAdapter.SignatureViewHolder)holder, (MileLioSectionItemEntity) item);
                break;
            default:
                Logger.e("Missing implementation for checklist template item of type %s", item.type());
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item type's id, so onCreateViewHolder can map it back with
        // MileLioItemType.findById.
        return items.get(position).type().id();
    }

    @Override
    public ChecklistItemAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        MileLioItemType itemType = MileLioItemType.findById(viewType);
        if (itemType == null) {
            Logger.e("Couldn't find checklist template item type with id %s, missing implementation, returning null view holder", viewType);
            return null;
        }
        // Each type gets the layout and holder class that the matching case in onBindViewHolder
        // casts to.
        switch (itemType) {
            case CUSTOM_HEADER:
                return new HeaderViewHolder(inflater.inflate(LayoutIds.custom_header_layout, parent, false));
            case SECTION:
                return new ChecklistItemAdapter.SectionViewHolder(inflater.inflate(LayoutIds.section_layout, parent, false));
            case SECTION_ASSIGNEE:
                return new ChecklistItemAdapter.IssueViewHolder(inflater.inflate(LayoutIds.section_assignee_layout, parent, false));
            case SECTION_SIGNATURE:
                // Signature sections reuse the plain section layout under a different holder
                // class.
                return new ChecklistItemAdapter.SpacerViewHolder(inflater.inflate(LayoutIds.section_layout, parent, false));
            case SECTION_ITEM_LEVEL_SIGNATURE:
                return new ChecklistItemAdapter.NoteViewHolder(inflater.inflate(LayoutIds.item_level_signature_layout, parent, false));
            case SECTION_ITEM_SIGNATURE:
                return new ChecklistItemAdapter.AnswerViewHolder(inflater.inflate(LayoutIds.signature_item_layout, parent, false));
            case SECTION_ITEM_SINGLE_LIST:
            case SECTION_ITEM_MULTIPLE_LIST:
                return new ChecklistItemAdapter.AttachmentViewHolder(inflater.inflate(LayoutIds.choice_list_layout, parent, false));
            case SECTION_ITEM_TEXTUAL:
            case SECTION_ITEM_NUMERIC:
                return new ChecklistItemAdapter.PhotoViewHolder(inflater.inflate(LayoutIds.text_input_layout, parent, false));
            case SECTION_ITEM_DATE:
                return new ChecklistItemAdapter.GeneralViewHolder(inflater.inflate(LayoutIds.date_layout, parent, false));
            case SECTION_ITEM_POSITIVE_NEGATIVE:
                return new ChecklistItemAdapter.SignatureViewHolder(inflater.inflate(LayoutIds.positive_negative_layout, parent, false));
            default:
                Logger.e("Missing implementation for checklist template item of type %s", itemType);
                return null;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The component lookup below requires the RecyclerView's context to be a BaseActivity. It
        // fills presenter and featureFlags, which attachView and all binding need.
        super.onAttachedToRecyclerView(recyclerView);
        ((BaseActivity)recyclerView.getContext())
                .getComponent()
                .inject(this);

        presenter.attachView(this);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // The adapter detaches from the presenter before leaving the RecyclerView, so the
        // presenter stops calling back into it first.
        presenter.detachView();
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Binds a general header item into the view holder
     * @param holder the view holder to populate
     * @param headerItem the data for population
     */
    private void bindHeaderItem(HeaderViewHolder holder, MileLioHeaderItem headerItem) {
        // Remembered so showUnassigned can rebind the header details later.
        headerHolder = holder;

        MileLioEntity checklistEntity = headerItem.mileLioEntity();
        String description = checklistEntity.attrs().instructions();
        //binding counts of sections and items in attachments section
        if (checklistEntity.meta().totalItems() != null && checklistEntity.meta().totalSections() != null) {
            // The counts row shows only when both totals are known. For example, totals of 3
            // sections and 12 items fill the two format strings with "3" and "12"; if either total
            // is null, the whole attachments section is hidden.
            holder.getRootView().setVisibility(View.VISIBLE);
            holder.getSubtitleView().setText(holder.itemView.getContext().getString(ResourceIds2.total_sections_format, String.valueOf(checklistEntity.meta().totalSections())));
            holder.getCountView().setText(holder.itemView.getContext().getString(ResourceIds2.total_items_format, String.valueOf(checklistEntity.meta().totalItems())));
        } else {
            holder.getRootView().setVisibility(View.GONE);
        }

        // The divider and description appear only for non-empty instructions.
        AppUtils2.setVisibleOrGone(!AppUtils2.isNullOrEmpty(description), holder.getDividerView(), holder.getDescriptionView());
        holder.getDescriptionView().setText(description);

        final MileLioTypeEnum templateType = checklistEntity.attrs().templateType();
        // A null template type hides both the footer and the action label.
        final boolean supportedReviewType = templateType != null;
        AppUtils2.setVisibleOrGone(supportedReviewType, holder.getFooterView(), holder.getActionView());
        if (supportedReviewType) {
            holder.getActionView().setText(templateType.nameResId());
        } else {
            Logger.e("Reached unreachable code, binding unsupported template type, missing handling, item shouldn't even be queried from the DB");
        }
        // This must run before bindHeaderAssignee, which writes the same title view when default
        // assignees are enabled and so replaces the unassigned label with the first default
        // assignee's name.
        bindTemplateDetails(headerHolder);
        if(featureFlags.isChecklistDefaultAssigneeEnabled()) {
            bindHeaderAssignee(headerHolder, headerItem);
        }
    }

    /**
     * Binds a section item into the view holder
     * @param holder the view holder to populate
     * @param item the data for population
     */
    private void bindSection(ChecklistItemAdapter.SectionViewHolder holder, MileLioSectionEntity item) {
        // Sections are display-only rows: their decorations are hidden and the row itself is
        // disabled.
        AppUtils2.setGone(holder.badgeView, holder.headerDivider, holder.badgeView, holder.spacerView);
        holder.itemView.setEnabled(false);

        // For example, index 2 with the title "Roof" gives "2. Roof".
        final String title = String.format("%s. %s", String.valueOf(item.index()), item.title());
        holder.titleView.setText(title);

        // The instructions label and container appear only when the instructions are non-empty.
        AppUtils2.setVisibleOrGone(!TextUtils.isEmpty(item.instructions()),
                holder.instructionsLabel, holder.instructionsContainer);
        holder.instructionsView.setText(item.instructions());
    }

    /**
     * Binds a assignee section into the view holder
     * @param holder the view holder to populate
     * @param item the data for population
     */
    private void bindAssigneeSection(ChecklistItemAdapter.IssueViewHolder holder, ChecklistSectionAssigneeTemplateItem item) {
        final Context context = holder.itemView.getContext();
        final MileLioSectionEntity checklistSection = item.entity();
        final AssigneeEntity selectedAssignee = presenter.getAssignee();
        final List<ChecklistAssignee> assignees = checklistSection.assignees();
        // Assignee details show when the section lists its own assignees or the presenter holds a
        // selected assignee; otherwise only the placeholder is visible.
        final boolean hasAssignee = !AppUtils2.isEmptyCollection(assignees) || selectedAssignee != null;

        AppUtils2.setVisibleOrGone(hasAssignee, holder.assigneeDetails, holder.nameView, holder.companyView);
        AppUtils2.setVisibleOrGone(!hasAssignee, holder.placeholderView);
        AppUtils2.setVisibleOrGone(false, holder.hiddenView);

        if (hasAssignee) {
            // An assignee counts as inherited when the section has no assignees of its own or its
            // first assignee is flagged as inherited.
            final boolean isInheritedAssignee = AppUtils2.isEmptyCollection(assignees)
                    || AppUtils2.isTrue(assignees.get(0).isInherited());
            // If there is no assignee information with this item, the assignee needs to be fetched using the oxygen ID on the item.
            final AssigneeEntity assignee = (!isInheritedAssignee || selectedAssignee == null) ? AssigneeLookup.findById(assignees.get(0).oxygenId()) : selectedAssignee;
            // The selected assignee is used only for an inherited assignee that is actually
            // selected; otherwise the first listed assignee is looked up by its oxygenId. When the
            // list is empty, hasAssignee implies a selected assignee, so get(0) is only reached on
            // a non-empty list.
            if (assignee != null) {
                String oxygenId = assignee.nameRaw();
                String company = null;
                int assigneeTypeIconResourceId = 0;
                // The assignee type decides the second line and the fallback icon: a fixed label
                // for roles and companies, the user's company name for users. Any other type
                // leaves company null and the icon id 0.
                switch (assignee.getUserType()) {
                    case ROLE:
                        company = context.getString(ResourceIds2.role_type_label);
                        assigneeTypeIconResourceId = app.res.AppResourceIds.DrawableResources.roleIcon;
                        break;
                    case COMPANY:
                        company = context.getString(ResourceIds2.company_type_label);
                        assigneeTypeIconResourceId = app.res.AppResourceIds.DrawableResources.companyIcon;
                        break;
                    case USER:
                        company = ((UserEntity) assignee).company().name();
                        assigneeTypeIconResourceId = app.res.AppResourceIds.DrawableResources.userIcon;
                        break;
                }
                String assigneeName = ViewHelpers.assigneeDisplayName(context.getResources(), assignee, true, ResourceIds2.unassigned_label, oxygenId);
                holder.nameView.setText(assigneeName);
                holder.companyView.setText(company);
                // Loads the profile image, falling back to the type icon drawn on the avatar
                // background colour.
                UserDisplay.loadProfileImageWithFallback(context, assignee.getProfileImageUrl(), holder.avatarView, holder.defaultAvatarView, assigneeTypeIconResourceId, app.res.AppResourceIds.R_color.avatarBackground);

                // Inherited assignees are headed as assigned; the section's own assignees are
                // headed as the default assignee.
                holder.headerLabel.setText(isInheritedAssignee ? ResourceIds2.assigned_label : ResourceIds2.default_assignee_label);
            } else {
                // The lookup found nothing, so the row falls back to the placeholder, showing the
                // listed assignee's name if there is one or the unnamed label.
                AppUtils2.setGone(holder.assigneeDetails, holder.nameView, holder.companyView);
                AppUtils2.setVisible(holder.placeholderView);

                holder.headerLabel.setText(ResourceIds2.default_assignee_label);

                if (!AppUtils2.isEmptyCollection(assignees) && assignees.get(0).name() != null) {
                    holder.placeholderView.setText(assignees.get(0).name());
                } else {
                    holder.placeholderView.setText(ResourceIds2.unnamed_label);
                }
            }
        } else {
            // With no assignee at all, the placeholder reads unassigned.
            holder.headerLabel.setText(ResourceIds2.assigned_label);
            holder.placeholderView.setText(ResourceIds2.unassigned_label);
        }
    }

    /**
     * Binds a signature section item into the view holder
     * @param holder the view holder to populate
     * @param checklistItem the data for population
     */
    private void bindSectionSignature(SpacerViewHolder holder, ChecklistSignatureTemplateSection checklistItem) {
        Resources resources = holder.itemView.getResources();
        AppUtils2.setVisible(holder.countView);
        // This is a template preview, so the signed count is always 0. With 4 total signatures,
        // the format receives 0 and 4, and the signatures label follows.
        holder.countView.setText(String.format("%s %s", resources.getString(ResourceIds2.signatures_count_format, 0, checklistItem.totalSignatures()), resources.getString(ResourceIds2.signatures_label)));
        holder.titleView.setText(ResourceIds2.signatures_title);
        // Only the title and count stay visible for a signature section.
        AppUtils2.setGone(holder.divider, holder.sectionContainer);
    }

    /**
     * Binds a signature item item into the view holder
     * @param holder the view holder to populate
     * @param item the data for population
     */
    private void bindSignatureItem(ChecklistItemAdapter.AnswerViewHolder holder, ChecklistSignatureTemplateItem item) {
        final Resources res = holder.itemView.getResources();
        holder.numberView.setText(res.getString(ResourceIds2.display_index_format, item.displayIndex()));

        holder.requiredByView.setText(item.requiredBy());

        // A template has no signer, so the signed-by and signed-at fields show the empty value,
        // and the image views and every action below are hidden or disabled.
        holder.signedByView.setText(ResourceIds2.empty_value);
        holder.signedAtView.setText(ResourceIds2.empty_value);

        AppUtils2.setGone(holder.imageContainer, holder.clearButton, holder.previewImage, holder.placeholder);
        AppUtils2.setVisible(holder.signaturePrompt);

        holder.signButton.setEnabled(false);
        holder.rejectButton.setEnabled(false);
        holder.editButton.setEnabled(false);
        holder.signaturePrompt.setEnabled(false);

        AppUtils2.setInvisible(holder.signedContainer, holder.signedInfo);

        holder.commentField.setEnabled(false);
        holder.attachButton.setEnabled(false);
    }

    /**
     * Binds a section item level signature into the view holder
     * @param holder the view holder to populate
     * @param item the data for population
     */
    private void bindSectionItemLevelSignature(NoteViewHolder holder, ChecklistSectionSignatureTemplateItem item) {
        final Resources res = holder.itemView.getResources();
        // Required items get the required marker between the number and the label.
        final String prefix = item.isRequired() ? holder.itemView.getContext().getString(ResourceIds2.required_marker) : "";
        // The number and marker are bold, followed by the signature label. A sectionIndex of 2 and
        // index of 3 are passed to item_number_format as "2" and "3", and Html.fromHtml renders
        // the b tag.
        final String title = String.format("<b>%s %s</b> %s",
                res.getString(ResourceIds2.item_number_format,
                        String.valueOf(item.sectionIndex()),
                        String.valueOf(item.index())),
                prefix,
                res.getString(ResourceIds2.signature_label));
        holder.title.setText(Html.fromHtml(title));

        final String instructions = item.instructions();
        holder.instructions.setText(instructions);
        AppUtils2.setVisibleOrGone(!TextUtils.isEmpty(instructions), holder.instructions);
    }

    /**
     * Binds a list item into the view holder
     * @param holder the view holder to populate
     * @param item the data for population
     */
    private void bindListItem(ChecklistItemAdapter.AttachmentViewHolder holder, MileLioSectionItemEntity item) {
        // The common title, instructions and attachments are bound first. The answer rows are then
        // rebuilt from scratch, because a recycled holder may still hold rows from another item.
        bindItemCommon(holder, item);
        holder.answersContainer.removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(holder.itemView.getContext());
        final SectionItemPossibleAnswerListResponse response = item.responseType().getPossibleAnswers();
        if (response == null) {
            // possible answer list is null, cannot bind items for this list
            return;
        }
        final List<SectionItemPossibleAnswer> answers = response.possibleAnswers();
        // Sorted with the inherited answerComparator, so the rows are added in that order.
        Collections.sort(answers, answerComparator);

        final SectionItemResponseType.ResponseType listType = item.responseType().getType();
        for (int index = 0; index < answers.size(); index++) {
            final SectionItemPossibleAnswer answer = answers.get(index);
            int listLayout = 0;
            switch (listType) {
                case LIST_MULTIPLE:
                    listLayout = app.res.AppResourceIds.LayoutIds.multipleListLayout;
                    break;
                case LIST_SINGLE:
                    listLayout = app.res.AppResourceIds.LayoutIds.singleListLayout;
                    break;
                default:
                    Logger.e("Can't find layout for unknown response type %s", listType);
            }
            final View view = layoutInflater.inflate(listLayout, holder.answersContainer, false);
            // Each answer gets its own CheckboxViewHolder, is bound read-only and is appended in
            // sorted order.
            final CheckboxViewHolder answerHolder = new CheckboxViewHolder(view);
            bindPossibleAnswer(answerHolder, answer);
            holder.answersContainer.addView(answerHolder.itemView);
        }
        AppUtils2.setGone(holder.divider);
    }

    /**
     * Rows only show the answer value and are disabled, since a template cannot be answered.
     */
    private void bindPossibleAnswer(CheckboxViewHolder holder, SectionItemPossibleAnswer answer) {
        holder.label.setText(answer.value());
        holder.label.setEnabled(false);
    }

    /**
     * Binds a numeric or text item into the view holder
     * @param holder the view holder to populate
     * @param item the data for population
     */
    private void bindNumericOrTextItem(ChecklistItemAdapter.PhotoViewHolder holder, MileLioSectionItemEntity item) {
        bindItemCommon(holder, item);
        AppUtils2.setGone(holder.divider);

        holder.inputField.setSelected(true);
        holder.inputField.setActivated(true);

        // A NUMERIC response type gets the numeric hint; any other response type gets the text
        // hint.
        int hint = item.responseType().getType().equals(SectionItemResponseType.ResponseType.NUMERIC) ? ResourceIds2.numeric_hint : ResourceIds2.text_hint;
        holder.inputLayout.setHint(hint);
    }

    /**
     * Binds a date item into the view holder
     * @param holder the view holder to populate
     * @param item the data for population
     */
    private void bindDateItem(ChecklistItemAdapter.GeneralViewHolder holder, MileLioSectionItemEntity item) {
        bindItemCommon(holder, item);
        AppUtils2.setGone(holder.divider);

        holder.inputField.setSelected(true);
        holder.inputField.setActivated(true);
        holder.inputLayout.setHint(ResourceIds2.date_hint);
    }

    /**
     * Common binding for all the checklist items
     * @param holder the view holder to populate with title, description and attachments
     * @param item the data for population
     */
    private void bindItemCommon(ChecklistItemAdapter.ItemViewHolder holder, MileLioSectionItemEntity item) {
        final Resources res = holder.itemView.getResources();
        // Same title pattern as bindSectionItemLevelSignature, except that it ends with the item's
        // own title instead of the signature label.
        final String prefix = item.isRequired() ? holder.itemView.getContext().getString(ResourceIds2.required_marker) : "";
        final String title = String.format("<b>%s %s</b> %s",
                res.getString(ResourceIds2.item_number_format,
                        String.valueOf(item.sectionIndex()),
                        String.valueOf(item.index())),
                prefix,
                item.title());
        holder.titleView.setText(Html.fromHtml(title));
        // Instructions are reduced to a single entry by AppUtils2.getSingleInstructionData, and the
        // view is hidden when the result is empty.
        final String description = AppUtils2.getSingleInstructionData(item.instructions());
        holder.instructionsView.setText(description);
        AppUtils2.setVisibleOrGone(!TextUtils.isEmpty(description), holder.instructionsView);
        // Attachment, signature and note views are hidden for every template item.
        AppUtils2.setGone(holder.attachmentsView, holder.signatureView, holder.noteView);

        //binding files
        List<String> attachmentsUrNList = item.attachmentsUrnList();
        // Every attachment URN maps to false. A null URN list gives an empty map, and
        // bindAttachments also receives an empty extra list.
        Map<String, Boolean> fileMap = new HashMap<>();
        if (attachmentsUrNList != null) {
            for (String urn : attachmentsUrNList) {
                fileMap.put(urn, false);
            }
        }
        bindAttachments(holder, fileMap, presenter, item.templateId(), new ArrayList<>());
    }

    /**
     * Binds a positive/negative item into the view holder
     * @param holder the view holder to populate
     * @param item the data for population
     */
    private void bindPositiveNegativeItem(ChecklistItemAdapter.SignatureViewHolder holder, MileLioSectionItemEntity item) {
        // Binds three read-only buttons, one for each response value, labelled through the item's
        // response type.
        bindItemCommon(holder, item);
        final SectionItemResponseType.ResponseType type = item.responseType().getType();
        bindResponseTypeButton(item, holder.positiveView, SectionItemResponseType.ResponseTypeValue.POSITIVE, type);
        bindResponseTypeButton(item, holder.negativeView, SectionItemResponseType.ResponseTypeValue.NEGATIVE, type);
        bindResponseTypeButton(item, holder.notApplicableView, SectionItemResponseType.ResponseTypeValue.NOT_APPLICABLE, type);
    }

    private void bindResponseTypeButton(@NonNull MileLioSectionItemEntity item, @NonNull TextView textView, @NonNull SectionItemResponseType.ResponseTypeValue value, @NonNull SectionItemResponseType.ResponseType type) {
        // The label is the response type's string for this value, for example its POSITIVE text.
        textView.setText(type.string(value));
        textView.setEnabled(false);
        // The font style for this value comes from the inherited applyFontStyle.
        applyFontStyle(item.responseType().getType(), textView, value);
    }

    /**
     * Traces a click on the menu button while dispatching it
     * @param adapter the reference to the adapter
     * @param view the clicked view
     */
    private static void handleEditClick(MileLioAdapter adapter, View view) {
        // Tracing enter and exit calls wrap the dispatch to editTemplate, which asks the presenter
        // to edit the assignee; the finally block makes the exit call happen even if the handler
        // throws.
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            adapter.editTemplate(view);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }

    /**
     * Traces a click on the add button while dispatching it
     * @param adapter the reference to the adapter
     * @param view the clicked view
     */
    private static void handleRemoveClick(MileLioAdapter adapter, View view) {
        // Routes to removeTemplate, which asks the presenter to edit the schedule date.
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            adapter.removeTemplate(view);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }

    /**
     * Traces a click on the filter button while dispatching it
     * @param adapter the reference to the adapter
     * @param view the clicked view
     */
    private static void handleAssignClick(MileLioAdapter adapter, View view) {
        // Routes to assignTemplate, which asks the presenter to edit the location.
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            adapter.assignTemplate(view);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }

    private void editTemplate(View view) {
        presenter.requestEditAssignee();
    }

    private void removeTemplate(View view) {
        presenter.requestEditScheduleDate();
    }

    private void assignTemplate(View view) {
        presenter.requestEditLocation();
    }

    /**
     * Binds assignee view
     *
     * @param holder the header view holder
     * @param item   the header item
     */
    private void bindHeaderAssignee(HeaderViewHolder holder, MileLioHeaderItem item) {
        final List<ChecklistAssignee> assignees = item.mileLioEntity().attrs().assignees();
        AssigneeEntity selectedAssignee = presenter.getAssignee();
        if (selectedAssignee == null) { //Use default values if no assignee is selected
            // Falls back to the first default assignee's name, or to the unassigned label when
            // there are none.
            if (!AppUtils2.isEmptyCollection(assignees)) {
                holder.getTitleView().setText(item.mileLioEntity().attrs().assignees().get(0).name());
            } else {
                holder.getTitleView().setText(ResourceIds2.unassigned_label);
            }
        } else {
            holder.getTitleView().setText(selectedAssignee.name(holder.itemView.getResources()));
        }
    }

    private void bindTemplateDetails(HeaderViewHolder holder) {
        final Resources resources = holder.itemView.getResources();
        // The title text comes from the presenter, which is given this holder.
        final String title = presenter.getTextTrimmed(holder);
        // Only set the text when it is different compared to the view
        if (!Objects.equals(title, holder.getInputView().getText().toString())) {
            // Setting equal text would fire the already attached watcher and save text that did
            // not change.
            holder.getInputView().setText(title);
        }
        // Removing and then adding keeps exactly one registration of the shared watcher when the
        // same holder is bound again.
        holder.getInputView().removeTextChangedListener(textWatcher);
        holder.getInputView().addTextChangedListener(textWatcher);

        // From here on, the watcher reports validation through this holder's accept method.
        textWatcher.setViewHolder(holder);

        final String date = presenter.getScheduleDateText();
        if (!AppUtils2.isNullOrEmpty(date)) {
            holder.getNameView().setText(date);
        } else {
            holder.getNameView().setText(ResourceIds2.empty_value);
        }

        // Shows the unassigned label when no assignee is selected or the selected assignee's name
        // is empty.
        String assigneeName = null;
        AssigneeEntity assignee = presenter.getAssignee();
        if (assignee != null) {
            assigneeName = assignee.name(resources);
        }
        if (!AppUtils2.isNullOrEmpty(assigneeName)) {
            holder.getTitleView().setText(assigneeName);
        } else {
            holder.getTitleView().setText(ResourceIds2.unassigned_label);
        }

        final String location = presenter.getLocationText();
        if (!AppUtils2.isNullOrEmpty(location)) {
            holder.getDateView().setText(location);
        } else {
            holder.getDateView().setText(ResourceIds2.empty_value);
        }

        // Listeners are replaced on each bind: the menu button edits the assignee, the add button
        // edits the schedule date, and the filter button edits the location.
        holder.getMenuButton().setOnClickListener(view -> MileLioAdapter.handleEditClick(this, view));
        holder.getAddButton().setOnClickListener(view -> MileLioAdapter.handleRemoveClick(this, view));
        holder.getFilterButton().setOnClickListener(view -> MileLioAdapter.handleAssignClick(this, view));
    }

    /**
     * Ignores the per-keystroke callbacks and forwards each finished edit, as a whole string, to
     * presenter.saveText, with the last bound holder as the error callback.
     */
    private class ItemTextWatcher implements TextWatcher {

        /**
         * Null until setViewHolder is called from bindTemplateDetails, which happens right after
         * the watcher is added.
         */
        private BooleanCallback item;

        void setViewHolder(BooleanCallback item) {
            this.item = item;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Ignore
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Ignore
        }

        @Override
        public void afterTextChanged(Editable text) {
            presenter.saveText(text.toString(), item);
        }
    }

    /**
     * The header row, backed by a DetailsPanelBinding. Its getters expose the binding's views
     * under the names the bind methods use, and it receives the title's validation result through
     * accept.
     */
    public class HeaderViewHolder extends ChecklistItemAdapter.BaseViewHolder implements BooleanCallback {

        private DetailsPanelBinding binding;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            binding = DetailsPanelBinding.bind(itemView);

            // The filter button shows only when isLbsEnabled is true. This reads the outer
            // adapter's featureFlags, so the adapter must be injected before any header holder is
            // created.
            AppUtils2.setGone(binding.headerSection.assigneeDivider);
            AppUtils2.setVisibleOrGone(featureFlags.isLbsEnabled(),
                    binding.headerSection.filterButton);

            // Set a blank text while the hint animation is disabled
            binding.signatureSection.inputLayout.setHintAnimationEnabled(false);
            binding.signatureSection.inputText.setText(" ");
            binding.signatureSection.inputLayout.setHintAnimationEnabled(true);
        }

        public TextView getActionView() {
            return binding.statusLabel;
        }

        public TextView getSubtitleView() {
            return binding.attachmentsSection.subtitleView;
        }

        public TextView getCountView() {
            return binding.attachmentsSection.countView;
        }

        public View getFilterButton() {
            return binding.headerSection.filterButton;
        }

        public View getMenuButton() {
            return binding.headerSection.menuButton;
        }

        public View getAddButton() {
            return binding.headerSection.addButton;
        }

        public TextView getDateView() {
            return binding.headerSection.dateView;

        }

        public TextView getNameView() {
            return binding.headerSection.nameView;
        }

        public TextView getInputView() {
            return binding.signatureSection.inputText;
        }

        public TextView getTitleView() {
            return binding.headerSection.titleView;
        }

        public View getRootView() {
            return binding.attachmentsSection.getRoot();
        }

        public TextView getFooterView() {
            return binding.noteLabel;
        }

        public TextView getDescriptionView() {
            return binding.nameLabel;
        }

        public View getDividerView() {
            return binding.dateLabel;
        }

        @Override
        public void accept(boolean hasError) {
            // true shows the error message under the title input; false clears it by passing null.
            binding.signatureSection.inputLayout.setError(hasError ? itemView.getContext().getString(ResourceIds2.error_message) : null);
        }
    }
}
