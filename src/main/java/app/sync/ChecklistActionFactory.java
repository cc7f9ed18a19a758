package app.sync;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.ClearArchivedChecklistActionData;
import com.evrinex.bim.docs.data.model.action.data.CreateChecklistFromTemplateActionData;
import com.evrinex.bim.docs.data.model.action.data.CreateChecklistItemAttachmentActionData;
import com.evrinex.bim.docs.data.model.action.data.EditChecklistSignatureItemActionData;
import com.evrinex.bim.docs.data.model.action.data.MarkArchivedChecklistActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistIssueMetadataActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistListActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistSignatureActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncMileLioActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncMileLioListActionData;
import com.evrinex.bim.docs.data.model.action.data.UpdateChecklistActionData;
import com.evrinex.bim.docs.data.model.action.data.UpdateChecklistSectionActionData;
import com.evrinex.bim.docs.data.model.action.data.UpdateChecklistSectionItemActionData;
import com.evrinex.bim.docs.data.model.action.data.UpdateChecklistSignatureActionData;
import com.evrinex.bim.docs.data.model.action.enums.ActionPriority;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttachmentAttributes;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity;
import com.evrinex.bim.docs.data.model.checklist.request.EditChecklistRequestData;
import com.evrinex.bim.docs.data.model.checklist.request.EditChecklistSignatureItemRequestData;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequest;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionRequest;
import com.evrinex.bim.docs.data.model.checklist.request.createchecklist.CreateChecklistAttributes;
import com.evrinex.bim.docs.data.model.checklistsignature.EditChecklistSignatureBatchRequestData;

import java.util.List;

/**
 * This Utility class is used by other classes to queue Sync operations for Checklists
 */
public class ChecklistActionFactory {
    // region Update Checklist

    /**
     * Queue update of checklist.
     *
     * @param checklistId    The container ID
     * @param requestData    Containing all updated attributes
     * @param ignoreConflict If true, always updates checklist, otherwise only if there are no
     *                       conflicts
     */
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public static ActionEntity updateChecklist(final String checklistId,
                                               final EditChecklistRequestData requestData,
                                               final boolean ignoreConflict,
                                               final ChecklistAttachmentAttributes attachmentAttributes) {
        // requestData must be non-null. It is serialized to a JSON string and stored inside the
        // action data, which is serialized again below, so the entity carries a JSON string nested
        // inside JSON, as the action data's checklist; the checklist id travels in the request.
        final UpdateChecklistActionData actionData = UpdateChecklistActionData.create(requestData.toJsonString(),
                checklistId,attachmentAttributes);

        // ignoreConflict changes only the priority, never the action type or payload. UPDATE is
        // used when conflicts are ignored, SYNC otherwise. A handler that tells the two apart can
        // only do so by priority.
        if (ignoreConflict) {
            return ActionEntity.create(ActionType.UPDATE_CHECKLIST,
                    actionData.toJsonString(),
                    ActionPriority.UPDATE);
        }

        return ActionEntity.create(ActionType.UPDATE_CHECKLIST,
                actionData.toJsonString(),
                ActionPriority.SYNC);
    }

    // endregion

    // region Checklist Section Item

    /**
     * Queue update of section item.
     *
     * @param checklistId        The container id
     * @param sectionItem        The section item
     * @param requestData        Containing the updated attributes
     * @param attachmentId       The section item attachment. Can be null.
     * @param ignoreConflict     If true, always update the section item, otherwise only if there are
     *                           no conflicts
     * @param galteNorData The linked document data. Can be null.
     */
    public static ActionEntity updateChecklistSectionItem(final String checklistId,
                                                          final ChecklistSectionItemEntity sectionItem,
                                                          final EditSectionItemRequest requestData,
                                                          final String attachmentId,
                                                          final boolean ignoreConflict,
                                                          final String galteNorData) {
            // Both a null id and an id without the "NewId_" marker pass through unchanged.
            // Otherwise every "NewId___" occurrence is removed, wherever it sits, so "NewId___abc"
            // becomes "abc". An id that contains "NewId_" but not the three-underscore form also
            // comes through as it was, so the sync payload gets exactly this value.
            String id = attachmentId!=null && attachmentId.contains("NewId_") ? attachmentId.replace("NewId___","") : attachmentId;
        // Callers pass the container id as checklistId; the checklist, item and section ids come
        // from sectionItem, which must be non-null.
        final UpdateChecklistSectionItemActionData actionData =
                UpdateChecklistSectionItemActionData.create(sectionItem.checklistId(),
                        checklistId,
                        sectionItem.id(),
                        sectionItem.sectionIndex(),
                        sectionItem.sectionId(),
                        requestData,
                        id,
                        galteNorData);

        // Same rule as the checklist update: ignoreConflict maps to UPDATE, otherwise SYNC.
        if (ignoreConflict) {
            return ActionEntity.create(ActionType.UPDATE_CHECKLIST_SECTION_ITEM,
                    actionData.toJsonString(),
                    ActionPriority.UPDATE);
        }

        return ActionEntity.create(ActionType.UPDATE_CHECKLIST_SECTION_ITEM,
                actionData.toJsonString(),
                ActionPriority.SYNC);
    }

