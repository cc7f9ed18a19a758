/*
 * Turns one TemplateData payload into local template records in three chained passes. First,
 * section items are built and keyed to their section id. Next, sections are built from those items
 * and keyed to their template version id. Last, template versions are built from those sections
 * and saved. Each pass filters the previous pass's map by id, so buildTemplateSectionItems is the
 * entry point and the private builders run in that fixed order. After templates are saved, a sync
 * status is emitted, deleted templates are removed and item issue metadata is inserted, all
 * chained with switchMap.
 */
package com.evrinex.bim.docs.data.model.milelio

import app.util.AppUtils
import com.evrinex.bim.docs.data.local.db.ChecklistLocalDataSource
import com.evrinex.bim.docs.data.model.JsonElementStringWrapper
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee
import com.evrinex.bim.docs.data.model.checklist.ChecklistIssueMetadataEntity
import com.evrinex.bim.docs.data.model.checklist.SectionItemInstructions
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType
import com.squareup.moshi.Types
import rx.Observable

/**
 * This class creates local template objects from [TemplateData] models
 */
class MileLioObjectCreator(
  private val checklistDatabaseHelper: ChecklistLocalDataSource,
  private val mileLioSyncStatusSubject: MileLioSyncStatusSubject,
  private val containerId: String,
  private val statusMetaData: SyncStatusMetaData
) {

  /**
   * Values copied into the SyncingWithData status emitted once templates have been saved.
   */
  data class SyncStatusMetaData(
    val totalInstances: Int,
    val projectId: String,
    val isPartialSync: Boolean
  )

  /**
   * Inserts one issue metadata row per item issue, with an empty checklist id. The insert is
   * called directly rather than chained, and the method returns Observable.just(true) whether or
   * not there were issues.
   */
  private fun buildIssueMetadata(templateData: TemplateData): Observable<Boolean> {
    if (!templateData.itemIssues.isNullOrEmpty()) {
      val issues = mutableListOf<ChecklistIssueMetadataEntity>()
      templateData.itemIssues?.forEach {
        val issueMetadataEntity = ChecklistIssueMetadataEntity(
            containerId,
            checklistId = "",
            itemId = it.itemId,
            title = it.issueTitle,
            description = it.issueDescription,
            assigneeId = it.issueAssignee,
            ownerId = it.issueOwner,
            rootCauseId = it.issueRootCause,
            subTypeId = it.issueSubType,
            typeId = it.issueType,
            autoGenerate = it.autoGenerate
        )
        issues.add(issueMetadataEntity)
      }
      checklistDatabaseHelper.insertIssueMetadata(issues)
    }
    return Observable.just(true)
  }

  private fun buildTemplate(
    templateData: TemplateData,
    sectionTemplateMap: Map<MileLioSectionEntity, String>,
    containerId: String
  ): Observable<Boolean> {
    val deletedTemplatesIds = mutableListOf<String>()
    // Groups signatures by templateVersionId; for example, a and b on "v1" and c on "v2" give {v1:
    // [a, b], v2: [c]}.
    val signatureMap = mutableMapOf<String, MutableList<TemplateSignature>>()

    if (!templateData.signatures.isNullOrEmpty()) {
      templateData.signatures?.forEach {
        if (signatureMap[it.templateVersionId] == null) {
          signatureMap[it.templateVersionId] = mutableListOf()
        }
        signatureMap[it.templateVersionId]!!.add(it)
      }
    }
    val templateEntities = mutableListOf<MileLioEntity>()
    templateData.templateVersions?.forEach { it ->
      // Checking if template is deleted
      if (it.deletedAt != null) {
        // A deleted version is still built and saved below. Its id is collected so deleteTemplates
        // removes it after saveTemplates emits. A null id throws here.
        deletedTemplatesIds.add(it.id!!)
      }
      val finalAssignees = mutableListOf<ChecklistAssignee>()
      if (!it.assignees.isNullOrEmpty()) {
        it.assignees!!.forEach {
          val finalAssignee = ChecklistAssignee.create(
              it.component1(),
              it.component4()
          )
          finalAssignees.add(finalAssignee)
        }
      }
      // Versions with no grouped signatures get null. Otherwise their list is serialized to a JSON
      // string with Moshi and wrapped.
      val rawSignatures = if (signatureMap[it.id] == null) null else {
        val type = Types.newParameterizedType(List::class.java, TemplateSignature::class.java)
        val signatures =
          AppUtils.createMoshi().adapter<List<TemplateSignature>>(
              type
          ).toJson(signatureMap[it.id])
        signatures.toString()
        JsonElementStringWrapper.create(signatures)
      }
      val eType = MileLioTypeRaw.create(it.type?.id, it.type?.name)
      // Picks the sections whose mapped template version id equals this version's id, scanning the
      // whole map for every version.
      val sectionIdsList = sectionTemplateMap
          .filter { entry: Map.Entry<MileLioSectionEntity, String> ->
            entry.value == it.id
          }.keys.toList()
      // Sums the signature counts of those sections, which are added to itemsCount below. For
      // example, 10 items and sections with 2 and 1 signatures give a count of 13.
      val signatures = sectionIdsList.map { section ->
        section.signatures().size
      }.sum()
      val templateAttributes = MileLioAttributes
          .builder()
          .setMileLioTypeRaw(eType)
          .setTemplateVersionId("${it.versionNumber}")
          .setAssignees(finalAssignees)
          .setAllowSectionAssignee(it.allowSectionAssignee)
          .setInstructions(it.instructions)
          .setSections(sectionIdsList)
          .setTemplateVersionId(it.id)
          .setTitle(it.title)
          .setUpdatedAt(it.updatedAt)
          .setSignaturesRaw(rawSignatures)
          .build()
      // itemsCount and sectionsCount must be non-null or this throws.
      val templateEntity = MileLioEntity.create(
          "${it.templateId}", templateAttributes,
          MileLioMeta.create(
              it.itemsCount!!.plus(signatures), it.sectionsCount!!, ""
          )
      )
      templateEntities.add(templateEntity)
      // Subscribed on its own and not awaited, so section replacement runs apart from the
      // saveTemplates chain below, and its result or error is not observed there.
      checklistDatabaseHelper.replaceTemplateSections(
          containerId, "${it.templateId}", it.id, sectionIdsList
      ).toCompletable().subscribe()
    }
    // The status reports the number of template versions in this payload and is emitted only after
    // saveTemplates emits.
    return checklistDatabaseHelper.saveTemplates(templateEntities, containerId)
        .switchMap {
          mileLioSyncStatusSubject.emit(
              MileLioSyncStatus.SyncingWithData(
                  templateData.templateVersions!!.size,
                  statusMetaData.totalInstances,
                  statusMetaData.projectId,
                  statusMetaData.isPartialSync
              )
          )
          // Delete templates marked as deleted
          if (!deletedTemplatesIds.isNullOrEmpty()) {
            // Only the ids collected above are deleted, and only for this container.
            checklistDatabaseHelper.deleteTemplates(containerId, deletedTemplatesIds)
          } else {
            Observable.just(true)
          }
        }.switchMap {
          // Save issue metadata data
          buildIssueMetadata(templateData)
        }
  }

  /**
   * Builds one section entity per section from its mapped items, assignees and serialized
   * signatures, then hands the section-to-version map to buildTemplate and returns its Observable.
   */
  private fun buildTemplateSections(
    templateData: TemplateData,
    itemsSectionIdMapping: Map<MileLioSectionItemEntity, String>,
    containerId: String
  ): Observable<Boolean> {
    val templateSectionMap = mutableMapOf<MileLioSectionEntity, String>()
    val sectionSignatureMap = getTemplateSectionSignature(templateData)
    templateData.sections?.forEach {
      val finalAssignees = mutableListOf<ChecklistAssignee>()
      if (!it.assignees.isNullOrEmpty()) {
        it.assignees!!.forEach {
          val assignee = ChecklistAssignee.create(
              it.assigneeId,
              null,
              it.name,
              it.isInherited
          )
          finalAssignees.add(assignee)
        }
      }
      val rawSectionSignatures = if (sectionSignatureMap[it.id].isNullOrEmpty()) null else {
        // Stamps each signature with its section's index before serialization so the stored JSON
        // carries it. This changes the signature objects held by templateData.
        sectionSignatureMap[it.id]?.forEach { signature ->
          signature.sectionIndex = it.index
        }
        val type = Types.newParameterizedType(
            List::class.java, MileLioSectionSignatureData::class.java
        )
        val signatures =
          AppUtils.createMoshi().adapter<List<MileLioSectionSignatureData>>(
              type
          ).toJson(
              sectionSignatureMap[it.id]
          )

        signatures.toString()
        JsonElementStringWrapper.create(signatures)
      }
      var templateSectionItems =
        itemsSectionIdMapping.filter { entry: Map.Entry<MileLioSectionItemEntity, String> ->
          entry.value == it.id
        }.keys.toList()
      // Items are rebuilt with their section's index, which buildTemplateSectionItems did not set.
      templateSectionItems = templateSectionItems.map { item ->
        return@map item.toBuilder().setSectionIndex(it.index).build()
      }
      val templateSectionEntity = MileLioSectionEntity.create(
          it.id,
          it.index,
          it.instructions,
          it.title,
          it.number,
          it.templateVersionId,
          templateSectionItems,
          finalAssignees,
          rawSectionSignatures,
          it.permittedActions,
          it.permittedAttributes
      )
      // A null templateVersionId throws here. Since sections are map keys, a section equal to an
      // earlier one replaces that entry.
      templateSectionMap[templateSectionEntity] = it.templateVersionId!!
    }
    val buildTemplate = buildTemplate(templateData, templateSectionMap, containerId)
    return buildTemplate
  }

  /**
   * Groups section signatures by templateSectionId, the same way signatures are grouped by version
   * in buildTemplate; no section signatures gives an empty map.
   */
  private fun getTemplateSectionSignature(
    templateData: TemplateData
  ): MutableMap<String, MutableList<MileLioSectionSignatureData>> {
    val sectionSignatureMap = mutableMapOf<String, MutableList<MileLioSectionSignatureData>>()
    if (!templateData.sectionSignatures.isNullOrEmpty()) {
      templateData.sectionSignatures?.forEach {
        if (sectionSignatureMap[it.templateSectionId] == null) {
          sectionSignatureMap[it.templateSectionId] = mutableListOf()
        }
        sectionSignatureMap[it.templateSectionId]!!.add(it)
      }
    }
    return sectionSignatureMap
  }

  /**
   * Builds one item entity per section item, keyed to its instanceSectionId, then continues
   * through buildTemplateSections and buildTemplate. The returned Observable emits the issue
   * metadata step's true.
   */
  fun buildTemplateSectionItems(
    templateData: TemplateData
  ): Observable<Boolean> {
    val templateSectionItemsMap = mutableMapOf<MileLioSectionItemEntity, String>()
    templateData.sectionItems?.forEach {
      val disciplineProjectAttributes = mutableListOf<String>()
      // Each attachment's lineageUrn is collected as a plain string, and a null lineageUrn throws.
      if (!it.supplementalAttachments.isNullOrEmpty()) {
        it.supplementalAttachments?.forEach {
          disciplineProjectAttributes.add(it.lineageUrn!!)
        }
      }

      val responseMetadata =
        JsonElementStringWrapper.builder().setValue(it.responseType?.responseMetadata).build()
      // The metadata wrapper is built even when responseType is null, but the response type itself
      // is created only when responseType is present.
      val responseTypeRaw = if (it.responseType == null) null else SectionItemResponseType.create(
          it.responseType?.id,
          it.responseType?.name,
          responseMetadata
      )
      val sectionItemInstructions = mutableListOf<SectionItemInstructions>()
      if (!it.instructions.isNullOrEmpty()) {
        it.instructions!!.forEach {
          val instruction = SectionItemInstructions.create(
              it.id.toString(),
              it.data
          )
          sectionItemInstructions.add(instruction)
        }
      }
      val sectionItem = MileLioSectionItemEntity.create(
          it.id,
          it.itemId.toString(),
          it.itemVersionId.toString(),
          it.number,
          it.index,
          it.isRequired,
          it.title,
          responseTypeRaw,
          null,
          null,
          sectionItemInstructions,
          null,
          disciplineProjectAttributes
      )
      // A null instanceSectionId throws. buildTemplateSections matches this value against each
      // section's id, so items whose section is missing from the payload are dropped there.
      templateSectionItemsMap[sectionItem] = it.instanceSectionId!!
    }

    return buildTemplateSections(templateData, templateSectionItemsMap, containerId)
  }

}
