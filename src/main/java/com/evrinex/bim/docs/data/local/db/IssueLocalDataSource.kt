/*
 * Reads and writes the local SQLite copy of issues, their types and sub types, root causes,
 * comments, attachments, change sets and issue templates. Most reads are sqlbrite queries tied to
 * a table name, so they emit again whenever that table changes through the same BriteDatabase, and
 * they are bridged from RxJava 2 to RxJava 1 Observables that keep only the latest result under
 * backpressure. Single-row reads fall back to a companion template or stub entity when no row
 * matches, then map it to null, so callers get null rather than silence. Writes go through
 * DbEntityWriter with ExtrasBuilder columns for container, sync status, issue type or insertion
 * time. Some writes run at once and return Observable.just, while the fromCallable ones do nothing
 * until subscribed. Issue template data goes through DAOs reached by getDatabase() instead of the
 * BriteDatabase.
 */
package com.evrinex.bim.docs.data.local.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import com.evrinex.bim.docs.data.local.db.DbEntityWriter.ExtrasBuilder
import com.evrinex.bim.docs.data.model.action.enums.SyncCounter
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import com.evrinex.bim.docs.data.model.issue.IssueType
import com.evrinex.bim.docs.data.model.issue.activities.DeletedItemSync
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachmentAttributes
import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSet
import com.evrinex.bim.docs.data.model.issue.activities.IssueComment
import com.evrinex.bim.docs.data.model.issue.activities.IssueCommentAttributes
import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueComment
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaRootCauseEntity
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaTypeEntity
import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity
import com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaAttributes
import com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateCategoryEntity
import com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateEntity

import com.squareup.sqlbrite3.BriteDatabase
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import java.util.concurrent.Callable
import rx.Observable

/**
 * Every member is open, so subclasses can replace any single query or write. All database access
 * goes through the one DatabaseHelper, which hands out the BriteDatabase for most methods and the
 * DAO-based database for issue templates.
 */