    // endregion

    // region Checklist Section

    /**
     * Queue update of section.
     *
     * @param checklistId    The container ID
     * @param section        The section
     * @param requestData    Containing all updated attributes
     * @param ignoreConflict If true, always updates section, otherwise only if there are no
     *                       conflicts
     */
    public static ActionEntity updateChecklistSection(final String checklistId,
                                                      final ChecklistSectionEntity section,
                                                      final EditSectionRequest requestData,
                                                      final boolean ignoreConflict) {
        // As with section items, callers pass the container id as checklistId. section must be
        // non-null.
        final UpdateChecklistSectionActionData actionData =
                UpdateChecklistSectionActionData.create(section.checklistId(), checklistId, section.id(), requestData);

        // ignoreConflict maps to UPDATE, otherwise SYNC, with an identical payload.
        if (ignoreConflict) {
            return ActionEntity.create(ActionType.UPDATE_CHECKLIST_SECTION,
                    actionData.toJsonString(),
                    ActionPriority.UPDATE);
        }

        return ActionEntity.create(ActionType.UPDATE_CHECKLIST_SECTION,
                actionData.toJsonString(),
                ActionPriority.SYNC);
    }

    // endregion

    /**
     * Queue reset of archived checklists.
     *
     * @param checklistId The checklist ID
     */
    @SuppressWarnings("WeakerAccess")
    public static ActionEntity clearArchivedChecklistItems(final String checklistId) {
        // Clearing archived items always runs at IMMEDIATE_SYNC, with no deferred variant. Like
        // every method here, this only builds the entity, and nothing in this class enqueues it.
        final ClearArchivedChecklistActionData actionData = ClearArchivedChecklistActionData.create(
                checklistId);
        return ActionEntity.create(ActionType.CLEAR_CHECKLIST_ARCHIVED_ITEMS,
                actionData.toJsonString(),
                ActionPriority.IMMEDIATE_SYNC);
    }

    // region Mark Archived Checklist

    /**
     * Queue checklist mark for archived list.
     *
     * @param checklistId The checklist ID
     */
    @SuppressWarnings("WeakerAccess")
    public static ActionEntity markChecklistArchivedList(final String checklistId) {
        // Marking the archived list also always uses IMMEDIATE_SYNC, with only the checklist ID in
        // the payload.
        final MarkArchivedChecklistActionData actionData = MarkArchivedChecklistActionData.create(
                checklistId);
        return ActionEntity.create(ActionType.MARK_CHECKLIST_ARCHIVED_LIST,
                actionData.toJsonString(),
                ActionPriority.IMMEDIATE_SYNC);
    }

    // endregion

    // region Checklist attachment

    /**
     * Queue attachment operation with checklist section action.
     *
     * @param checklisId            The checklist ID
     * @param sectionId             The section ID
     * @param checklistSectionItem  The checklist section item
     * @param localId               The local ID
     * @param checklistListResponse The checklist response
     * @param parentVersionId       The parent version ID
     */


    @SuppressWarnings("WeakerAccess")
    public static ActionEntity createChecklistItemAttachment(final String checklisId,
            final String sectionId,
            final String checklistSectionItem,
            final String localId,
            final ChecklistItemAttachmentEntity checklistListResponse, final String parentVersionId) {

        // The arguments are forwarded positionally, so the section item string must follow the
        // section ID and the local ID must precede the attachment entity. The action always runs
        // at UPDATE priority.
        CreateChecklistItemAttachmentActionData data = CreateChecklistItemAttachmentActionData.create(checklisId,
                sectionId,checklistSectionItem,localId,checklistListResponse,parentVersionId);

        return ActionEntity.create(ActionType.CREATE_CHECKLIST_ITEM_ATTACHMENT,
                data.toJsonString(),
                ActionPriority.UPDATE);

    }
    // endregion


