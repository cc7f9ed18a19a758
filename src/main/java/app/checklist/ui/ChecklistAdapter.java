/*
 * Binds a RecyclerView of checklist rows: section headers, a signatures section, section assignee
 * rows, signature rows and answerable items (single or multiple list, date, text or numeric,
 * positive/negative). setData stores lookup maps keyed by item id, uuid or urn, then diffs the new
 * item list into the adapter. getItemViewType returns each item's type id, onCreateViewHolder maps
 * that id back to a layout and holder class, and onBindViewHolder sends each row to a bind method
 * for its type. Each click listener is wrapped in traceClick and forwards to the
 * ChecklistCallbacks presenter. Section headers record their status in sectionStatusMap, which
 * list items read when they are bound. Two photo-source popups share one subscription field, and
 * releaseHandlers dismisses both.
 */
package app.checklist.ui;

import app.photos.ChecklistPhotoSourcePopup;
import app.photos.IssuePhotoSourcePopup;
import app.photos.PhotoSource;
import app.photos.PhotoSourceSubject;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim360.docs.R;
import app.answers.ChecklistAnswerUtils;
import app.issues.format.IssueDisplayHelper;
import logging.AppLogger;
import app.prefs.SettingsRepository;
import tracing.TraceSection;
import R.BaseActivity;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.DateUtils;
import app.util.FileUtils;
import app.util.ImageLoader;
import app.util.ListDiff;
import app.util.MimeTypes;
import app.util.UserDisplay;
import app.util.ViewHelpers;

import rx.Subscription;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.checklist.BaseChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.BaseProcessedChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttachmentAttributes;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItem;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemType;
import com.evrinex.bim.docs.data.model.checklist.ChecklistPermittedActionsType;
import com.evrinex.bim.docs.data.model.checklist.ChecklistPermittedAttributesType;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionAssigneeItem;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemNote;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionStatus;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSignatureItemEntity;
import com.evrinex.bim.docs.data.model.checklist.ProcessedChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.SectionItemPossibleAnswer;
import com.evrinex.bim.docs.data.model.checklist.SectionItemPossibleAnswerListResponse;
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType.ResponseType;
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType.ResponseTypeValue;
import com.evrinex.bim.docs.data.model.checklist.SignatureGraphic;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.evrinex.bim.docs.data.model.checklistsignature.ProcessedChecklistSignatureEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for checklist sections, section items and signatures.
 */
public class ChecklistAdapter extends ChecklistItemAdapter<ChecklistItem> {

    /**
     * Pending selected answer ids for each item id. bindAnswerOption reads it only for
     * multiple-list items; when an item has no entry, checkbox state comes from the item's own
     * saved answers.
     */
    private HashMap<String, List<String>> multiAnswers;

    /**
     * Keyed by item urn: first holds the issues to show and second the total issue count, which
     * can exceed the list size. bindItemCommon reads the entry for every bound item and
     * dereferences it without a null check, so setData must supply an entry for each item urn.
     */
    private Map<String, Pair<List<BribeRiaEntity>, Integer>> issueMap = new HashMap<>();
    /**
     * Keyed by item id, and also by item uuid when the uuid differs from the id. bindItemCommon
     * merges both entries so that media filed under either key appears on the row.
     */
    private Map<String, List<ChecklistItemAttachmentEntity>> attachmentMap = new HashMap<>();
    /**
     * Filled only by bindSectionHeader and read by bindListItem. A list item whose section header
     * has not been bound yet finds no status, so its option container stays empty until a header
     * bind records the status and the row is bound again.
     */
    private Map<String, ChecklistSectionStatus> sectionStatusMap = new HashMap<>();
    /**
     * Keyed by item id. A true value makes a completed list item show all of its options and a
     * back label instead of only the selected ones; a missing or null entry counts as false.
     */
    private Map<String, Boolean> hiddenFlags;
    /**
     * Supplies the checklist-level assignees that bindAssigneeSection falls back to, and the flag
     * that allows that fallback.
     */
    private ChecklistEntity checklist;

    protected DateUtils dateFormatter;
    protected ImageLoader imageLoader;
    protected IssueDisplayHelper issueStatusHelper;
    protected SettingsRepository featureFlags;

    private IssuePhotoSourcePopup inputPopup;
    private ChecklistPhotoSourcePopup notePopup;
    private PhotoSourceSubject inputEmitter;
    private PhotoSourceSubject photoEmitter;

    /**
     * One subscription shared by both popups. Opening either popup unsubscribes whatever the
     * previous popup was feeding, so only the most recently opened popup delivers results.
     */
    private Subscription subscription;

    private final ChecklistCallbacks presenter;

    public ChecklistAdapter(ChecklistCallbacks presenter) {
        this.presenter = presenter;
    }

    /**
     * The maps are stored by reference, not copied, so the caller's later changes to them show up
     * on the next bind. The item list is diffed into the adapter's items, and the full refresh
     * after it makes every row bind again with the new maps, including rows whose items did not
     * change.
     */
    public void setData(List<ChecklistItem> instances,
                        HashMap<String, List<String>> multiAnswers,
                        Map<String, Pair<List<BribeRiaEntity>, Integer>> issueMap,
                        Map<String, List<ChecklistItemAttachmentEntity>> attachmentMap,
                        Map<String, Boolean> hiddenFlags,
                        ChecklistEntity checklist) {
        this.multiAnswers = multiAnswers;
        this.issueMap = issueMap;
        this.attachmentMap = attachmentMap;
        this.hiddenFlags = hiddenFlags;
        this.checklist = checklist;
        ListDiff.applyDiffToAdapter(this.items, instances, this);
        notifyDataSetChanged();
    }

