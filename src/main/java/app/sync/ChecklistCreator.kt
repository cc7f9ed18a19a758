/*
 * Creates a new checklist offline from a template and stores it locally. The checklist, its
 * sections, its section items and its signature rows each get fresh random UUIDs.
 * buildCreateAttributes drives the order of work. It builds the checklist entity first so that its
 * id can be stamped on each section and item. It then builds the sections and items and saves them
 * together with the checklist, saves the template's checklist-level signatures, and finally groups
 * item ids by section for the offline request payload. New checklist, section and item rows are
 * pending and awaiting sync, while template signatures are saved as synced.
 */
package app.sync

import android.content.res.Resources
import app.util.AppUtils2
import app.util.DateUtils
import com.evrinex.bim.docs.data.local.db.ChecklistLocalDataSource
import com.evrinex.bim.docs.data.model.action.enums.SyncCounter
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttributes
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttributesStatus
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistMeta
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionAttributes
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemAttributes
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionStatus
import com.evrinex.bim.docs.data.model.checklist.ChecklistSignatureItemEntity
import com.evrinex.bim.docs.data.model.checklist.request.createchecklist.CreateChecklistAttributes
import com.evrinex.bim.docs.data.model.checklist.request.createchecklist.OfflineChecklistItemData
import com.evrinex.bim.docs.data.model.checklist.request.createchecklist.OfflineChecklistSectionData
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureAttributes
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureStatus
import com.evrinex.bim.docs.data.model.milelio.MileLioEntity
import com.evrinex.bim.docs.data.model.milelio.MileLioItem
import com.evrinex.bim.docs.data.model.milelio.MileLioSectionEntity
import com.evrinex.bim.docs.data.model.milelio.MileLioSectionItemEntity
import com.evrinex.bim.docs.data.model.milelio.MileLioType
import com.evrinex.bim.docs.data.model.lbs.LbsEntity
import com.evrinex.bim.docs.data.model.user.AssigneeEntity
import java.util.UUID

open class ChecklistCreator(private var dateUtil: DateUtils, private var checklistDatabaseHelper : ChecklistLocalDataSource) {

    companion object {
        /**
         * Shared permitted-action list given to the checklist, its sections, its section items and
         * its checklist-level signatures.
         */
        private val permittedActions: List<String> = listOf("canEdit")
    }

    /**
     * Builds one signature item per signature of the template section. Each item gets a new UUID
     * used as both id and uuid and is tied to the section's new UUID. Each item is inserted into
     * the database as soon as it is built, so these rows are written before buildCreateAttributes
     * saves the checklist itself. The returned list is also embedded in the section's attributes.
     */
    private fun createSignatureItems(section: MileLioSectionEntity,
                                     containerId: String,
                                     checklistId: String,
                                     sectionUUID: String): List<ChecklistSignatureItemEntity> {
        val result = ArrayList<ChecklistSignatureItemEntity>()
        section.signatures().forEach { signature ->
            val signatureEntityId = UUID.randomUUID().toString()
            val item = ChecklistSignatureItemEntity.builder()
                    .setId(signatureEntityId)
                    .setChecklistId(checklistId)
                    .setIndex(signature.index())
                    .setSectionIndex(signature.sectionIndex())
                    .setContainerId(containerId)
                    .setIsRequired(signature.isRequired())
                    .setRequiredBy(signature.requiredBy())
                    .setInstanceSectionId(sectionUUID)
                    .setUuid(signatureEntityId)
                    .build()
            result.add(item)
            checklistDatabaseHelper.insertSignatureItem(item)
        }
        return result
    }

    /**
     * Copies the template's checklist-level signatures into new unsigned signature entities and
     * saves them in one batch with SYNCED status. If the template reports null signatures, nothing
     * is saved. An empty list still leads to a save call with an empty batch.
     */
    private fun createSignatures(template: MileLioEntity, checklistId: String, containerId: String) {
        val signatures = ArrayList<ChecklistSignatureEntity>()
        val templateSignatures = template.attrs().signatures()
        if (templateSignatures != null) {
            templateSignatures.forEach {
                val uuid = UUID.randomUUID().toString()
                val attrs = ChecklistSignatureAttributes.builder()
                        .setIndex(it.index())
                        .setRequiredBy(it.requiredBy())
                        .setDisplayIndex(it.displayIndex())
                        .setChecklistId(checklistId)
                        .setIsSigned(false)
                        .setPermittedActions(permittedActions)
                        .setUuid(uuid)
                        .build()

                signatures.add(ChecklistSignatureEntity.create(uuid,
                        containerId,
                        attrs,
                        SyncStatus.SYNCED.getValue()))
            }
            checklistDatabaseHelper.saveSignatures(signatures, containerId, SyncStatus.SYNCED)
        }
    }

