/*
 * Turns one parsed page of checklist data into local database rows and stores them through a
 * single chain of Rx steps that each start when the previous save emits. The public
 * buildChecklistSections stores sections, then instances (removing deleted ones and emitting
 * progress), then groups supplemental attachment URNs, saves section items in pages, and finally
 * stores issue metadata, attachments and signatures. Id-mapping maps built in earlier steps are
 * handed down the chain and cleared once used. Rows whose ids appear in the matching
 * UnsyncedIdList list are left out of every save, and selective-sync settings decide whether
 * sections and later steps are built at all.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import android.text.TextUtils
import com.evrinex.bim.docs.data.local.db.ChecklistLocalDataSource
import com.evrinex.bim.docs.data.model.JsonElementStringWrapper
import com.evrinex.bim.docs.data.model.action.ActionEntity
import com.evrinex.bim.docs.data.model.action.data.UpdateChecklistActionData
import com.evrinex.bim.docs.data.model.action.data.UpdateChecklistSectionActionData
import com.evrinex.bim.docs.data.model.action.data.UpdateChecklistSectionItemActionData
import com.evrinex.bim.docs.data.model.action.data.UpdateChecklistSignatureActionData
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttachmentAttributes
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttributes
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttributesStatus
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistIssueMetadataEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentAttributes
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentUrl
import com.evrinex.bim.docs.data.model.checklist.ChecklistMeta
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionAttributes
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemAttributes
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemNote
import com.evrinex.bim.docs.data.model.checklist.ChecklistSignatureItemEntity
import com.evrinex.bim.docs.data.model.checklist.SectionItemInstructions
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType
import com.evrinex.bim.docs.data.model.checklist.SignatureGraphic
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistFormalSignatureAttributes
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureAttributes
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity
import com.evrinex.bim.docs.data.model.milelio.MileLioType
import app.sync.ChecklistRequests
import logging.Logger
import app.prefs.SettingsRepository
import rx.Observable
import app.checklist.SyncStatus as ChecklistSyncStatus
import app.checklist.DownloadStatus
import app.checklist.DownloadingStatusSubject
import app.checklist.SyncStatusSubject
import app.util.AppUtils2
import app.util.FileUtils
import app.util.MimeTypes

/**
 * Each instance holds one container id, one set of excluded ids and one set of pending actions, so
 * it serves the data of a single container; buildChecklistSections is its only public entry point.
 */
