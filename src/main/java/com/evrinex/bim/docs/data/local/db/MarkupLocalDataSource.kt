/*
 * Reads and writes markup rows in the local SQLite database through databaseHelper.dbHelper,
 * handing results back as RxJava 1 observables. Read methods build a query with createQuery, map
 * each cursor row to an entity and convert the stream with ObservableUtils.toV1Observable using
 * BackpressureMode.LATEST. Write methods do their database work at once, when called, and only
 * then wrap the input or a row-count check in Observable.just, so subscribing does not start or
 * repeat the write. Inserts merge the entity's own content values with extras from
 * DbEntityWriter.ExtrasBuilder, such as insertion time and sync status.
 */
package com.evrinex.bim.docs.data.local.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.util.AppUtils2
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import com.evrinex.bim.docs.data.model.markup.MarkupEntity
import com.evrinex.bim.docs.data.model.user.UserEntity
import rx.Emitter.BackpressureMode
import rx.Observable
import interop.ObservableUtils

open class MarkupLocalDataSource(
        private val databaseHelper: DatabaseHelper) {

    private fun toUserEntity(cursor: Cursor): UserEntity = UserEntity.create(cursor)

    private fun toMarkupEntity(cursor: Cursor): MarkupEntity = MarkupEntity.create(cursor)

    /**
     * Turns the stub entity into null. getMarkupById emits the stub when no row matches, so any
     * entity whose id is null or empty becomes null.
     */
    private fun nullIfIdEmpty(markupEntity: MarkupEntity): MarkupEntity? {
        return if (AppUtils2.isNullOrEmpty(markupEntity.id())) null else markupEntity
    }

    private fun filterDeletedMarkups(markups: List<MarkupEntity>): List<MarkupEntity> {
        return MarkupEntity.filterDeletedMarkups(markups)
    }

    // Deletes the markup row with the given id; emits true when exactly one row was removed.
    open fun isMarkupPresent(markupId: String?): Observable<Boolean> {
        return Observable.just(databaseHelper.dbHelper.delete(
                "markup", "id = ?", markupId) == 1)
    }

    /**
     * Lists the users who created markups on the given file. GROUP BY oxygen_id yields each author
     * once, however many markups they made, and the list is sorted by name. Both tables are passed
     * to createQuery because the query reads both.
     */
    open fun getUsersForFile(fileUrn: String): Observable<List<UserEntity>> {
        return ObservableUtils.toV1Observable(databaseHelper.dbHelper.createQuery(
                listOf("markup", "user"),
                "SELECT user.* "
                        + " FROM user"
                        + " INNER JOIN markup ON markup.created_by = user.oxygen_id"
                        + " WHERE target_urn = ? "
                        + " GROUP BY oxygen_id"
                        + " ORDER BY name",
                fileUrn)
                .mapToList { cursor -> toUserEntity(cursor) }, BackpressureMode.LATEST)
    }

    /**
     * The same id is bound twice, so it matches either the stored id or extra_tmp_local_id. A
     * markup can therefore be found by its temporary local id too. The stub default keeps the
     * mapping from failing on an empty result; the final map then turns that stub into null.
     */
    open fun getMarkupById(markupId: String): Observable<MarkupEntity?> {
        return ObservableUtils.toV1Observable(databaseHelper.dbHelper.createQuery(
                "markup",
                "SELECT * FROM markup"
                        + " WHERE id = ? "
                        + " OR extra_tmp_local_id = ?"
                        + " LIMIT 1",
                markupId,
                markupId)
                .mapToOneOrDefault({ cursor -> toMarkupEntity(cursor) }, DatabaseHelper.StubEntities.stubMarkup),
                BackpressureMode.LATEST)
                .map { markupEntity -> nullIfIdEmpty(markupEntity) }
    }

    /**
     * Joins file by urn so the creator's name comes from the user row in the same project as the
     * file. The LEFT JOIN keeps markups whose creator has no stored user row, and for those
     * created_by_name is null. Rows then pass through filterDeletedMarkups.
     */
    open fun getMarkupsForTarget(targetUrn: String): Observable<List<MarkupEntity>> {
        return ObservableUtils.toV1Observable(databaseHelper.dbHelper.createQuery(
                DatabaseHelper.userAndMarkupTables,
                "SELECT t_markup.*, t_user_c.name AS created_by_name" +
                        " FROM markup t_markup" +
                        " JOIN file t_files" +
                        " ON t_files.urn = ?" +
                        "LEFT JOIN user t_user_c" +
                        " ON t_markup.created_by = t_user_c.oxygen_id" +
                        " AND t_user_c.extra_project_id = " +
                        "  t_files.extra_project_id" +
                        " WHERE t_markup.target_urn = ?",
                targetUrn,
                targetUrn
        )
                .mapToList { cursor -> MarkupEntity.create(cursor) }
                .map { markupList -> filterDeletedMarkups(markupList) }, BackpressureMode.LATEST)
    }

    open fun insertMarkup(markupEntity: MarkupEntity, syncStatus: SyncStatus): Observable<MarkupEntity>? {
        val contentValues = markupEntity.toContentValues()
        // Extras are added after the entity's values, so the extra columns come from the builder:
        // the insertion time and the given sync status.
        contentValues.putAll(DbEntityWriter.ExtrasBuilder().withInsertionTime().withSyncStatus(syncStatus).build())
        // CONFLICT_REPLACE makes this an upsert: a row that clashes on a unique key is replaced
        // rather than causing a failure.
        databaseHelper.dbHelper.insert("markup", SQLiteDatabase.CONFLICT_REPLACE, contentValues)
        // Emits the entity that was passed in, not a row read back from the database.
        return Observable.just(markupEntity)
    }

    /**
     * Deleting and inserting share one transaction, so readers never see the file with its markups
     * removed but not yet reinserted. When shouldDelete is false, stored rows missing from the
     * list stay in place.
     */
    open fun replaceMarkups(markups: List<MarkupEntity>, fileUrn: String, shouldDelete: Boolean): Observable<List<MarkupEntity>> {
        val transaction = databaseHelper.dbHelper.newTransaction()
        try {
            if (shouldDelete) {
                databaseHelper.dbHelper.delete("markup", "target_urn = ? ", fileUrn)
            }
            // Only the insertion time is added here, not a sync status.
            val extras = DbEntityWriter.ExtrasBuilder()
                    .withInsertionTime()
                    .build()
            DbEntityWriter.insertAllWithValues(databaseHelper.dbHelper, markups, extras)
            // The transaction commits only if this line is reached before end(); an exception
            // skips it, and end() then rolls back both the delete and the inserts.
            transaction.markSuccessful()
        } finally {
            transaction.end()
        }
        return Observable.just(markups)
    }

    /**
     * Stores markups that came from the server, tagging each with the insertion time and SYNCED
     * status. Transaction handling is left to insertAllInTransactionWithValues.
     */
    open fun saveSyncedMarkups(markups: List<MarkupEntity>): Observable<List<MarkupEntity>> {
        val extras = DbEntityWriter.ExtrasBuilder()
                .withInsertionTime()
                .withSyncStatus(SyncStatus.SYNCED)
                .build()
        DbEntityWriter.insertAllInTransactionWithValues(databaseHelper.dbHelper, markups, extras)
        return Observable.just(markups)
    }

    /**
     * Writes each markup's own columns over its stored row by id; the extras (sync status,
     * insertion time) are kept.
     */
    open fun saveMarkups(markups: List<MarkupEntity>) {
        for (markup in markups) {
            // This is an update, not an insert, so a markup with no stored row is not added.
            // CONFLICT_NONE applies no special conflict handling.
            databaseHelper.dbHelper.update("markup",
                    SQLiteDatabase.CONFLICT_NONE, markup.toContentValues(), "id = ?", markup.id())
        }
    }

    /**
     * Changes only extra_sync_status. It emits true when exactly one row changed and false when no
     * row has that id.
     */
    open fun updateSyncStatus(markupId: String?, status: SyncStatus): Observable<Boolean> {
        val toUpdate = ContentValues()
        toUpdate.put("extra_sync_status", status.value)
        return Observable.just(databaseHelper.dbHelper.update("markup",
                SQLiteDatabase.CONFLICT_NONE, toUpdate, "id = ?", markupId) == 1)
    }
}
