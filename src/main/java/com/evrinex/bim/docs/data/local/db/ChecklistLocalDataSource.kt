/*
 * Stores and reads checklists, their sections, items, signatures, attachments, templates and sync
 * bookkeeping in the local SQLite database behind DatabaseHelper. Reads come in two forms. Most
 * are live queries on databaseHelper.dbHelper, mapped row by row to entities. The rest come from
 * DAOs on databaseHelper.database. Both are bridged to RxJava 1 Observables with LATEST
 * backpressure. Writes go through raw SQL, DbEntityWriter or the DAOs, and multi-table changes run
 * inside one newTransaction that is committed by markSuccessful before end. Sync state lives in
 * extra_* columns: extra_sync_status, extra_sync_counter, and the tree counters that
 * adjustCounters pushes onto related records. Many filters key on these columns.
 */
package com.evrinex.bim.docs.data.local.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper
import com.evrinex.bim.docs.data.model.action.enums.SyncCounter
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import com.evrinex.bim.docs.data.model.checklist.BaseChecklistEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttributes
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttributesStatus
import com.evrinex.bim.docs.data.model.checklist.ChecklistDocAttachmentEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistIssueMetadataEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentAttributes
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentUrl
import com.evrinex.bim.docs.data.model.checklist.ChecklistOfflineIssuesEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionAttributes
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemAttributes
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistSignatureItemEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType
import com.evrinex.bim.docs.data.model.checklist.SignatureGraphic
import com.evrinex.bim.docs.data.model.checklist.largechecklists.dbentity.ChecklistSyncFilesEntity
import com.evrinex.bim.docs.data.model.checklist.largechecklists.dbentity.ChecklistSyncInstanceEntity
import com.evrinex.bim.docs.data.model.checklist.largechecklists.downloadentity.ChecklistDownloadInstanceEntity
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistFormalSignatureAttributes
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureAttributes
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity
import com.evrinex.bim.docs.data.model.milelio.MileLioAdditionalInfoEntity
import com.evrinex.bim.docs.data.model.milelio.MileLioAttributes
import com.evrinex.bim.docs.data.model.milelio.MileLioEntity
import com.evrinex.bim.docs.data.model.milelio.MileLioSectionEntity
import com.evrinex.bim.docs.data.model.milelio.MileLioSectionItemEntity
import com.evrinex.bim.docs.data.model.milelio.MileLioSyncFileEntity
import com.evrinex.bim.docs.data.model.milelio.MileLioSyncInstanceEntity
import com.evrinex.bim.docs.data.model.milelio.MileLioTypeEnum
import com.evrinex.bim.docs.data.model.milelio.MileLioTypeRaw
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity

import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import rx.Observable
import app.util.AppUtils
import app.util.AppUtils2

/**
 * Keeps no state besides the helper, so every result comes straight from the database at the time
 * a query runs or re-runs.
 */
open class ChecklistLocalDataSource(private val databaseHelper: DatabaseHelper) {

    /**
     * Turns the no-row placeholder emptyChecklist, whose id is blank, into null. Observers of
     * observeChecklist and observeChecklistById therefore get null rather than a fake checklist. A
     * stored row whose id AppUtils2.isNullOrEmpty rejects is mapped to null the same way.
     */
    private fun nullIfBlankChecklist(checklistEntity: ChecklistEntity): ChecklistEntity? {
        if (AppUtils2.isNullOrEmpty(checklistEntity.id())) {
            return null
        }
        return checklistEntity
    }

    /**
     * Same placeholder-to-null step for observeAttachment, paired with emptyItemAttachment.
     */
    private fun nullIfBlankAttachment(attachment: ChecklistItemAttachmentEntity): ChecklistItemAttachmentEntity? {
        if (AppUtils2.isNullOrEmpty(attachment.id())) {
            return null
        }
        return attachment
    }

    /**
     * Same placeholder-to-null step for observeTemplate, paired with emptyTemplate.
     */
    private fun nullIfBlankTemplate(mileLioEntity: MileLioEntity): MileLioEntity? {
        if (AppUtils2.isNullOrEmpty(mileLioEntity.id())) {
            return null
        }
        return mileLioEntity
    }

    /**
     * Same placeholder-to-null step for observeSection, paired with emptySection. The other
     * section lookups skip it and hand the placeholder through.
     */
    private fun nullIfBlankSection(checklistSectionEntity: ChecklistSectionEntity): ChecklistSectionEntity? {
        if (AppUtils2.isNullOrEmpty(checklistSectionEntity.id())) {
            return null
        }
        return checklistSectionEntity
    }

    /**
     * Same placeholder-to-null step for the single-item lookups that default to emptySectionItem.
     */
    private fun nullIfBlankSectionItem(checklistSectionItem: ChecklistSectionItemEntity): ChecklistSectionItemEntity? {
        if (AppUtils2.isNullOrEmpty(checklistSectionItem.id())) {
            return null
        }
        return checklistSectionItem
    }

    /**
     * Builds one entity from the first row of a raw cursor, choosing the factory by the requested
     * entity's type. It returns null for a null cursor or an empty result. The cursor is always
     * closed here, because observeChecklistEntity hands over the cursor from run() and never
     * closes it itself.
     */
    private fun entityFromCursor(entity: BaseChecklistEntity, cursor: Cursor?): BaseChecklistEntity? {
        var result: BaseChecklistEntity? = null
        if (cursor != null) {
            // An empty result must still close the cursor before returning, or the cursor would
            // leak on every re-emission of the live query.
            if (!cursor.moveToFirst()) {
                cursor.close()
                return null
            }
            // Each factory reads the row the cursor now sits on. An ITEM type expects the extra
            // auto_generate column that observeChecklistEntity adds through its join.
            when (entity.type) {
                BaseChecklistEntity.Type.CHECKLIST -> result = ChecklistEntity.create(cursor)
                BaseChecklistEntity.Type.SECTION -> result = ChecklistSectionEntity.create(cursor)
                BaseChecklistEntity.Type.SIGNATURE -> result = ChecklistSignatureEntity.create(cursor)
                BaseChecklistEntity.Type.ITEM -> result = ChecklistSectionItemEntity.create(cursor)
                BaseChecklistEntity.Type.ATTACHMENT -> result = ChecklistItemAttachmentEntity.create(cursor)
            }
            cursor.close()
        }
        return result
    }

    /**
     * Builds one "template_type_id = ? " term per MileLioTypeEnum value, joined with OR. With
     * three enum values the result is "template_type_id = ?  OR template_type_id = ?  OR
     * template_type_id = ? ". The placeholder count must match the type ids that templateTypeArgs
     * appends, and both walk the enum in the same order.
     */
    private fun templateTypeClause(): String {
        val clauses = mutableListOf<String>()
        for (i in MileLioTypeEnum.values().indices) {
            clauses.add("template_type_id = ? ")
        }
        return TextUtils.join(" OR ", clauses)
    }

    /**
     * Puts the caller's leading arguments first and then every enum type id as a string. Their
     * order matches the SQL in observeTemplatesForType, where the container placeholder comes
     * before the OR group. For a container "c" and types with ids 1 and 2, the result is ["c",
     * "1", "2"].
     */
    private fun templateTypeArgs(vararg args: String): Array<String> {
        val argsList = mutableListOf<String>()
        for (arg in args) {
            argsList.add(arg)
        }
        val templateTypes = MileLioTypeEnum.values()
        for (type in templateTypes) {
            argsList.add(type.id().toString())
        }
        return argsList.toTypedArray()
    }

    /**
     * The insert runs immediately on the caller's thread when this method is called, not when the
     * returned Observable is subscribed. Every row gets the given container id and sync status,
     * with the counter set to SyncCounter.SYNCED.value. The Observable just re-emits the input
     * list.
     */
    open fun saveSectionItems(
        items: List<ChecklistSectionItemEntity>,
        containerId: String?,
        syncStatus: SyncStatus?
    ): Observable<List<ChecklistSectionItemEntity>> {
        databaseHelper.insertEntities(items, containerId, syncStatus, SyncCounter.SYNCED.value)
        return Observable.just(items)
    }