    // region Create Checklist from Template
    /**
     * Queue checklist creation from template.
     *
     * @param checklistId         The checklist ID
     * @param mileLioId The checklist template ID
     * @param checklistAttributes The checklist attributes
     */
    @NonNull
    public static ActionEntity createChecklistFromTemplate(final String checklistId,
            final String mileLioId, final CreateChecklistAttributes checklistAttributes) {
        // The attributes object is handed to the action data as is. The action always runs at
        // UPDATE priority.
        final CreateChecklistFromTemplateActionData actionData = CreateChecklistFromTemplateActionData.create(
                checklistId, mileLioId, checklistAttributes);
        return ActionEntity.create(ActionType.CREATE_CHECKLIST_FROM_TEMPLATE,
                actionData.toJsonString(),
                ActionPriority.UPDATE);
    }
    // endregion


    // region Checklist Template single

    /**
     * Queue single Checklist Template sync.
     *
     * @param mileLioId The checklist template ID
     * @param checklistId         The checklist ID
     */
    @SuppressWarnings("WeakerAccess")
    public static ActionEntity syncMileLio(final String mileLioId, final String checklistId) {
        // The argument order is template ID first, then checklist ID, which is the reverse of
        // createChecklistFromTemplate's leading checklist ID.
        final SyncMileLioActionData actionData = SyncMileLioActionData.create(mileLioId,checklistId);
        return ActionEntity.create(ActionType.SYNC_CHECKLIST_TEMPLATE,
                actionData.toJsonString(),
                ActionPriority.IMMEDIATE_SYNC);
    }


    //endregion


    // region OSS Checklist Templates list
    /**
     * Queue sync of the OSS checklist templates list.
     *
     * @param checklistId The checklist ID
     */
    @NonNull
    public static ActionEntity syncOssChecklistTemplatesList(final String checklistId) {
        // This reuses the template-list data class with a checklist ID. The OSS action type
        // separates it from syncMileLioList, which fills the same field with a template
        // ID.
        final SyncMileLioListActionData action = SyncMileLioListActionData.create(checklistId);
        return ActionEntity.create(ActionType.SYNC_OSS_CHECKLIST_TEMPLATES_LIST,
                action.toJsonString(),
                ActionPriority.IMMEDIATE_SYNC);
    }
    // endregion

    // region Checklist Template list

    /**
     * Queue Checklist Template sync.
     *
     * @param mileLioId The checklist template ID
     */
    @SuppressWarnings("WeakerAccess")
    public static ActionEntity syncMileLioList(final String mileLioId) {
        // The template ID goes into the same single field that syncOssChecklistTemplatesList fills
        // with a checklist ID.
        final SyncMileLioListActionData actionData = SyncMileLioListActionData.create(mileLioId);
        return ActionEntity.create(ActionType.SYNC_CHECKLIST_TEMPLATE_LIST,
                actionData.toJsonString(),
                ActionPriority.IMMEDIATE_SYNC);
    }

    //endregion

    // region Checklist single

    /**
     * Queue sync of single checklist.
     *
     * @param siteId                   The site ID
     * @param checklistId              The checklist ID
     * @param includeSectionAttachment If true, section attachments will be included
     * @param isOfflineDownload        If true, offline download will be enabled
     */
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public static ActionEntity syncChecklistNow(final String siteId,
                                                final String checklistId,
                                                final Boolean includeSectionAttachment,
                                                final Boolean isOfflineDownload) {
        // This is the immediate counterpart of queueChecklistSync. The payload is identical and
        // only the priority differs (IMMEDIATE_SYNC here). The boxed flags may be null and are
        // passed through unchanged.
        final SyncChecklistActionData actionData = SyncChecklistActionData.create(siteId, checklistId,
                includeSectionAttachment, isOfflineDownload);
        return ActionEntity.create(ActionType.SYNC_CHECKLIST,
                actionData.toJsonString(),
                ActionPriority.IMMEDIATE_SYNC);
    }