    /**
     * Builds the unsaved checklist root. A fresh UUID serves as id, uuid and urn. Created and
     * updated timestamps come from two separate getNowString calls. Status starts at 0 with zero
     * progress and zero completed items, and the row is pending and awaiting sync.
     */
    private fun buildChecklistEntity(
            template: MileLioEntity,
            title: String?,
            locationId: String?,
            scheduledDate: String?,
            assignees: List<ChecklistAssignee>,
            currentUserId: String,
            containerId: String
    ): ChecklistEntity {

        // Any template signature at all makes signatures required: one signature gives REQUIRED,
        // and none gives NO_SIGNATURES. The enum's server value is what gets stored.
        val signaturesStatus = when {
            template.attrs().signatures().isEmpty() -> ChecklistSignatureStatus.NO_SIGNATURES
            else -> ChecklistSignatureStatus.REQUIRED
        }.serverValue

        val uuid = UUID.randomUUID().toString()

        val attr = ChecklistAttributes.builder()
                .setTitle(title)
                .setUuid(uuid)
                .setLbsLocationId(locationId)
                .setScheduledDate(scheduledDate)
                .setAssignees(assignees)
                .setInstructions(template.attrs().instructions())
                .setPermittedActions(permittedActions)
                .setTemplateType(MileLioType.create(template.attrs().mileLioTypeRaw()?.id().toString(),
                        template.attrs().mileLioTypeRaw()?.name()
                ))
                .setCreatedAt(dateUtil.getNowString())
                .setCreatedBy(currentUserId)
                .setUpdatedAt(dateUtil.getNowString())
                .setModifiedBy(currentUserId)
                .setAllowSectionAssignee(template.attrs().allowSectionAssignee())
                .setTemplateVersionId(template.attrs().templateVersionId())
                .setStatus(ChecklistAttributesStatus.create(0))
                .setCompletedItemsCount(0)
                .setProgress(0)
                .setSignaturesStatus(signaturesStatus)
                .setTemplateId(template.id().toInt())
                .setInstanceContainerId(Int.MAX_VALUE)
                .setUrn(uuid)
                .setIsDownloaded(true)
                .setPermittedActions(permittedActions)
                .build()

        // The entity's meta takes the template's signature count and the template meta's total
        // item count. That count is null when the template has no meta.
        return ChecklistEntity.builder()
                .setId(uuid)
                .setAttrs(attr)
                .setContainerId(containerId)
                .setSyncStatus(SyncStatus.PENDING.value)
                .setSyncCounter(SyncCounter.AWAITING_SYNC.getValue())
                .setMeta(ChecklistMeta.create(template.attrs().signatures().size,
                        template.meta()?.totalItems(), 0, 0))

                .build()
    }

    /**
     * Converts one template item into a pending checklist item, with a new UUID as id, uuid and
     * urn. The sectionIndex is copied, but sectionId is left for linkItemsToSections to fill.
     * templateItemId keeps the link back to the template item.
     */
    private fun buildSectionItem(item: MileLioSectionItemEntity, containerId: String, checklistId: String): ChecklistSectionItemEntity {
        val uuid = UUID.randomUUID().toString()
        val attributes = ChecklistSectionItemAttributes.builder()
                .setIndex(item.index())
                .setTitle(item.title())
                .setInstructions(item.instructions())
                .setIsRequired(item.isRequired())
                .setUuid(uuid)
                .setResponseType(item.responseType())
                .setUrn(uuid)
                .setPermittedActions(permittedActions)
                .build()

        return ChecklistSectionItemEntity.builder()
                .setId(uuid)
                .setChecklistId(checklistId)
                .setSectionIndex(item.sectionIndex())
                .setAttrs(attributes)
                .setAttachmentsUrnList(item.attachmentsUrnList())
                .setContainerId(containerId)
                .setSyncStatus(SyncStatus.PENDING.value)
                .setSyncCounter(SyncCounter.AWAITING_SYNC.getValue())
                .setTemplateItemId(item.id())
                .build()
    }