class LargeChecklistObjectCreator(
    private val checklistDatabaseHelper: ChecklistLocalDataSource,
    private val checklistContentUtil: ChecklistRequests,
    private val containerId: String,
    private val idList: UnsyncedIdList,
    private val checklistSyncStatusSubject: SyncStatusSubject,
    private val checklistDownloadStatusSubject: DownloadingStatusSubject,
    private val statusMetaData: SyncStatusMetaData,
    private val appPreferencesProvider: SettingsRepository,
    private val actionEntities: List<ActionEntity>
) {
    /**
     * Ids the saves leave out, one list per entity kind, checked in buildChecklistSections,
     * buildChecklistInstanceEntities, buildChecklistSectionItemsByPage and buildSignatures.
     */
    data class UnsyncedIdList(
        val checklistIds: List<String>,
        val sectionIds: List<String>,
        val sectionItemIds: List<String>,
        val signatureIds: List<String>
    )

    /**
     * Values copied into the progress event emitted after instances are saved; isDownloadAction
     * picks the download subject over the sync subject and also decides, with the selective-sync
     * setting, whether sections and items are built; selectedIds sets each instance's isDownloaded
     * flag.
     */
    data class SyncStatusMetaData(
        val totalInstances: Int,
        val projectId: String,
        val isPartialSync: Boolean,
        val selectedIds: List<String>,
        val isDownloadAction: Boolean
    )

    /**
     * Builds item attachment rows from data.attachments, saves them as SYNCED, then continues to
     * buildSignatures, the last step of the chain. An attachment that throws while mapping (null
     * resourceUrn or urns) is logged and dropped, not fatal.
     */
    private fun buildAttachments(
        data: Data,
        mappingSectionItemToInstance: MutableMap<String, String>
    ): Observable<Boolean> {
        /**
         * Collects the mapped entities so the list handed to saveAttachments exists even when
         * data.attachments is null (it stays empty then).
         */
        val allAttachments = mutableListOf<ChecklistItemAttachmentEntity>()
        data.attachments?.mapNotNull {
            try {

                // The item id is the text after the first '/': "abc/123" gives "123"; with no '/'
                // indexOf returns -1, so the start is 0 and the whole URN is used.
                val sectionItemId =
                    it.resourceUrn!!.substring(it.resourceUrn!!.indexOf('/') + 1)
                // Both stay null when no URN has type "OSS", giving a URL built from two nulls.
                var bucket: String? = null
                var key: String? = null
                // Every OSS entry overwrites key and bucket, so with several OSS URNs only the
                // last one is kept.
                it.urns!!.forEach { attachmentUrn ->
                    if (attachmentUrn.type == "OSS") {
                        key = attachmentUrn.urn
                        bucket = checklistContentUtil.bucketObjectPath(attachmentUrn.urn)
                    }
                }

                val attribute = ChecklistItemAttachmentAttributes.builder()
                    .setName(it.name)
                    .setCreatedAt(it.createdAt)
                    .setCreatedBy(it.createdBy)
                    .setUpdatedAt(it.updatedAt)
                    .setUpdatedBy(it.modifiedBy)
                    .setUploadStatus(it.uploadStatus)
                    .setMimeType(it.mimeType)
                    .setUrl(ChecklistItemAttachmentUrl.create(bucket, key))
                    .build()
                // The MIME type is turned into an extension first because isImageFile is given
                // that extension; any non-image type marks the attachment as a document.
                val mimeType = MimeTypes.mimeToExtension(it.mimeType)
                val isDoc = !FileUtils.isImageFile(mimeType)

                // The checklist id comes from the item-to-instance map built while saving section
                // items; an item missing from that map gets a null checklist id rather than being
                // dropped.
                ChecklistItemAttachmentEntity.builder()
                    .setAttrs(attribute)
                    .setId(it.id)
                    .setItemId(sectionItemId)
                    .setIsDocument(isDoc)
                    .setChecklistId(mappingSectionItemToInstance[sectionItemId])
                    .setIsRemoved(false)
                    .setDeletionStatus("")
                    .setTmpLocalId(null)
                    .build()
            } catch (e: Exception) {
                // Returning null makes mapNotNull skip this attachment while the rest are still
                // mapped.
                Logger.d(e, "Error in mapping")
                null
            }
        }?.let {
            allAttachments.addAll(it)
        }
        /**
         * Attachments are stored as already SYNCED since they come from the server.
         */
        return checklistDatabaseHelper.saveAttachments(
            allAttachments,
            containerId,
            SyncStatus.SYNCED
        )
            .switchMap {
                // The list and the shared item-to-instance map are emptied only after the save
                // emits; buildSignatures does not read the map.
                allAttachments.clear()
                mappingSectionItemToInstance.clear()
                buildSignatures(data)
            }

    }

    /**
     * Builds issue metadata from data.instancesIssues, stores it, then moves on to
     * buildAttachments with the same item-to-instance map.
     */
    private fun buildInstanceIssues(
        data: Data,
        mappingSectionItemToInstance: MutableMap<String, String>
    ): Observable<Boolean> {
        val allIssues = mutableListOf<ChecklistIssueMetadataEntity>()
        data.instancesIssues?.mapNotNull {
            try {
                // The key is the id of the first listed item, turned into a string; every other
                // item is ignored.
                val sectionItemKey = if (it.items != null && it.items!!.isNotEmpty()) {
                    "" + it.items!![0].id
                } else {
                    // A null key makes the !! below throw, so an issue with no items is logged and
                    // dropped by the catch.
                    null
                }
                ChecklistIssueMetadataEntity(
                    containerId,
                    it.instanceId!!,
                    sectionItemKey!!,
                    it.issueTitle,
                    it.issueDescription,
                    it.issueAssignee,
                    it.issueOwner,
                    it.issueRootCause,
                    it.issueSubType,
                    it.issueType,
                    it.autoGenerate
                )

            } catch (e: Exception) {
                Logger.d(e, "Error in mapping")
                // Labelled return so only this element is skipped by mapNotNull, not the enclosing
                // function.
                return@mapNotNull null
            }
        }?.let {
            allIssues.addAll(it)
        }
        // insertIssueMetadata runs inside the switchMap and whatever it returns is not chained, so
        // the next step depends only on the call returning.
        return Observable.just(allIssues).switchMap {
            checklistDatabaseHelper.insertIssueMetadata(it)
            allIssues.clear()
            buildAttachments(data, mappingSectionItemToInstance)
        }

    }

    /**
     * Builds checklist signature rows, saves the ones not in idList.signatureIds as SYNCED, and
     * ends the whole chain by emitting true. Unlike the other mappers there is no try/catch here,
     * so an exception while building a signature escapes into the Observable chain.
     */
    private fun buildSignatures(data: Data): Observable<Boolean> {
        val allSignatures = mutableListOf<ChecklistSignatureEntity>()
        data.signatures?.mapNotNull {

            // A graphic is attached only when the content string is non-empty; otherwise the
            // formal signature has a null graphic.
            val graphic =
                if (!TextUtils.isEmpty(it.content))
                    SignatureGraphic.builder()
                        .setType(it.type)
                        .setContent(it.content)
                        .build()
                else
                    null
            val formalSign =
                ChecklistFormalSignatureAttributes.builder()
                    .setSignedName(it.signedName)
                    .setSignedCompany(it.signedCompany)
                    .setSignedAt(it.signedAt)
                    .setGraphic(graphic)
                    .build()
            val attr = ChecklistSignatureAttributes.builder()
                .setInstanceRevision(it.instanceRevision)
                .setIndex(it.index)
                .setChecklistId("" + it.instanceId)
                .setRequiredBy(it.requiredBy)
                .setIsRequired(it.isRequired)
                .setRequiredName(it.requiredName)
                .setRequiredCompany(it.requiredCompany)
                .setUpdatedAt(it.updatedAt)
                .setSubmittedBy(it.submittedBy)
                .setIsSigned(it.isSigned)
                .setFormalSignature(formalSign)
                .setPermittedActions(it.permittedActions)
                .build()

            ChecklistSignatureEntity.builder()
                .setAttrs(attr)
                .setContainerId(containerId)
                .setId(it.id)
                .setSyncCounter(0)
                .setTreeErrorCounter(0)
                .setTreeSyncCounter(0)
                .build()
        }?.let {
            allSignatures.addAll(it)
        }
        // Signatures whose ids are in the excluded list are not saved; the others keep their
        // order.
        val insertIdList = mutableListOf<ChecklistSignatureEntity>()
        allSignatures.forEach {
            if (it.id() !in idList.signatureIds.toSet()) {
                insertIdList.add(it)
            }
        }
        return checklistDatabaseHelper.saveSignatures(
            insertIdList,
            containerId,
            SyncStatus.SYNCED
        )
            .map {
                // The save's result is replaced by true, which becomes the final value of the
                // chain started in buildChecklistSections.
                allSignatures.clear()
                true
            }
    }

    /**
     * Entry point: maps data.sections to rows, saves them, then runs the instance,
     * supplemental-attachment, section-item, issue, attachment and signature steps in that order,
     * emitting one Boolean when the chain finishes. isUnarchivedOnly is passed down only to set
     * each instance's archived flag.
     */
    fun buildChecklistSections(data: Data, isUnarchivedOnly: Boolean): Observable<Boolean> {
        val allSections = mutableListOf<ChecklistSectionEntity>()
        // Section id to instance id and section id to index, filled here and read when section
        // items are built; both are cleared after the items are saved.
        val mappingSectionToInstance = mutableMapOf<String, String>()
        val mappingSectionToIndex = mutableMapOf<String, Int>()
        val mappingAssigneeToSection = mutableMapOf<String, Set<String>>()
        val selectiveSyncEnable = appPreferencesProvider.isChecklistSelectiveSyncEnabled()
        // The check reduces to isDownloadAction or selective sync off: with selective sync on and
        // a plain sync, no sections are mapped, yet an empty save still runs and the chain
        // continues to instances.
        if (statusMetaData.isDownloadAction && selectiveSyncEnable || !selectiveSyncEnable) {
            data.sections?.mapNotNull { section ->
                try {
                    // building section signatures
                    val allSectionSignatures = mutableListOf<ChecklistSignatureItemEntity>()
                    // Section signatures are written with insertSectionSignatures here, per
                    // section, before the section row itself is saved below.
                    if (!AppUtils2.isEmptyCollection(section.signatures)) {
                        section.signatures?.mapNotNull { signature ->
                            if (signature.id == null) {
                                null
                            } else {
                                ChecklistSignatureItemEntity.builder()
                                    .setChecklistId(section.instanceId)
                                    .setIndex(signature.index)
                                    .setInstanceSectionId(section.id)
                                    .setId(signature.id!!)
                                    .setSignedAt(signature.signedAt)
                                    .setContainerId(containerId)
                                    .setSignedName(signature.signedName)
                                    .setSignedCompany(signature.signedCompany)
                                    .setIsRequired(signature.isRequired)
                                    .setInstanceSectionId(section.id)
                                    .setSubmittedBy(signature.submittedBy)
                                    .setSectionIndex(section.index)
                                    .build()
                            }
                        }?.let {
                            allSectionSignatures.addAll(it)
                        }
                        checklistDatabaseHelper.insertSectionSignatures(allSectionSignatures)
                    }

                    // Both maps get an entry only when the section has an index, so items of a
                    // section without one fail mapping later because their instance lookup is
                    // null.
                    if (section.index != null) {
                        mappingSectionToInstance[section.id!!] = section.instanceId!!
                    }
                    if (section.index != null) {
                        mappingSectionToIndex[section.id!!] = section.index!!
                    }
                    // Assignee ids are collected while the ChecklistAssignee list is built;
                    // assignees with a null id make the !! throw, dropping the whole section.
                    val allAssignee = mutableListOf<ChecklistAssignee>()
                    val assigneeIds = mutableSetOf<String>()
                    if (!AppUtils2.isEmptyCollection(section.assignees)) {
                        section.assignees!!.forEach { assignee ->
                            allAssignee.add(ChecklistAssignee.create(assignee.assigneeId, assignee.name))
                            assigneeIds.add(assignee.assigneeId!!)
                        }
                    }
                    // Sections without assignees still get an entry, mapped to an empty set.
                    mappingAssigneeToSection[section.id!!] = assigneeIds
                    // The attributes keep the section's signatures list, the same rows inserted
                    // above.
                    val attr = ChecklistSectionAttributes.builder()
                        .setAssignees(allAssignee)
                        .setUrn(section.urn)
                        .setIndex(section.index)
                        .setTitle(section.title)
                        .setInstructions(section.instructions)
                        .setStatusRaw(section.status)
                        .setSignatures(allSectionSignatures)
                        .setPermittedAttributes(section.permittedAttributes)
                        .setPermittedActions(section.permittedActions)
                        .setUuid(null)
                        .build()
                    // The section's raw status string is also stored as the entity's sync status.
                    val sectionEntity = ChecklistSectionEntity.builder()
                        .setId(section.id)
                        .setChecklistId(section.instanceId)
                        .setAttrs(attr)
                        .setContainerId(containerId)
                        .setSyncStatus(section.status)
                        .build()
                    sectionEntity
                } catch (e: Exception) {
                    // A section that fails mapping (for example a null id or instanceId) is logged
                    // and left out; the other sections are still built.
                    Logger.d(e, "Error in mapping")
                    null
                }
            }?.let {
                allSections.addAll(it)
            }
        }
        // Sections whose ids are in idList.sectionIds are not passed to the save.
        val insertIdList = mutableListOf<ChecklistSectionEntity>()
        allSections.forEach {
            if (it.id() !in idList.sectionIds.toSet()) {
                insertIdList.add(it)
            }
        }
        // The save runs even with an empty list, so the instance step always follows.
        return checklistDatabaseHelper.saveSections(
            insertIdList,
            containerId,
            SyncStatus.SYNCED
        )
            .switchMap {
                // Only the local list is cleared here; the two id maps are still needed by the
                // following steps.
                allSections.clear()
                buildChecklistInstanceEntities(
                    data = data,
                    isUnarchivedOnly = isUnarchivedOnly,
                    mappingSectionToInstance = mappingSectionToInstance,
                    mappingSectionToIndex = mappingSectionToIndex
                )
            }
    }

    /**
     * Saves data.sectionItems page by page, then merges the item-to-instance maps returned per
     * page and passes the result on to buildInstanceIssues. When sectionItems is null the chain
     * stops here with false, so issues, attachments and signatures are not built at all.
     */
    private fun buildChecklistSectionItems(
        data: Data,
        mappingSectionToInstance: MutableMap<String, String>,
        mappingSectionToIndex: MutableMap<String, Int>,
        mappingSupplementalAttachmentToItem: MutableMap<String, MutableList<String>>
    ): Observable<Boolean> {
        return if (data.sectionItems != null) {
            // Section items are stored in pages of PAGE_SIZE
            Observable.just(data.sectionItems)
                .map { it!!.chunked(PAGE_SIZE) }
                .switchMap {
                    // concatMap saves the pages one after another in order; with 2,500 items the
                    // pages hold 1,000, 1,000 and 500, each saved only after the previous emits.
                    Observable.from(it)
                        .concatMap {
                            buildChecklistSectionItemsByPage(
                                it,
                                mappingSectionToInstance,
                                mappingSectionToIndex,
                                mappingSupplementalAttachmentToItem
                            )
                        }
                }
                .toList()
                .switchMap {
                    // The shared maps are cleared only after every page has emitted, since each
                    // page reads all three.
                    mappingSectionToIndex.clear()
                    mappingSectionToInstance.clear()
                    mappingSupplementalAttachmentToItem.clear()

                    // Item ids are unique across pages, so merging each page's map gives one
                    // item-id-to-instance-id map for the whole data set.
                    val instanceItemMaps = mutableMapOf<String, String>()
                    it.forEach {
                        instanceItemMaps.putAll(it)
                    }
                    buildInstanceIssues(data, instanceItemMaps)
                }
        } else {
            Observable.just(false)
        }

    }

    /**
     * Maps one page of section items to rows, saves those not in idList.sectionItemIds, and emits
     * a map from each mapped item id to its checklist instance id.
     */
    private fun buildChecklistSectionItemsByPage(
        sectionItems: List<SectionItem>,
        mappingSectionToInstance: MutableMap<String, String>,
        mappingSectionToIndex: MutableMap<String, Int>,
        mappingSupplementalAttachmentToItem: MutableMap<String, MutableList<String>>
    ): Observable<Map<String, String>> {
        val allSectionItems = mutableListOf<ChecklistSectionItemEntity>()
        val instanceItemMap = mutableMapOf<String, String>()
        val instanceItemSectionMap = mutableMapOf<String, String>()

        sectionItems.mapNotNull {
            try {
                // Entries are written before the rest of the mapping, so an item that later throws
                // (for example because responseType is null) keeps its entry in instanceItemMap
                // even though its row is dropped.
                instanceItemSectionMap[it.id!!] = it.instanceSectionId!!
                // The !! throws when the item's section has no instance entry, so items of
                // unmapped sections are logged and skipped.
                instanceItemMap[it.id!!] = mappingSectionToInstance[it.instanceSectionId]!!

                val instructions = mutableListOf<SectionItemInstructions>()
                if (!AppUtils2.isEmptyCollection(it.instructions)) {
                    it.instructions!!.map {
                        // Instruction ids are stored as strings; a null id becomes "null".
                        SectionItemInstructions.create(it.id.toString(), it.data)
                    }.let {
                        instructions.addAll(it)
                    }
                }

                val docAttachments = mutableListOf<ChecklistAttachmentAttributes>()
                if (!AppUtils2.isEmptyCollection(it.instanceItemDocAttachments)) {
                    // Destructuring follows the component order of the attachment type, while
                    // create takes objectId first and id last.
                    it.instanceItemDocAttachments!!.map { (id, objectId, versionNumber, versionId) ->
                        ChecklistAttachmentAttributes.create(
                            objectId,
                            versionNumber,
                            versionId,
                            id
                        )
                    }.let {
                        docAttachments.addAll(it)
                    }
                }

                // responseType is required: a null value throws here and drops the item.
                val responseMetaData = JsonElementStringWrapper.builder()
                    .setValue(it.responseType!!.responseMetadata)
                    .build()

                val attr = ChecklistSectionItemAttributes.builder()
                    .setUrn(it.urn)
                    .setIndex(it.index)
                    .setTitle(it.title)
                    .setInstructions(instructions)
                    .setIsRequired(it.isRequired)
                    .setAutoCreatedIssuesIds(it.issuesIds)
                    .setNote(ChecklistSectionItemNote.create(it.note?.content))
                    .setAnswer(JsonElementStringWrapper.builder().setValue(it.getAnswers()).build())
                    .setInstanceItemDocAttachments(docAttachments)
                    .setResponseType(SectionItemResponseType.create(
                        it.responseType!!.id,
                        it.responseType!!.name,
                        responseMetaData
                    ))
                    .setPermittedAttributes(it.permittedAttributes)
                    .setPermittedActions(it.permittedActions)
                    .setUuid(null)
                    .build()

                // Checklist id and section index come from the section maps, and attachment URNs
                // from the supplemental map; items without supplemental attachments get a null
                // list.
                val sectionItemEntity = ChecklistSectionItemEntity.builder()
                    .setId(it.id)
                    .setSectionId(it.instanceSectionId)
                    .setChecklistId(mappingSectionToInstance[it.instanceSectionId])
                    .setAttrs(attr)
                    .setSectionIndex(mappingSectionToIndex[it.instanceSectionId])
                    .setAttachmentsUrnList(mappingSupplementalAttachmentToItem[it.id])
                    .setContainerId(containerId)
                    .setSyncCounter(0)
                    .setTreeSyncCounter(0)
                    .setTreeErrorCounter(0)
                    .build()
                sectionItemEntity
            } catch (e: Exception) {
                Logger.d(e, "Error in mapping")
                null
            }

        }.let {
            allSectionItems.addAll(it)
        }

        // Items listed in idList.sectionItemIds are left out of the save.
        val insertIdList = mutableListOf<ChecklistSectionItemEntity>()
        allSectionItems.forEach {
            if (it.id() !in idList.sectionItemIds.toSet()) {
                insertIdList.add(it)
            }
        }

        return checklistDatabaseHelper.saveSectionItems(
            insertIdList,
            containerId,
            SyncStatus.SYNCED
        )
            .map {
                // The page's map is emitted after the save so buildChecklistSectionItems can merge
                // it with the other pages.
                allSectionItems.clear()
                instanceItemSectionMap.clear()
                instanceItemMap
            }
    }

    /**
     * Groups data.supplementalAttachments by item id into lists of lineage URNs, e.g. two
     * attachments for item "7" with URNs "u1" and "u2" give "7" -> ["u1", "u2"], then builds
     * section items with that map.
     */
    private fun buildSupplementalAttachments(
        data: Data,
        mappingSectionToInstance: MutableMap<String, String>,
        mappingSectionToIndex: MutableMap<String, Int>
    ): Observable<Boolean> {
        val mappingSupplementalAttachmentToItem = mutableMapOf<String, MutableList<String>>()
        data.supplementalAttachments?.forEach {
            try {

                // The existing list is reused when the item already has an entry, so later
                // attachments append to it instead of replacing it.
                val attachmentUrns = if (mappingSupplementalAttachmentToItem.containsKey(
                        it.instanceItemId
                    )
                ) {
                    mappingSupplementalAttachmentToItem[it.instanceItemId]
                } else {
                    mutableListOf()
                }

                // A null lineageUrn throws here and a null instanceItemId throws on the next line;
                // either way the attachment is logged and skipped.
                attachmentUrns!!.add(it.lineageUrn!!)
                mappingSupplementalAttachmentToItem[it.instanceItemId!!] = attachmentUrns
            } catch (e: Exception) {
                Logger.d(e, "Error in mapping")
            }

        }
        // Runs even when no supplemental attachments exist, passing an empty map.
        return buildChecklistSectionItems(
            data,
            mappingSectionToInstance,
            mappingSectionToIndex,
            mappingSupplementalAttachmentToItem
        )
    }


    /**
     * Maps data.instances to checklist rows, deletes removed or deleted instances, saves the rest,
     * emits a progress event, then continues to supplemental attachments under the same condition
     * used for sections.
     */
    private fun buildChecklistInstanceEntities(
        data: Data,
        isUnarchivedOnly: Boolean,
        mappingSectionToInstance: MutableMap<String, String>,
        mappingSectionToIndex: MutableMap<String, Int>
    ): Observable<Boolean> {
        // Keyed by instance id, so a repeated id keeps only the last mapped instance.
        val tmpAllInstances = mutableMapOf<String, ChecklistEntity>()
        val removedInstanceIds = mutableListOf<String>()
        val downloadedChecklistIds = statusMetaData.selectedIds
        // Instances reported as removed are handled only when selective sync is on; otherwise
        // removedInstances is ignored.
        if (appPreferencesProvider.isChecklistSelectiveSyncEnabled() && data.removedInstances != null) {
            data.removedInstances?.forEach {
                if (it.id != null) {
                    removedInstanceIds.add(it.id!!)
                }
                // Drop pending local actions of checklists removed on the server
                actionEntities.forEach { actionEntity ->
                    when (actionEntity.actionType) {
                        ActionType.UPDATE_CHECKLIST -> {
                            val updateChecklistActionData =
                                actionEntity.extractActionDataFromAction(
                                    UpdateChecklistActionData::class.java
                                )
                            // The comparison is by equals on the checklist id taken from the
                            // action data, so a removed instance with a null id matches only
                            // actions whose checklist id is also null.
                            if (updateChecklistActionData.checklist().equals(it.id)) {
                                checklistDatabaseHelper.deleteFailedChecklistAction(actionEntity.id())
                                    .toBlocking()
                                    .first()
                            }
                        }
                        ActionType.UPDATE_CHECKLIST_SECTION -> {
                            val updateChecklistSectionActionData =
                                actionEntity.extractActionDataFromAction(
                                    UpdateChecklistSectionActionData::class.java
                                )
                            if (updateChecklistSectionActionData.checklistId().equals(it.id)) {
                                checklistDatabaseHelper.deleteFailedSectionAction(actionEntity.id())
                                    .toBlocking()
                                    .first()
                            }
                        }
                        ActionType.UPDATE_CHECKLIST_SECTION_ITEM -> {
                            val updateChecklistSectionItemActionData =
                                actionEntity.extractActionDataFromAction(
                                    UpdateChecklistSectionItemActionData::class.java
                                )
                            if (updateChecklistSectionItemActionData.checklistId().equals(it.id)) {
                                checklistDatabaseHelper.deleteFailedSectionItemAction(actionEntity.id())
                                    .toBlocking()
                                    .first()
                            }
                        }
                        ActionType.UPDATE_CHECKLIST_SIGNATURE -> {
                            val updateChecklistSignatureActionData =
                                actionEntity.extractActionDataFromAction(
                                    UpdateChecklistSignatureActionData::class.java
                                )
                            if (updateChecklistSignatureActionData.checklistId().equals(it.id)) {
                                checklistDatabaseHelper.deleteFailedSignatureAction(actionEntity.id())
                                    .toBlocking()
                                    .first()
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
        data.instances?.forEach {
            // An instance with a non-empty deletedAt is queued for deletion and not mapped.
            if (!TextUtils.isEmpty(it.deletedAt)) {
                removedInstanceIds.add(it.id)
                return@forEach
            }
            try {
                val allAssignee = mutableListOf<ChecklistAssignee>()
                // Assignees are destructured by position; the second component is ignored.
                it.assignees?.map { (assigneeId, _, name) ->
                    ChecklistAssignee.create(assigneeId, name)
                }?.let {
                    allAssignee.addAll(it)
                }
                val allAttachment = mutableListOf<ChecklistAttachmentAttributes>()
                // The destructuring order here is (id, versionNumber, versionId, objectId), unlike
                // the doc attachments of section items.
                it.instanceAttachments?.map { (id, versionNumber, versionId, objectId) ->
                    ChecklistAttachmentAttributes.create(
                        objectId,
                        versionNumber,
                        versionId,
                        id
                    )
                }?.let {
                    allAttachment.addAll(it)
                }
                // isDownloaded is true only for instances whose ids are in
                // statusMetaData.selectedIds.
                val isDownloaded = downloadedChecklistIds.contains(it.id)
                val attr = ChecklistAttributes.builder()
                    .setUuid(null)
                    .setUrn(it.urn)
                    .setTitle(it.title)
                    .setInstructions(it.instructions)
                    .setTemplateType(
                        if (it.templateType != null && it.templateType!!.id != null)
                            MileLioType.create(
                                it.templateType!!.id.toString(), it.templateType!!.name
                            )
                        else null
                    )
                    .setLbsLocationId(it.location)
                    .setScheduledDate(it.scheduledDate)
                    .setCreatedAt(it.createdAt)
                    .setCreatedBy(it.createdBy)
                    .setUpdatedAt(it.updatedAt)
                    .setModifiedBy(it.modifiedBy)
                    .setAssignees(allAssignee)
                    .setAllowSectionAssignee(it.allowSectionAssignee)
                    .setTemplateVersionId(it.templateVersionId.toString())
                    .setStatus(ChecklistAttributesStatus.create(it.status!!.id))
                    .setCompletedItemsCount(it.completedItemsCount)
                    .setProgress(it.progress)
                    .setSignaturesStatus(it.signaturesStatus)
                    .setTemplateId(it.templateId)
                    .setPermittedActions(it.permittedActions)
                    .setPermittedAttributes(it.permittedAttributes)
                    .setInstanceRevision(it.instanceRevision)
                    .setInstanceContainerId(it.instanceContainerId)
                    .setInstanceAttachments(allAttachment)
                    .setIsArchived(isUnarchivedOnly && AppUtils2.isTrue(it.isArchived))
                    .setIsDownloaded(isDownloaded)
                    .build()
                val entity = ChecklistEntity.builder()
                    .setAttrs(attr)
                    .setMeta(
                        ChecklistMeta.create(
                            it.meta!!.totalRequiredSignatures,
                            it.meta!!.totalItems, it.meta!!.totalSignedSignatures,
                            it.meta!!.totalUnsignedSignatures
                        )
                    )
                    .setId(it.id)
                    .setContainerId(it.containerId)
                    .setSyncStatus(it.status!!.name)
                    .build()
                tmpAllInstances[entity.id] = entity
            } catch (e: Exception) {
                Logger.d(e, "Error in mapping")
            }

        }

        // Removed and deleted instances are deleted before the save; its result is not chained, so
        // the save does not wait on it.
        checklistDatabaseHelper.deleteChecklists(containerId, removedInstanceIds, false, true)
        // Instances whose ids are in idList.checklistIds are not saved.
        val insertIdList = mutableListOf<ChecklistEntity>()
        tmpAllInstances.values.forEach {
            if (it.id() !in idList.checklistIds.toSet()) {
                insertIdList.add(it)
            }
        }
        return checklistDatabaseHelper.saveChecklists(
            insertIdList,
            containerId,
            SyncStatus.SYNCED
        ).switchMap {
            tmpAllInstances.clear()
            removedInstanceIds.clear()
            if (statusMetaData.isDownloadAction) {
                // The count sent is the size of data.instances, including instances skipped for
                // deletedAt or mapping errors.
                checklistDownloadStatusSubject.emit(
                    DownloadStatus.DownloadingWithData(
                        data.instances?.size ?: 0,
                        statusMetaData.totalInstances,
                        statusMetaData.projectId,
                        statusMetaData.isPartialSync
                    )
                )
            } else {
                checklistSyncStatusSubject.emit(
                    ChecklistSyncStatus.SyncingWithData(
                        data.instances?.size ?: 0,
                        statusMetaData.totalInstances,
                        statusMetaData.projectId,
                        statusMetaData.isPartialSync
                    )
                )
            }
            val selectiveSyncEnable = appPreferencesProvider.isChecklistSelectiveSyncEnabled()
            // Same test as in buildChecklistSections: items and the steps after them run only for
            // a download action or when selective sync is off; otherwise the chain ends here with
            // true.
            if (statusMetaData.isDownloadAction && selectiveSyncEnable || !selectiveSyncEnable) {
                buildSupplementalAttachments(data, mappingSectionToInstance, mappingSectionToIndex)
            } else Observable.just(true)
        }

    }

    companion object {
        /**
         * Section items are saved in pages of at most this many rows.
         */
        private const val PAGE_SIZE = 1000
    }
}