    /**
     * Observes a single [ChecklistEntity] from the database. If no row matches, null is emitted.
     */
    open fun observeChecklist(containerId: String?, checklistId: String?): Observable<ChecklistEntity?> {
        // Matches a row whose id or uuid equals checklistId, within the container. When no row
        // matches, mapToOneOrDefault emits emptyChecklist, and the following map turns it into
        // null. The query is registered on the checklist table, so writes that trigger that table
        // make it emit again.
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist", "SELECT * FROM checklist WHERE extra_container_id = ? AND (id = ? OR uuid = ?)",
                containerId, checklistId, checklistId
            )
                .mapToOneOrDefault({ ChecklistEntity.create(it) }, emptyChecklist),
            BackpressureStrategy.LATEST
        )
            .map { nullIfBlankChecklist(it) }
    }

    /**
     * The LEFT JOIN brings in auto_generate from checklist_issue_metadata, matched on item id,
     * container and checklist together. ifnull turns a missing metadata row into 0, so items
     * without metadata are still listed. Items whose response_type_id is above
     * SectionItemResponseType.MAXIMUM_SUPPORTED_RESPONSE_TYPE_ID are left out.
     */
    open fun observeSectionItems(containerId: String?, checklistId: String?): Observable<List<ChecklistSectionItemEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_section_item",
                "SELECT items.*, ifnull(issues_data.auto_generate, 0) AS auto_generate FROM checklist_section_item AS items " +
                        "LEFT JOIN checklist_issue_metadata AS issues_data ON items.id = issues_data.item_id " +
                        "AND items.extra_container_id = issues_data.container_id AND items.extra_checklist_id = issues_data.checklist_id " +
                        "WHERE extra_container_id = ? AND extra_checklist_id = ? AND response_type_id <= ? ORDER BY id DESC ",
                containerId, checklistId,
                SectionItemResponseType.MAXIMUM_SUPPORTED_RESPONSE_TYPE_ID.toString()
            )
                .mapToList { ChecklistSectionItemEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Takes checklistId first but binds the container first, in the order of the SQL placeholders.
     * Only signature items with a stored error_message are listed.
     */
    open fun observeSignatureItemsWithErrors(checklistId: String?, containerId: String?): Observable<List<ChecklistSignatureItemEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_section_signature_items",
                "SELECT * FROM checklist_section_signature_items WHERE extra_container_id = ?  AND extra_checklist_id = ? AND error_message NOT NULL ",
                containerId,
                checklistId
            )
                .mapToList { ChecklistSignatureItemEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Same call-time write as saveSectionItems: rows are stamped with the container, the sync
     * status and SyncCounter.SYNCED.value before the Observable exists.
     */
    open fun saveSections(
        sections: List<ChecklistSectionEntity>,
        containerId: String?,
        syncStatus: SyncStatus?
    ): Observable<List<ChecklistSectionEntity>> {
        databaseHelper.insertEntities(sections, containerId, syncStatus, SyncCounter.SYNCED.value)
        return Observable.just(sections)
    }

    /**
     * CONFLICT_REPLACE overwrites a row that collides on the table's key. Only the entity's own
     * content values are written; no container or sync extras are added here.
     */
    open fun insertSignature(checklistSignature: ChecklistSignatureEntity) {
        databaseHelper.dbHelper.insert(
            checklistSignature.tableName(),
            SQLiteDatabase.CONFLICT_REPLACE,
            checklistSignature.toContentValues()
        )
    }

    /**
     * Counts every item row in the container whose response type is within the supported maximum.
     * The LEFT JOIN adds no filter of its own. COUNT(*) yields one row, so the mapper reads column
     * 0. If the cursor cannot move to a row, the mapper falls back to 0.
     */
    open fun observeItemErrorCount(containerId: String?): Observable<Int> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_section_item",
                "SELECT COUNT(*) FROM checklist_section_item AS items " +
                        "LEFT JOIN checklist_issue_metadata AS issues_data ON items.id = issues_data.item_id " +
                        "AND items.extra_container_id = issues_data.container_id AND items.extra_checklist_id = issues_data.checklist_id " +
                        "WHERE items.extra_container_id = ? AND items.response_type_id <= ? ",
                containerId, SectionItemResponseType.MAXIMUM_SUPPORTED_RESPONSE_TYPE_ID.toString()
            )
                .mapToOneOrDefault({ cursor -> if (cursor.moveToFirst()) cursor.getInt(0) else 0 }, 0),
            BackpressureStrategy.LATEST
        )
    }

    /**
     * An item counts as erroneous when a related record has raised its
     * extra_tree_sync_error_counter (see adjustTreeErrorCounter) or when its own extra_sync_status
     * is SYNC_ERROR.
     */
    open fun observeSectionItemsWithErrors(containerId: String?, checklistId: String?): Observable<List<ChecklistSectionItemEntity>> {

        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_section_item",
                "SELECT * FROM checklist_section_item WHERE extra_container_id = ? AND extra_checklist_id = ? " +
                        "AND (extra_tree_sync_error_counter >= 1  OR extra_sync_status = ?)",
                containerId, checklistId, SyncStatus.SYNC_ERROR.value
            )
                .mapToList { ChecklistSectionItemEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Replaces a signature item with the same key, writing only the entity's own values.
     */
    open fun insertSignatureItem(signatureItemsEntity: ChecklistSignatureItemEntity) {
        databaseHelper.dbHelper.insert(
            signatureItemsEntity.tableName(), SQLiteDatabase.CONFLICT_REPLACE,
            signatureItemsEntity.toContentValues()
        )
    }

    /**
     * All inserts share one transaction, stamped with the container, the sync status and
     * SyncCounter.SYNCED.value. If an insert throws, end() runs without markSuccessful, nothing is
     * kept, and the exception leaves this method directly instead of going into the Observable.
     * The write happens at call time.
     */
    @Suppress("IMPLICIT_NULLABLE_USAGE_IN_FLEXIBLE_TYPES")
    open fun saveSignatures(
        signatures: List<ChecklistSignatureEntity>?,
        containerId: String?,
        syncStatus: SyncStatus
    ): Observable<List<ChecklistSignatureEntity>?> {
        val transaction = databaseHelper.dbHelper.newTransaction()
        try {
            DbEntityWriter.insertAllWithValues(
                databaseHelper.dbHelper,
                signatures,
                DbEntityWriter.ExtrasBuilder()
                    .withContainerId(containerId)
                    .withSyncStatus(syncStatus)
                    .withSyncCounter(SyncCounter.SYNCED.value)
                    .build()
            )
            transaction.markSuccessful()
        } finally {
            transaction.end()
        }
        return Observable.just(signatures)
    }

    /**
     * Generic single-row lookup by id and container on the entity's own table. For ITEM rows the
     * query joins issue metadata, so the row carries the same auto_generate column as the other
     * item queries. Only writes that trigger entity.tableName() re-run it.
     */
    open fun observeChecklistEntity(entity: BaseChecklistEntity): Observable<BaseChecklistEntity?> {
        val sql: String
        if (entity.type != BaseChecklistEntity.Type.ITEM) {
            sql = "SELECT * FROM " + entity.tableName() + " WHERE id = ? AND extra_container_id = ?"
        } else {
            sql = "SELECT items.*, ifnull(issues_data.auto_generate, 0) AS auto_generate FROM checklist_section_item AS items " +
                    "LEFT JOIN checklist_issue_metadata AS issues_data ON items.id = issues_data.item_id " +
                    "AND items.extra_container_id = issues_data.container_id AND items.extra_checklist_id = issues_data.checklist_id " +
                    "WHERE items.id = ? AND items.extra_container_id = ?"
        }

        // run() hands over the raw cursor instead of mapping it here, so entityFromCursor can pick
        // the factory by type. That call owns closing the cursor. When there is no row, null is
        // emitted.
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                entity.tableName(), sql,
                entity.id(), entity.containerId()
            ).map { briteQuery -> briteQuery.run() },
            BackpressureStrategy.LATEST
        ).map { cursor -> entityFromCursor(entity, cursor) }
    }

    /**
     * Lists every section of the container, across all of its checklists.
     */
    open fun observeSections(containerId: String?): Observable<List<ChecklistSectionEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_section",
                "SELECT * FROM checklist_section WHERE extra_container_id = ? ORDER BY id DESC ",
                containerId
            )
                .mapToList { ChecklistSectionEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Filters on checklist_id, the signature's own attribute column, rather than an
     * extra_checklist_id column. The error rule is the same as for items: a raised tree error
     * counter or an own status of SYNC_ERROR.
     */
    open fun observeSignaturesWithErrors(containerId: String?, checklistId: String?): Observable<List<ChecklistSignatureEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_signature",
                "SELECT * FROM checklist_signature WHERE extra_container_id = ? AND checklist_id = ? " +
                        "AND (extra_tree_sync_error_counter >= 1  OR extra_sync_status = ?)",
                containerId, checklistId, SyncStatus.SYNC_ERROR.value
            )
                .mapToList { ChecklistSignatureEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Passes the whole list to the DAO in one call, at call time.
     */
    open fun insertSyncFiles(checklistSyncFilesEntities: List<ChecklistSyncFilesEntity>) {
        databaseHelper.database.checklistSyncFilesDao.insert(checklistSyncFilesEntities)
    }

    /**
     * Like observeSections, but narrowed to one checklist through the extra_checklist_id column.
     */
    open fun observeSectionsForChecklist(containerId: String?, checklistId: String?): Observable<List<ChecklistSectionEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_section",
                "SELECT * FROM checklist_section WHERE extra_container_id = ? AND extra_checklist_id = ? ORDER BY id DESC ",
                containerId, checklistId
            )
                .mapToList { ChecklistSectionEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Inserts one row through the same DAO as insertSyncFiles.
     */
    open fun insertSyncFile(checklistSyncFilesEntity: ChecklistSyncFilesEntity) {
        databaseHelper.database.checklistSyncFilesDao.insert(checklistSyncFilesEntity)
    }

    /**
     * The ids are written into the SQL text by DbSchemaHelper.quotedList rather than bound as
     * parameters, so each distinct id list builds a new query. There is no container filter, and
     * no auto_generate join either.
     */
    open fun observeSectionItemsByIds(itemIds: List<String>): Observable<List<ChecklistSectionItemEntity>> {
        val args = itemIds.toTypedArray()
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper
                .createQuery(
                    "checklist_section_item",
                    "SELECT * FROM checklist_section_item WHERE id IN ( " + DbSchemaHelper.quotedList(itemIds) + " )"
                )
                .mapToList { ChecklistSectionItemEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Stores one sync instance row through the DAO at call time.
     */
    open fun insertSyncInstance(checklistSyncInstanceEntity: ChecklistSyncInstanceEntity) {
        databaseHelper.database.checklistSyncInstanceDao.insert(checklistSyncInstanceEntity)
    }

    /**
     * The insert with the container id runs when this method is called, before the Observable is
     * built.
     */
    open fun saveTemplate(template: MileLioEntity, containerId: String?): Observable<MileLioEntity> {
        databaseHelper.insertEntity(template, containerId)
        return Observable.just(template)
    }

    /**
     * The no-row placeholder emptySignature is emitted as is, not mapped to null. Callers must
     * check for a blank id themselves.
     */
    open fun observeSignature(containerId: String?, signatureId: String?): Observable<ChecklistSignatureEntity> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_signature",
                "SELECT * FROM checklist_signature WHERE extra_container_id = ? AND id = ? ORDER BY id DESC ",
                containerId, signatureId
            )
                .mapToOneOrDefault({ ChecklistSignatureEntity.create(it) }, emptySignature),
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Every template of the container.
     */
    open fun getChecklistTemplates(containerId: String): Observable<List<MileLioEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_template",
                "SELECT * FROM checklist_template WHERE extra_container_id = ?", containerId
            )
                .mapToList { MileLioEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * The INNER JOIN keeps only templates that have a checklist_recent_template row for the same
     * template id and container. Rows are sorted by last_selected_time, newest first, and capped
     * at 5. Those rows come from insertRecentTemplate.
     */
    open fun observeRecentTemplates(containerId: String?): Observable<List<MileLioEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_template",
                "SELECT * FROM checklist_template" +
                        " INNER JOIN checklist_recent_template" +
                        " ON checklist_template.id=checklist_recent_template.template_id" +
                        " AND checklist_template.extra_container_id=checklist_recent_template.container_id" +
                        " WHERE container_id = ?  ORDER BY last_selected_time DESC" + " LIMIT 5 ", containerId
            )
                .mapToList { MileLioEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Writes at call time and always emits true, whatever the insert did.
     */
    open fun saveTemplates(templates: List<MileLioEntity>?, containerId: String?): Observable<Boolean> {
        databaseHelper.insertEntities(templates, containerId)
        return Observable.just(true)
    }

    /**
     * The DAO result is turned into an RxJava 2 Observable and then bridged to RxJava 1 like the
     * SQL queries.
     */
    open fun observeDocAttachment(urn: String, itemId: String): Observable<ChecklistDocAttachmentEntity> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.database.checklistDocAttachmentDao.getDocAttachmentByUrn(urn, itemId).toObservable(),
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Same as observeSignature, narrowed by checklist_id. A missing row still arrives as
     * emptySignature rather than null.
     */
    open fun observeSignatureForChecklist(
        containerId: String?,
        checklistId: String?,
        signatureId: String?
    ): Observable<ChecklistSignatureEntity> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_signature",
                "SELECT * FROM checklist_signature WHERE extra_container_id = ? AND checklist_id = ? AND id = ? ORDER BY id DESC ",
                containerId, checklistId, signatureId
            )
                .mapToOneOrDefault({ ChecklistSignatureEntity.create(it) }, emptySignature),
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Replaces the sections and section items of one template version in one container. The old
     * rows are deleted before the inserts, so sections missing from the new list do not linger.
     * Because everything runs in one transaction, a failure keeps the old rows.
     */
    @Suppress("IMPLICIT_NULLABLE_USAGE_IN_FLEXIBLE_TYPES")
    open fun replaceTemplateSections(
        containerId: String?,
        templateId: String?,
        templateVersionId: String?,
        sections: List<MileLioSectionEntity>
    ): Observable<Boolean> {
        val transaction = databaseHelper.dbHelper.newTransaction()
        try {
            databaseHelper.dbHelper.delete(
                "checklist_template_section",
                "extra_template_id = ? AND extra_template_version_id = ? AND extra_container_id = ?",
                templateId,
                templateVersionId,
                containerId
            )

            databaseHelper.dbHelper.delete(
                "checklist_template_section_item",
                "extra_template_id = ? AND extra_template_version_id = ? AND extra_container_id = ?",
                templateId,
                templateVersionId,
                containerId
            )

            // These extras are shared by every section row: the container, the template id and the
            // template version id.
            val values = DbEntityWriter.ExtrasBuilder()
                .withContainerId(containerId).build()

            values.put("extra_template_id", templateId)
            values.put("extra_template_version_id", templateVersionId)

            // Example: a section with id "s1" and index 2 holding three items writes one section
            // row and three item rows. Each item row has extra_section_id "s1" and
            // extra_section_idx 2.
            for (section in sections) {
                DbEntityWriter.insertEntity(databaseHelper.dbHelper, section, values)
                val items = section.items()
                // A section whose items() is null is stored without any item rows.
                if (items != null) {
                    // Built fresh for each section, because the section id and index differ from
                    // one section to the next.
                    val sectionValues = DbEntityWriter.ExtrasBuilder()
                        .withContainerId(containerId).build()
                    sectionValues.put("extra_template_id", templateId)
                    sectionValues.put("extra_section_id", section.id())
                    sectionValues.put("extra_section_idx", section.index())
                    sectionValues.put("extra_template_version_id", templateVersionId)
                    for (item in items) {
                        DbEntityWriter.insertEntity(databaseHelper.dbHelper, item, sectionValues)
                    }
                }
            }

            transaction.markSuccessful()
        } finally {
            transaction.end()
        }

        return Observable.just(true)
    }

    /**
     * Download instance rows for the container come from the DAO, bridged to RxJava 1.
     */
    open fun observeDownloadInstances(containerId: String): Observable<List<ChecklistDownloadInstanceEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.database.checklistDownloadInstanceDao.getChecklistDownloadInstanceEntity(containerId).toObservable(),
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Sync file rows for the container come from the DAO, bridged to RxJava 1.
     */
    open fun observeSyncFiles(containerId: String): Observable<List<ChecklistSyncFilesEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.database.checklistSyncFilesDao.getSyncFilesList(containerId).toObservable(),
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Template sync files go to their own DAO, separate from checklist sync files.
     */
    open fun insertTemplateSyncFile(mileLioSyncFileEntities: List<MileLioSyncFileEntity>) {
        databaseHelper.database.mileLioSyncFilesDao.insert(mileLioSyncFileEntities)
    }

    /**
     * Only rows whose own status is SYNC_ERROR count here; the tree counters are ignored. Rows
     * come in ascending id order.
     */
    open fun observeSignaturesWithSyncError(containerId: String?, instanceId: String?): Observable<List<ChecklistSignatureEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_signature",
                "SELECT * FROM checklist_signature WHERE extra_container_id = ? AND extra_sync_status = ? AND checklist_id = ?  ORDER BY id",
                containerId, SyncStatus.SYNC_ERROR.value, instanceId
            )
                .mapToList { ChecklistSignatureEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Template sync files of the container, read through the DAO and bridged to RxJava 1.
     */
    open fun observeTemplateSyncFiles(containerId: String): Observable<List<MileLioSyncFileEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.database.mileLioSyncFilesDao.getSyncFilesList(containerId).toObservable(),
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Inserts one template sync file at call time.
     */
    open fun insertTemplateSyncFileEntity(mileLioSyncFileEntity: MileLioSyncFileEntity) {
        databaseHelper.database.mileLioSyncFilesDao.insert(mileLioSyncFileEntity)
    }

    /**
     * Uses mapToOne with no placeholder, unlike the OrDefault lookups, so a missing row has no
     * default value to emit.
     */
    open fun observeSignatureItem(containerId: String?, checklistId: String?, signatureId: String?): Observable<ChecklistSignatureItemEntity> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_section_signature_items",
                "SELECT * FROM checklist_section_signature_items WHERE extra_container_id = ? AND extra_checklist_id = ? AND id = ? ORDER BY id DESC ",
                containerId, checklistId, signatureId
            )
                .mapToOne { ChecklistSignatureItemEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Template sync instances of the container, read through their DAO.
     */
    open fun observeTemplateSyncInstances(containerId: String): Observable<List<MileLioSyncInstanceEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.database.mileLioInstanceSyncDao.getTemplateSyncInstanceEntity(containerId).toObservable(),
            BackpressureStrategy.LATEST
        )
    }

    /**
     * DbEntityWriter writes the whole list in one transaction. No container or sync extras are
     * passed here.
     */
    open fun insertSectionSignatures(sectionSignatures: List<ChecklistSignatureItemEntity>?) {
        DbEntityWriter.insertAllInTransaction(databaseHelper.dbHelper, sectionSignatures)
    }

    /**
     * Emits only the id column of every checklist in the container, archived ones included.
     */
    open fun observeChecklistIds(containerId: String?): Observable<List<String>>? {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist", "SELECT id FROM checklist WHERE extra_container_id = ?", containerId
            )
                .mapToList { cursor -> cursor.getString(cursor.getColumnIndex("id")) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Lists non-archived checklists with a raised tree error counter or any status other than
     * SYNCED, so pending statuses match as well as errors. The SYNCED value is written into the
     * SQL as a quoted literal instead of a bound argument.
     */
    open fun observeChecklistIdsWithErrors(containerId: String?): Observable<List<String>>? {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist", "SELECT id FROM checklist WHERE extra_container_id = ? AND is_archived = 0 " +
                        "AND (extra_tree_sync_error_counter >= 1  OR extra_sync_status != '" + SyncStatus.SYNCED.value + "' )", containerId
            )
                .mapToList { cursor -> cursor.getString(cursor.getColumnIndex("id")) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Inserts one template sync instance at call time.
     */
    open fun insertTemplateSyncInstance(mileLioSyncInstanceEntity: MileLioSyncInstanceEntity) {
        databaseHelper.database.mileLioInstanceSyncDao.insert(mileLioSyncInstanceEntity)
    }

    /**
     * Inserts a single document attachment at call time. insertDocAttachments instead clears old
     * rows first.
     */
    open fun insertDocAttachment(checklistDocAttachmentEntity: ChecklistDocAttachmentEntity) {
        databaseHelper.database.checklistDocAttachmentDao.insertChecklistDocAttachment(checklistDocAttachmentEntity)
    }

    /**
     * Filters only on extra_checklist_id, across all containers.
     */
    open fun observeSignatureItemsForChecklist(checklistId: String?): Observable<List<ChecklistSignatureItemEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_section_signature_items",
                "SELECT * FROM checklist_section_signature_items WHERE extra_checklist_id = ?", checklistId
            )
                .mapToList { cursor -> ChecklistSignatureItemEntity.create(cursor) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * executeAndTrigger names the checklist table, so live checklist queries emit again. The
     * method emits true even when no row matched.
     */
    open fun updateChecklistLineage(lineageUrn: String?, containerId: String?, checklistId: String?): Observable<Boolean> {
        databaseHelper.dbHelper.executeAndTrigger(
            "checklist",
            "UPDATE checklist SET attachment_lineage_urn = ?  WHERE id = ?  AND extra_container_id = ?",
            lineageUrn, checklistId, containerId
        )
        return Observable.just(true)
    }

    /**
     * Wrapped in fromCallable, so the insert runs on each subscription and never without one. The
     * extras are null, so no container or sync status is stamped beyond the entity's own values.
     */
    open fun saveAttachment(attachment: ChecklistItemAttachmentEntity): Observable<ChecklistItemAttachmentEntity> {
        return Observable.fromCallable {
            DbEntityWriter.insertEntity(
                databaseHelper.dbHelper, attachment,
                null
            )
            attachment
        }
    }

    /**
     * Any error from the DAO is replaced by ChecklistIssueMetadataEntity.dummyMetadata.
     * onErrorReturnItem completes the stream after that item, so later changes to the metadata are
     * no longer seen.
     */
    open fun observeIssueMetadata(containerId: String, checklistId: String, itemId: String): Observable<ChecklistIssueMetadataEntity> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.database.checklistIssueMetadataDao
                .getChecklistIssueMetadata(containerId, checklistId, itemId)
                .onErrorReturnItem(ChecklistIssueMetadataEntity.dummyMetadata)
                .toObservable(),
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Broader than observeChecklistIdsWithErrors. A non-archived checklist also counts as unsynced
     * when a related record raised its extra_tree_sync_counter or its own extra_sync_counter is
     * non-zero.
     */
    open fun observeChecklistIdsUnsynced(containerId: String?): Observable<List<String>>? {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist", "SELECT id FROM checklist WHERE extra_container_id = ? AND is_archived = 0 " +
                        "AND (extra_tree_sync_error_counter >= 1  OR extra_tree_sync_counter >= 1  OR extra_sync_counter != 0  " +
                        "OR extra_sync_status != '" + SyncStatus.SYNCED.value + "' )",
                containerId
            )
                .mapToList { cursor -> cursor.getString(cursor.getColumnIndex("id")) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Same as updateChecklistLineage, but for one section item. The item table is triggered so
     * item observers emit again.
     */
    open fun updateSectionItemLineage(lineageUrn: String?, containerId: String?, itemId: String?): Observable<Boolean> {
        databaseHelper.dbHelper.executeAndTrigger(
            "checklist_section_item",
            "UPDATE checklist_section_item SET attachment_lineage_urn = ?  WHERE id = ?  AND extra_container_id = ?",
            lineageUrn, itemId, containerId
        )
        return Observable.just(true)
    }

    /**
     * Looks the item up by urn alone, across containers. A NULL response_type_value is emitted as
     * an empty string, so subscribers never receive null.
     */
    open fun observeSectionItemResponseType(checklistSectionItemEntity: ChecklistSectionItemEntity): Observable<String> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                checklistSectionItemEntity.tableName(),
                " SELECT response_type_value FROM checklist_section_item WHERE urn = ? ",
                checklistSectionItemEntity.attrs().urn()
            ).mapToOne { cursor ->
                val columnIndex = cursor.getColumnIndex("response_type_value")
                if (cursor.getString(columnIndex) != null) cursor.getString(columnIndex) else ""
            },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * All signatures of one checklist, newest id first, read live from checklist_signature.
     */
    open fun observeSignaturesForChecklist(containerId: String?, checklistId: String?): Observable<List<ChecklistSignatureEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_signature",
                "SELECT * FROM checklist_signature WHERE extra_container_id = ? AND checklist_id = ? ORDER BY id DESC ",
                containerId, checklistId
            )
                .mapToList { ChecklistSignatureEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Adds completedItems to the stored count instead of setting it. Example: with a stored count
     * of 4, a call with -1 leaves 3. Nothing keeps the count from going below 0.
     */
    open fun updateCompletedItemsCount(completedItems: Int, containerId: String?, checklistId: String?): Observable<Boolean> {
        databaseHelper.dbHelper.executeAndTrigger(
            "checklist",
            "UPDATE checklist SET completed_items_count = completed_items_count + ?  WHERE id = ? AND extra_container_id = ?",
            completedItems, checklistId, containerId
        )
        return Observable.just(true)
    }

    /**
     * Runs at call time. It returns true only when exactly one row was removed; deleting zero or
     * several rows returns false.
     */
    open fun deleteAttachment(id: String?): Boolean {
        val rowsDeleted = databaseHelper.dbHelper.delete(
            "checklist_item_attachment",
            "id = ?", id
        )
        return rowsDeleted == 1
    }

    /**
     * Same error rule as for checklists, but without an archived filter, because sections have no
     * such column in this query.
     */
    open fun observeSectionIdsWithErrors(containerId: String?): Observable<List<String>>? {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_section",
                "SELECT id FROM checklist_section WHERE extra_container_id = ? AND (extra_tree_sync_error_counter >= 1  OR extra_sync_status != '" +
                        SyncStatus.SYNCED.value + "' )", containerId
            )
                .mapToList { cursor -> cursor.getString(cursor.getColumnIndex("id")) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Unlike executeAndTrigger, execute is given no table name, so live section queries are not
     * told about this change. The method always emits true.
     */
    open fun updateSectionError(errorMessage: String?, sectionId: String?, containerId: String?): Observable<Boolean>? {
        databaseHelper.dbHelper.execute(
            "UPDATE checklist_section SET error_message = ? WHERE id = ? AND extra_container_id = ?",
            errorMessage, sectionId, containerId
        )
        return Observable.just(true)
    }

    /**
     * Removes the given checklists' children in the container: sections, section items and
     * signature items. Attachments are left alone. Whether the checklist rows themselves go
     * depends on the two flags. A null or empty id list returns true without opening a
     * transaction.
     */
    @Suppress("IMPLICIT_NULLABLE_USAGE_IN_FLEXIBLE_TYPES")
    open fun deleteChecklists(containerId: String?, checklistIdsToDelete: List<String>?, keepCardViews: Boolean, deleteChecklistTableData: Boolean): Observable<Boolean> {
        if (AppUtils2.isEmptyCollection(checklistIdsToDelete)) {
            return Observable.just(true)
        }
        val transaction = databaseHelper.dbHelper.newTransaction()

        try {
            // The ids are handled in rounds of 500; for example, 1200 ids run as rounds of 500,
            // 500 and 200. All rounds share one transaction, so a failure in any round undoes
            // every earlier one.
            for (idsToDeleteSegment in checklistIdsToDelete!!.chunked(500)) {

                val allIds = mutableListOf<String?>()
                allIds.addAll(idsToDeleteSegment)
                // The container id goes in front because "extra_container_id = ?" is the first
                // placeholder in each WHERE clause.
                allIds.add(0, containerId)
                val args = allIds.toTypedArray()
                val condition = " IN ( " + DbSchemaHelper.placeholders(args.size) + " ) "

                // When deleteChecklistTableData is false, the checklist rows stay exactly as they
                // are and only the child tables are cleared.
                if (deleteChecklistTableData) {
                    if (!keepCardViews) {
                        databaseHelper.dbHelper.delete(
                            "checklist",
                            "extra_container_id = ? AND id" + condition, *args
                        )
                    } else { // just mark them as not downloaded
                        databaseHelper.dbHelper.executeAndTrigger(
                            "checklist", "UPDATE checklist SET is_downloaded = 0 WHERE extra_container_id = ?  AND id IN ( "
                                    + DbSchemaHelper.quotedList(allIds)
                                    + " ) ", containerId
                        )
                    }
                }

                databaseHelper.dbHelper.delete(
                    "checklist_section",
                    "extra_container_id = ? AND extra_checklist_id" + condition, *args
                )
                databaseHelper.dbHelper.delete(
                    "checklist_section_item",
                    "extra_container_id = ? AND extra_checklist_id" + condition, *args
                )

                databaseHelper.dbHelper.delete(
                    "checklist_section_signature_items",
                    "extra_container_id = ? AND extra_checklist_id" + condition, *args
                )
            }

            transaction.markSuccessful()
        } finally {
            transaction.end()
        }
        return Observable.just(true)
    }

    /**
     * Looks up by id alone, without a container filter, and emits null when no row matches.
     */
    open fun observeAttachment(attachmentId: String?): Observable<ChecklistItemAttachmentEntity?> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_item_attachment", "SELECT * FROM checklist_item_attachment WHERE id = ?", attachmentId
            )
                .mapToOneOrDefault({ ChecklistItemAttachmentEntity.create(it) }, emptyItemAttachment),
            BackpressureStrategy.LATEST
        )
            .map { checklistItemAttachmentEntity -> nullIfBlankAttachment(checklistItemAttachmentEntity) }
    }

    /**
     * Like observeSignaturesForChecklist, but in ascending id order.
     */
    open fun observeSignaturesForInstance(containerId: String?, instanceId: String?): Observable<List<ChecklistSignatureEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_signature",
                "SELECT * FROM checklist_signature WHERE extra_container_id = ? AND checklist_id = ?  ORDER BY id",
                containerId, instanceId
            )
                .mapToList { ChecklistSignatureEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Writes the given values into every section of the checklist whose assignee_is_inherited is
     * "1". Sections with their own assignee are left alone. There is no container filter.
     */
    open fun updateInheritedAssignees(checklistId: String?, contentValues: ContentValues) {
        databaseHelper.dbHelper.update(
            "checklist_section", SQLiteDatabase.CONFLICT_NONE, contentValues,
            "extra_checklist_id = ? AND assignee_is_inherited = ? ",
            checklistId, "1"
        )
    }

    /**
     * Clears sections, section items and checklists of one container, then the checklist sync
     * instances and sync files through the DAOs, all under one transaction. Signatures, signature
     * items, attachments and templates are not deleted here.
     */
    open fun deleteContainerData(containerId: String) {
        val transaction = databaseHelper.dbHelper.newTransaction()
        try {
            databaseHelper.dbHelper.delete(
                "checklist_section",
                "extra_container_id = ?", containerId
            )

            databaseHelper.dbHelper.delete(
                "checklist_section_item",
                "extra_container_id = ?", containerId
            )

            databaseHelper.dbHelper.delete(
                "checklist",
                "extra_container_id = ?", containerId
            )
            databaseHelper.database.checklistSyncInstanceDao.deleteChecklistSyncInstanceEntityForContainerId(containerId)
            databaseHelper.database.checklistSyncFilesDao.deleteChecklistSyncFilesForContainerId(containerId)
            transaction.markSuccessful()
        } finally {
            transaction.end()
        }
    }

    /**
     * Uses only extra_sync_status; counters are not checked for items here.
     */
    open fun observeItemIdsUnsynced(containerId: String?): Observable<List<String>>? {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_section_item", "SELECT id FROM checklist_section_item WHERE extra_container_id = ?" +
                        " AND extra_sync_status != '" + SyncStatus.SYNCED.value + "' ",
                containerId
            )
                .mapToList { cursor -> cursor.getString(cursor.getColumnIndex("id")) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Sets the answer, and also the auto-created issue ids when issueTmpId is present. Otherwise
     * the stored issue ids are left as they are. The issue ids are overwritten, not appended.
     * Emits true when at least one row changed; a null answer is stored as NULL.
     */
    open fun updateItemResponse(answer: String?, containerId: String?, itemId: String?, issueTmpId: String?): Observable<Boolean> {
        val itemValues = ContentValues()
        itemValues.put("response_type_value", answer)
        if (!AppUtils2.isNullOrEmpty(issueTmpId)) {
            itemValues.put("extra_auto_created_issues_ids", issueTmpId)
        }
        val rowsUpdated = databaseHelper.dbHelper.update(
            "checklist_section_item", SQLiteDatabase.CONFLICT_NONE,
            itemValues, "id = ? AND extra_container_id = ?", itemId, containerId
        )
        return Observable.just(rowsUpdated > 0)
    }

    /**
     * Deletes the given offline issue row through the DAO at call time.
     */
    open fun deleteOfflineIssues(offlineIssuesEntity: ChecklistOfflineIssuesEntity) {
        databaseHelper.database.checklistOfflineIssuesDao.deleteOfflineEntity(offlineIssuesEntity)
    }

    /**
     * Only signatures whose is_signed column is 1 are listed.
     */
    open fun observeSignaturesSigned(containerId: String?, checklistId: String?): Observable<List<ChecklistSignatureEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_signature",
                "SELECT * FROM checklist_signature WHERE extra_container_id = ? AND checklist_id = ?" +
                        " AND is_signed = 1", containerId, checklistId
            )
                .mapToList { ChecklistSignatureEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Without an issue id there is nothing to write. An UPDATE with no columns is skipped and
     * counts as success. Given an id, the column is replaced with that single id, which
     * getChecklistSectionItem later finds with LIKE.
     */
    open fun updateItemIssueIds(containerId: String?, itemId: String?, issueTmpId: String?): Observable<Boolean> {
        val itemValues = ContentValues()
        if (!AppUtils2.isNullOrEmpty(issueTmpId)) {
            itemValues.put("extra_auto_created_issues_ids", issueTmpId)
        }
        if (itemValues.size() == 0) {
            return Observable.just(true)
        }
        val rowsUpdated = databaseHelper.dbHelper.update(
            "checklist_section_item", SQLiteDatabase.CONFLICT_NONE,
            itemValues, "id = ? AND extra_container_id = ?", itemId, containerId
        )
        return Observable.just(rowsUpdated > 0)
    }


    /**
     * Sets is_downloaded to 0 for the given checklists and keeps all their rows. The ids are
     * handled in rounds of 800; for example, 2000 ids run as rounds of 800, 800 and 400. The
     * container id is placed first in every round's bind arguments.
     */
    @Suppress("IMPLICIT_NULLABLE_USAGE_IN_FLEXIBLE_TYPES")
    open fun markChecklistsNotDownloaded(containerId: String?, checklistIdsToDelete: List<String>?): Observable<Boolean> {
        if (AppUtils2.isEmptyCollection(checklistIdsToDelete)) {
            return Observable.just(true)
        }
        val transaction = databaseHelper.dbHelper.newTransaction()

        try {

            for (idsToMarkSegment in checklistIdsToDelete!!.chunked(800)) {
                val allIds = mutableListOf<String?>()
                allIds.addAll(idsToMarkSegment)
                allIds.add(0, containerId)
                val args = allIds.toTypedArray()
                val condition = " IN ( " + DbSchemaHelper.placeholders(args.size) + " ) "

                databaseHelper.dbHelper.executeAndTrigger(
                    "checklist",
                    "UPDATE checklist SET is_downloaded = 0 WHERE extra_container_id = ? " +
                            " AND id" + condition, *args
                )
            }
            transaction.markSuccessful()
        } finally {
            transaction.end()

        }
        return Observable.just(true)
    }

    /**
     * Signatures of the container whose status is anything other than SYNCED.
     */
    open fun observeSignatureIdsUnsynced(containerId: String?): Observable<List<String>>? {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_signature", "SELECT id FROM checklist_signature WHERE extra_container_id = ?" +
                        " AND extra_sync_status != '" + SyncStatus.SYNCED.value + "' ",
                containerId
            )
                .mapToList { cursor -> cursor.getString(cursor.getColumnIndex("id")) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Updates a checklist_section row; itemId is matched against its id. With empty values the
     * method returns true at once, because Android's SQLiteDatabase.update rejects an empty
     * ContentValues.
     */
    open fun updateSectionContent(contentValues: ContentValues, containerId: String?, itemId: String?): Observable<Boolean> {
        if (contentValues.size() == 0) {
            return Observable.just(true)
        }
        val rowsUpdated = databaseHelper.dbHelper.update(
            "checklist_section", SQLiteDatabase.CONFLICT_NONE,
            contentValues, "id = ? AND extra_container_id = ?", itemId, containerId
        )
        return Observable.just(rowsUpdated > 0)
    }

    /**
     * The listed ids are matched against template version columns, not template ids. For each
     * version it removes the template sections, the section items and the template rows in the
     * container, in one transaction. A null or empty list returns true without touching anything.
     */
    @Suppress("IMPLICIT_NULLABLE_USAGE_IN_FLEXIBLE_TYPES")
    open fun deleteTemplates(containerId: String, templateIdsToDelete: List<String>?): Observable<Boolean> {
        if (AppUtils2.isEmptyCollection(templateIdsToDelete)) {
            return Observable.just(true)
        }
        val transaction = databaseHelper.dbHelper.newTransaction()
        try {
            val allIds = mutableListOf<String>()
            allIds.addAll(templateIdsToDelete!!)
            allIds.add(0, containerId)
            val args = allIds.toTypedArray()

            val condition = " IN ( " + DbSchemaHelper.placeholders(allIds.size) + " ) "
            databaseHelper.dbHelper.delete(
                "checklist_template_section",
                "extra_container_id = ? AND extra_template_version_id" + condition, *args
            )

            databaseHelper.dbHelper.delete(
                "checklist_template_section_item",
                "extra_container_id = ? AND extra_template_version_id" + condition, *args
            )

            databaseHelper.dbHelper.delete(
                "checklist_template",
                "extra_container_id = ? AND template_version_id" + condition, *args
            )
            transaction.markSuccessful()
        } finally {
            transaction.end()
        }

        return Observable.just(true)
    }

    /**
     * All attachments of a checklist across containers, matched on extra_checklist_id only.
     */
    open fun observeAttachments(checklistId: String?): Observable<List<ChecklistItemAttachmentEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_item_attachment",
                "SELECT * FROM checklist_item_attachment WHERE extra_checklist_id = ?", checklistId
            )
                .mapToList { ChecklistItemAttachmentEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Checklist sync instances of the container, read live from their DAO.
     */
    open fun observeChecklistInstances(containerId: String): Observable<List<ChecklistSyncInstanceEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.database.checklistSyncInstanceDao.getChecklistSyncInstanceEntity(containerId).toObservable(),
            BackpressureStrategy.LATEST
        )
    }

    /**
     * status.value is written into the SQL text. As with updateSectionError, execute is given no
     * table to notify, so live checklist queries do not emit again. Always emits true.
     */
    open fun updateChecklistStatus(status: ChecklistStatus, containerId: String?, checklistId: String?): Observable<Boolean> {
        databaseHelper.dbHelper.execute(
            "UPDATE checklist SET status_id = " + status.value +
                    " WHERE id = ? AND extra_container_id = ?", checklistId, containerId
        )
        return Observable.just(true)
    }

    /**
     * Delete the templates with the given ids from the checklist_template table in the database.
     *
     * @param emptyChecklistTemplatesIds - the list of template ids to be deleted
     */
    open fun deleteEmptyTemplates(emptyChecklistTemplatesIds: List<String>) {
        // Matches on id in every container, without a transaction, and leaves template sections
        // and items alone. The clean-up in syncTemplates removes those once the templates are
        // gone.
        if (AppUtils2.isEmptyCollection(emptyChecklistTemplatesIds)) {
            return
        }
        val args = emptyChecklistTemplatesIds.toTypedArray()
        databaseHelper.dbHelper.delete(
            "checklist_template",
            "id IN (" + DbSchemaHelper.placeholders(args.size) + " )",
            *args
        )
    }

    /**
     * Emits null when no template with this id exists in the container.
     */
    open fun observeTemplate(containerId: String?, templateId: String?): Observable<MileLioEntity?> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_template", "SELECT * FROM checklist_template WHERE extra_container_id = ?  AND id = ? ",
                containerId, templateId
            )
                .mapToOneOrDefault({ MileLioEntity.create(it) }, emptyTemplate),
            BackpressureStrategy.LATEST
        )
            .map { mileLioEntity -> nullIfBlankTemplate(mileLioEntity) }
    }

    /**
     * Replaces one checklist and its tree in one transaction. It removes the old rows first and
     * then inserts the checklist, sections, items, signature items and attachments. It returns the
     * checklist as passed in, not the copy with the adjusted archived flag that is stored.
     */
    @Suppress("IMPLICIT_NULLABLE_USAGE_IN_FLEXIBLE_TYPES")
    open fun saveChecklistWithItems(
        checklist: ChecklistEntity,
        sections: List<ChecklistSectionEntity>?,
        items: List<ChecklistSectionItemEntity>?,
        itemAttachments: List<ChecklistItemAttachmentEntity>?,
        signatureItemsEntities: List<ChecklistSignatureItemEntity>?,
        idsToDelete: List<String>?,
        deleteAll: Boolean,
        containerId: String?,
        isUnarchivedOnly: Boolean
    ): ChecklistEntity {
        val transaction = databaseHelper.dbHelper.newTransaction()

        try {

            // With deleteAll, this checklist's own row and children are removed by id and
            // container. Otherwise deleteChecklists fully deletes only the ids in idsToDelete.
            if (deleteAll) {
                databaseHelper.dbHelper.delete(
                    "checklist",
                    "id = ? AND extra_container_id = ?", checklist.id(), containerId
                )
                databaseHelper.dbHelper.delete(
                    "checklist_section",
                    "extra_checklist_id = ? AND extra_container_id = ?", checklist.id(), containerId
                )
                databaseHelper.dbHelper.delete(
                    "checklist_section_item",
                    "extra_checklist_id = ? AND extra_container_id = ?", checklist.id(), containerId
                )
                databaseHelper.dbHelper.delete(
                    "checklist_section_signature_items",
                    "extra_checklist_id = ? AND extra_container_id = ?", checklist.id(), containerId
                )
            } else {
                deleteChecklists(containerId, idsToDelete, false, true)
            }

            // Remove any checklist row stored under the checklist's uuid
            databaseHelper.dbHelper.delete(
                "checklist",
                "id = ?", checklist.attrs().uuid()
            )

            // Attachments are cleared by checklist id across all containers before itemAttachments
            // are inserted again.
            databaseHelper.dbHelper.delete(
                "checklist_item_attachment",
                "extra_checklist_id = ?", checklist.id()
            )

            val checklistExtraContentValues = DbEntityWriter.ExtrasBuilder()
                .withContainerId(containerId).build()

            // The stored flag is true only when isUnarchivedOnly is set and the checklist is
            // archived. Example: isUnarchivedOnly false with an archived checklist stores false;
            // true with an archived checklist stores true; true with an unarchived one stores
            // false.
            val isArchivedChangedForArchivedFilter =
                isUnarchivedOnly && AppUtils2.isTrue(checklist.attrs().isArchived())
            val modifiedChecklistAttributes = checklist.attrs().toBuilder()
                .setIsArchived(isArchivedChangedForArchivedFilter).build()
            val modifiedChecklist = checklist.toBuilder().setAttrs(modifiedChecklistAttributes).build()
            // The checklist and its children get only the container extra, so sync status and
            // counters come from the entities' own values.
            DbEntityWriter.insertEntity(databaseHelper.dbHelper, modifiedChecklist, checklistExtraContentValues)
            DbEntityWriter.insertAllWithValues(databaseHelper.dbHelper, sections, checklistExtraContentValues)
            DbEntityWriter.insertAllWithValues(databaseHelper.dbHelper, items, checklistExtraContentValues)
            DbEntityWriter.insertAllWithValues(databaseHelper.dbHelper, signatureItemsEntities, checklistExtraContentValues)
            // Attachments are inserted without any extras, not even the container id.
            DbEntityWriter.insertAll(databaseHelper.dbHelper, itemAttachments)

            transaction.markSuccessful()
        } finally {
            transaction.end()
        }
        return checklist
    }

    /**
     * Raises extra_sync_counter by 1, or lowers it by 1 only while it is above 0, so the counter
     * never drops below 0. Example: a counter of 0 asked to decrement matches no row and stays 0.
     * The call always returns true, runs at call time and triggers the entity's table.
     */
    open fun updateSyncCounter(entity: BaseChecklistEntity, containerId: String?, increment: Boolean): Boolean {
        databaseHelper.dbHelper.executeAndTrigger(
            entity.tableName(),
            "UPDATE " + entity.tableName() + " SET extra_sync_counter = extra_sync_counter " + (if (increment) "+" else "-") + " 1 " +
                    "WHERE id = ? AND extra_container_id = ?" + if (increment) "" else " AND extra_sync_counter > 0", entity.id(), containerId
        )
        return true
    }

    /**
     * Runs on subscription. It reads the template table once, collects the template ids, and
     * deletes template sections and section items whose extra_template_id is not among them. When
     * there are no templates, nothing is deleted.
     */
    open fun syncTemplates(): Observable<Boolean> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.queryAll("checklist_template")
                .mapToList { MileLioEntity.create(it) },
            BackpressureStrategy.LATEST
        )
            .first()
            .switchMap { templates -> Observable.from(templates).map { mileLioEntity -> mileLioEntity.id() }.toList() }
            .switchMap { idsList ->
                if (AppUtils2.isEmptyCollection(idsList)) {
                    return@switchMap Observable.just(true)
                }
                val transaction = databaseHelper.dbHelper.newTransaction()

                try {
                    // The NOT IN list holds one placeholder per template id, bound from the same
                    // array for both deletes.
                    val args = idsList.toTypedArray()
                    databaseHelper.dbHelper.delete(
                        "checklist_template_section",
                        "extra_template_id NOT IN (" + DbSchemaHelper.placeholders(args.size) + " )", *args
                    )
                    databaseHelper.dbHelper.delete(
                        "checklist_template_section_item",
                        "extra_template_id NOT IN (" + DbSchemaHelper.placeholders(args.size) + " )", *args
                    )
                    transaction.markSuccessful()
                } finally {
                    transaction.end()
                }
                Observable.just(true)
            }
    }

    open fun observeAttachmentsForChecklist(checklistId: String?, uuid: String?): Observable<List<ChecklistItemAttachmentEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_item_attachment",
                "SELECT * FROM checklist_item_attachment WHERE extra_checklist_id = ? OR extra_checklist_id = ?",
                checklistId, uuid
            )
                .mapToList { ChecklistItemAttachmentEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Unlike markChecklistsNotDownloaded, there is no empty check and no splitting into rounds. A
     * null list throws at the non-null assertion, so callers must pass a list. The container id is
     * placed first in the bind arguments.
     */
    @Suppress("IMPLICIT_NULLABLE_USAGE_IN_FLEXIBLE_TYPES")
    open fun markChecklistsDownloaded(containerId: String?, checklistIdsToDelete: List<String>?) {
        val allIds = mutableListOf<String?>()
        allIds.addAll(checklistIdsToDelete!!)
        allIds.add(0, containerId)
        val args = allIds.toTypedArray()
        val condition = " IN ( " + DbSchemaHelper.placeholders(args.size) + " ) "
        databaseHelper.dbHelper.executeAndTrigger(
            "checklist",
            "UPDATE checklist SET is_downloaded = true WHERE extra_container_id = ? " +
                    " AND id" + condition, *args
        )
    }

    /**
     * On subscription it first runs updateSyncCounter and then switches to the live query of the
     * entity. first() emits only the row as stored after the change, or null if the row is
     * missing, and then completes.
     */
    open fun updateEntitySyncCounter(entity: BaseChecklistEntity, containerId: String?, increment: Boolean): Observable<BaseChecklistEntity?> {
        return Observable.fromCallable { updateSyncCounter(entity, containerId, increment) }
            .switchMap { observeChecklistEntity(entity) }
            .first()
    }

    /**
     * Marks the container's checklist download instance completed through the DAO at call time.
     */
    open fun markDownloadCompleted(containerId: String) {
        databaseHelper.database.checklistDownloadInstanceDao.markChecklistDownloadInstanceEntityCompleted(containerId)
    }

    /**
     * All attachments of one item, matched on item_id without a container filter.
     */
    open fun observeAttachmentsForItem(itemId: String?): Observable<List<ChecklistItemAttachmentEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_item_attachment",
                "SELECT * FROM checklist_item_attachment WHERE item_id = ?", itemId
            )
                .mapToList { ChecklistItemAttachmentEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Sets the archived status of the given checklists.
     *
     * @param setArchivedStatus the value written to is_archived
     */
    open fun archiveChecklists(containerId: String?, checklistIdsToResetArchived: List<String>?, setArchivedStatus: Int): Observable<Boolean> {
        if (AppUtils2.isEmptyCollection(checklistIdsToResetArchived)) {
            return Observable.just(true)
        }
        val transaction = databaseHelper.dbHelper.newTransaction()

        try {
            databaseHelper.dbHelper.executeAndTrigger(
                "checklist",
                "UPDATE checklist SET is_archived = " +
                        setArchivedStatus + " WHERE extra_container_id = ?  AND id IN ( " +
                        DbSchemaHelper.quotedList(checklistIdsToResetArchived)
                        + " ) ", containerId
            )
            transaction.markSuccessful()
        } finally {
            transaction.end()
        }
        return Observable.just(true)
    }

    /**
     * The container id comes first, then one argument per enum type. The extra map gives each
     * emission as a mutable copy of the list.
     */
    open fun observeTemplatesForType(containerId: String): Observable<List<MileLioEntity>> {
        // This keeps templates of any type declared in MileLioTypeEnum. A type id
        // missing from the enum is excluded.
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_template",
                "SELECT * FROM checklist_template WHERE extra_container_id = ?  AND (" + templateTypeClause() + " ) ",
                *templateTypeArgs(containerId)
            )
                .mapToList { MileLioEntity.create(it) }
                .map<List<MileLioEntity>> { list -> list.toMutableList() },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Marks the container's checklist sync instance completed through the DAO at call time.
     */
    open fun markSyncInstanceCompleted(containerId: String) {
        databaseHelper.database.checklistSyncInstanceDao.markChecklistSyncInstanceEntityCompleted(containerId)
    }

    /**
     * Only non-archived checklists, newest id first.
     */
    open fun observeChecklists(containerId: String?): Observable<List<ChecklistEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist", "SELECT * FROM checklist WHERE extra_container_id = ? AND is_archived = 0 ORDER BY id DESC ", containerId
            )
                .mapToList { ChecklistEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Runs on subscription, in one transaction. It writes the new attachment with sync status
     * SYNCED and the given deletion status, then deletes the row under oldAttachmentId. Because
     * the insert comes first, equal ids would leave no row behind.
     */
    @Suppress("IMPLICIT_NULLABLE_USAGE_IN_FLEXIBLE_TYPES")
    open fun updateAttachment(
        attachment: ChecklistItemAttachmentEntity,
        oldAttachmentId: String?,
        deletionStatus: String?
    ): Observable<ChecklistItemAttachmentEntity> {
        return Observable.fromCallable {
            val transaction = databaseHelper.dbHelper.newTransaction()
            try {
                DbEntityWriter.insertEntity(
                    databaseHelper.dbHelper, attachment,
                    DbEntityWriter.ExtrasBuilder().withSyncStatus(SyncStatus.SYNCED)
                        .withDeletionStatus(deletionStatus).build()
                )
                databaseHelper.dbHelper.delete(
                    "checklist_item_attachment",
                    "id = ?", oldAttachmentId
                )
                transaction.markSuccessful()
            } finally {
                transaction.end()
            }
            attachment
        }
    }

    /**
     * CONFLICT_REPLACE overwrites an existing row with the same key in checklist_recent_template.
     * That table feeds observeRecentTemplates.
     */
    open fun insertRecentTemplate(mileLioAdditionalInfoEntity: MileLioAdditionalInfoEntity) {
        val values = mileLioAdditionalInfoEntity.toContentValues()
        databaseHelper.dbHelper.insert("checklist_recent_template", SQLiteDatabase.CONFLICT_REPLACE, values)
    }

    /**
     * Adjusts the tree sync counter of the records related to the given entity by the given incrementValue.
     *
     * @param entity         the entity whose related records are adjusted
     * @param containerId    ID of the container the entity belongs to.
     * @param incrementValue the value to add to the counter
     * @return An Observable that emits true when done
     */
    open fun adjustSyncCounter(entity: BaseChecklistEntity?, containerId: String?, incrementValue: Int): Observable<Boolean> {
        // Passing false selects extra_tree_sync_counter rather than the error counter.
        return adjustCounters(entity, containerId, incrementValue, false)
    }

    /**
     * Offline issues of one item in the container, read live through the DAO.
     */
    open fun observeOfflineIssues(containerId: String, itemId: String): Observable<List<ChecklistOfflineIssuesEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.database.checklistOfflineIssuesDao.getChecklistOfflineIssuesList(containerId, itemId).toObservable(),
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Runs on subscription. It zeroes extra_sync_counter only in the checklist table, across all
     * containers, without naming a table to notify. Sections, items, attachments and signatures
     * keep their counters.
     */
    open fun resetSyncCounters(): Observable<Boolean> {
        return Observable.fromCallable {
            databaseHelper.dbHelper.execute("UPDATE checklist SET extra_sync_counter = 0")
            true
        }
    }


    /**
     * Like observeOfflineIssues, also narrowed by checklist id.
     */
    open fun observeOfflineIssuesByItem(
        containerId: String,
        checklistId: String,
        itemId: String
    ): Observable<List<ChecklistOfflineIssuesEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.database.checklistOfflineIssuesDao
                .getChecklistOfflineIssuesListByItem(containerId, checklistId, itemId).toObservable(),
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Template section items of one template version, with the same response type ceiling as the
     * checklist item queries.
     */
    open fun observeSectionTemplateItems(containerId: String?, mileLioId: String?, templateVersionId: String?): Observable<List<MileLioSectionItemEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_template_section_item",
                "SELECT * FROM checklist_template_section_item WHERE extra_container_id = ? AND extra_template_id = ? " +
                        "AND extra_template_version_id = ? AND response_type_id <= ?",
                containerId, mileLioId, templateVersionId,
                SectionItemResponseType.MAXIMUM_SUPPORTED_RESPONSE_TYPE_ID.toString()
            )
                .mapToList { MileLioSectionItemEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Adjusts the tree sync counter of the records related to the given entity by 1 or -1.
     *
     * @param entity         the entity whose related records are adjusted
     * @param containerId    ID of the container the entity belongs to.
     * @param incrementValue true to increment, false to decrement
     * @return An Observable that emits true when done
     */
    open fun adjustSyncCounterBool(entity: BaseChecklistEntity?, containerId: String?, incrementValue: Boolean): Observable<Boolean> {
        return adjustSyncCounter(entity, containerId, if (incrementValue) 1 else -1)
    }

    /**
     * Runs at call time. It returns true only when exactly one failed action row was deleted.
     */
    open fun deleteFailedChecklistAction(actionId: String?): Observable<Boolean> {
        val rowsDeleted = databaseHelper.dbHelper.delete(
            "failed_update_checklist_actions", "id = ?",
            actionId
        )
        return Observable.just(rowsDeleted == 1)
    }

    /**
     * Emits null when no section with this id exists in the container.
     */
    open fun observeSection(containerId: String?, sectionId: String?): Observable<ChecklistSectionEntity?> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_section", "SELECT * FROM checklist_section WHERE extra_container_id = ? AND id = ?", containerId, sectionId
            )
                .mapToOneOrDefault({ ChecklistSectionEntity.create(it) }, emptySection),
            BackpressureStrategy.LATEST
        )
            .map { section -> nullIfBlankSection(section) }

    }

    /**
     * The inserts run at call time with the container extra. The returned Observable then runs
     * syncTemplates on subscription, which removes template sections and items whose template is
     * no longer stored, and finally emits the input list. If nobody subscribes, no clean-up
     * happens.
     */
    @Suppress("IMPLICIT_NULLABLE_USAGE_IN_FLEXIBLE_TYPES")
    open fun saveTemplateList(
        templates: List<MileLioEntity>?,
        containerId: String?
    ): Observable<List<MileLioEntity>?> {
        val contentValues = DbEntityWriter.ExtrasBuilder().withContainerId(containerId).build()

        DbEntityWriter.insertAllWithValues(databaseHelper.dbHelper, templates, contentValues)

        return syncTemplates().map { templates }

    }

    /**
     * Same exactly-one-row rule as deleteFailedChecklistAction, for section actions.
     */
    open fun deleteFailedSectionAction(actionId: String?): Observable<Boolean> {
        val rowsDeleted = databaseHelper.dbHelper.delete(
            "failed_update_checklist_section_actions",
            "id = ?", actionId
        )
        return Observable.just(rowsDeleted == 1)
    }

    /**
     * A missing section arrives as the emptySection placeholder, not null, because no
     * nullIfBlankSection step follows.
     */
    open fun observeSectionForChecklist(
        containerId: String?,
        checklistId: String?,
        sectionId: String?
    ): Observable<ChecklistSectionEntity> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_section",
                "SELECT * FROM checklist_section WHERE extra_container_id = ? AND extra_checklist_id = ? AND id = ?",
                containerId, checklistId, sectionId
            )
                .mapToOneOrDefault({ ChecklistSectionEntity.create(it) }, emptySection),
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Template sections of one template version in the container, matched on template id and
     * version id.
     */
    open fun observeTemplateSections(containerId: String?, mileLioId: String?, templateVersionId: String?): Observable<List<MileLioSectionEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_template_section",
                "SELECT * FROM checklist_template_section WHERE extra_container_id = ? AND extra_template_id = ? AND extra_template_version_id = ?",
                containerId, mileLioId, templateVersionId
            )
                .mapToList { MileLioSectionEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Adjusts the tree sync error counter of the records related to the given entity by the given incrementValue.
     *
     * @param entity         the entity whose related records are adjusted
     * @param containerId    ID of the container the entity belongs to.
     * @param incrementValue the value to add to the counter
     * @return An Observable that emits true when done
     */
    open fun adjustTreeErrorCounter(entity: BaseChecklistEntity?, containerId: String?, incrementValue: Int): Observable<Boolean> {
        // Passing true selects extra_tree_sync_error_counter.
        return adjustCounters(entity, containerId, incrementValue, true)
    }

    /**
     * Runs at call time; true only when exactly one row was deleted.
     */
    open fun deleteFailedSectionItemAction(actionId: String?): Observable<Boolean> {
        val rowsDeleted = databaseHelper.dbHelper.delete(
            "failed_update_checklist_section_item_actions",
            "id = ?", actionId
        )

        return Observable.just(rowsDeleted == 1)
    }

    /**
     * Adjusts the tree sync error counter of the records related to the given entity by 1 or -1.
     *
     * @param entity         the entity whose related records are adjusted
     * @param containerId    ID of the container the entity belongs to.
     * @param incrementValue true to increment, false to decrement
     * @return An Observable that emits true when done
     */
    open fun adjustTreeErrorCounterBool(entity: BaseChecklistEntity?, containerId: String?, incrementValue: Boolean): Observable<Boolean> {
        return adjustTreeErrorCounter(entity, containerId, if (incrementValue) 1 else -1)
    }


    /**
     * Runs at call time; true only when exactly one row was deleted.
     */
    open fun deleteFailedSignatureAction(actionId: String?): Observable<Boolean> {
        val rowsDeleted = databaseHelper.dbHelper.delete(
            "failed_update_checklist_signature_actions",
            "id = ?", actionId
        )

        return Observable.just(rowsDeleted == 1)
    }

    /**
     * Replaces by key and writes only the checklist's own content values, with no container or
     * sync extras.
     */
    open fun insertChecklist(checklist: ChecklistEntity) {
        databaseHelper.dbHelper.insert(
            checklist.tableName(), SQLiteDatabase.CONFLICT_REPLACE, checklist.toContentValues()
        )
    }

    /**
     * All signatures of the container, newest id first.
     */
    open fun observeSignatures(containerId: String?): Observable<List<ChecklistSignatureEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_signature",
                "SELECT * FROM checklist_signature WHERE extra_container_id = ? " + "ORDER BY id DESC ", containerId
            )
                .mapToList { ChecklistSignatureEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Replaces by key and writes only the section's own content values.
     */
    open fun insertSection(checklistSection: ChecklistSectionEntity) {
        databaseHelper.dbHelper.insert(
            checklistSection.tableName(), SQLiteDatabase.CONFLICT_REPLACE, checklistSection.toContentValues()
        )
    }

    /**
     * The DAO's container-wide result is passed through as a live stream of counts.
     */
    open fun observeIssueMetadataCount(containerId: String): Observable<Int> {

        return RxJavaInterop.toV1Observable(
            databaseHelper.database.checklistIssueMetadataDao
                .getChecklistIssueMetadataListForContainer(containerId)
                .toObservable(),
            BackpressureStrategy.LATEST
        )
    }

    open fun saveChecklistEntity(
        checklistEntity: ChecklistEntity,
        containerId: String?,
        syncStatus: SyncStatus?
    ): Observable<ChecklistEntity> {
        // Delegates with the counter set to SyncCounter.SYNCED.value, so only the status differs
        // from a plain synced save.
        return saveChecklistWithStatus(checklistEntity, containerId, syncStatus, SyncCounter.SYNCED.value)
    }

    /**
     * Observes unsynced attachments.
     *
     * @return a List of all unsynced attachments for the app.
     */
    open fun observeUnsyncedAttachments(): Observable<List<ChecklistItemAttachmentEntity>> {

        // Spans all containers and all checklists. A row is unsynced when its counter is non-zero
        // or its status is not SYNCED; the status is written into the SQL as a quoted literal.
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_item_attachment",
                "SELECT * FROM checklist_item_attachment WHERE extra_sync_counter <> 0 OR extra_sync_status <> '" +
                        SyncStatus.SYNCED.value + "'"
            )
                .mapToList { ChecklistItemAttachmentEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * The id != ? term leaves out a row whose id is still equal to the uuid. Only a row carrying
     * this uuid under a different id is found. Without a match, emptySection is emitted.
     */
    open fun observeSectionByUuid(sectionUuid: String?): Observable<ChecklistSectionEntity> {

        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_section",
                "SELECT * FROM checklist_section WHERE uuid = ? AND id != ?", sectionUuid, sectionUuid
            )
                .mapToOneOrDefault({ ChecklistSectionEntity.create(it) }, emptySection),
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Ids of every downloaded checklist in the container, archived or not.
     */
    open fun observeDownloadedChecklistIds(containerId: String?): Observable<List<String>>? {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist", "SELECT id FROM checklist WHERE extra_container_id = ? AND is_downloaded = 1", containerId
            )
                .mapToList { cursor -> cursor.getString(cursor.getColumnIndex("id")) },
            BackpressureStrategy.LATEST
        )
    }

    @Suppress("IMPLICIT_NULLABLE_USAGE_IN_FLEXIBLE_TYPES")
    open fun saveChecklistWithStatus(
        checklistEntity: ChecklistEntity,
        containerId: String?,
        syncStatus: SyncStatus?,
        syncCounter: Int
    ): Observable<ChecklistEntity> {
        // Runs at call time, stamping the container, the status and the given counter.
        databaseHelper.insertEntity(checklistEntity, containerId, syncStatus, syncCounter)
        return Observable.just(checklistEntity)

    }

    /**
     * Runs on subscription, replaces by key, and writes only the entity's own values into its own
     * table.
     */
    open fun saveBaseEntity(entity: BaseChecklistEntity): Observable<Boolean> {
        return Observable.fromCallable {
            databaseHelper.dbHelper.insert(
                entity.tableName(), SQLiteDatabase.CONFLICT_REPLACE, entity.toContentValues()
            )
            true
        }
    }

    /**
     * Spans all containers, joined with issue metadata so the auto_generate column matches the
     * other item queries. The WHERE conditions are qualified with the items alias.
     */
    open fun observeUnsyncedSectionItems(): Observable<List<ChecklistSectionItemEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_section_item",
                "SELECT items.*, ifnull(issues_data.auto_generate, 0) AS auto_generate FROM checklist_section_item AS items " +
                        "LEFT JOIN checklist_issue_metadata AS issues_data ON items.id = issues_data.item_id " +
                        "AND items.extra_container_id = issues_data.container_id AND items.extra_checklist_id = issues_data.checklist_id " +
                        "WHERE items.extra_sync_counter <> 0 OR items.extra_sync_status <> '" +
                        SyncStatus.SYNCED.value + "'"
            )
                .mapToList { ChecklistSectionItemEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Selects a constant 0 as auto_generate instead of joining metadata. The column the factory
     * reads exists, but its value is always 0 here.
     */
    open fun observeSectionItem(itemId: String?): Observable<ChecklistSectionItemEntity?> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_section_item", "SELECT *, 0 AS auto_generate FROM checklist_section_item WHERE id = ?", itemId
            )
                .mapToOneOrDefault({ ChecklistSectionItemEntity.create(it) }, emptySectionItem),
            BackpressureStrategy.LATEST
        )
            .map { sectionItem -> nullIfBlankSectionItem(sectionItem) }
    }

    /**
     * The item whose auto-created issue ids hold the issue's id, read once; null when no item holds
     * it.
     */
    open fun getChecklistSectionItem(issue: BribeRiaEntity): Observable<ChecklistSectionItemEntity?> {
        // The issue id is matched with LIKE as a substring. An id "ab" also matches a stored
        // "xabc", and any % or _ inside the id acts as a wildcard. first() reads a single
        // snapshot.
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_section_item",
                "SELECT *, 0 AS auto_generate FROM checklist_section_item WHERE extra_auto_created_issues_ids LIKE ?",
                "%" + issue.id() + "%"
            )
                .mapToOneOrDefault({ ChecklistSectionItemEntity.create(it) }, emptySectionItem),
            BackpressureStrategy.LATEST
        )
            .first()
            .map { sectionItem -> nullIfBlankSectionItem(sectionItem) }
    }

    /**
     * Non-archived checklists that are downloaded, newest id first.
     */
    open fun observeDownloadedChecklists(containerId: String?): Observable<List<ChecklistEntity>>? {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist",
                "SELECT * FROM checklist WHERE extra_container_id = ? AND is_archived = 0 AND is_downloaded = 1 ORDER BY id DESC ",
                containerId
            )
                .mapToList { ChecklistEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Adds the container, checklist and response type limits to the joined item query. A missing
     * item arrives as emptySectionItem, not null.
     */
    open fun observeSectionItemForChecklist(
        containerId: String?,
        checklistId: String?,
        itemId: String?
    ): Observable<ChecklistSectionItemEntity> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_section_item",
                "SELECT items.*, ifnull(issues_data.auto_generate, 0) AS auto_generate FROM checklist_section_item AS items " +
                        "LEFT JOIN checklist_issue_metadata AS issues_data ON items.id = issues_data.item_id " +
                        "AND items.extra_container_id = issues_data.container_id AND items.extra_checklist_id = issues_data.checklist_id " +
                        "WHERE items.extra_container_id = ? AND items.extra_checklist_id = ? AND id = ? AND items.response_type_id <= ?",
                containerId, checklistId, itemId, SectionItemResponseType.MAXIMUM_SUPPORTED_RESPONSE_TYPE_ID.toString()
            )
                .mapToOneOrDefault({ ChecklistSectionItemEntity.create(it) }, emptySectionItem),
            BackpressureStrategy.LATEST
        )
    }

    /**
     * The instance ids are collected when this method is called, skipping null ones. On
     * subscription the DAO deletes old attachments for those ids, then inserts the list and emits
     * the DAO's insert result.
     */
    open fun insertDocAttachments(attachmentEntities: List<ChecklistDocAttachmentEntity>): Observable<List<Long>> {
        val itemIds = mutableListOf<String>()
        for (attachmentEntity in attachmentEntities) {
            val instanceId = attachmentEntity.instanceId
            if (instanceId != null) {
                itemIds.add(instanceId)
            }
        }
        return Observable.fromCallable {
            databaseHelper.database.checklistDocAttachmentDao.deleteOldAttachments(itemIds)
            databaseHelper.database.checklistDocAttachmentDao.insertChecklistDocAttachmentList(attachmentEntities)
        }
    }

    /**
     * Spans all containers, with the same counter-or-status rule as the other unsynced queries.
     */
    open fun observeUnsyncedSections(): Observable<List<ChecklistSectionEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_section",
                "SELECT * FROM checklist_section WHERE extra_sync_counter <> 0 OR extra_sync_status <> '" +
                        SyncStatus.SYNCED.value + "'"
            )
                .mapToList { ChecklistSectionEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Same unsynced rule, for checklists across all containers.
     */
    open fun observeUnsyncedChecklists(): Observable<List<ChecklistEntity>> {
        // Unlike the other unsynced queries, the SYNCED value is bound as an argument here.
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist",
                "SELECT * FROM checklist WHERE extra_sync_counter <> 0 OR extra_sync_status <> ?",
                SyncStatus.SYNCED.value
            )
                .mapToList { ChecklistEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Builds extra_tree_sync_counter in every container from the stored sync counters: each
     * section, item, attachment and signature with a pending extra_sync_counter adds it to the
     * records above it, as adjustSyncCounter does when an action is queued. Reads each table once.
     */
    open fun updateTreeSyncCounters(): Observable<Boolean> {
        // Signatures are read by their own query with a counter above 0, because the class has no
        // unsynced-signature method.
        val signatures = RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_signature", "SELECT * FROM checklist_signature WHERE extra_sync_counter > ?", "0"
            )
                .mapToList { ChecklistSignatureEntity.create(it) },
            BackpressureStrategy.LATEST
        )
        // zip waits for one snapshot from each of the four sources. Each record with a positive
        // extra_sync_counter is then handled in turn by concatMap, using its counter as the
        // increment. Example: an item with counter 2 adds 2 to the extra_tree_sync_counter of
        // every record related to it. The amounts are added to whatever the tree counters already
        // hold; nothing zeroes them first.
        return Observable.zip(
            observeUnsyncedSections().first(),
            observeUnsyncedSectionItems().first(),
            observeUnsyncedAttachments().first(),
            signatures.first()
        ) { sections, items, attachments, signed -> listOf<BaseChecklistEntity>() + sections + items + attachments + signed }
            .switchMap { entities ->
                Observable.from(entities.filter { (it.syncCounter() ?: 0) > 0 })
                    .concatMap { adjustSyncCounter(it, it.containerId(), it.syncCounter() ?: 0) }
                    .toList()
            }
            .map { true }
    }

    /**
     * Only attachments whose own status is SYNC_ERROR, for the listed items in the container. The
     * item ids are quoted into the SQL text.
     */
    open fun observeAttachmentsForItems(itemIds: List<String>, containerId: String): Observable<List<ChecklistItemAttachmentEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_item_attachment",
                "SELECT * FROM checklist_item_attachment WHERE extra_container_id = ?  AND extra_sync_status = ?  AND item_id IN ( " +
                        DbSchemaHelper.quotedList(itemIds) + " )", containerId, SyncStatus.SYNC_ERROR.value
            )
                .mapToList { ChecklistItemAttachmentEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Stores one download instance at call time.
     */
    open fun insertDownloadInstance(checklistDownloadInstanceEntity: ChecklistDownloadInstanceEntity) {
        databaseHelper.database.checklistDownloadInstanceDao.insert(checklistDownloadInstanceEntity)
    }

    /**
     * Sections of the checklist that are either in SYNC_ERROR or among the given ids; the ids are
     * quoted into the SQL text.
     */
    open fun observeSectionsForIds(containerId: String, checklistId: String, sectionIds: List<String>): Observable<List<ChecklistSectionEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_section",
                "SELECT * FROM checklist_section WHERE extra_container_id = ?  AND extra_checklist_id = ?  AND  ( extra_sync_status = ?  OR id IN ( " +
                        DbSchemaHelper.quotedList(sectionIds) + " ))",
                containerId, checklistId, SyncStatus.SYNC_ERROR.value
            )
                .mapToList { ChecklistSectionEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Same error rule as the other *WithErrors queries, for attachments matched on checklist id
     * only.
     */
    open fun observeAttachmentsWithErrors(checklistId: String?): Observable<List<ChecklistItemAttachmentEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_item_attachment",
                "SELECT * FROM checklist_item_attachment WHERE extra_checklist_id = ? " +
                        "AND (extra_tree_sync_error_counter >= 1  OR extra_sync_status = ?)",
                checklistId, SyncStatus.SYNC_ERROR.value
            )
                .mapToList { ChecklistItemAttachmentEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Runs at call time and returns whatever the DAO returns for the inserted list.
     */
    open fun insertIssueMetadata(checklistIssueMetadataEntityList: List<ChecklistIssueMetadataEntity>): List<Long> {
        return databaseHelper.database.checklistIssueMetadataDao.insertChecklistIssueMetadataList(checklistIssueMetadataEntityList)
    }

    /**
     * Same call-time stamping as saveSectionItems.
     */
    open fun saveAttachments(
        attachments: List<ChecklistItemAttachmentEntity>,
        containerId: String?,
        syncStatus: SyncStatus?
    ): Observable<List<ChecklistItemAttachmentEntity>> {
        databaseHelper.insertEntities(attachments, containerId, syncStatus, SyncCounter.SYNCED.value)
        return Observable.just(attachments)
    }

    /**
     * Non-archived checklists not yet downloaded, newest id first.
     */
    open fun observeDownloadableChecklists(containerId: String?): Observable<List<ChecklistEntity>>? {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist",
                "SELECT * FROM checklist WHERE extra_container_id = ? AND is_archived = 0 AND is_downloaded = 0 ORDER BY id DESC ",
                containerId
            )
                .mapToList { ChecklistEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Same uuid rule as observeSectionByUuid, for items. A miss emits emptySectionItem.
     */
    open fun observeSectionItemByUuid(itemUuid: String?): Observable<ChecklistSectionItemEntity> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_section_item",
                "SELECT * FROM checklist_section_item WHERE uuid = ? AND id != ?", itemUuid, itemUuid
            )
                .mapToOneOrDefault({ ChecklistSectionItemEntity.create(it) }, emptySectionItem),
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Only the item's attachments whose own status is SYNC_ERROR.
     */
    open fun observeAttachmentsWithErrorsForItem(itemId: String?): Observable<List<ChecklistItemAttachmentEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_item_attachment",
                "SELECT * FROM checklist_item_attachment WHERE extra_sync_status = ? AND item_id = ?",
                SyncStatus.SYNC_ERROR.value, itemId
            )
                .mapToList { ChecklistItemAttachmentEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Same call-time stamping as saveSectionItems.
     */
    open fun saveChecklists(
        checklists: List<ChecklistEntity>,
        containerId: String?,
        syncStatus: SyncStatus?
    ): Observable<List<ChecklistEntity>> {
        databaseHelper.insertEntities(checklists, containerId, syncStatus, SyncCounter.SYNCED.value)
        return Observable.just(checklists)
    }

    /**
     * Stores one offline issue through the DAO at call time.
     */
    open fun insertOfflineIssues(checklistOfflineIssuesEntity: ChecklistOfflineIssuesEntity) {
        databaseHelper.database.checklistOfflineIssuesDao.insert(checklistOfflineIssuesEntity)
    }

    /**
     * Matches by id only, unlike observeChecklist, which also accepts the uuid.
     */
    open fun observeChecklistById(containerId: String?, checklistId: String?): Observable<ChecklistEntity?> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist", "SELECT * FROM checklist WHERE extra_container_id = ? AND id = ?", containerId, checklistId
            )
                .mapToOneOrDefault({ ChecklistEntity.create(it) }, emptyChecklist),
            BackpressureStrategy.LATEST
        )
            .map { checklist -> nullIfBlankChecklist(checklist) }
    }

    /**
     * Finds an item whose urn is among the issue's quality urns, which are quoted into the SQL
     * text. auto_generate is a constant 0, and a miss becomes null.
     */
    open fun observeSectionItemForIssue(issue: BribeRiaEntity): Observable<ChecklistSectionItemEntity?> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_section_item", "SELECT *, 0 AS auto_generate FROM checklist_section_item WHERE urn IN ("
                        + DbSchemaHelper.quotedList(issue.attrs().qualityUrns()) + ")"
            )
                .mapToOneOrDefault({ ChecklistSectionItemEntity.create(it) }, emptySectionItem),
            BackpressureStrategy.LATEST
        )
            .map { checklistSectionItemEntity -> nullIfBlankSectionItem(checklistSectionItemEntity) }
    }

    /**
     * Fetch attachments that have errored for a checklist
     *
     * @param checklistId - the id of the checklist whose attachments to fetch
     * @return the list of attachments for the checklist that have errored
     */
    open fun observeAttachmentsWithErrorsForChecklist(checklistId: String?): Observable<List<ChecklistItemAttachmentEntity>> {
        // Only rows whose own status is SYNC_ERROR count; the tree counters are ignored.
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "checklist_item_attachment",
                "SELECT * FROM checklist_item_attachment WHERE extra_sync_status = ? AND extra_checklist_id = ?",
                SyncStatus.SYNC_ERROR.value, checklistId
            )
                .mapToList { ChecklistItemAttachmentEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Only the container id is added as an extra; the sync status and counters keep the entity's
     * own values.
     */
    open fun saveSectionItemWithContainer(data: ChecklistSectionItemEntity, containerId: String?) {
        val contentValues = ContentValues()
        contentValues.put("extra_container_id", containerId)
        updateSectionItemValues(data, contentValues)
    }

    /**
     * Forwards the given extras unchanged to DbEntityWriter.insertEntity.
     */
    private fun updateSectionItemValues(data: ChecklistSectionItemEntity, extraContentValues: ContentValues) {
        DbEntityWriter.insertEntity(databaseHelper.dbHelper, data, extraContentValues)
    }

    /**
     * The urn is matched with LIKE as a substring of quality_urns, and only issues in SYNC_ERROR
     * are listed.
     */
    open fun observeFieldIssues(urn: String): Observable<List<BribeRiaEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.dbHelper.createQuery(
                "field_issue",
                "SELECT * FROM field_issue WHERE quality_urns LIKE ? AND extra_sync_status = ?",
                "%" + urn + "%", SyncStatus.SYNC_ERROR.value
            )
                .mapToList { BribeRiaEntity.create(it) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * DbEntityWriter updates every item in one transaction, with no extra values.
     */
    open fun updateSectionItems(checklistSectionItemEntities: List<ChecklistSectionItemEntity>) {
        DbEntityWriter.updateAllInTransaction(databaseHelper.dbHelper, checklistSectionItemEntities, null)
    }

    /**
     * Adjusts the tree sync counter, or the tree sync error counter, of the records related to the given entity.
     *
     * @param entity         The entity to update
     * @param containerId    ID of the container
     * @param incrementValue By how much we have to increase the counter
     * @param isError        If the tree counter that will be updated is the error one
     */
    @Suppress("IMPLICIT_NULLABLE_USAGE_IN_FLEXIBLE_TYPES")
    private fun adjustCounters(entity: BaseChecklistEntity?, containerId: String?, incrementValue: Int, isError: Boolean): Observable<Boolean> {
        // Runs on subscription, in one transaction. DbSchemaHelper builds the SQL for the records
        // related to the entity, and cursorToColumnPairs turns its rows into (table, id) pairs.
        // Each pair's counter column is then changed by incrementValue and clamped so it cannot
        // stay negative.
        return Observable.fromCallable {
            val transaction = databaseHelper.dbHelper.newTransaction()
            var cursor: Cursor? = null
            try {
                //Find the records related to the entity
                val joinStatement = DbSchemaHelper.buildJoinQuery(entity)
                if (AppUtils2.isNullOrEmpty(joinStatement)) {
                    // No related records means nothing to change. The finally block still ends the
                    // transaction, which was never marked successful, and the result is true.
                    return@fromCallable true
                }
                cursor = databaseHelper.dbHelper.query(joinStatement)

                //Get the table and id of each related record
                val tableToIds = DbSchemaHelper.cursorToColumnPairs(cursor)
                // The cursor is closed as soon as the pairs are read. The finally block checks
                // isClosed, so it closes only when an exception struck before this line.
                cursor.close()


                val column = if (isError)
                    "extra_tree_sync_error_counter"
                else
                    "extra_tree_sync_counter"

                //Then make the updates
                for (tableToId in tableToIds) {
                    val table = tableToId.first
                    val id = tableToId.second
                    //Increment its counter by the given incrementValue
                    databaseHelper.dbHelper.execute(
                        "UPDATE " + table + " SET " + column + " = " + column + " + " + incrementValue + " " +
                                "WHERE id = ? AND extra_container_id = ?", id, containerId
                    )

                    //Reset the counter if it's <0 after the update
                    databaseHelper.dbHelper.executeAndTrigger(
                        table,
                        "UPDATE " + table + " SET " + column + " = 0 " +
                                "WHERE id = ? AND extra_container_id = ? AND " + column + " < 0", id, containerId
                    )
                }
                transaction.markSuccessful()
            } finally {
                if (cursor != null && !cursor.isClosed) {
                    cursor.close()
                }
                transaction.end()
            }
            true
        }
    }

    /**
     * Placeholder entities for the mapToOneOrDefault lookups. Each is built once with a blank id;
     * the nullIfBlank helpers turn them into null, and the other lookups emit them as they are.
     */
    companion object {

        /**
         * Default for the single-item lookups; its response type is created with id 0.
         */
        private val emptySectionItem = ChecklistSectionItemEntity.builder().setId("")
            .setAttrs(
                ChecklistSectionItemAttributes.builder()
                    .setUrn("")
                    .setIndex(0)
                    .setTitle("")
                    .setIsRequired(false)
                    .setResponseType(SectionItemResponseType.create(0, "", null))
                    .build()
            ).build()

        /**
         * Default for observeTemplate, with empty lists and a type created with id 0.
         */
        private val emptyTemplate = MileLioEntity.create(
            "",
            MileLioAttributes.create(
                "",
                "",
                MileLioTypeRaw.create(0, ""),
                "",
                ArrayList(),
                JsonElementStringWrapper.create(""),
                false,
                "",
                ArrayList(),
                null
            ),
            null
        )

        /**
         * Default for observeChecklist and observeChecklistById, with zero counts and progress.
         */
        private val emptyChecklist = ChecklistEntity.builder()
            .setId("")
            .setAttrs(
                ChecklistAttributes.builder()
                    .setUrn("")
                    .setTitle("")
                    .setCreatedAt("")
                    .setCreatedBy("")
                    .setAssignees(ArrayList())
                    .setAllowSectionAssignee(false)
                    .setTemplateVersionId("")
                    .setStatus(ChecklistAttributesStatus.create(0))
                    .setCompletedItemsCount(0)
                    .setProgress(0)
                    .setSignaturesStatus("")
                    .setTemplateId(0)
                    .setInstanceContainerId(0)
                    .setInstanceAttachments(ArrayList())
                    .build()
            ).build()

        /**
         * Default for observeSignature and observeSignatureForChecklist, which emit it unchanged
         * when no row matches.
         */
        private val emptySignature = ChecklistSignatureEntity.builder()
            .setId("")
            .setAttrs(
                ChecklistSignatureAttributes.builder()
                    .setIndex(0)
                    .setDisplayIndex(0)
                    .setChecklistId("")
                    .setRequiredBy("")
                    .setIsRequired(false)
                    .setRequiredBy("")
                    .setRequiredCompany("")
                    .setUpdatedAt("")
                    .setSubmittedBy("")
                    .setIsSigned(false)
                    .setFormalSignature(
                        ChecklistFormalSignatureAttributes.builder()
                            .setSignedName("")
                            .setSignedCompany("")
                            .setSignedAt("")
                            .setGraphic(SignatureGraphic.builder().setType("").setContent("").build())
                            .build()
                    ).build()
            ).build()

        /**
         * Default for the section lookups; only observeSection maps it to null.
         */
        private val emptySection = ChecklistSectionEntity.builder()
            .setId("")
            .setChecklistId("")
            .setAttrs(
                ChecklistSectionAttributes.builder()
                    .setUrn("")
                    .setIndex(0)
                    .setTitle("")
                    .setInstructions("")
                    .setStatusRaw("")
                    .setAssignees(ArrayList())
                    .build()
            ).build()

        /**
         * Default for observeAttachment, which turns it into null.
         */
        private val emptyItemAttachment = ChecklistItemAttachmentEntity.builder()
            .setId("")
            .setChecklistId("")
            .setItemId("")
            .setIsRemoved(false)
            .setDeletionStatus("") //default value
            .setAttrs(
                ChecklistItemAttachmentAttributes.builder()
                    .setName("")
                    .setUrl(ChecklistItemAttachmentUrl.create("", ""))
                    .setCreatedAt("")
                    .setCreatedBy("")
                    .setUpdatedAt("")
                    .setUpdatedBy("")
                    .setUploadStatus("")
                    .build()
            ).build()
    }
}