    /**
     * Walks the flat template list, turning section entries into sections and item entries into
     * items; entries of any other type are skipped. Sections keep template order. Items are
     * reversed and then replaced by copies that carry their section id.
     */
    private fun buildSectionsAndItems(containerId: String,
                                      templateItems: List<MileLioItem>,
                                      checklistId: String,
                                      assignees: List<ChecklistAssignee>): Pair<List<ChecklistSectionEntity>, List<ChecklistSectionItemEntity>> {
        val sections = ArrayList<ChecklistSectionEntity>()
        val items = ArrayList<ChecklistSectionItemEntity>()

        templateItems.forEach { item ->
            if (item is MileLioSectionEntity) {
                sections.add(buildSection(item, containerId, checklistId, assignees))
            } else if (item is MileLioSectionItemEntity) {
                items.add(buildSectionItem(item, containerId, checklistId))
            }
        }
        // With template items A, B and C, the returned list holds C, B, A, each kept only if it
        // links to a section.
        items.reverse()
        return Pair(sections, linkItemsToSections(sections, items))
    }

    /**
     * Builds a pending, not-completed section with a new UUID. Its signature items are created and
     * inserted here under that UUID, so they are stored before the section row itself is saved.
     */
    private fun buildSection(section: MileLioSectionEntity, containerId: String, checklistId: String, assignees: List<ChecklistAssignee>): ChecklistSectionEntity {
        val uuid = UUID.randomUUID().toString()

        var newAssignees: MutableList<ChecklistAssignee>

        // Only an inherited first section assignee is replaced by the checklist's assignee
        if (assignees.isEmpty() || AppUtils2.isEmptyCollection(section.assignees())
            || section.assignees()?.get(0)?.isInherited() != true) {
            // Otherwise the template's own assignees are copied, or an empty list is used if they
            // are null. For example, a section whose first assignee is not inherited keeps its
            // template list even when the checklist has an assignee.
            newAssignees = section.assignees()?.toMutableList() ?: mutableListOf()
        } else {
            newAssignees = mutableListOf()
            // The replacement keeps only the checklist's first assignee, with a null second
            // argument, and carries over the inherited flag. Any further template assignees of the
            // section are dropped.
            val assignee = ChecklistAssignee.create(assignees[0].oxygenId(), null, assignees[0].name(), section.assignees()?.get(0)?.isInherited())
            newAssignees.add(assignee)
        }

        val sectionSignatureItems : List<ChecklistSignatureItemEntity> = createSignatureItems(section, containerId, checklistId, uuid)

        val attrs = ChecklistSectionAttributes.builder()
                .setIndex(section.index())
                .setStatusRaw(ChecklistSectionStatus.NOT_COMPLETED.value())
                .setTitle(section.title())
                .setAssignees(newAssignees)
                .setUuid(uuid)
                .setUrn(uuid)
                .setInstructions(section.instructions())
                .setPermittedAttributes(section.permittedAttributes())
                .setPermittedActions(permittedActions)
                .setSignatures(sectionSignatureItems)
                .build()

        return ChecklistSectionEntity.builder()
                .setId(uuid)
                .setChecklistId(checklistId)
                .setAttrs(attrs)
                .setContainerId(containerId)
                .setSyncStatus(SyncStatus.PENDING.value)
                .setSyncCounter(SyncCounter.AWAITING_SYNC.getValue())
                .build()
    }

    /**
     * Builds the offline payload for each section in order. Each entry holds its item id list from
     * the grouping map and a list of its signature item uuids, labelled with the instance_sections
     * type string. A section missing from the map gets an empty item list.
     */
    private fun buildOfflineSections(sections: List<ChecklistSectionEntity>,
                                     itemsToSectionMap: Map<String, List<OfflineChecklistItemData>?>): List<OfflineChecklistSectionData> {

        val offlineSectionList = ArrayList<OfflineChecklistSectionData>()
        // Keyed by section id; each entry is written and then read back in the same iteration.
        val offlineSectionSignatures = LinkedHashMap<String, List<OfflineChecklistItemData?>?>()
        sections.forEach { section ->
            val addOfflineSection = ArrayList<OfflineChecklistItemData>()
            section.attrs().signatures()?.forEach {signature ->
                val offlineItem = OfflineChecklistItemData(signature.uuid())
                addOfflineSection.add(offlineItem)
            }
            offlineSectionSignatures[section.id()] = addOfflineSection

            val items = itemsToSectionMap[section.id()] ?: emptyList()
            val signatures = offlineSectionSignatures[section.id()] ?: emptyList()
            offlineSectionList.add(OfflineChecklistSectionData(section.id(), "instance_sections", items, signatures))
        }

        return offlineSectionList
    }