    /**
     * Queue sync of single checklist.
     *
     * @param siteId                   The site ID
     * @param checklistId              The checklist ID
     * @param includeSectionAttachment If true, section attachments will be included
     * @param isOfflineDownload        If true, offline download will be enabled
     */
    @NonNull
    public static ActionEntity queueChecklistSync(final String siteId,
                                                  final String checklistId,
                                                  final Boolean includeSectionAttachment,
                                                  final Boolean isOfflineDownload) {
        // The same payload as syncChecklistNow, at UPDATE priority instead of IMMEDIATE_SYNC.
        final SyncChecklistActionData actionData = SyncChecklistActionData.create(siteId, checklistId,
                includeSectionAttachment, isOfflineDownload);
        return ActionEntity.create(ActionType.SYNC_CHECKLIST,
                actionData.toJsonString(),
                ActionPriority.UPDATE);
    }

    // endregion

    // region Checklist issue metadata

    /**
     * Queue sync of checklist issue metadata.
     *
     * @param siteId      The site ID
     * @param checklistId The checklist ID
     */
    @NonNull
    public static ActionEntity queueChecklistIssueMetadataSync(final String siteId, final String checklistId) {
        // The queued variant, at UPDATE priority. syncChecklistIssueMetadataNow builds the same
        // payload at IMMEDIATE_SYNC.
        final SyncChecklistIssueMetadataActionData actionData =
                SyncChecklistIssueMetadataActionData.create(siteId, checklistId);

        return ActionEntity.create(ActionType.SYNC_CHECKLIST_ISSUE_METADATA,
                actionData.toJsonString(),
                ActionPriority.UPDATE);
    }

    /**
     * Queue sync of checklist issue metadata.
     *
     * @param siteId      The site ID
     * @param checklistId The checklist ID
     */
    @NonNull
    public static ActionEntity syncChecklistIssueMetadataNow(final String siteId, final String checklistId) {
        // The same payload as queueChecklistIssueMetadataSync, at IMMEDIATE_SYNC.
        final SyncChecklistIssueMetadataActionData actionData =
                SyncChecklistIssueMetadataActionData.create(siteId, checklistId);

        return ActionEntity.create(ActionType.SYNC_CHECKLIST_ISSUE_METADATA,
                actionData.toJsonString(),
                ActionPriority.IMMEDIATE_SYNC);
    }

    // endregion

    // region Checklist list

    /**
     * Queue checklist list sync for project.
     *
     * @param projectId The project ID
     */
    @NonNull
    public static ActionEntity syncChecklistList(final String projectId) {
        // Project-wide list sync: the ID list and both attachment flags are left null. The same
        // data class also serves the signature list and issue metadata list, so the action type
        // alone decides what gets synced.
        final SyncChecklistListActionData actionData = SyncChecklistListActionData.create(projectId,
                null,
                null,
                null);

        return ActionEntity.create(ActionType.SYNC_CHECKLIST_LIST,
                actionData.toJsonString(),
                ActionPriority.IMMEDIATE_SYNC);
    }

    /**
     * Queue large checklist list addition.
     * @param folderId the folder ID
     * @param checklistIdList the list of checklist IDs
     * @param includeSectionAttachments if true, section attachments will be included
     * @param includeItemAttachments if true, item attachments will be included
     */
    @NonNull
    public static ActionEntity syncLargeChecklistList(final String folderId,
            final List<String> checklistIdList, final Boolean includeSectionAttachments,
            final Boolean includeItemAttachments) {
        // This payload is identical to the one in queueLargeChecklistListDownload. Only the action
        // type differs, and the priority is IMMEDIATE_SYNC here versus SYNC there. The list and
        // the boxed flags are passed on as given, null included.
        final SyncChecklistListActionData actionData = SyncChecklistListActionData.create(folderId,
                checklistIdList, includeSectionAttachments, includeItemAttachments);
        return ActionEntity.create(ActionType.SYNC_LARGE_CHECKLIST_LIST,
                actionData.toJsonString(), ActionPriority.IMMEDIATE_SYNC);
    }