    /**
     * Runs a click action between the click trace enter and exit calls.
     */
    private static void traceClick(View view, Runnable action) {
        // The finally block makes sure exit runs even if the action throws, so each enter is
        // always paired with an exit.
        TraceSection.enter(view);
        try {
            action.run();
        } finally {
            TraceSection.exit();
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Each cast below relies on onCreateViewHolder having built the matching holder class for
        // the same type id, for example AnswerViewHolder for both signature types. When a case is
        // added or changed, both switches must change together.
        ChecklistItem instance = items.get(position);
        switch (instance.type()) {
            case SECTION:
                // Only plain sections reach this case; the signatures section uses its own case
                // and holder even though both inflate the same section layout.
                bindSectionHeader((SectionViewHolder) holder, (ProcessedChecklistSectionEntity) instance);
                return;
            case SECTION_SIGNATURE:
                bindSignatureSection((SpacerViewHolder) holder, (ProcessedChecklistSignatureEntity) instance);
                return;
            case SECTION_ITEM_SIGNATURE:
                bindSignatureItem((AnswerViewHolder) holder, (ChecklistSignatureEntity) instance);
                return;
            case SECTION_ITEM_LEVEL_SIGNATURE:
                bindLevelSignatureItem((AnswerViewHolder) holder, (ChecklistSignatureItemEntity) instance);
                return;
            case SECTION_ITEM_POSITIVE_NEGATIVE:
                bindPositiveNegativeItem((SignatureViewHolder) holder, (ChecklistSectionItemEntity) instance);
                return;
            case SECTION_ASSIGNEE:
                bindAssigneeSection((IssueViewHolder) holder, (ChecklistSectionAssigneeItem) instance);
                return;
            case SECTION_ITEM_SINGLE_LIST:
            case SECTION_ITEM_MULTIPLE_LIST:
                bindListItem((AttachmentViewHolder) holder, (ChecklistSectionItemEntity) instance);
                return;
            case SECTION_ITEM_DATE:
                bindDateItem((GeneralViewHolder) holder, (ChecklistSectionItemEntity) instance);
                return;
            case SECTION_ITEM_TEXTUAL:
            case SECTION_ITEM_NUMERIC:
                bindTextItem((PhotoViewHolder) holder, (ChecklistSectionItemEntity) instance);
                return;
            default:
                // Unknown types are only logged, and the holder keeps whatever content it had from
                // an earlier bind.
                AppLogger.error("Missing implementation for checklist item of type %s", instance.type());
        }
    }

    private void bindSectionHeader(SectionViewHolder holder, ProcessedChecklistSectionEntity instance) {
        // The header row is shown or hidden only while error messaging is enabled; with the flag
        // off, its visibility is left as the layout or an earlier bind set it.
        if (featureFlags.isChecklistErrorMessagingEnabled()) {
            AppUtils2.setVisibleOrGone(instance.entity().attrs().errorMessage() != null, holder.headerRow);
        }

        holder.headerRow.setOnClickListener(v -> traceClick(v, () -> onSectionErrorClick(instance, v)));

        ChecklistSectionEntity section = instance.entity();
        Resources res = holder.itemView.getResources();
        // Fills the progress template with completed and total counts, for example 3 and 5 for a
        // section with three of five items done.
        holder.progressText.setText(res.getString(
                R.string.checklist_section_progress_template,
                instance.completedItems(),
                instance.totalItems()
        ));
        // Enabling follows isCompletable, but the button is hidden below whenever the section is
        // complete or editing is not permitted.
        holder.completeButton.setEnabled(instance.isCompletable());

        // Instructions label and view are shown only for non-empty instructions; the text is still
        // set when empty, which clears text left by a recycled row.
        AppUtils2.setVisibleOrGone(!TextUtils.isEmpty(instance.entity().attrs().instructions()),
                holder.instructionsLabel, holder.instructionsView);
        holder.instructionsText.setText(instance.entity().attrs().instructions());

        boolean isComplete = ChecklistSectionStatus.COMPLETED.equals(section.attrs().status());
        boolean actionAllowed = section.isActionAllowed(ChecklistPermittedActionsType.EDIT);
        // Progress and the complete button appear only for editable sections that are not yet
        // complete. For example, a completed section shows the completed icon and hides both, even
        // when editing is allowed.
        boolean shouldShowProgress = !isComplete && actionAllowed;

        // Remember section statuses for binding the list items
        sectionStatusMap.put(section.id(), section.attrs().status());
        // The status stored just above is what bindListItem later reads for this section's items,
        // so this header must bind before they do for their options to appear.
        AppUtils2.setVisibleOrGone(shouldShowProgress, holder.progressText, holder.completeButton);

        AppUtils2.setVisibleOrGone(isComplete, holder.completedIcon);

        // The title joins the section index and title, for example index 2 and title Roof gives
        // "2. Roof".
        holder.titleText.setText(String.format("%s. %s",
                String.valueOf(section.attrs().index()),
                section.attrs().title()));

        holder.completeButton.setOnClickListener(v -> traceClick(v, () -> onSectionAction(instance, v)));
        holder.itemView.setOnClickListener(v -> traceClick(v, () -> onSectionClicked(instance, v)));
    }

    private void bindSignatureSection(SpacerViewHolder holder, ProcessedChecklistSignatureEntity instance) {
        Resources res = holder.itemView.getResources();
        // Progress is always shown here, unlike on plain section headers; the required-signatures
        // text is appended after the progress template with one space between.
        AppUtils2.setVisible(holder.progressText);
        holder.progressText.setText(String.format("%s %s",
                res.getString(R.string.checklist_section_progress_template,
                        instance.completedItems(), instance.totalItems()),
                res.getString(R.string.checklist_section_signature_progress_required)));
        holder.titleText.setText(R.string.checklist_section_signatures_label);
        holder.itemView.setOnClickListener(v -> traceClick(v, () -> onSignatureSectionTap(instance, v)));

        // Footer and subtitle views of the shared section layout are hidden because a signatures
        // section has neither.
        AppUtils2.setGone(holder.footerView, holder.subtitleView);
    }

    private void bindLevelSignatureItem(AnswerViewHolder holder, ChecklistSignatureItemEntity instance) {

        // With the flag off, the error icon and background are left as they were, though the
        // icon's click listener is still set below.
        if (featureFlags.isChecklistErrorMessagingEnabled()) {
            AppUtils2.setVisibleOrGone(instance.errorMessage() != null, holder.errorIcon);
            holder.applyAnswerBackground(holder, instance.errorMessage());
        }

        ChecklistSectionEntity section = null;
        // Finds the section this signature belongs to by matching item id against
        // instanceSectionId. The loop does not stop early, so the last match wins, and section
        // stays null when no header in the list matches.
        for (ChecklistItem item : items) {
            if (item.id().equals(instance.instanceSectionId())) {
                if (item instanceof BaseProcessedChecklistSectionEntity) {
                    section = ((ProcessedChecklistSectionEntity) item).entity();
                }
            }
        }

        // Copied into a variable that is never reassigned, because the lambda below can only
        // capture effectively final locals and section is assigned inside the loop.
        ChecklistSectionEntity errorSection = section;
        holder.errorIcon.setOnClickListener((v) -> traceClick(v, () -> onSignatureErrorClick(instance, errorSection, v)));

        Resources res = holder.itemView.getResources();
        // Bold index label followed by the level-signature label and, for optional signatures, the
        // optional tag; a required signature gets an empty string in that slot.
        holder.titleText.setText(Html.fromHtml(String.format("<b>%s %s</b> %s",
                res.getString(R.string.checklist_item_template_index,
                        String.valueOf(instance.sectionIndex()), String.valueOf(instance.index())),
                res.getString(R.string.checklist_item_level_signature_full_label),
                instance.isRequired() ? "" : holder.itemView.getContext().getString(R.string.checklist_optional_tag)
        )));

        holder.detailsRow.setOnClickListener((v) -> traceClick(v, () -> onSignatureDetails(instance, v)));

        SignatureGraphic graphic = instance.graphic();
        // Signed state is taken from signedAt alone; signedGroup and unsignedGroup are always
        // shown as opposites.
        boolean isSigned = instance.signedAt() != null;
        AppUtils2.setVisibleOrGone(isSigned, holder.signedGroup);
        AppUtils2.setVisibleOrGone(!isSigned, holder.unsignedGroup);

        // The divider and missing-graphic views are only touched when the holder found them, since
        // they can be null for this layout.
        if (holder.divider != null) {
            holder.divider.setVisibility(View.GONE);
        }

        // The SVG is drawn only when signed and a graphic exists; otherwise the image is cleared
        // so a recycled row does not keep another signature's drawing.
        if (isSigned && graphic != null) {
            AppUtils.renderSvgInto(graphic.content(), holder.graphicImage);
        } else {
            holder.graphicImage.setImageDrawable(null);
        }

        String name = instance.signedName();
        String company = instance.signedCompany();
        String signedAt = instance.signedAt();

        String instructions = instance.instructions();
        AppUtils2.setVisibleOrGone(!AppUtils2.isNullOrEmpty(instructions), holder.instructionsText);
        holder.instructionsText.setText(instructions);

        // A row with a signedAt value but no graphic or no graphic content shows the placeholder
        // and stops responding to clicks on the details row; every other case restores
        // clickability, which matters because holders are reused.
        if (holder.missingGraphicView != null) {
            // Signed without a graphic: show the placeholder and make the row not clickable
            if (instance.signedAt() != null
                    && (instance.graphic() == null || instance.graphic().content() == null)) {
                holder.missingGraphicView.setVisibility(View.VISIBLE);
                holder.detailsRow.setClickable(false);
            } else {
                holder.missingGraphicView.setVisibility(View.GONE);
                holder.detailsRow.setClickable(true);
            }
        }

        // Read-only state comes from the presenter at bind time, so a change there only takes
        // effect after the row binds again.
        boolean readOnly = presenter.isReadOnly();

        holder.primaryActionButton.setEnabled(!readOnly);
        holder.secondaryActionButton.setEnabled(!readOnly);

        CharSequence companyText = instance.signedCompany();
        holder.companyText.setText(companyText);
        holder.bottomSpacer.setVisibility(View.GONE);
        holder.actionButton.setOnClickListener((v) -> traceClick(v, () -> onSignatureReset(instance, v)));
        holder.editButton.setOnClickListener((v) -> traceClick(v, () -> onSignatureOpen(instance, v)));

        // Name, company and time all come from this signature item, and formatSignedBy picks the
        // template from which of name and company are present.
        holder.signedByText.setText(formatSignedBy(name, company, signedAt, res));
        holder.nameText.setText(name);
        holder.attachButton.setOnClickListener((v) -> traceClick(v, () -> onSignatureItemAction(instance, v)));
    }

    private void bindAssigneeSection(IssueViewHolder holder, ChecklistSectionAssigneeItem instance) {
        // A ChecklistSectionAssigneeItem wraps a section entity; the rows shown depend on the
        // section's assignees, the checklist's fallback assignees and whether the first assignee
        // can be resolved.
        Context ctx = holder.itemView.getContext();
        ChecklistSectionEntity section = instance.entity();

        List<ChecklistAssignee> assignees = section.attrs().assignees();
        boolean sectionAssigneesEmpty = AppUtils2.isEmptyCollection(assignees);
        boolean usingInherited = false;
        // Falls back to the checklist's assignees only when the section has none and the checklist
        // allows section assignees; usingInherited then marks the status text as inherited.
        if (sectionAssigneesEmpty && checklist.attrs().allowSectionAssignee()) {
            assignees = checklist.attrs().assignees();
            usingInherited = true;
        }

        boolean noAssignees = AppUtils2.isEmptyCollection(assignees);

        AppUtils2.setVisibleOrGone(!noAssignees, holder.assigneeContainer, holder.assigneeName, holder.assigneeCompany);
        AppUtils2.setVisibleOrGone(noAssignees, holder.noAssigneeText);

        // Editable when assignee updates are allowed or the section is linked to itself
        boolean showEdit = false;
        // Edit is offered when assignee updates are permitted or the section is linked to itself;
        // otherwise the click listener is cleared so a recycled row stops opening the editor.
        if (section.isAttributeUpdateAllowed(ChecklistPermittedAttributesType.Assignees)
                || isLinkedToSelf(section)) {
            showEdit = true;
        }
        AppUtils2.setVisibleOrGone(showEdit, holder.editIcon);
        holder.itemView.setOnClickListener(showEdit ? (v) -> traceClick(v, () -> onAssigneeClick(instance, v)) : null);

        if (!noAssignees) {
            // Show only first assignee
            ChecklistAssignee assignee = assignees.get(0);
            // The first assignee is looked up by oxygenId. A null result sends the row to the
            // branch that hides the container and shows a recipient text instead.
            AssigneeEntity entity = tracker.findById(assignee.oxygenId());
            String defaultName = assignee.name();
            String company = null;
            int iconId = 0;
            if (entity != null) {
                // Company text and fallback icon depend on the user type: a user shows its company
                // name, while companies and roles show a fixed subscript. Any other type leaves
                // company null and the icon id 0.
                switch (entity.getUserType()) {
                    case USER:
                        company = ((UserEntity) entity).company().name();
                        iconId = R.drawable.ic_default_profile;
                        break;
                    case COMPANY:
                        company = ctx.getString(R.string.assignee_section_company_subscript);
                        iconId = R.drawable.ic_default_company;
                        break;
                    case ROLE:
                        company = ctx.getString(R.string.assignee_section_role_subscript);
                        iconId = R.drawable.ic_default_role;
                        break;
                    default:
                        break;
                }
                // Get designated name for Checklist Assignees
                String name = ViewHelpers.assigneeDisplayName(
                        ctx.getResources(), entity, true, R.string.active_user, defaultName);
                // The name shown comes from assigneeDisplayName, which is given the stored
                // assignee name as its default.
                holder.assigneeName.setText(name);
                holder.assigneeCompany.setText(company);

                UserDisplay.loadProfileImageWithFallback(ctx, entity.getProfileImageUrl(),
                        holder.profileImage, holder.defaultProfileImage,
                        iconId, R.color.checklist_item_default_image);

                // Shows inherited when the assignee itself is flagged inherited or the list came
                // from the checklist fallback; otherwise shows designated.
                holder.statusText.setText(
                        (AppUtils2.isTrue(assignee.isInherited()) || usingInherited)
                                ? R.string.checklist_section_assignee_inherited
                                : R.string.checklist_section_assignee_designated);

            } else {
                // The first assignee could not be resolved, so this overrides the visibility set
                // above and shows the no-assignee text with the stored name when there is one, or
                // a generic recipient label when the name is null.
                AppUtils2.setGone(holder.assigneeContainer, holder.assigneeName, holder.assigneeCompany);
                AppUtils2.setVisible(holder.noAssigneeText);

                holder.statusText.setText(R.string.checklist_section_assignee_designated);

                if (AppUtils2.isEmptyCollection(assignees) || assignees.get(0).name() == null) {
                    holder.noAssigneeText.setText(R.string.checklist_recipient);
                } else {
                    holder.noAssigneeText.setText(ctx.getString(R.string.checklist_new_recipient, assignees.get(0).name()));
                }
            }
        } else {
            // Neither the section nor an allowed fallback has assignees.
            holder.statusText.setText(R.string.checklist_section_assignee_inherited);
            holder.noAssigneeText.setText(R.string.active_user);
        }

    }

    private boolean isLinkedToSelf(BaseChecklistEntity entity) {
        // True only while offline creation is enabled and the entity's id equals its uuid; with
        // the flag off it is always false.
        if (featureFlags.isChecklistOfflineCreationEnabled()) {
            return entity.id().equals(entity.attrs().uuid());
        }
        return false;
    }

    private void bindTextItem(PhotoViewHolder holder, ChecklistSectionItemEntity instance) {
        // bindItemCommon fills the title, instructions, media, note, issues, action buttons and
        // document attachments shared by every answerable item before the text-specific parts.
        bindItemCommon(holder, instance);

        applyInputErrorStyle(holder, holder.errorIcon, holder.rowBackground, instance);
        holder.errorIcon.setOnClickListener((v) -> traceClick(v, () -> onInputErrorClick(instance, v)));

        // Numeric items get the number hint and every other response type gets the text hint.
        int hintRes = instance.responseType().equals(ResponseType.NUMERIC)
                ? R.string.checklist_value_number_hint : R.string.checklist_value_text_hint;
        holder.answerText.setHint(hintRes);
        holder.answerText.setText(instance.attrs().getAnswer());

        holder.answerInput.setOnClickListener((v) -> traceClick(v, () -> onTextAnswer(instance, v)));
        boolean actionsAllowed = instance.isActionAllowed(ChecklistPermittedActionsType.EDIT);
        AppUtils2.setVisibleOrGone(actionsAllowed, holder.editIcon);
        // Activated marks an empty answer and selected marks an editable item; both are view
        // states the layout can style.
        holder.answerInput.setActivated(AppUtils2.isNullOrEmpty(instance.attrs().getAnswer()));
        holder.answerInput.setSelected(actionsAllowed);

    }

    private void onSignatureErrorClick(ChecklistSignatureItemEntity instance, ChecklistSectionEntity section, View clicked) {
        presenter.onSectionNoteChanged(instance.errorMessage(), section);
    }

    private void onTextAnswer(ChecklistSectionItemEntity instance, View clicked) {
        presenter.onSectionItemFlagged(instance);
    }

    private void bindListItem(AttachmentViewHolder holder, ChecklistSectionItemEntity instance) {
        bindItemCommon(holder, instance);

        // This holder names its error icon inputErrorIcon; the style and click are the same as for
        // text items.
        applyInputErrorStyle(holder, holder.inputErrorIcon, holder.rowBackground, instance);
        holder.inputErrorIcon.setOnClickListener((v) -> traceClick(v, () -> onInputErrorClick(instance, v)));
        // The option views are inflated on every bind, so the container is emptied first to stop a
        // recycled row from keeping earlier options.
        holder.optionsContainer.removeAllViews();

        Context context = holder.itemView.getContext();
        LayoutInflater inflater = LayoutInflater.from(holder.itemView.getContext());

        // With no possible answers the method returns after clearing, and none of the indicators,
        // the more button or the options are updated.
        SectionItemPossibleAnswerListResponse answerData = instance.attrs().responseType().getPossibleAnswers();
        if (answerData == null) {
            return;
        }

        List<SectionItemPossibleAnswer> options = new ArrayList<>();
        // With no recorded status, or a status other than the two below, options stays empty. The
        // container is then left empty, and the "more" button is hidden.
        if (sectionStatusMap.get(instance.sectionId()) != null) {
            // Completed sections put selected answers first; not-completed sections use the full
            // list sorted with answerComparator.
            switch (sectionStatusMap.get(instance.sectionId())) {
                case COMPLETED:
                    // Display selected answers first.
                    sortPossibleAnswers(instance, answerData, options);
                    break;
                case NOT_COMPLETED:
                    // options now refers to the list returned by possibleAnswers(), and the sort
                    // below runs on that list.
                    options = answerData.possibleAnswers();
                    Collections.sort(options, answerComparator);
                    break;
                default:
                    AppLogger.debug("Can't find section id %s status.", instance.sectionId());
                    break;
            }
        }

        // Compute how many possible answers are left
        int remainingAnswers = answerData.possibleAnswers().size() - ChecklistAnswerUtils.countSelected(instance);
        boolean displayIndicators = remainingAnswers > 0 &&
                ChecklistSectionStatus.COMPLETED.equals(sectionStatusMap.get(instance.sectionId()));
        // A missing or null flag counts as not expanded.
        boolean showHidden = AppUtils2.isTrue(hiddenFlags.get(instance.id()));

        AppUtils2.setVisibleOrGone(displayIndicators && !showHidden, holder.resetIcon);
        AppUtils2.setVisibleOrGone(displayIndicators, holder.completedIcon);
        AppUtils2.setVisibleOrGone(displayIndicators, holder.statusButton);

        // Collapsed, the button shows the remaining count, for example 3 more; expanded, it shows
        // the back label. Its click listener is cleared whenever indicators are hidden.
        holder.statusButton.setText(!showHidden
                ? context.getString(R.string.checklist_item_section_more, remainingAnswers)
                : context.getString(R.string.checklist_option_list_back));
        holder.statusButton.setOnClickListener(displayIndicators ? (v) -> traceClick(v, () -> onItemAction(instance, v)) : null);

        ResponseType type = instance.attrs().responseType().getType();

        // When indicators show and the item is collapsed, only selected answers are inflated; in
        // every other case every option in options is inflated.
        for (int i = 0; i < options.size(); i++) {
            SectionItemPossibleAnswer answer = options.get(i);
            if (!displayIndicators || showHidden || instance.hasAnswer(answer.id())) {
                // Only the two list response types map to a layout; any other type logs an error
                // and tries to inflate with a layout id of 0.
                int layoutId = 0;
                switch (type) {
                    case LIST_MULTIPLE:
                        layoutId = R.layout.item_checklist_multiple_check;
                        break;
                    case LIST_SINGLE:
                        layoutId = R.layout.item_checklist_single_check;
                        break;
                    default:
                        AppLogger.error("Can't find layout for unknown response type %s", type);
                        break;
                }
                // A new option holder is created for each answer instead of being reused, which is
                // why the container was cleared at the top.
                CheckboxViewHolder ownerHolder = new CheckboxViewHolder(
                        inflater.inflate(layoutId, holder.optionsContainer, false));
                bindAnswerOption(ownerHolder, answer, instance);
                holder.optionsContainer.addView(ownerHolder.itemView);
            }
        }

    }

    private void bindAnswerOption(CheckboxViewHolder holder, SectionItemPossibleAnswer answer,
                                  ChecklistSectionItemEntity instance) {
        // For multiple lists, a non-null pending selection list decides the checked state; single
        // lists, and multiple lists with no entry, use the item's saved answers.
        List<String> selectedAnswers = multiAnswers.get(instance.id());
        if (selectedAnswers != null && instance.type() == ChecklistItemType.SECTION_ITEM_MULTIPLE_LIST) {
            holder.checkBox.setChecked(selectedAnswers.contains(answer.id()));
        } else {
            holder.checkBox.setChecked(instance.hasAnswer(answer.id()));
        }
        holder.checkBox.setText(answer.value());
        // A fresh view id is given to each checkbox, so checkboxes inflated from the same layout
        // do not share one id inside the container.
        holder.checkBox.setId(View.generateViewId());
        holder.checkBox.setOnClickListener((v) -> traceClick(v, () -> onAnswerSelected(instance, answer, v)));
    }

    /**
     * Organizes possible answers so that the selected ones are displayed first
     *
     * @param instance item containing selected options
     * @param answerData contains all possible options
     * @param options returned ordered possible answers
     */
    private void sortPossibleAnswers(ChecklistSectionItemEntity instance,
                                     SectionItemPossibleAnswerListResponse answerData,
                                     List<SectionItemPossibleAnswer> options) {
        // Example: answers A, B and C with only B selected produce B, then A and C in comparator
        // order. Each group is sorted on its own, so a selected answer never comes after an
        // unselected one.
        ArrayList<SectionItemPossibleAnswer> checked = new ArrayList<>();
        ArrayList<SectionItemPossibleAnswer> unchecked = new ArrayList<>();

        // Sort by selected state.
        for (SectionItemPossibleAnswer answer : answerData.possibleAnswers()) {
            if (instance.hasAnswer(answer.id())) {
                checked.add(answer);
            } else {
                unchecked.add(answer);
            }
        }

        // Sort both groups with the answer comparator.
        Collections.sort(checked, answerComparator);
        Collections.sort(unchecked, answerComparator);

        // Appends to the caller's list, so callers pass an empty list to get only the ordered
        // answers.
        options.addAll(checked);
        options.addAll(unchecked);
    }

    private void bindDateItem(GeneralViewHolder holder, ChecklistSectionItemEntity instance) {
        bindItemCommon(holder, instance);

        applyInputErrorStyle(holder, holder.errorIcon, holder.rowBackground, instance);
        // Clicking the date error icon forwards the input error code, the same as the text and
        // list error icons.
        holder.errorIcon.setOnClickListener((v) -> traceClick(v, () -> onInputErrorRetry(instance, v)));

        holder.valueText.setHint(R.string.checklist_value_date_hint);
        // The stored server date is shown in the month-day-year pattern; the result for an empty
        // answer depends on convertServerToPatternGmt.
        holder.valueText.setText(dateFormatter
                .convertServerToPatternGmt(DateUtils.DatePattern.MDY, instance.attrs().getAnswer(), false));
        holder.inputLayout.setOnClickListener((v) -> traceClick(v, () -> onItemReset(instance, v)));
        boolean actionsAllowed = instance.isActionAllowed(ChecklistPermittedActionsType.EDIT);
        // The edit icon shows only when editing is permitted; activated and selected follow the
        // same rules as on text items.
        AppUtils2.setVisibleOrGone(actionsAllowed, holder.actionIcon);
        holder.inputLayout.setActivated(AppUtils2.isNullOrEmpty(instance.attrs().getAnswer()));
        holder.inputLayout.setSelected(actionsAllowed);
    }

    private void bindPositiveNegativeItem(SignatureViewHolder holder, ChecklistSectionItemEntity instance) {
        bindItemCommon(holder, instance);

        applyInputErrorStyle(holder, holder.inputErrorIcon, holder.rowBackground, instance);
        holder.inputErrorIcon.setOnClickListener((v) -> traceClick(v, () -> onInputErrorClick(instance, v)));

        // All three buttons share the response type, which supplies each button's label, and the
        // selected value, which decides which button appears selected.
        ResponseType type = instance.responseType();
        ResponseTypeValue selectedValue = instance.getPositiveNegativeResponseTypeValue();

        // Bind Positive Response Button
        bindResponseButton(instance, holder.positiveButton, ResponseTypeValue.POSITIVE, type, selectedValue);
        // Bind Negative Response Button
        bindResponseButton(instance, holder.negativeButton, ResponseTypeValue.NEGATIVE, type, selectedValue);
        // Bind Not Applicable Response Button
        bindResponseButton(instance, holder.notApplicableButton, ResponseTypeValue.NOT_APPLICABLE, type, selectedValue);

        // With nothing selected both ticks show. Selecting positive hides the not-applicable tick,
        // selecting not-applicable hides the positive tick, and selecting negative hides both.
        // Invisible keeps their space so the layout does not shift.
        boolean displayPositiveTick = selectedValue == null || selectedValue == ResponseTypeValue.POSITIVE;
        boolean displayNotApplicableTick = selectedValue == null || selectedValue == ResponseTypeValue.NOT_APPLICABLE;

        AppUtils2.setVisibleOrInvisible(displayPositiveTick, holder.positiveIndicator);
        AppUtils2.setVisibleOrInvisible(displayNotApplicableTick, holder.notApplicableIndicator);

    }

    private void bindResponseButton(@NonNull ChecklistSectionItemEntity entity, @NonNull TextView button,
                                    @NonNull ResponseTypeValue value, @NonNull ResponseType type,
                                    @Nullable ResponseTypeValue selectedValue) {
        // The label comes from the response type for the given value, and a null selected value
        // leaves every button unselected.
        button.setText(type.string(value));
        button.setSelected(value.equals(selectedValue));
        button.setOnClickListener((v) -> traceClick(v, () -> onResponseSelected(entity, value, v)));
        // Font styling is applied last and is chosen from the entity's response type and this
        // button's value.
        applyFontStyle(entity.responseType(), button, value);
    }

    private void bindSignatureItem(AnswerViewHolder holder, ChecklistSignatureEntity instance) {

        if (featureFlags.isChecklistErrorMessagingEnabled()) {
            // The icon, its message and the background follow errorCode, and only while error
            // messaging is enabled.
            AppUtils2.setVisibleOrGone(instance.attrs().errorCode() != null, holder.errorIcon, holder.errorMessageText);
            holder.errorMessageText.setText(R.string.checklist_item_level_error_label);
            holder.applyAnswerBackground(holder, instance.attrs().errorCode());
        }

        // The click listener is set even when error messaging is off and the icon stays hidden.
        holder.errorIcon.setOnClickListener((v) -> traceClick(v, () -> onSignatureError(instance, v)));

        Resources res = holder.itemView.getResources();
        holder.titleText.setText(res.getString(R.string.checklist_item_signature_title,
                instance.attrs().displayIndex()));
        holder.detailsRow.setOnClickListener((v) -> traceClick(v, () -> onSignatureClear(instance, v)));
        // isSigned drives both the group visibility and whether the graphic is drawn; without a
        // graphic the image is cleared so a recycled row shows no old drawing.
        boolean isSigned = instance.isSigned();
        AppUtils2.setVisibleOrGone(isSigned, holder.signedGroup);
        AppUtils2.setVisibleOrGone(!isSigned, holder.unsignedGroup);

        SignatureGraphic graphic = instance.attrs().formalSignature().graphic();
        if (instance.isSigned() && graphic != null) {
            AppUtils.renderSvgInto(graphic.content(), holder.graphicImage);
        } else {
            holder.graphicImage.setImageDrawable(null);
        }

        boolean readOnly = presenter.isReadOnly();

        holder.primaryActionButton.setEnabled(!readOnly);
        holder.secondaryActionButton.setEnabled(!readOnly);

        // Empty required name or company falls back to the empty-field placeholder, and an empty
        // requiredBy falls back to the general signer label.
        String placeholder = res.getString(R.string.text_empty_field);
        String requiredBy = instance.attrs().requiredBy();
        CharSequence required = requiredBy;
        if (AppUtils2.isNullOrEmpty(requiredBy)) {
            required = res.getString(R.string.checklist_item_general_signer);
        }

        // When this boolean resource is true, the required-by value is wrapped in the signature-by
        // template and parsed as HTML, and the bottom spacer is hidden further down.
        if (res.getBoolean(R.bool.checklist_item_signature_by_rtl)) {
            required = Html.fromHtml(res.getString(R.string.checklist_item_signature_by_template, required));
        }

        String name = instance.attrs().requiredName();
        if (AppUtils2.isNullOrEmpty(name)) {
            name = placeholder;
        }
        String company = instance.attrs().requiredCompany();
        if (AppUtils2.isNullOrEmpty(company)) {
            company = placeholder;
        }

        // Signed details come from the formal signature, while name and company above are the
        // requested signer's.
        String signedName = instance.attrs().formalSignature().signedName();
        String signedCompany = instance.attrs().formalSignature().signedCompany();
        String signedAt = instance.attrs().formalSignature().signedAt();

        // The same required-by text fills both the detail line and the summary.
        holder.requiredByText.setText(required);
        holder.nameText.setText(name);
        holder.companyText.setText(company);
        holder.signedByText.setText(
                formatSignedBy(signedName, signedCompany, signedAt, res));
        holder.requiredBySummary.setText(required);

        holder.attachButton.setOnClickListener((v) -> traceClick(v, () -> onSignatureFinish(instance, v)));
        holder.actionButton.setOnClickListener((v) -> traceClick(v, () -> onSignatureConfirm(instance, v)));
        holder.editButton.setOnClickListener((v) -> traceClick(v, () -> onSignatureEdit(instance, v)));

        if (res.getBoolean(R.bool.checklist_item_signature_by_rtl)) {
            holder.bottomSpacer.setVisibility(View.GONE);
        } else {
            holder.bottomSpacer.setVisibility(View.VISIBLE);
        }
    }

    private CharSequence formatSignedBy(String name, String company, String signedAt, Resources res) {
        // Date and time are formatted separately from the same server timestamp, in the
        // month-day-year and hour-minute patterns.
        String signedDate = dateFormatter
                .convertServerToPatternGmt(DateUtils.DatePattern.MDY, signedAt, false);

        String signedTime = dateFormatter
                .convertServerToPatternGmt(DateUtils.DatePattern.HMA, signedAt, false);
        // Chooses one of four templates by which parts are present. For example, an empty name
        // with company Acme uses the company template with company, date and time, while both
        // present uses the full template with name, company, date and time.
        if (AppUtils2.isNullOrEmpty(name) && AppUtils2.isNullOrEmpty(company)) {
            return Html.fromHtml(
                    res.getString(R.string.checklist_item_by_template, signedDate, signedTime));
        }
        if (AppUtils2.isNullOrEmpty(name)) {
            return Html.fromHtml(
                    res.getString(R.string.checklist_item_company_template, company, signedDate, signedTime));
        }
        if (AppUtils2.isNullOrEmpty(company)) {
            return Html.fromHtml(
                    res.getString(R.string.checklist_item_name_template, name, signedDate, signedTime));

        }
        return Html.fromHtml(
                res.getString(R.string.checklist_item_template, name, company, signedDate, signedTime));
    }

    private void bindItemCommon(ItemViewHolder holder, ChecklistSectionItemEntity instance) {
        Resources res = holder.itemView.getResources();
        // The title is HTML: a bold index label and item title, a non-breaking space, then the
        // optional tag only for items that are not required.
        holder.titleText.setText(Html.fromHtml(String.format("<b>%s %s</b>&nbsp;%s",
                res.getString(R.string.checklist_item_template_index,
                        String.valueOf(instance.sectionIndex()),
                        String.valueOf(instance.attrs().index())),
                instance.attrs().title(),
                instance.attrs().isRequired() ? "" : holder.itemView.getContext().getString(R.string.checklist_optional_tag))));

        // Instructions are reduced to one string by getSingleInstructionData, and the view is
        // hidden when that string is empty.
        String instructions = AppUtils2.getSingleInstructionData(instance.attrs().instructions());

        holder.instructionsText.setText(instructions);
        AppUtils2.setVisibleOrGone(!TextUtils.isEmpty(instructions), holder.instructionsText);

        // Photos/Media attachments
        List<ChecklistItemAttachmentEntity> attachments = attachmentMap.get(instance.id());
        // Attachments are split into media, shown in the attachment recycler, and remaining files
        // passed to bindAttachments. An attachment counts as media when either its MIME type or
        // the extension derived from it is an image.
        List<ChecklistItemAttachmentEntity> remaining = new ArrayList<>();
        List<ChecklistItemAttachmentEntity> media = new ArrayList<>();
        if (!AppUtils2.isEmptyCollection(attachments)) {
            for (ChecklistItemAttachmentEntity attachment : attachments) {
                String mime = attachment.attrs().mimeType();
                if (FileUtils.isImageFile(mime) || FileUtils.isImageFile(MimeTypes.mimeToExtension(mime))) {
                    media.add(attachment);
                } else {
                    remaining.add(attachment);
                }
            }
        }

        // Add media based on UUID
        String uuid = instance.attrs().uuid();
        // Media stored under the uuid key is added only when the uuid differs from the id, so the
        // same list is never added twice. These entries are not split by type.
        if (uuid != null && !instance.id().equals(uuid)) {
            List<ChecklistItemAttachmentEntity> uuidMedia = attachmentMap.get(instance.attrs().uuid());
            if (uuidMedia != null) {
                media.addAll(uuidMedia);
            }
        }

        AppUtils2.setVisibleOrGone(!AppUtils2.isEmptyCollection(media), holder.attachmentsContainer);
        // The recycler's adapter is assumed to be an AttachmentAdapter, and it is given new
        // attachments only when media is non-empty; otherwise the container is hidden.
        AttachmentAdapter adapter = (AttachmentAdapter) holder.attachmentsRecycler.getAdapter();
        if (!AppUtils2.isEmptyCollection(media)) {
            adapter.setAttachments(media, presenter);
        }

        // Comment/Note
        ChecklistSectionItemNote note = instance.attrs().note();
        // The note is shown as HTML, a bold note label followed by the note content, and tapping
        // it forwards to the same presenter call as the note button.
        if (ChecklistSectionItemNote.isEmpty(note)) {
            AppUtils2.setGone(holder.noteContainer);
        } else {
            AppUtils2.setVisible(holder.noteContainer);
            holder.noteText.setExpandableText(Html.fromHtml(String.format("<b>%s</b>&nbsp;%s",
                    res.getString(R.string.checklist_note_template),
                    note.content())));
            holder.noteText.setOnClickListener((v) -> traceClick(v, () -> onNoteShow(instance, v)));
        }

        // Issues/Pins
        Pair<List<BribeRiaEntity>, Integer> issues = issueMap.get(instance.attrs().urn());
        // Example with count 4: the first and second issue rows are filled from entities 0 and 1,
        // and the more row shows 4 with a sync background computed from entities 2 onwards. With
        // count 1 only the first row shows.
        int issueCount = issues.second;
        List<BribeRiaEntity> entities = issues.first;

        AppUtils2.setVisibleOrGone(issueCount > 0, holder.firstIssueContainer);
        AppUtils2.setVisibleOrGone(issueCount > 1, holder.secondIssueView);

        AppUtils2.setVisibleOrGone(issueCount > 2, holder.moreIssuesView);

        if (issueCount > 0) {
            bindIssueRow(holder.firstIssueView, entities.get(0), instance);
            holder.firstIssueView.setOnClickListener((v) -> traceClick(v, () -> onFirstIssue(instance, entities, v)));
        }

        if (issueCount > 1) {
            bindIssueRow(holder.secondIssueView, entities.get(1), instance);
            holder.secondIssueView.setOnClickListener((v) -> traceClick(v, () -> onSecondIssue(instance, entities, v)));
        }

        if (issueCount > 2) {
            holder.moreIssuesText.setText(res.getString(R.string.checklist_item_more_issues, issues.second));
            bindIssueStatus(entities.subList(2, entities.size()), holder.moreIssuesView);
            holder.moreIssuesView.setOnClickListener((v) -> traceClick(v, () -> onIssueOpened(instance, v)));
        }

        // The separator is hidden only when there are no issues, no media and no note.
        AppUtils2.setVisibleOrGone(!(AppUtils2.isEmptyCollection(entities) &&
                        AppUtils2.isEmptyCollection(media) &&
                        ChecklistSectionItemNote.isEmpty(note)),
                holder.separator);

        bindItemIndicators(holder, instance);

        // Attachments/Docs
        Map<String, Boolean> attachmentUrnsMap = new HashMap<>();
        // Builds a URN map in which true marks a lineage URN from the first document attachment
        // that is not in the item's attachment list, and false marks the item's own attachments.
        List<String> actualAttachments = instance.attachmentsUrnList();

        if (instance.attrs().instanceItemDocAttachments() != null && !instance.attrs().instanceItemDocAttachments().isEmpty()) {
            // Lineage URNs are read from the first document attachment
            ChecklistAttachmentAttributes att = instance.attrs().instanceItemDocAttachments().get(0);
            // Example: lineage a,b,c with attachments b and d gives a true, c true, b false and d
            // false. With no attachment list, a, b and c are all true.
            String lineage = att.lineageUrn();
            if (lineage != null && !lineage.isEmpty()) {
                for (String lineageUrn : Arrays.asList(TextUtils.split(lineage, ","))) {
                    if (actualAttachments != null) {
                        // Flag lineage URNs that are not in the attachment list
                        if (!actualAttachments.contains(lineageUrn)) {
                            attachmentUrnsMap.put(lineageUrn, true);
                        }
                    } else {
                        // Without an attachment list every lineage URN is flagged
                        attachmentUrnsMap.put(lineageUrn, true);
                    }
                }
            }
        }
        // The item's own attachments are written last, so any URN they contain ends up false.
        if (actualAttachments != null) {
            for (String attachmentUrn : actualAttachments) {
                attachmentUrnsMap.put(attachmentUrn, false);
            }
        }
        // Non-media files split off earlier are passed along with the URN map and item id.
        bindAttachments(holder, attachmentUrnsMap, presenter, instance.id(), remaining);
    }

    /**
     * Displays a single issue in an item's issue section.
     *
     * @param row      view to populate
     * @param entity   issue to display
     * @param instance item in which this issue is displayed
     */
    private void bindIssueRow(View row, BribeRiaEntity entity, ChecklistSectionItemEntity instance) {
        TextView number = row.findViewById(R.id.checklist_issue_number);
        TextView status = row.findViewById(R.id.checklist_issue_status);
        TextView title = row.findViewById(R.id.checklist_issue_title);

        bindIssueStatus(Collections.singletonList(entity), row);

        number.setText(entity.attrs().identifier() != null
                ? row.getContext().getString(R.string.checklist_issue_number, entity.attrs().identifier())
                : row.getContext().getString(R.string.checklist_issue_pending));
        title.setText(entity.attrs().title());

        issueStatusHelper.setStatusView(status, entity.getStatus());
        row.setOnClickListener((v) -> traceClick(v, () -> onIssueClicked(instance, entity, v)));
    }

    /**
     * Displays the background of an issue based on its synchronization status.
     *
     * @param statuses issues to account for when displaying sync status
     * @param container display view
     */
    private void bindIssueStatus(List<BribeRiaEntity> statuses, View container) {
        ImageView errorIcon = container.findViewById(R.id.checklist_issue_error_icon);
        ImageView unsyncedIcon = container.findViewById(R.id.checklist_issue_unsynced_icon);
        boolean hasError = IssueDisplayHelper.hasSyncStatus(statuses, SyncStatus.SYNC_ERROR);
        boolean hasUnsynced = IssueDisplayHelper.hasSyncStatus(statuses, SyncStatus.NOT_SYNCED);

        if (hasError) {
            container.setBackground(container.getContext().getDrawable(R.drawable.bg_checklist_field_error));
        } else if (hasUnsynced) {
            container.setBackground(container.getContext().getDrawable(R.drawable.bg_checklist_background_issue_not_synced_without_error));
        } else {
            container.setBackground(container.getContext().getDrawable(R.drawable.bg_checklist_background_issue_synced));
        }

        AppUtils2.setVisibleOrGone(hasError, errorIcon);
        AppUtils2.setVisibleOrGone(hasUnsynced, unsyncedIcon);
    }

    private void bindItemIndicators(ItemViewHolder holder, ChecklistSectionItemEntity item) {
        // The presenter supplies the action buttons for this item; their visibility decides
        // whether the action bar is shown and how it is laid out.
        List<BottomBarButton> options = presenter.getAnswerOptions(item);

        if (featureFlags.isChecklistErrorMessagingEnabled()) {

            // photoSyncStatus is a Boolean: false shows the photo error icon, while true or null
            // hides it. The note error icon shows whenever a note error code exists. With the flag
            // off, both are left unchanged.
            if (item.photoSyncStatus() != null) {
                AppUtils2.setVisibleOrGone(!item.photoSyncStatus(), holder.photoErrorIcon);
            } else {
                AppUtils2.setVisibleOrGone(false, holder.photoErrorIcon);
            }

            if (item.noteErrorCode() != null) {
                AppUtils2.setVisibleOrGone(true, holder.noteErrorIcon);
            } else {
                AppUtils2.setVisibleOrGone(false, holder.noteErrorIcon);
            }

        }

        holder.photoErrorIcon.setOnClickListener((v) -> traceClick(v, () -> onItemDetailsClick(item, v)));
        holder.noteErrorIcon.setOnClickListener((v) -> traceClick(v, () -> onNoteErrorClick(item, v)));

        // After this loop shouldHide is true only when no option is visible, and visibleOptions
        // counts the visible ones; that count later picks the issue label and the layout mode.
        int visibleOptions = 0;
        boolean shouldHide = true;
        for (BottomBarButton option : options) {
            if (!shouldHide || option.isVisible()) {
                shouldHide = false;
            }
            if (option.isVisible()) {
                visibleOptions++;
            }
        }

        // With no visible option the bar is hidden and no buttons are bound.
        if (shouldHide) {
            AppUtils2.setGone(holder.actionsContainer);
            return;
        } else {
            AppUtils2.setVisible(holder.actionsContainer);
        }

        for (BottomBarButton option : options) {
            View ghost = null;

            // Each option type maps to one fixed button. The issue button uses the add-issue label
            // when it is the only visible option and the issues label otherwise, and it appears
            // selected when the option is enabled.
            switch (option.getType()) {
                case Note:
                    ghost = holder.noteButton;
                    ghost.setOnClickListener((v) -> traceClick(v, () -> onNoteOpen(item, v)));
                    break;
                case Photo:
                    ghost = holder.photoButton;
                    ghost.setOnClickListener((v) -> traceClick(v, () -> onAddPhotoClick(item, v)));
                    break;
                case Issue:
                    if (visibleOptions == 1) {
                        holder.issueLabel.setText(R.string.checklist_item_action_add_issue);
                    } else {
                        holder.issueLabel.setText(R.string.checklist_item_more_issues_label);
                    }
                    ghost = holder.issueButton;
                    holder.issueButton.setSelected(option.isEnabled());
                    ghost.setOnClickListener((v) -> traceClick(v, () -> onAnswerDetails(item, v)));
                    break;
                case Document:
                    ghost = holder.documentButton;
                    ghost.setOnClickListener((v) -> traceClick(v, () -> onDocumentAdd(item, v)));
                    break;
            }
            // Hidden options still pass through here so their buttons are set to gone.
            applyStatusLayout(ghost, option, visibleOptions);
        }
    }

    private void applyStatusLayout(View view, BottomBarButton field, int visibleOptions) {
        Resources res = view.getResources();
        // Example: with one visible button it keeps a start margin, is centred vertically and gets
        // weight 0, keeping its own width; with two or more, each visible button has no margin, is
        // centred and gets weight 1, so they share the bar evenly.
        if (field.isVisible()) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            if (visibleOptions == 1) {
                lp.setMargins(res.getDimensionPixelSize(R.dimen.checklist_item_action_button_margin), 0, 0, 0);
                lp.gravity = Gravity.CENTER_VERTICAL;
                lp.weight = 0;
            } else {
                lp.setMargins(0, 0, 0, 0);
                lp.gravity = Gravity.CENTER;
                lp.weight = 1;
            }
            view.setLayoutParams(lp);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /* ADD PHOTO */

    private void onAddPhotoClick(ChecklistSectionItemEntity instance, View anchor) {
        // The input popup opens only when isItemEditable returns false for this item.
        if(!presenter.isItemEditable(instance)) {
            subscribeNotes(anchor, instance);
        }
    }

    private void onPhotosUpdated(ChecklistSectionItemEntity entity, PhotoSource result) {
        presenter.onItemPhotoRequested(result, entity);
    }

    private void subscribePhotos(View anchor, ChecklistSectionItemEntity entity) {
        // A new popup opens only when none is showing. The earlier subscription is dropped first,
        // and the new one delivers results from the subject, moved between threads by the io-main
        // transformer, to the presenter along with the item captured here.
        if (notePopup == null || !notePopup.isShowing()) {
            AppUtils2.unsubscribeQuietly(subscription);

            photoEmitter = new PhotoSourceSubject();
            subscription = photoEmitter.getSubject()
                    .compose(AppUtils2.getIoMainTransformer())
                    .subscribe(result -> onPhotosUpdated(entity, result));

            notePopup = new ChecklistPhotoSourcePopup(anchor, photoEmitter);
            notePopup.show();
        }
    }

    private void releaseNoteHandler() {
        // The subscription is dropped only when the popup is still showing; the reference is
        // cleared either way.
        if (notePopup != null) {
            if (notePopup.isShowing()) {
                AppUtils2.unsubscribeQuietly(subscription);
                notePopup.dismiss();
            }
            notePopup = null;
        }
    }

    /* ADD TEXT/PHOTO/RESPONSE/ASSIGNEE */

    /**
     * Save the latest input selection chosen in the popup.
     *
     * @param instance where the source is added
     * @param result   containing the results
     */
    private void onNoteUpdated(ChecklistSectionItemEntity instance, PhotoSource result) {
        presenter.onItemMediaChanged(result, instance);
    }

    private void subscribeNotes(View anchor, ChecklistSectionItemEntity entity) {
        // Same flow as subscribePhotos but with the input popup, and results go to
        // onItemMediaChanged. Because the subscription field is shared, opening this popup stops
        // delivery from the photo popup.
        if (inputPopup == null || !inputPopup.isShowing()) {
            AppUtils2.unsubscribeQuietly(subscription);

            inputEmitter = new PhotoSourceSubject();
            subscription = inputEmitter.getSubject()
                    .compose(AppUtils2.getIoMainTransformer())
                    .subscribe(result -> onNoteUpdated(entity, result));

            inputPopup = new IssuePhotoSourcePopup(anchor, inputEmitter);
            inputPopup.show();
        }
    }

    private void releaseInputHandler() {
        // Unsubscribes and dismisses only while showing, then always clears the reference so a
        // later click builds a new popup.
        if (inputPopup != null) {
            if (inputPopup.isShowing()) {
                AppUtils2.unsubscribeQuietly(subscription);
                inputPopup.dismiss();
            }
            inputPopup = null;
        }
    }

    private void onAssigneeClick(ChecklistSectionAssigneeItem item, View view) {
        presenter.onAssigneeChanged(item);
    }

    private void onResponseSelected(ChecklistSectionItemEntity element,
                                    ResponseTypeValue value, View row) {
        presenter.onResponseTypeChanged(element, value);
    }

    private void onInputErrorClick(ChecklistSectionItemEntity element, View row) {
        // The date error icon uses onInputErrorRetry, which forwards the same input error code to
        // the same presenter call.
        presenter.onItemTextChanged(element.inputErrorCode(), element);
    }

    private void onInputErrorRetry(ChecklistSectionItemEntity element, View row) {
        presenter.onItemTextChanged(element.inputErrorCode(), element);
    }

    private void onAnswerDetails(ChecklistSectionItemEntity element, View row) {
        presenter.onItemCommentAdded(element);
    }

    private void onItemDetailsClick(ChecklistSectionItemEntity element, View row) {
        presenter.onSectionItemUpdated(element);
    }

    private void onNoteErrorClick(ChecklistSectionItemEntity element, View row) {
        presenter.onItemAnswerTextChanged(element.noteErrorCode(), element);
    }

    private void onItemReset(ChecklistSectionItemEntity element, View row) {
        presenter.onItemIssueRequested(element);
    }

    private void onItemAction(ChecklistSectionItemEntity element, View row) {
        presenter.onItemNoteChanged(element);
    }

    private void onDocumentAdd(ChecklistSectionItemEntity entity, View row) {
        // Like the photo action, this runs only when isItemEditable returns false; the feature
        // flag then chooses between the photo-source popup and the presenter's
        // onSectionItemDeleted call.
        if(!presenter.isItemEditable(entity)) {
            if (featureFlags.isChecklistLinkDocsFromLocalDriveEnabled()) {
                subscribePhotos(row, entity);
            } else {
                presenter.onSectionItemDeleted(entity);
            }
        }
    }

    /**
     * The note button and the note text both forward to onSectionItemReset.
     */
    private void onNoteOpen(ChecklistSectionItemEntity element, View row) {
        presenter.onSectionItemReset(element);
    }

    private void onNoteShow(ChecklistSectionItemEntity element, View row) {
        presenter.onSectionItemReset(element);
    }

    /**
     * Uses the list captured at bind time, so the index refers to the issues shown when the row
     * was last bound.
     */
    private void onSecondIssue(ChecklistSectionItemEntity element, List<BribeRiaEntity> entities, View row) {
        presenter.onIssueAttached(element, entities.get(1));
    }

    private void onFirstIssue(ChecklistSectionItemEntity element, List<BribeRiaEntity> entities, View row) {
        presenter.onIssueAttached(element, entities.get(0));
    }

    private void onIssueClicked(ChecklistSectionItemEntity element, BribeRiaEntity entity, View row) {
        presenter.onIssueAttached(element, entity);
    }

    private void onIssueOpened(ChecklistSectionItemEntity element, View row) {
        // The more row passes a null issue, unlike the single-issue rows.
        presenter.onIssueAttached(element, null);
    }

    private void onAnswerSelected(ChecklistSectionItemEntity element, SectionItemPossibleAnswer answer,
                                  View row) {
        presenter.onAnswerSelected(element, answer);
    }

    /* SIGNATURES */

    private void onSignatureOpen(ChecklistSignatureItemEntity element, View row) {
        presenter.onSignatureItemSigned(element);
    }

    private void onSignatureDetails(ChecklistSignatureItemEntity element, View row) {
        presenter.onSignatureItemUpdated(element);
    }

    private void onSignatureEdit(ChecklistSignatureEntity element, View row) {
        presenter.onSignatureAdded(element);
    }

    private void onSignatureFinish(ChecklistSignatureEntity element, View row) {
        presenter.onSignatureRequested(element);
    }

    private void onSignatureReset(ChecklistSignatureItemEntity element, View row) {
        presenter.onSignatureItemCleared(element);
    }

    private void onSignatureConfirm(ChecklistSignatureEntity element, View row) {
        presenter.onSignatureRemoved(element);
    }

    private void onSignatureClear(ChecklistSignatureEntity element, View row) {
        presenter.onSignatureCleared(element);
    }

    private void onSignatureError(ChecklistSignatureEntity element, View row) {
        presenter.onSignatureNoteChanged(element.attrs().errorCode(), element);
    }

    private void onSignatureItemAction(ChecklistSignatureItemEntity element, View row) {
        presenter.onSignatureItemRequested(element);
    }

    private void onSignatureSectionTap(ProcessedChecklistSignatureEntity element, View row) {
        // The signatures section and plain section rows both forward to onSectionSubmitted.
        presenter.onSectionSubmitted(element);
    }

    /* SECTION */

    private void onSectionClicked(ProcessedChecklistSectionEntity entity, View row) {
        presenter.onSectionSubmitted(entity);
    }

    private void onSectionAction(ProcessedChecklistSectionEntity entity, View row) {
        presenter.onProcessedSectionChanged(entity);
    }

    /**
     * Forwards the section's error message when its error icon is clicked.
     * @param entity Processed checklist section entity
     * @param row Row view
     */
    private void onSectionErrorClick(ProcessedChecklistSectionEntity entity, View row) {
        // The section header row forwards the section's error message and the section entity.
        presenter.onSectionRenamed(entity.entity().attrs().errorMessage(), entity.entity());
    }

    /**
     * Releases all pop-ups that are holding a reference to this.
     */
    public void releaseHandlers() {
        // Each release drops the shared subscription only when its own popup is still showing.
        releaseInputHandler();
        releaseNoteHandler();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup group, int id) {
        LayoutInflater inflater = LayoutInflater.from(group.getContext());
        // The id is the one getItemViewType returned. An id with no matching type, or a type with
        // no case here, is logged and yields a null holder.
        ChecklistItemType type = ChecklistItemType.findById(id);
        if (type == null) {
            AppLogger.error("Couldn't find checklist item type with id %s, missing implementation, returning null view holder",
                    id);
            return null;
        }
        switch (type) {
            case SECTION:
                return new SectionViewHolder(inflater.inflate(R.layout.item_checklist_section, group, false));
            case SECTION_SIGNATURE:
                // Plain sections and the signatures section inflate the same layout but use
                // different holder classes.
                return new SpacerViewHolder(inflater.inflate(R.layout.item_checklist_section, group, false));
            case SECTION_ASSIGNEE:
                return new IssueViewHolder(inflater.inflate(R.layout.item_checklist_assignee_section, group, false));
            case SECTION_ITEM_SIGNATURE:
            case SECTION_ITEM_LEVEL_SIGNATURE:
                return new AnswerViewHolder(inflater.inflate(R.layout.item_checklist_signature, group, false));
            case SECTION_ITEM_POSITIVE_NEGATIVE:
                return new SignatureViewHolder(inflater.inflate(R.layout.item_checklist_positive_negative, group, false));
            case SECTION_ITEM_NUMERIC:
            case SECTION_ITEM_TEXTUAL:
                return new PhotoViewHolder(inflater.inflate(R.layout.item_checklist_input, group, false));
            case SECTION_ITEM_MULTIPLE_LIST:
            case SECTION_ITEM_SINGLE_LIST:
                return new AttachmentViewHolder(inflater.inflate(R.layout.item_checklist_option, group, false));
            case SECTION_ITEM_DATE:
                return new GeneralViewHolder(inflater.inflate(R.layout.item_checklist_date, group, false));
        }
        AppLogger.error("Missing implementation for checklist item of type %s", type);
        return null;
    }

    public void applyInputErrorStyle(RecyclerView.ViewHolder holder, View icon, View container, ChecklistSectionItemEntity electedHolder) {
        // With the flag off, neither the icon nor the background is touched. With it on, the icon
        // follows the input error alone, while the error background also covers a false photo sync
        // status and a note error.
        if (featureFlags.isChecklistErrorMessagingEnabled()) {
            if (electedHolder.inputErrorCode() != null) {
                AppUtils2.setVisibleOrGone(true, icon);
            } else {
                AppUtils2.setVisibleOrGone(false, icon);
            }

            if (electedHolder.inputErrorCode() != null
                    || (electedHolder.photoSyncStatus() != null && !electedHolder.photoSyncStatus())
                    || electedHolder.noteErrorCode() != null) {
                container.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_checklist_field_error));
            } else {
                // The background resource is cleared before the colour is set, so the error
                // drawable from an earlier bind does not stay behind the active colour.
                container.setBackgroundResource(0);
                container.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.checklist_item_background_active));
            }
        }
    }

    /**
     * Binds a header view outside the normal holder cycle by wrapping it in a new holder. For
     * plain sections this also records the section status used by list items; other types are
     * ignored.
     */
    public void bindSectionView(View header, BaseProcessedChecklistSectionEntity section) {
        switch (section.type()) {
            case SECTION:
                bindSectionHeader(new SectionViewHolder(header), (ProcessedChecklistSectionEntity) section);
                break;
            case SECTION_SIGNATURE:
                bindSignatureSection(new SpacerViewHolder(header), (ProcessedChecklistSignatureEntity) section);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type id returned here is what onCreateViewHolder receives, which keeps the holder
        // classes in both switches aligned.
        return items.get(position).type().id();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // The context must be a BaseActivity, since it is cast without a check. Nothing in this
        // class assigns featureFlags, dateFormatter and the other injected fields that binding
        // reads, so this injection has to run before any row binds.
        super.onAttachedToRecyclerView(recyclerView);
        ((BaseActivity) recyclerView.getContext()).getComponent().inject(this);
    }

}