    /**
     * Groups item ids by section id, keeping first-seen section order. For items i1 in s1, i2 in
     * s2 and i3 in s1, the result is s1 to [i1, i3] and s2 to [i2]. The items passed in by
     * buildCreateAttributes come from linkItemsToSections, so each has a section id.
     */
    private fun groupItemsBySection(items: List<ChecklistSectionItemEntity>): Map<String, List<OfflineChecklistItemData>?> {
        val result = LinkedHashMap<String, MutableList<OfflineChecklistItemData>?>()
        items.forEach { itemEntity ->
            if (result[itemEntity.sectionId()] != null) {
                result[itemEntity.sectionId()]?.add(OfflineChecklistItemData(itemEntity.id()))
                result[itemEntity.sectionId()!!] = result[itemEntity.sectionId()]
            } else {
                val addOfflineItem = ArrayList<OfflineChecklistItemData>()
                addOfflineItem.add(OfflineChecklistItemData(itemEntity.id()))
                result[itemEntity.sectionId()!!] = addOfflineItem
            }
        }

        return result
    }

    /**
     * Pairs each item with every section whose index equals the item's sectionIndex, and returns
     * copies with that section's id set. An item with a null sectionIndex or no matching section
     * is dropped. If two sections share an index, the item appears twice, once per section. The
     * result follows the input item order.
     */
    private fun linkItemsToSections(sections: List<ChecklistSectionEntity>,
                                    items: List<ChecklistSectionItemEntity>): List<ChecklistSectionItemEntity> {
        val result = ArrayList<ChecklistSectionItemEntity>()
        for (item in items) {
            for (section in sections) {
                if (item.sectionIndex() != null) {
                    if (item.sectionIndex() == section.attrs().index()) {
                        val newItem = item.toBuilder().setSectionId(section.id()).build()
                        result.add(newItem)
                    }
                }
            }
        }
        return result
    }

    /**
     * Entry point that creates and stores a new checklist from a template and returns the
     * attributes for the create request. When an assignee entity is given, it becomes the only
     * assignee, with its name resolved through resources; otherwise the template's assignees are
     * used. The same assignee list feeds both the checklist and buildSection's inherited-assignee
     * replacement.
     */
    fun buildCreateAttributes(resources: Resources?,
                              template: MileLioEntity,
                              title: String?,
                              lbsLocation: LbsEntity?,
                              scheduledDate: String?,
                              assigneeEntity: AssigneeEntity?,
                              currentUserId: String,
                              containerId: String,
                              templateItems: List<MileLioItem>): CreateChecklistAttributes {
        val locationId = lbsLocation?.id()
        val assignees: MutableList<ChecklistAssignee> = if (assigneeEntity != null) {
            val assignee = ChecklistAssignee.create(assigneeEntity.oxygenId(),
                    assigneeEntity.name(resources))
            mutableListOf(assignee)
        } else {
            template.attrs().assignees() as MutableList<ChecklistAssignee>
        }
        val checklistEntity = buildChecklistEntity(template, title, locationId, scheduledDate, assignees, currentUserId, containerId)
        val checklistId = checklistEntity.id
        val sectionsAndItems = buildSectionsAndItems(containerId, templateItems, checklistId, assignees)
        // Saves the checklist with its sections and linked items. The section signature items were
        // already inserted while the sections were built.
        checklistDatabaseHelper.saveChecklistWithItems(checklistEntity, sectionsAndItems.first, sectionsAndItems.second, emptyList(), emptyList(), emptyList(), false, containerId, false)
        // Checklist-level signatures are saved only after the checklist row, under its id.
        createSignatures(template, checklistEntity.id, containerId)

        val itemsToSectionMap = groupItemsBySection(sectionsAndItems.second)

        val offlineSections = buildOfflineSections(sectionsAndItems.first, itemsToSectionMap)

        // The returned attributes carry the caller's original title, schedule, assignee entity and
        // location rather than the resolved assignee list, plus the new checklist id and the
        // offline sections.
        return CreateChecklistAttributes.create(title, scheduledDate, assigneeEntity, lbsLocation, checklistEntity.id, offlineSections)
    }
}