    /**
     * Queue large checklist list download.
     * @param folderId the folder ID
     * @param checklistIdList the list of checklist IDs
     * @param includeSectionAttachments if true, section attachments will be included
     * @param includeItemAttachments if true, item attachments will be included
     */
    @NonNull
    public static ActionEntity queueLargeChecklistListDownload(final String folderId,
            final List<String> checklistIdList, final Boolean includeSectionAttachments,
            final Boolean includeItemAttachments) {
        // The same data as syncLargeChecklistList, but under the download action type and the
        // lower SYNC priority.
        final SyncChecklistListActionData actionData = SyncChecklistListActionData.create(folderId,
                checklistIdList, includeSectionAttachments, includeItemAttachments);
        return ActionEntity.create(ActionType.DOWNLOAD_LARGE_CHECKLIST_LIST,
                actionData.toJsonString(), ActionPriority.SYNC);
    }



    // endregion



    // region Checklist Signature list

    /**
     * Queue checklist signature list sync for project.
     *
     * @param folderId The project ID
     */
    public static ActionEntity syncChecklistSignatureList(final String folderId) {
        // The folder ID goes in the slot that syncChecklistList fills with a project ID. The
        // remaining fields are null, and the signature list action type is what sets this apart.
        final SyncChecklistListActionData actionData = SyncChecklistListActionData.create(folderId,
                null, null, null);
        return ActionEntity.create(ActionType.SYNC_CHECKLIST_SIGNATURE_LIST,
                actionData.toJsonString(), ActionPriority.IMMEDIATE_SYNC);
    }

    // endregion

    // region Checklist issue metadata list

    /**
     * Queue checklist issue metadata list sync for project.
     *
     * @param folderId The project ID
     */
    public static ActionEntity syncChecklistIssueMetadataList(final String folderId) {
        // The payload has the same shape as the signature list sync. Only DOWNLOAD vs SYNC style
        // typing differs, and here the issue metadata list action type carries the meaning.
        final SyncChecklistListActionData actionData = SyncChecklistListActionData.create(folderId,
                null, null, null);
        return ActionEntity.create(ActionType.SYNC_CHECKLIST_ISSUE_METADATA_LIST,
                actionData.toJsonString(), ActionPriority.IMMEDIATE_SYNC);
    }

    // endregion

    // region Sign Checklist

    /**
     * Queue Sync request of CHECKLIST SIGNATURE.
     *
     * @param siteId      the site id
     * @param checklistId the checklist id
     * @param isSretura   flag passed on to the signature sync action data
     */
    public static ActionEntity queueChecklistSignatureSync(final String siteId,
                                                           final String checklistId,
                                                           final Boolean isSretura) {
        // The queued variant, at UPDATE priority. isSretura is boxed and is passed through even
        // when null.
        final SyncChecklistSignatureActionData actionData = SyncChecklistSignatureActionData.create(
                siteId,
                checklistId,
                isSretura);
        return ActionEntity.create(ActionType.SYNC_CHECKLIST_SIGNATURE,
                actionData.toJsonString(),
                ActionPriority.UPDATE);
    }

    /**
     * Sync Checklist Signature.
     *
     * @param siteId      the site id
     * @param checklistId the checklist id
     * @param isSretura   flag passed on to the signature sync action data
     */
    public static ActionEntity syncChecklistSignatureNow(final String siteId,
                                                         final String checklistId,
                                                         final Boolean isSretura) {
        // The same payload as queueChecklistSignatureSync, differing only in its IMMEDIATE_SYNC
        // priority.
        final SyncChecklistSignatureActionData actionData = SyncChecklistSignatureActionData.create(
                siteId,
                checklistId,
                isSretura);

        return ActionEntity.create(ActionType.SYNC_CHECKLIST_SIGNATURE,
                actionData.toJsonString(),
                ActionPriority.IMMEDIATE_SYNC);
    }

    //endregion

    // region update Checklist Signature item

