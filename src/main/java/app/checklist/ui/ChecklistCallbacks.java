/*
 * Contract between checklist views and the screen that owns the checklist. Views report edits to
 * sections, items, answers, media, issues, signatures, assignees and attachments through the void
 * callbacks, and query it through isReadOnly, isItemEditable and getAnswerOptions. It extends
 * AttachmentsLookup, so a single implementation serves both roles. In this document
 * AttachmentAdapter holds one as its listener and calls only onAttachmentSelected.
 */
package app.checklist.ui;

import app.photos.PhotoSource;
import app.photos.PhotoSource;

import app.checklist.files.AttachmentsLookup;

import com.evrinex.bim.docs.data.model.checklist.BaseProcessedChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionAssigneeItem;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSignatureItemEntity;
import com.evrinex.bim.docs.data.model.checklist.ProcessedChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.SectionItemPossibleAnswer;
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;

import java.util.List;

public interface ChecklistCallbacks extends AttachmentsLookup {

    boolean isReadOnly();

    /**
     * The text callbacks pass the new string separately from the entity it belongs to, so applying
     * the text is left to the implementation.
     */
    void onSectionNoteChanged(final String text, final ChecklistSectionEntity section);

    void onSectionRenamed(final String newName, final ChecklistSectionEntity section);

    void onSectionItemReset(final ChecklistSectionItemEntity sectionItem);

    void onSectionItemFlagged(final ChecklistSectionItemEntity sectionItem);

    void onSectionItemDeleted(final ChecklistSectionItemEntity sectionItem);

    /**
     * Unlike the text callbacks, this one carries only the item, so any new note must travel
     * inside the entity.
     */
    void onItemNoteChanged(final ChecklistSectionItemEntity sectionItem);

    void onItemTextChanged(final String text, final ChecklistSectionItemEntity sectionItem);

    void onItemAnswerTextChanged(final String text, final ChecklistSectionItemEntity sectionItem);

    void onResponseTypeChanged(final ChecklistSectionItemEntity sectionItem, final SectionItemResponseType.ResponseTypeValue newResponseType);

    void onAnswerSelected(final ChecklistSectionItemEntity sectionItem, final SectionItemPossibleAnswer possibleAnswer);

    void onItemCommentAdded(final ChecklistSectionItemEntity sectionItem);

    /**
     * Request and change both pair a PhotoSource with the item; only the parameter names differ.
     */
    void onItemPhotoRequested(final PhotoSource photoMapper, final ChecklistSectionItemEntity sectionItem);

    void onItemMediaChanged(final PhotoSource photoSource, final ChecklistSectionItemEntity sectionItem);

    void onItemIssueRequested(final ChecklistSectionItemEntity sectionItem);

    void onIssueAttached(final ChecklistSectionItemEntity sectionItem, final BribeRiaEntity issue);

    /**
     * These four act on ChecklistSignatureItemEntity rows, while the signature callbacks further
     * down take ChecklistSignatureEntity.
     */
    void onSignatureItemUpdated(final ChecklistSignatureItemEntity signatureItem);

    void onSignatureItemRequested(final ChecklistSignatureItemEntity signatureItem);

    void onSignatureItemCleared(final ChecklistSignatureItemEntity signatureItem);

    void onSignatureItemSigned(final ChecklistSignatureItemEntity signatureItem);

    void onProcessedSectionChanged(ProcessedChecklistSectionEntity section);

    /**
     * AttachmentAdapter calls this when an attachment tile's container is clicked.
     */
    void onAttachmentSelected(final ChecklistItemAttachmentEntity checklistItemAttachmentEntity);

    void onSectionSubmitted(final BaseProcessedChecklistSectionEntity section);

    /**
     * Supplies the answer buttons for one item, letting the implementation decide per item what is
     * offered.
     */
    List<BottomBarButton> getAnswerOptions(ChecklistSectionItemEntity item);

    void onSectionItemUpdated(final ChecklistSectionItemEntity sectionItem);

    void onSignatureNoteChanged(final String text, final ChecklistSignatureEntity signature);

    void onSignatureRequested(ChecklistSignatureEntity signature);

    void onSignatureRemoved(ChecklistSignatureEntity signature);

    void onSignatureCleared(ChecklistSignatureEntity signature);

    void onSignatureAdded(ChecklistSignatureEntity signature);

    void onAssigneeChanged(ChecklistSectionAssigneeItem assignee);

    /**
     * A per-item check, in addition to the checklist-wide isReadOnly.
     */
    boolean isItemEditable(ChecklistSectionItemEntity sectionItem);
}