open class IssueLocalDataSource(private val databaseHelper: DatabaseHelper) {
    open fun getIssueTypes(
        containerId: String?,
        issueCategory: String?
    ): Observable<List<IssueTypeEntity>> {
        // Only active types of the given container and category are listed, in order_index order.
        // A null containerId or category is bound as NULL, and "= NULL" is never true in SQL, so
        // the list would then be empty.
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery(
                    "issue_type",
                    "SELECT * FROM issue_type WHERE container_id = ? AND extra_issue_type = ? AND is_active = 1 ORDER BY order_index",
                    containerId, issueCategory
                )
                .mapToList { cursor -> IssueTypeEntity.create(cursor) },
            BackpressureStrategy.LATEST
        )
    }


    /**
     * Root causes are matched on extra_container_id only, with no ORDER BY, so their order is
     * whatever SQLite returns.
     */
    open fun getRootCauses(
        containerId: String?
    ): Observable<List<BribeRiaRootCauseEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery(
                    "field_issue_root_cause",
                    "SELECT * FROM field_issue_root_cause WHERE extra_container_id = ? ",
                    containerId
                )
                .mapToList { cursor -> BribeRiaRootCauseEntity.create(cursor) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * No container filter is applied. In LIKE, "_" matches any single character and "%" any run,
     * so the pattern matches any id that starts with "NewId" and has at least one more character,
     * newest created_at first.
     */
    open fun getFieldIssues(
    ): Observable<List<BribeRiaEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery(
                    "field_issue",
                    "SELECT * FROM field_issue WHERE id LIKE ?  ORDER BY created_at DESC ",
                    "NewId_%"
                )
                .mapToList { cursor -> BribeRiaEntity.create(cursor) },
            BackpressureStrategy.LATEST
        )
    }


    /**
     * Matches extra_tmp_local_id only, never the server id; getBribeRiaById matches both. LIMIT 1
     * keeps at most one row, so when several rows share a temporary id only one is returned.
     */
    open fun getBribeRiaByTmpId(
        issueTmpId: String?
    ): Observable<BribeRiaEntity?> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery(
                    "field_issue",
                    "SELECT * FROM field_issue WHERE extra_tmp_local_id = ? LIMIT 1",
                    issueTmpId
                )
                .mapToOneOrDefault({ cursor -> BribeRiaEntity.create(cursor) }, bribeRiaTemplate),
            BackpressureStrategy.LATEST
        )
            // the empty template stands for "no row" and is emitted as null
            .map { issueEntity ->
                if (issueEntity.id().isNullOrEmpty()) {
                    null
                } else {
                    issueEntity
                }
            }
    }

    /**
     * Passes the id for both the id and extra_tmp_local_id columns. AND binds before OR, so an id
     * match finds the row in any sync status, while a temporary local id finds it only while it
     * is not synced. Only the first row is used.
     */
    open fun getBribeRiaByIdOrTmpId(
        issueId: String?
    ): Observable<BribeRiaEntity?> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery(
                    "field_issue",
                    "SELECT * FROM field_issue WHERE id = ? OR extra_tmp_local_id = ?  AND extra_sync_status = ?  LIMIT 1",
                    issueId, issueId, SyncStatus.NOT_SYNCED.value
                )
                .mapToOneOrDefault({ cursor -> BribeRiaEntity.create(cursor) }, bribeRiaTemplate),
            BackpressureStrategy.LATEST
        )
            .map { issueEntity ->
                if (issueEntity.id().isNullOrEmpty()) {
                    null
                } else {
                    issueEntity
                }
            }
    }

    /**
     * Like getRootCauses, the types are filtered only by extra_container_id and left unordered.
     */
    open fun getBribeRiaTypes(
        containerId: String?
    ): Observable<List<BribeRiaTypeEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery(
                    "field_issue_type",
                    "SELECT * FROM field_issue_type WHERE extra_container_id = ? ",
                    containerId
                )
                .mapToList { cursor -> BribeRiaTypeEntity.create(cursor) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * All field issues of one container, newest created_at first, with no sync status filter.
     */
    open fun getFieldIssuesByContainer(
        containerId: String?
    ): Observable<List<BribeRiaEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery(
                    "field_issue",
                    "SELECT * FROM field_issue WHERE extra_container_id = ?  ORDER BY created_at DESC ",
                    containerId
                )
                .mapToList { cursor -> BribeRiaEntity.create(cursor) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Exact match on target_urn across all containers, unlike getFieldIssuesByQuality, which does
     * a substring match within one container.
     */
    open fun getFieldIssuesByUrn(
        targetUrn: String?
    ): Observable<List<BribeRiaEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery(
                    "field_issue",
                    "SELECT * FROM field_issue WHERE target_urn = ? ",
                    targetUrn
                )
                .mapToList { cursor -> BribeRiaEntity.create(cursor) },
            BackpressureStrategy.LATEST
        )
    }

    @JvmOverloads
    open fun getAttachment(
        attachmentID: String?,
        emitNullIfEmpty: Boolean = false
    ): Observable<IssueAttachment?> {
        // The id is bound twice, so a row matches either by its server id or by its temporary
        // local id.
        val query =
            databaseHelper.getDbHelper().createQuery(
                "issue_attachment",
                "SELECT * FROM issue_attachment WHERE id = ?  OR extra_tmp_local_id = ?",
                attachmentID, attachmentID
            )
        // With emitNullIfEmpty, a missing row yields attachmentTemplate, and the map below turns
        // that template into a single null emission.
        val mapToOne = if (emitNullIfEmpty) {
            query.mapToOneOrDefault(
                { cursor -> IssueAttachment.create(cursor) },
                attachmentTemplate
            )
        } else {
            // With plain mapToOne, a query that finds no row emits nothing, so the subscriber
            // waits until a matching row appears in issue_attachment.
            query.mapToOne { cursor -> IssueAttachment.create(cursor) }
        }
        // Whichever branch was taken, a row or template whose id is null or empty reaches the
        // caller as null.
        return RxJavaInterop.toV1Observable(mapToOne, BackpressureStrategy.LATEST)
            .map { attachment ->
                if (attachment.id().isNullOrEmpty()) {
                    null
                } else attachment
            }
    }

    open fun getSubType(
        id: String?,
        containerId: String?
    ): Observable<IssueSubTypeEntity?> {
        // Example: id "st-9" is missing or inactive, so the stub is emitted and the fallback runs.
        // If the container has active types A with order_index 2 and B with order_index 1, B is
        // chosen. If B has active sub types with order_index 3 and 1, the one with 1 is returned.
        // containerId is used only in the fallback, since the first query does not filter by
        // container.
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery(
                    "issue_sub_type",
                    "SELECT * FROM issue_sub_type WHERE is_active = 1 AND id = ?",
                    id
                )
                .mapToOneOrDefault(
                    { cursor -> IssueSubTypeEntity.create(cursor) },
                    DatabaseHelper.StubEntities.stubIssueSubType
                )
                .switchMap { entity: IssueSubTypeEntity ->
                    if (entity.id()
                            .isNullOrEmpty()
                    ) {
                        // no active sub type with this id: fall back to the first active sub type
                        // of the first active issue type in the container
                        return@switchMap databaseHelper.getDbHelper()
                            .createQuery(
                                "issue_sub_type",
                                "SELECT * FROM issue_sub_type WHERE is_active = 1 AND issue_type_id IN (SELECT id FROM issue_type WHERE is_active = 1 AND container_id = ? ORDER BY order_index ASC LIMIT 1) ORDER BY order_index ASC LIMIT 1",
                                containerId
                            )
                            .mapToOneOrDefault(
                                { cursor -> IssueSubTypeEntity.create(cursor) },
                                DatabaseHelper.StubEntities.stubIssueSubType
                            )
                    }
                    // An active sub type was found, so it is passed on unchanged. switchMap drops
                    // any earlier fallback query each time the first query emits again.
                    io.reactivex.Observable.just(entity)
                },
            BackpressureStrategy.LATEST
        )
            .map { entity ->
                if (entity.id().isNullOrEmpty()) {
                    null
                } else {
                    entity
                }
            }
    }

    /**
     * Lists the attachments that the given user created on this issue, in its container, that are
     * marked SYNC_ERROR. An attachment counts as belonging to the issue whether its issue_id holds
     * the server id or the temporary id. When tmpLocalId() is null, the literal "dummy_id" is
     * bound instead, so the second comparison only matches rows whose issue_id is that literal.
     */
    open fun getSyncErrorAttachments(userId: String, issueEntity: BaseIssueEntity): Observable<List<IssueAttachment>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery(
                    "issue_attachment",
                    "SELECT * FROM issue_attachment WHERE extra_container_id = ? AND (issue_id = ? OR issue_id = ?) AND created_by = ?  AND extra_sync_status = ? ",
                    issueEntity.containerId(), issueEntity.id(), issueEntity.tmpLocalId()
                        ?: "dummy_id", userId, SyncStatus.SYNC_ERROR.value
                )
                .mapToList { cursor -> IssueAttachment.create(cursor) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Unlike getSyncErrorAttachments, comments are matched on the server issue id alone. A comment
     * stored under the issue's temporary id is therefore not listed here.
     */
    open fun getSyncErrorComments(userId: String, issueEntity: BaseIssueEntity): Observable<List<IssueComment>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery(
                    "issue_comment",
                    "SELECT * FROM issue_comment WHERE issue_id = ?  AND created_by = ?  AND extra_container_id = ?  AND extra_sync_status = ? ",
                    issueEntity.id(), userId, issueEntity.containerId(), SyncStatus.SYNC_ERROR.value
                )
                .mapToList { cursor -> IssueComment.create(cursor) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Only BribeRia is served; any other type, including null, returns null instead of an
     * Observable. The cast is unchecked, so T must be a type a BribeRiaEntity can stand for.
     */
    @Suppress("UNCHECKED_CAST")
    open fun <T : BaseIssueEntity> getIssueByType(issueId: String?, type: IssueType?): Observable<T>? {
        // The type is nullable, so a null type falls into the empty else branch like any type
        // other than BribeRia.
        when (type) {
            IssueType.BribeRia -> {
                return getBribeRiaById(issueId) as Observable<T>
            }
            else -> {}
        }
        return null
    }

    /**
     * Every attachment row in every container, including rows with any deletion or sync status.
     * Each read of this property builds a new query Observable.
     */
    open val attachments: Observable<List<IssueAttachment>>
        get() = RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery("issue_attachment", "SELECT * FROM issue_attachment")
                .mapToList { cursor -> IssueAttachment.create(cursor) },
            BackpressureStrategy.LATEST
        )

    /**
     * The insert happens right away when this method is called, not when the returned Observable
     * is subscribed. Subscribing only replays the same instance that was passed in.
     */
    open fun <T : BaseIssueEntity> saveIssue(
        baseIssue: T,
        containerId: String?,
        syncStatus: SyncStatus?,
        syncCounter: Int?
    ): Observable<T> {
        // Columns come from the entity itself. The metadata is added next, and putAll copies over
        // existing entries, so any key present in both ends up with the metadata value.
        val extrasMap = baseIssue.toContentValues()
        val metadata = buildSyncMetadata(containerId, syncStatus, syncCounter)
        extrasMap.putAll(metadata.build())
        DbEntityWriter.insertEntity(
            databaseHelper.getDbHelper(), baseIssue,
            extrasMap
        )
        return Observable.just(baseIssue)
    }

    /**
     * Uses the issue's own container id. The two-argument overload lets a caller search in a
     * different container.
     */
    open fun getAttachmentsForIssue(issueEntity: BaseIssueEntity): Observable<List<IssueAttachment>> {
        return getAttachmentsForIssue(issueEntity, issueEntity.containerId())
    }

    /**
     * Writes the issues with no container, sync status or counter columns, unlike saveIssue and
     * saveIssues.
     */
    open fun saveFieldIssues(issues: List<BribeRiaEntity>) {
        DbEntityWriter.insertAllInTransaction(databaseHelper.getDbHelper(), issues)
    }


    /**
     * Rows are matched by container and by issue_id holding either the server id or the temporary
     * id, with "dummy_id" bound when there is no temporary id. The list is then passed through
     * IssueAttachment.filterDeletedAttachments on each emission.
     */
    open fun getAttachmentsForIssue(
        issueEntity: BaseIssueEntity,
        containerId: String?
    ): Observable<List<IssueAttachment>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery(
                    "issue_attachment",
                    "SELECT * FROM issue_attachment WHERE extra_container_id = ? AND (issue_id = ? OR issue_id = ?)",
                    containerId, issueEntity.id(), issueEntity.tmpLocalId() ?: "dummy_id"
                )
                .mapToList { cursor -> IssueAttachment.create(cursor) }
                .map { attachments -> IssueAttachment.filterDeletedAttachments(attachments) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Swaps a locally stored attachment for its synced version. The new row is written as SYNCED
     * with the given deletion status, and the row stored under oldAttachmentId in the same
     * container is deleted. Both steps share one transaction.
     */
    open fun saveAttachment(
        attachment: IssueAttachment,
        oldAttachmentId: String?,
        containerId: String?,
        issueType: IssueType,
        deletionStatus: String?
    ): Observable<IssueAttachment> {
        // fromCallable defers the work: nothing is written until subscription, and each further
        // subscription runs the swap again.
        return Observable.fromCallable {
            // The transaction is opened before either write, so the insert and the delete are
            // committed together or not at all.
            val transaction: BriteDatabase.Transaction = databaseHelper.getDbHelper().newTransaction()
            try {
                DbEntityWriter.insertEntity(
                    databaseHelper.getDbHelper(),
                    attachment, ExtrasBuilder()
                        .withContainerId(containerId)
                        .withIssueTypeOption(issueType.value())
                        .withSyncStatus(SyncStatus.SYNCED)
                        .withDeletionStatus(deletionStatus)
                        .build()
                )
                // Deletion is limited to the same container, so a row in another container with
                // the same id is kept. A null or unknown oldAttachmentId deletes nothing, and the
                // insert still commits.
                databaseHelper.getDbHelper().delete(
                    "issue_attachment",
                    "id = ? AND extra_container_id = ?",
                    oldAttachmentId,
                    containerId
                )
                // Reached only if both the insert and the delete returned without throwing. An
                // exception skips this line, and end() in the finally block then rolls both writes
                // back.
                transaction.markSuccessful()
            } finally {
                transaction.end()
            }
            attachment
        }
    }

    /**
     * Same swap as saveAttachment, but for comments and with no deletion status column. The new
     * comment is stored as SYNCED, and the row under oldCommentId in the same container is deleted
     * in the same transaction.
     */
    open fun saveComment(
        comment: BaseIssueComment,
        oldCommentId: String?,
        containerId: String?,
        issueType: IssueType
    ): Observable<BaseIssueComment> {
        return Observable.fromCallable {
            val transaction: BriteDatabase.Transaction = databaseHelper.getDbHelper().newTransaction()
            try {
                DbEntityWriter.insertEntity(
                    databaseHelper.getDbHelper(),
                    comment, ExtrasBuilder()
                        .withContainerId(containerId)
                        .withIssueTypeOption(issueType.value())
                        .withSyncStatus(SyncStatus.SYNCED)
                        .build()
                )
                // Runs after the insert inside the open transaction. If it throws, markSuccessful
                // is skipped and the inserted comment is rolled back as well.
                databaseHelper.getDbHelper().delete(
                    "issue_comment",
                    "id = ? AND extra_container_id = ?",
                    oldCommentId,
                    containerId
                )
                transaction.markSuccessful()
            } finally {
                transaction.end()
            }
            comment
        }
    }

    /**
     * Runs at call time. Every issue in the list gets the same container, insertion time and sync
     * status, and the counter is always SyncCounter.SYNCED.value, whatever status is passed.
     */
    open fun <T : BaseIssueEntity> saveIssues(
        baseIssues: List<T>?,
        containerId: String?,
        syncStatus: SyncStatus?
    ): Observable<List<T>?> {
        // Built once and shared by every row in the batch, so all issues in one call get the same
        // extra values.
        val metadata = buildSyncMetadata(containerId, syncStatus, SyncCounter.SYNCED.value)
        DbEntityWriter.insertAllInTransactionWithValues(
            databaseHelper.getDbHelper(), baseIssues,
            metadata.build()
        )
        return Observable.just(baseIssues)
    }


    /**
     * Change sets are matched on extra_issue_id, the column that saveChangeSets fills from its
     * issueId argument, rather than on a field of the change set itself.
     */
    open fun getChangeSets(
        issueEntity: BaseIssueEntity
    ): Observable<List<IssueChangeSet>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery(
                    "issue_changeset",
                    "SELECT * FROM issue_changeset WHERE extra_issue_id = ?  AND extra_container_id = ? ",
                    issueEntity.id(), issueEntity.containerId()
                )
                .mapToList { cursor -> IssueChangeSet.create(cursor) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Root causes are stored with only a container column, which getRootCauses later matches on.
     */
    open fun saveRootCauses(
        rootCauses: List<BribeRiaRootCauseEntity>?,
        containerId: String?
    ): Observable<List<BribeRiaRootCauseEntity>?> {
        DbEntityWriter.insertAllInTransactionWithValues(
            databaseHelper.getDbHelper(),
            rootCauses,
            ExtrasBuilder().withContainerId(containerId).build()
        )
        return Observable.just(rootCauses)
    }

    /**
     * Writes the field issues with the same metadata that saveIssues would build: container,
     * insertion time, the given status, and the SYNCED counter value.
     */
    open fun saveFieldIssuesForChecklist(
        fieldIssues: List<BribeRiaEntity>?,
        containerId: String?,
        checklistId: String?,
        syncStatus: SyncStatus?
    ): Observable<List<BribeRiaEntity>?> {
        val metadata = buildSyncMetadata(containerId, syncStatus, SyncCounter.SYNCED.value)
        DbEntityWriter.insertAllInTransactionWithValues(databaseHelper.getDbHelper(),
            fieldIssues,
            metadata.build())
        return Observable.just(fieldIssues)
    }


    /**
     * Both id and container must match. No match yields commentTemplate, which the map below turns
     * into null.
     */
    open fun getComment(
        containerId: String?,
        commentId: String?
    ): Observable<IssueComment?> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery(
                    "issue_comment",
                    "SELECT * FROM issue_comment WHERE id = ?  AND extra_container_id = ? ",
                    commentId, containerId
                )
                .mapToOneOrDefault(
                    { cursor -> IssueComment.create(cursor) }, commentTemplate
                ),
            BackpressureStrategy.LATEST
        )
            .map { comment: IssueComment ->
                if (comment.id().isNullOrEmpty()) {
                    null
                } else {
                    comment
                }
            }
    }

    /**
     * Replaces the server-side attachments of each listed issue and then inserts the new list, all
     * in one transaction. The insert uses the issue type of the first issue for every attachment,
     * so an empty issues list makes issues[0] throw, and the transaction ends without being marked
     * successful.
     */
    open fun saveAttachments(
        attachments: List<IssueAttachment>?,
        containerId: String?,
        issues: List<BaseIssueEntity>
    ): Observable<List<IssueAttachment>?> {
        // Opened before the delete loop, so a failed insert also rolls back the deletes.
        val transaction: BriteDatabase.Transaction = databaseHelper.getDbHelper().newTransaction()
        try {
            for (parentIssue in issues) {
                // Rows whose deletion status is EXISTS_LOCALLY or DELETED_LOCALLY are kept, so
                // local additions and local deletions survive a refresh. A NULL
                // extra_deletion_status makes "<>" yield NULL, so such rows are kept too.
                val whereClause = "issue_id = ? AND extra_deletion_status <> ? AND extra_deletion_status <> ? "
                val whereClauseParameters = arrayOf(
                    parentIssue.id(),
                    DeletedItemSync.Status.EXISTS_LOCALLY.value(),
                    DeletedItemSync.Status.DELETED_LOCALLY.value()
                )
                databaseHelper.getDbHelper().delete(
                    "issue_attachment", whereClause,
                    *whereClauseParameters
                )
            }
            // The attachments get only container and issue type extras, with no sync status
            // column.
            DbEntityWriter.insertAllWithValues(
                databaseHelper.getDbHelper(), attachments,
                ExtrasBuilder()
                    .withContainerId(containerId)
                    .withIssueTypeOption(issues[0].issueType.value())
                    .build()
            )
            transaction.markSuccessful()
        } finally {
            transaction.end()
        }
        // The writes have already run by this point. The Observable only hands back the list that
        // was passed in.
        return Observable.just(attachments)
    }

    /**
     * Every change set in the list is tagged with the same container, issue id and issue type,
     * which getChangeSets uses to find them.
     */
    open fun saveChangeSets(
        issueChangeSets: List<IssueChangeSet>?,
        containerId: String?,
        issueId: String?,
        issueType: IssueType
    ): Observable<List<IssueChangeSet>?> {
        DbEntityWriter.insertAllInTransactionWithValues(
            databaseHelper.getDbHelper(), issueChangeSets,
            ExtrasBuilder()
                .withContainerId(containerId)
                .withIssueId(issueId)
                .withIssueTypeOption(issueType.value())
                .build()
        )
        return Observable.just(issueChangeSets)
    }


    /**
     * Unlike the four-argument saveComment, this writes right away with the caller's sync status
     * and deletes no older row.
     */
    open fun saveComment(
        comment: IssueComment,
        containerId: String?,
        issueType: IssueType,
        syncStatus: SyncStatus?
    ): Observable<IssueComment> {
        DbEntityWriter.insertEntity(
            databaseHelper.getDbHelper(),
            comment, ExtrasBuilder()
                .withContainerId(containerId)
                .withIssueTypeOption(issueType.value())
                .withSyncStatus(syncStatus)
                .build()
        )
        return Observable.just(comment)
    }

    /**
     * Lowers the issue's counter by one in its own table, then returns a fresh read of that issue.
     * Example: a counter of 2 becomes 1. There is no lower bound in the SQL, so repeated calls can
     * go below zero.
     */
    open fun decrementSyncCounter(issue: BaseIssueEntity): Observable<BaseIssueEntity?> {
        // Table, key column and key value all come from the entity. BriteDatabase.execute sends no
        // change notification, unlike executeAndTrigger, so already open queries on that table do
        // not emit again because of this update.
        databaseHelper.getDbHelper().execute(
            "UPDATE " + issue.tableName()
                    + " SET extra_sync_counter = extra_sync_counter - 1 WHERE "
                    + issue.primaryKeyColumnName() + " = ?",
            issue.primaryKeyValue()
        )
        // The fresh query is subscribed after the update, so for BribeRia its first emission
        // already shows the lowered counter.
        val issueType = issue.issueType
        // For types other than BribeRia this emits a single null.
        return getBaseIssueByType(issueType, issue.id())
    }

    /**
     * All comments are stored as SYNCED with the given container and issue type. containerId is
     * non-null here, unlike in most other save methods.
     */
    open fun saveComments(
        comments: List<IssueComment>?,
        containerId: String,
        issueType: IssueType
    ): Observable<List<IssueComment>?> {
        DbEntityWriter.insertAllInTransactionWithValues(
            databaseHelper.getDbHelper(), comments,
            ExtrasBuilder()
                .withContainerId(containerId)
                .withIssueTypeOption(issueType.value())
                .withSyncStatus(SyncStatus.SYNCED)
                .build()
        )
        return Observable.just(comments)
    }

    /**
     * Runs at call time. The result is true only when exactly one row with this id was removed, so
     * both an unknown id and a null id give false.
     */
    open fun deleteAttachment(id: String?): Boolean {
        return databaseHelper.getDbHelper().delete(
            "issue_attachment",
            "id = ?",
            id
        ) == 1
    }

    /**
     * Matches on the server issue id and the entity's container, with no sync status or deletion
     * filter.
     */
    open fun getComments(issueEntity: BaseIssueEntity): Observable<List<IssueComment>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery(
                    "issue_comment",
                    "SELECT * FROM issue_comment WHERE issue_id = ?  AND extra_container_id = ? ",
                    issueEntity.id(), issueEntity.containerId()
                )
                .mapToList { cursor -> IssueComment.create(cursor) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * No extra columns are supplied, unlike saveIssueTypes, which tags its rows with a category.
     */
    open fun saveSubTypes(subTypes: List<IssueSubTypeEntity>?): Observable<List<IssueSubTypeEntity>?> {
        DbEntityWriter.updateAllInTransaction(databaseHelper.getDbHelper(), subTypes, null)
        return Observable.just(subTypes)
    }

    /**
     * The delete runs when this method is called, and the Observable only carries the result: true
     * when exactly one row with that id was removed from the entity's table.
     */
    open fun <T : BaseIssueEntity> deleteIssue(issueEntity: T): Observable<Boolean> {
        return Observable.just(
            databaseHelper.getDbHelper().delete(
                issueEntity.tableName(),
                "id = ?",
                issueEntity.id()
            )
                    == 1
        )
    }


    /**
     * Template categories bypass the BriteDatabase and go straight to the DAO. The project id and
     * sync time are passed through unchanged.
     */
    open fun saveIssueTemplateCategories(
        issueTemplateCategoryEntities: List<IssueTemplateCategoryEntity>,
        projectId: String,
        syncTime: Long
    ) {
        databaseHelper.getDatabase().issueTemplateCategoryDao.insertAndDeleteOld(issueTemplateCategoryEntities, projectId, syncTime)
    }

    open fun deleteComment(issueComment: IssueComment): Observable<Boolean> {
        // Unlike deleteIssue, the delete is deferred until subscription and runs again for each
        // subscriber.
        return Observable.fromCallable(Callable {
            databaseHelper.getDbHelper().delete(
                "issue_comment",
                "id = ?",
                issueComment.id()
            ) == 1
        })
    }

    /**
     * Every sub type of every container, active or not.
     */
    open fun getSubTypesAll(): Observable<List<IssueSubTypeEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery("issue_sub_type", "SELECT * FROM issue_sub_type")
                .mapToList { cursor -> IssueSubTypeEntity.create(cursor) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Lists the active sub types of one issue type, and only when that type belongs to the given
     * container. The parent type's is_active flag is not checked.
     */
    open fun getSubTypes(
        id: String?,
        containerId: String?
    ): Observable<List<IssueSubTypeEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery(
                    "issue_sub_type",
                    "SELECT * FROM issue_sub_type WHERE is_active = 1 AND issue_type_id IN (SELECT id FROM issue_type WHERE container_id = ? AND id = ?)",
                    containerId, id
                )
                .mapToList { cursor -> IssueSubTypeEntity.create(cursor) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Same DAO path as saveIssueTemplateCategories; getIssueTemplate2 and getIssueTemplates2 read
     * from this DAO.
     */
    open fun saveIssueTemplates(
        issueTemplateEntities: List<IssueTemplateEntity>,
        projectId: String,
        syncTime: Long
    ) {
        databaseHelper.getDatabase().issueTemplateDao.insertAndDeleteOld(issueTemplateEntities, projectId, syncTime)
    }



    /**
     * Tags every type with the category through withIssueType. getIssueTypes and
     * getSubTypesByCategory filter issue_type rows by the extra_issue_type column using a category
     * value.
     */
    open fun saveIssueTypes(
        types: List<IssueTypeEntity>?,
        issueCategory: String?
    ): Observable<List<IssueTypeEntity>?> {
        DbEntityWriter.updateAllInTransaction(
            databaseHelper.getDbHelper(), types, ExtrasBuilder()
                .withIssueType(issueCategory)
                .build()
        )
        return Observable.just(types)
    }

    /**
     * Any row whose extra_deletion_status differs from EXISTING is listed, across all containers.
     * Rows with a NULL status are left out, because "<>" with NULL is never true.
     */
    open val deletedAttachments: Observable<List<IssueAttachment>>
        get() = RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery(
                    "issue_attachment",
                    "SELECT * FROM issue_attachment WHERE extra_deletion_status <> ?",
                    DeletedItemSync.Status.EXISTING.value()
                )
                .mapToList { cursor -> IssueAttachment.create(cursor) },
            BackpressureStrategy.LATEST
        )

    /**
     * Unlike getSubType, this has no is_active filter and no fallback. A missing id yields the
     * stub, which the map turns into null.
     */
    open fun getSubTypeById(id: String?): Observable<IssueSubTypeEntity?> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery(
                    "issue_sub_type",
                    "SELECT * FROM issue_sub_type WHERE id = ?",
                    id
                )
                .mapToOneOrDefault(
                    { cursor -> IssueSubTypeEntity.create(cursor) },
                    DatabaseHelper.StubEntities.stubIssueSubType
                ),
            BackpressureStrategy.LATEST
        )
            .map { issueType: IssueSubTypeEntity ->
                if (issueType.id().isNullOrEmpty()) {
                    null
                } else {
                    issueType
                }
            }
    }

    /**
     * Each map entry gets its own insertAllInTransactionWithValues call, with the key as its issue
     * id. A failure partway through leaves the entries already written in place.
     */
    open fun saveChangeSetsByIssue(
        issueIdToChangeSetsMap: Map<String, List<IssueChangeSet>>,
        containerId: String?,
        issueType: IssueType
    ): Observable<Map<String, List<IssueChangeSet>>> {
        for ((key, value) in issueIdToChangeSetsMap) {
            DbEntityWriter.insertAllInTransactionWithValues(
                databaseHelper.getDbHelper(), value,
                ExtrasBuilder()
                    .withContainerId(containerId)
                    .withIssueId(key)
                    .withIssueTypeOption(issueType.value())
                    .build()
            )
        }
        return Observable.just(issueIdToChangeSetsMap)
    }

    /**
     * Stores a locally created attachment as NOT_SYNCED. It is deferred until subscription, and
     * each subscription writes it again.
     */
    open fun saveAttachmentNotSynced(
        attachment: IssueAttachment,
        containerId: String?,
        issueType: IssueType
    ): Observable<IssueAttachment?> {
        return Observable.fromCallable {
            DbEntityWriter.insertEntity(
                databaseHelper.getDbHelper(),
                attachment, ExtrasBuilder()
                    .withContainerId(containerId)
                    .withSyncStatus(SyncStatus.NOT_SYNCED)
                    .withIssueTypeOption(issueType.value())
                    .build()
            )
            attachment
        }
    }

    /**
     * Matches the server id or the temporary id through getBribeRiaById.
     */
    open fun getBaseIssueByType(
        issueType: IssueType,
        issueId: String?
    ): Observable<BaseIssueEntity?> {
        // The BribeRia branch returns directly. For every other type, an error is logged and
        // execution reaches the null emission below.
        when (issueType) {
            IssueType.BribeRia -> return getBribeRiaById(issueId).map<BaseIssueEntity?> { entity -> entity }
            else -> timber.log.Timber.Forest.e("getBaseIssue not implemented for type %s", issueType.name)
        }
        // Observable.just(null) is a valid single emission in RxJava 1, so callers receive one
        // null and then completion.
        return Observable.just(null)
    }

    /**
     * Only the extra_sync_status column is written. CONFLICT_NONE applies no conflict algorithm to
     * the update.
     */
    open fun markAttachmentSyncStatusById(issueAttachmentId: String?, status: SyncStatus): Observable<Boolean> {
        return Observable.fromCallable {
            val cv = ContentValues()
            cv.put("extra_sync_status", status.value)
            // The result is true only when exactly one row was updated, and false when the id is
            // unknown.
            databaseHelper.getDbHelper().update(
                "issue_attachment", SQLiteDatabase.CONFLICT_NONE, cv, "id = ?",
                issueAttachmentId
            ) == 1
        }
    }

    /**
     * The DAO stream is converted with toObservable() and then bridged to RxJava 1 with the same
     * LATEST strategy as the sqlbrite reads.
     */
    open fun getIssueTemplate2(id: String, projectId: String): Observable<IssueTemplateEntity> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDatabase().issueTemplateDao.getIssueTemplate(id, projectId).toObservable(),
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Differs from getBaseIssueByType only in the lookup: this one matches the temporary local id
     * alone, through getBribeRiaByTmpId.
     */
    open fun getBaseIssue(issueType: IssueType, issueId: String?): Observable<BaseIssueEntity?> {
        when (issueType) {
            IssueType.BribeRia -> return getBribeRiaByTmpId(issueId).map<BaseIssueEntity?> { entity -> entity }
            else -> timber.log.Timber.Forest.e("getBaseIssue not implemented for type %s", issueType.name)
        }
        return Observable.just(null)
    }

    /**
     * Reads the categories that saveIssueTemplateCategories wrote through the same DAO.
     */
    open fun getIssueTemplateCategories2(projectId: String): Observable<List<IssueTemplateCategoryEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDatabase().issueTemplateCategoryDao.getIssueTemplateCategories(projectId).toObservable(),
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Same as markAttachmentSyncStatusById but on issue_comment: true only when exactly one
     * comment row was updated.
     */
    open fun markCommentSyncStatusById(issueCommentId: String?, status: SyncStatus): Observable<Boolean> {
        return Observable.fromCallable {
            val cv = ContentValues()
            cv.put("extra_sync_status", status.value)
            databaseHelper.getDbHelper().update(
                "issue_comment", SQLiteDatabase.CONFLICT_NONE, cv, "id = ?",
                issueCommentId
            ) == 1
        }
    }

    /**
     * All templates of one project, read through the DAO that saveIssueTemplates writes to.
     */
    open fun getIssueTemplates2(projectId: String): Observable<List<IssueTemplateEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDatabase().issueTemplateDao.getIssueTemplates(projectId).toObservable(),
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Unlike getIssueTypes, this ignores is_active and category, so an inactive type is still
     * returned. No match yields stubIssueType, which becomes null.
     */
    open fun getIssueType(
        id: String?,
        containerId: String?
    ): Observable<IssueTypeEntity?> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery(
                    "issue_type",
                    "SELECT * FROM issue_type WHERE container_id = ? AND id = ?",
                    containerId, id
                )
                .mapToOneOrDefault(
                    { cursor -> IssueTypeEntity.create(cursor) },
                    DatabaseHelper.StubEntities.stubIssueType
                ),
            BackpressureStrategy.LATEST
        )
            .map { issueType: IssueTypeEntity ->
                if (issueType.id().isNullOrEmpty()) {
                    null
                } else {
                    issueType
                }
            }
    }

    /**
     * The entity's own table and id choose the row, and only the sync status column changes. The
     * update runs on each subscription, and the result is true only when exactly one row changed.
     */
    open fun <T : BaseIssueEntity> markSyncStatus(
        issueEntity: T,
        status: SyncStatus
    ): Observable<Boolean> {
        return Observable.fromCallable {
            val cv = ContentValues()
            cv.put("extra_sync_status", status.value)
            // The 0 passed as the conflict argument is the same value as
            // SQLiteDatabase.CONFLICT_NONE, which the sibling mark methods name explicitly.
            databaseHelper.getDbHelper().update(
                issueEntity.tableName(), 0, cv,
                "id = ?",
                issueEntity.id()
            ) == 1
        }
    }

    /**
     * Substring match: the pattern is "%" + qualityUrn + "%". A null qualityUrn becomes the text
     * "null" in the template, and any "%" or "_" inside the urn acts as a wildcard.
     */
    open fun getFieldIssuesByQuality(
        containerId: String?,
        qualityUrn: String?
    ): Observable<List<BribeRiaEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery(
                    "field_issue",
                    "SELECT * FROM field_issue WHERE extra_container_id = ? AND quality_urns LIKE ? ",
                    containerId, "%$qualityUrn%"
                )
                .mapToList { cursor -> BribeRiaEntity.create(cursor) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Only the ids are read, not whole entities. The column index is looked up again for every
     * row.
     */
    open fun getSyncErrorBribeRiaIds(containerId: String?): Observable<List<String?>?> {
        val sql = "SELECT id FROM field_issue WHERE extra_sync_status = ? AND extra_container_id = ?"
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery("field_issue", sql, SyncStatus.SYNC_ERROR.value, containerId)
                .mapToList { cursor -> cursor.getString(cursor.getColumnIndex("id")) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Active sub types of every issue type in the container whose extra_issue_type equals the
     * category. The parent types' is_active flag is not checked.
     */
    open fun getSubTypesByCategory(
        containerId: String?,
        issueCategory: String?
    ): Observable<List<IssueSubTypeEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery(
                    "issue_sub_type",
                    "SELECT * FROM issue_sub_type WHERE is_active = 1 AND issue_type_id IN (SELECT id FROM issue_type WHERE container_id = ? AND extra_issue_type = ?)",
                    containerId, issueCategory
                )
                .mapToList { cursor -> IssueSubTypeEntity.create(cursor) },
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Matches either the server id or the temporary local id with no sync status condition, so
     * both synced and unsynced rows are found. getIssueByType, getBaseIssueByType and
     * decrementSyncCounter all read through this method.
     */
    open fun getBribeRiaById(issueId: String?): Observable<BribeRiaEntity?> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery(
                    "field_issue",
                    "SELECT * FROM field_issue WHERE id = ? OR extra_tmp_local_id = ? LIMIT 1",
                    issueId, issueId
                )
                .mapToOneOrDefault(
                    { cursor -> BribeRiaEntity.create(cursor) }, bribeRiaTemplate
                ),
            BackpressureStrategy.LATEST
        )
            .map { issue ->
                if (issue.id().isNullOrEmpty()) {
                    null
                } else {
                    issue
                }
            }
    }

    /**
     * Shared by saveIssue, saveIssues and saveFieldIssuesForChecklist so that all three write the
     * same set of extra columns. The builder is returned unbuilt, so callers decide when build()
     * is called.
     */
    private fun buildSyncMetadata(
        containerId: String?,
        syncStatus: SyncStatus?,
        syncCounter: Int?
    ): ExtrasBuilder {
        return ExtrasBuilder()
            .withContainerId(containerId)
            .withInsertionTime()
            .withSyncStatus(syncStatus)
            .withSyncCounter(syncCounter)
    }


    /**
     * Holds the default values for mapToOneOrDefault. Each is a single shared instance, and each
     * carries no non-empty id, so the null-or-empty id check after each query turns it into a null
     * emission.
     */
    companion object {
        /**
         * Used only by getComment as the result when no comment row matches.
         */
        private val commentTemplate = IssueComment.builder()
            .setContainerId("")
            .setId("")
            .setIssueTypeRaw("")
            .setSyncStatus("")
            .setAttrs(
                IssueCommentAttributes.builder()
                    .setIssueId("")
                    .setBody("")
                    .setCreatedAt("")
                    .setCreatedBy("")
                    .setSyncedAt("")
                    .setUpdatedAt("")
                    .build()
            )
            .build()


        /**
         * Sets no id at all. getBribeRiaByTmpId, getBribeRiaByIdOrTmpId and getBribeRiaById all
         * emit it when no row matches and then map it to null.
         */
        private val bribeRiaTemplate = BribeRiaEntity.builder()
            .setAttrs(
                BribeRiaAttributes
                    .builder()
                    .setCreatedAt("")
                    .setTitle("")
                    .setStatus("")
                    .build()
            )
            .build()


        /**
         * Used by getAttachment only when emitNullIfEmpty is true. Otherwise a missing row emits
         * nothing.
         */
        private val attachmentTemplate = IssueAttachment.builder()
            .setId("")
            .setIssueTypeRaw("")
            .setContainerId("")
            .setTmpLocalId("")
            .setAttrs(
                IssueAttachmentAttributes.builder()
                    .setCreatedAt("")
                    .setCreatedBy("")
                    .setIssueId("")
                    .setAttachmentType("")
                    .build()
            )
            .build()
    }
}