    /**
     * Queue sync request of update CHECKLIST SIGNATURE ITEM.
     *
     * @param siteId                      The site ID
     * @param checklistId                 The checklist ID
     * @param signatureId                 The checklist signature ID
     * @param requestData                 Containing the updated fields of signature item
     * @param signatureItemId             The signature item ID
     * @param signatureItemParentVersion Parent version of the signature item
     * @param deferSync                   Boolean indicating if this action should be deferred
     */
    public static ActionEntity updateChecklistSignatureItem(
            final String siteId,
            final String checklistId,
            final String signatureId,
            final EditChecklistSignatureItemRequestData requestData,
            final String signatureItemId,
            final String signatureItemParentVersion,
            final boolean deferSync) {

        // requestData is dereferenced without a check, so it must be non-null here. Callers pass
        // the checklist id as siteId, the container id as checklistId, the item id as signatureId,
        // the SVG content as signatureItemId and the section id as signatureItemParentVersion; each
        // is stored under its own name, as in the delete path below.
        EditChecklistSignatureItemActionData actionData = EditChecklistSignatureItemActionData.create(
                siteId, checklistId, requestData.toJsonString(),
                signatureItemParentVersion,
                signatureId, signatureItemId);
        // Only the priority depends on deferSync. Type and payload are the same either way:
        // deferred goes to UPDATE, immediate to SYNC.
        return deferSync ?
                ActionEntity.create(ActionType.UPDATE_CHECKLIST_SIGNATURE_ITEM,
                        actionData.toJsonString(),
                        ActionPriority.UPDATE)
                :
                ActionEntity.create(ActionType.UPDATE_CHECKLIST_SIGNATURE_ITEM,
                        actionData.toJsonString(),
                        ActionPriority.SYNC);
    }

    // endregion

    // region Delete checklist signature item.

    /**
     * Queue sync request of delete CHECKLIST SIGNATURE ITEM.
     *
     * @param siteId                     The site ID
     * @param checklistId                The checklist ID
     * @param checklistSignatureId       The checklist signature id
     * @param requestData                Containing the updated fields of signature item
     * @param signatureItemId            The signature item ID
     * @param signatureItemParentVersion Parent version of the signature item
     * @param deferSync                  Boolean indicating if this action should be deferred
     */
    public static ActionEntity deleteChecklistSignatureItem(final String siteId,
            final String checklistId, final String checklistSignatureId,
            final EditChecklistSignatureItemRequestData requestData,
            final String signatureItemId, final String signatureItemParentVersion,
            final boolean deferSync) {

        // Unlike the update variant, a null requestData is accepted here. The payload then holds a
        // null request string instead of throwing, so delete callers need not build a request
        // body.
        EditChecklistSignatureItemActionData actionData = EditChecklistSignatureItemActionData.create(
                siteId,
                checklistId,
                requestData != null ? requestData.toJsonString() : null,
                signatureItemParentVersion,
                checklistSignatureId,
                signatureItemId);
        // When not deferred, a delete runs at IMMEDIATE_SYNC, while the update and batch-update
        // signature paths fall back to SYNC. Keep this asymmetry in mind before sharing code
        // between the two.
        return deferSync ?
                ActionEntity.create(ActionType.DELETE_CHECKLIST_SIGNATURE_ITEM,
                    actionData.toJsonString(),
                    ActionPriority.UPDATE)
                :
                ActionEntity.create(ActionType.DELETE_CHECKLIST_SIGNATURE_ITEM,
                        actionData.toJsonString(),
                        ActionPriority.IMMEDIATE_SYNC);
    }

    // endregion

    // region Update Checklist Signature

    /**
     * Queue sync request of update CHECKLIST SIGNATURE.
     *
     * @param siteId                The site ID
     * @param checklistId           The checklist ID
     * @param requestData           The Data to be updated in checklist signature
     * @param checklistSignatureId  The checklist signature ID
     * @param deferSync             Boolean indicating if this action should be deferred
     */
    public static ActionEntity updateChecklistSignatures(final String siteId,
            final String checklistId,
            final String checklistSignatureId,
            final EditChecklistSignatureBatchRequestData requestData,
            final boolean deferSync) {

        // The trailing flag is always false from this factory. requestData must be non-null,
        // because it is serialized before the action data is built.
        UpdateChecklistSignatureActionData actionData = UpdateChecklistSignatureActionData.create(
                siteId, checklistId,
                requestData.toJsonString(), checklistSignatureId, false);
        // deferSync picks UPDATE when true and SYNC when false, mirroring the signature item
        // update.
        return deferSync ?
                ActionEntity.create(ActionType.UPDATE_CHECKLIST_SIGNATURE,
                    actionData.toJsonString(),
                    ActionPriority.UPDATE)
                :
                ActionEntity.create(ActionType.UPDATE_CHECKLIST_SIGNATURE,
                        actionData.toJsonString(),
                        ActionPriority.SYNC);
    }

    // endregion
}
