/*
 * Stores daily logs locally, together with their weather, labor and note widgets, labor items and
 * attachments, in SQLite tables. Reads are reactive queries built on the table named in
 * createQuery, mapped to entities and turned into RxJava 1 Observables by RxJavaInterop with
 * LATEST backpressure. Most writes run at once on the calling thread and then echo their input
 * through Observable.just. Attachment writes go through a DAO and, except deleteAttachment2, are
 * deferred inside fromCallable until subscription. Single-row reads fall back to the blank-id
 * sentinels in the companion object and then turn any blank-id result into null.
 */
package com.evrinex.bim.docs.data.local.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.util.AppUtils2
import com.evrinex.bim.docs.data.model.action.enums.SyncCounter
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttachmentEntity
import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttributes
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity
import com.evrinex.bim.docs.data.model.dailylog.DailyLogStatus
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetAttributes
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetEntity
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetAttributes
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetAttributes
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetEntity
import com.evrinex.bim.docs.data.model.issue.activities.DeletedItemSync
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import rx.Observable

/**
 * Every member is open, so a subclass can override any query or write separately.
 */
open class DailyLogLocalStore constructor(
    private val databaseHelper: DatabaseHelper
) {
    /**
     * These sentinels exist because mapToOneOrDefault needs a non-null default when no row
     * matches. Each has a blank id, which the single-row readers test with isNullOrEmpty to emit
     * null instead. A stored row whose id is itself blank is reported as null in the same way.
     */
    companion object {
        private val emptyDailyLog = DailyLogEntity.builder()
            .setId("")
            .setAttrs(DailyLogAttributes.builder().setDate("").build())
            .build()

        private val emptyWeatherWidget = WeatherWidgetEntity.builder()
            .setId("")
            .setAttrs(WeatherWidgetAttributes.builder()
                          .setIndex(0)
                          .build())
            .build()

        private val emptyLaborWidget = LaborWidgetEntity.builder()
            .setId("")
            .setAttrs(LaborWidgetAttributes.create(0, ""))
            .build()

        private val emptyNoteWidget = NoteWidgetEntity.builder()
            .setId("")
            .setAttrs(NoteWidgetAttributes.builder()
                          .setContent("")
                          .setIndex(0)
                          .setTitle("")
                          .build())
            .build()
    }

    /**
     * Emits the whole list again on each re-query, newest id first. A null containerId binds SQL
     * NULL, and "= NULL" is never true, so the list is then empty.
     */
    open fun observeDailyLogs(containerId: String?): Observable<List<DailyLogEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery("daily_log",
                   "SELECT * FROM daily_log WHERE extra_container_id = ? ORDER BY id DESC ",
                   containerId)
                .mapToList<DailyLogEntity> { DailyLogEntity.create(it) }, BackpressureStrategy.LATEST)
    }

    /**
     * LIMIT 1 returns only one row if several logs share the same container and date.
     */
    open fun observeDailyLog(containerId: String?, date: String?): Observable<DailyLogEntity?> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery("daily_log",
                   "SELECT * FROM daily_log WHERE extra_container_id = ? AND date = ? LIMIT 1",
                   containerId,
                   date)
                .mapToOneOrDefault({ DailyLogEntity.create(it) }, emptyDailyLog), BackpressureStrategy.LATEST)
            .map {
                // This mapping runs after the conversion to RxJava 1 because RxJava 1 streams may
                // carry null items and RxJava 2 streams may not.
                if (AppUtils2.isNullOrEmpty(it.id())) {
                    null
                } else {
                    it
                }
            }

    }

    /**
     * Same lookup as observeDailyLog, keyed by id instead of date. A missing row emits null rather
     * than completing or erroring.
     */
    open fun observeDailyLogById(containerId: String?, dailyLogId: String?): Observable<DailyLogEntity?> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery("daily_log",
                   "SELECT * FROM daily_log WHERE extra_container_id = ? AND id = ? LIMIT 1",
                   containerId,
                   dailyLogId)
                .mapToOneOrDefault({ DailyLogEntity.create(it) }, emptyDailyLog), BackpressureStrategy.LATEST)
            .map {
                if (AppUtils2.isNullOrEmpty(it.id())) {
                    null
                } else {
                    it
                }
            }

    }

    /**
     * Emits "" both when the container has no row and when the stored column is NULL, so callers
     * cannot tell the two apart.
     */
    open fun observeLastSyncedTime(containerId: String): Observable<String?> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery("daily_log_sync_table",
                   " SELECT last_synced_time FROM daily_log_sync_table WHERE extra_container_id = ? ",
                   containerId)
                .mapToOneOrDefault({ it.getString(it.getColumnIndex("last_synced_time")) ?: "" }, ""),
            BackpressureStrategy.LATEST)
    }

    /**
     * CONFLICT_REPLACE deletes any row that clashes on a unique key and then inserts this one.
     * Without such a key, each call adds another row.
     */
    open fun saveLastSyncedTime(selectedProjectId: String?, lastSyncedTime: String) {
        databaseHelper.getDbHelper().insert("daily_log_sync_table",
                                            SQLiteDatabase.CONFLICT_REPLACE,
                                            ContentValues(2).also {
                                                it.put("extra_container_id", selectedProjectId)
                                                it.put("last_synced_time", lastSyncedTime)
                                            })

    }

    /**
     * The counter is the entity's own counter plus one, with null treated as 0. For example, 2
     * becomes 3 and null becomes 1. The container comes from the entity itself.
     */
    open fun saveDailyLogIncrementingCounter(dailyLogEntity: DailyLogEntity,
                                             syncStatus: SyncStatus?): Observable<DailyLogEntity> = saveDailyLogWithCounter(
        dailyLogEntity.containerId(),
        dailyLogEntity, syncStatus,
        (dailyLogEntity.syncCounter() ?: 0) + 1)

    /**
     * Marks the log as SYNCED and uses the SYNCED counter value, through saveDailyLogWithStatus.
     */
    open fun saveDailyLog(containerId: String?, dailyLogEntity: DailyLogEntity): Observable<DailyLogEntity> =
        saveDailyLogWithStatus(containerId, dailyLogEntity, SyncStatus.SYNCED)

    open fun saveDailyLogWithStatus(containerId: String?,
                                    dailyLogEntity: DailyLogEntity,
                                    syncStatus: SyncStatus?): Observable<DailyLogEntity> = saveDailyLogWithCounter(
        containerId, dailyLogEntity, syncStatus,
        SyncCounter.SYNCED.value)

    /**
     * The insert happens during this call, before anyone subscribes. The returned Observable only
     * re-emits the passed entity; nothing is read back from the table.
     */
    open fun saveDailyLogWithCounter(containerId: String?,
                                     dailyLogEntity: DailyLogEntity,
                                     syncStatus: SyncStatus?, syncCounter: Int): Observable<DailyLogEntity> {
        databaseHelper.insertEntity(dailyLogEntity, containerId, syncStatus, syncCounter)
        return Observable.just(dailyLogEntity)
    }

    /**
     * All entities are written in one transaction with no extras, and the same list, even null, is
     * emitted back.
     */
    open fun saveDailyLogs(dailyLogList: List<DailyLogEntity>?): Observable<List<DailyLogEntity>?> {
        DbEntityWriter.updateAllInTransaction(databaseHelper.getDbHelper(), dailyLogList, null)
        return Observable.just(dailyLogList)
    }

    /**
     * Picks the first weather row of the log, or null when there is none. No ORDER BY is given, so
     * "first" is whatever order SQLite returns.
     */
    open fun observeWeatherWidget(containerId: String?, dailyLogId: String?): Observable<WeatherWidgetEntity?> {
        return observeWeatherWidgets(containerId, dailyLogId).map { weathers ->
            if (weathers.isNotEmpty()) {
                // The cast holds because observeWeatherWidgets builds every element with
                // WeatherWidgetEntity.create.
                weathers[0] as WeatherWidgetEntity
            } else {
                null
            }
        }
    }

    /**
     * Only the first row is compared with widgetId. If another weather widget comes first for the
     * same log, this emits null even when widgetId exists further down.
     */
    open fun observeWeatherWidgetById(containerId: String?,
                                      dailyLogId: String?,
                                      widgetId: String): Observable<WeatherWidgetEntity?> {
        return observeWeatherWidgets(containerId, dailyLogId).map {
            val firstWidget = it.getOrNull(0)
            if (firstWidget != null && firstWidget.id() == widgetId) {
                firstWidget as WeatherWidgetEntity
            } else {
                null
            }
        }
    }

    /**
     * Looks the widget up by id within the container only, without filtering on a daily log.
     */
    open fun observeBaseWeatherWidget(containerId: String?,
                                      weatherWidgetId: String?): Observable<BaseDailyLogWidgetEntity?> {
        return RxJavaInterop.toV1Observable(databaseHelper.getDbHelper()
                         .createQuery("daily_log_weather",
                            "SELECT * FROM daily_log_weather WHERE extra_container_id = ? AND id = ?",
                            containerId,
                            weatherWidgetId)
                         .mapToOneOrDefault({ WeatherWidgetEntity.create(it) },
                             emptyWeatherWidget),
            BackpressureStrategy.LATEST).map {
            when {
                AppUtils2.isNullOrEmpty(it.id()) -> null
                else -> it
            }
        }
    }

    /**
     * The elements are typed as the base class so that observeAllWidgets can concatenate this list
     * with the labor and note lists.
     */
    open fun observeWeatherWidgets(containerId: String?, dailyLogId: String?): Observable<List<BaseDailyLogWidgetEntity>> =
        RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery("daily_log_weather",
                   "SELECT * FROM daily_log_weather WHERE extra_container_id = ? AND extra_daily_log_id = ?",
                   containerId,
                   dailyLogId)
                .mapToList<BaseDailyLogWidgetEntity> { WeatherWidgetEntity.create(it) }, BackpressureStrategy.LATEST)

    /**
     * Despite the plural name, this emits a single note: the first row of observeNotes, or null.
     */
    open fun observeNoteWidgets(containerId: String?, dailyLogId: String?): Observable<NoteWidgetEntity?> =
        observeNotes(containerId, dailyLogId).map { notes ->
            if (notes.isNotEmpty()) {
                notes[0] as NoteWidgetEntity
            } else {
                null
            }
        }

    /**
     * As with weather, a match is reported only when the requested note is the first row of its
     * log.
     */
    open fun observeNoteWidgetById(containerId: String?,
                                   dailyLogId: String?,
                                   widgetId: String): Observable<NoteWidgetEntity?> {
        return observeNotes(containerId, dailyLogId).map {
            val firstWidget = it.getOrNull(0)
            if (firstWidget != null && firstWidget.id() == widgetId) {
                firstWidget as NoteWidgetEntity
            } else {
                null
            }
        }
    }

    /**
     * Single note by id in the container, with the blank-id sentinel mapped to null.
     */
    open fun observeBaseNoteWidget(containerId: String?, noteId: String?): Observable<BaseDailyLogWidgetEntity?> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery("daily_log_note",
                   "SELECT * FROM daily_log_note WHERE extra_container_id = ? AND id = ?",
                   containerId,
                   noteId)
                .mapToOneOrDefault({ NoteWidgetEntity.create(it) }, emptyNoteWidget), BackpressureStrategy.LATEST)
            .map {
                when {
                    AppUtils2.isNullOrEmpty(it.id()) -> null
                    else -> it
                }
            }

    }

    open fun observeNotes(containerId: String?, dailyLogId: String?): Observable<List<BaseDailyLogWidgetEntity>> =
        RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery("daily_log_note",
                   "SELECT * FROM daily_log_note WHERE extra_container_id = ? AND extra_daily_log_id = ?",
                   containerId,
                   dailyLogId)
                .mapToList<BaseDailyLogWidgetEntity> { NoteWidgetEntity.create(it) }, BackpressureStrategy.LATEST)

    /**
     * If the list is empty, getOrNull yields null, which cannot equal the non-null widgetId, so
     * the else branch emits null. Only the first row's id is checked.
     */
    open fun observeLaborWidget(containerId: String?,
                                dailyLogId: String?, widgetId: String): Observable<LaborWidgetEntity?> =
        observeLaborWidgets(containerId, dailyLogId).map {
            val widgets = it
            when (widgets.getOrNull(0)?.id()) {
                widgetId -> {
                    widgets[0] as LaborWidgetEntity
                }
                else -> null
            }
        }

    /**
     * Same by-id pattern as the weather and note variants, using the labor sentinel.
     */
    open fun observeBaseLaborWidget(containerId: String?,
                                    laborId: String?): Observable<BaseDailyLogWidgetEntity?> =
        RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery("daily_log_labor",
                   "SELECT * FROM daily_log_labor WHERE extra_container_id = ? AND id = ?",
                   containerId,
                   laborId)
                .mapToOneOrDefault({ LaborWidgetEntity.create(it) },
                    emptyLaborWidget), BackpressureStrategy.LATEST)
            .map {
                when {
                    AppUtils2.isNullOrEmpty(it.id()) -> null
                    else -> it
                }
            }

    open fun observeLaborWidgets(containerId: String?, dailyLogId: String?): Observable<List<BaseDailyLogWidgetEntity>> =
        RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery("daily_log_labor",
                   "SELECT * FROM daily_log_labor WHERE extra_container_id = ? AND extra_daily_log_id = ?",
                   containerId,
                   dailyLogId)
                .mapToList<BaseDailyLogWidgetEntity> { LaborWidgetEntity.create(it) }, BackpressureStrategy.LATEST)

    /**
     * combineLatest emits nothing until each of the three queries has emitted once. After that,
     * any change re-emits the full list, ordered weather, then labor, then notes.
     */
    open fun observeAllWidgets(containerId: String?,
                               dailyLogId: String?): Observable<List<BaseDailyLogWidgetEntity>> {
        val weatherWidgets = observeWeatherWidgets(containerId, dailyLogId)
        val laborWidgets = observeLaborWidgets(containerId, dailyLogId)
        val notes = observeNotes(containerId, dailyLogId)
        return Observable.combineLatest(weatherWidgets, laborWidgets, notes) { w1, w2, w3 -> w1 + w2 + w3 }
    }

    /**
     * Only the container id is passed as an extra; any other extras the writer supports stay unset
     * here.
     */
    open fun saveLaborItem(itemEntity: LaborWidgetItemEntity): Observable<LaborWidgetItemEntity> {
        DbEntityWriter.insertEntity(databaseHelper.getDbHelper(), itemEntity,
                                    DbEntityWriter.ExtrasBuilder()
                                        .withContainerId(itemEntity.containerId())
                                        .build())
        return Observable.just(itemEntity)
    }

    /**
     * Create or update a widget
     */
    open fun saveWidget(baseDailyLogWidgetEntity: BaseDailyLogWidgetEntity): Observable<BaseDailyLogWidgetEntity> {
        // The target table comes from the entity, so one method serves every widget type.
        // CONFLICT_REPLACE turns the insert into an overwrite when the key already exists.
        databaseHelper.getDbHelper()
            .insert(baseDailyLogWidgetEntity.tableName(), SQLiteDatabase.CONFLICT_REPLACE, baseDailyLogWidgetEntity.toContentValues())
        return Observable.just(baseDailyLogWidgetEntity)
    }

    /**
     * Items are filtered by container and log only, so items of every labor widget in the log come
     * back together.
     */
    open fun observeLaborItems(containerId: String?, dailyLogId: String?): Observable<List<LaborWidgetItemEntity>> =
        RxJavaInterop.toV1Observable(
            databaseHelper.getDbHelper()
                .createQuery("daily_log_labor_item",
                   "SELECT * FROM daily_log_labor_item WHERE extra_container_id = ? AND extra_daily_log_id = ?",
                   containerId,
                   dailyLogId)
                .mapToList<LaborWidgetItemEntity> { LaborWidgetItemEntity.create(it) }, BackpressureStrategy.LATEST)

    /**
     * All four columns must match, and the result is true only when exactly one row was removed.
     */
    open fun deleteLaborItem(itemEntity: LaborWidgetItemEntity): Observable<Boolean> {
        return Observable.just(
            databaseHelper.getDbHelper()
                .delete("daily_log_labor_item",
                   "extra_container_id = ? AND extra_daily_log_id = ? AND extra_parent_id = ? AND id = ?",
                   itemEntity.containerId(),
                   itemEntity.dailyLogId(),
                   itemEntity.parentWidgetId(),
                   itemEntity.id()) == 1)

    }

    /**
     * @return true if one labor item is deleted, false otherwise.
     */
    open fun deleteLaborItems(containerId: String?,
                              dailyLogId: String?,
                              parentWidgetId: String?,
                              itemIds: List<String>): Observable<Boolean> {
        // One placeholder per id so that each id is bound as its own argument
        val placeholders = itemIds.joinToString(",") { "?" }
        // Arguments are bound in order: container, log and parent fill the first three
        // placeholders, then the ids fill the IN list. For example, two ids give "?,?" and five
        // bound values in total.
        return Observable.just(
            databaseHelper.getDbHelper()
                .delete("daily_log_labor_item",
                   "extra_container_id = ? AND extra_daily_log_id = ? AND extra_parent_id = ? AND id IN ($placeholders)",
                   containerId,
                   dailyLogId,
                   parentWidgetId,
                   *itemIds.toTypedArray()) == 1)

    }

    /**
     * Removes everything stored for a container in one transaction and returns the total number of
     * rows deleted across five tables.
     */
    @Throws(Exception::class)
    open fun deleteAllForContainer(containerId: String?): Int {
        val transaction = databaseHelper.getDbHelper().newTransaction()
        try {
            // Child tables are cleared before daily_log, because their subquery finds log ids
            // through daily_log; deleting the logs first would leave the children unmatched. For
            // example, 2 logs with 1 weather widget and 3 notes each delete 2 + 0 + 0 + 6 + 2 = 10
            // rows.
            val rowsDeleted = databaseHelper.getDbHelper().delete("daily_log_weather",
                                                             "extra_daily_log_id IN (SELECT id FROM daily_log WHERE extra_container_id = ?)",
                                                             containerId) +
            databaseHelper.getDbHelper().delete("daily_log_labor",
                                           "extra_daily_log_id IN (SELECT id FROM daily_log WHERE extra_container_id = ?)",
                                           containerId) +
                databaseHelper.getDbHelper().delete("daily_log_labor_item",
                                               "extra_daily_log_id IN (SELECT id FROM daily_log WHERE extra_container_id = ?)",
                                               containerId) +
                databaseHelper.getDbHelper().delete("daily_log_note",
                                               "extra_daily_log_id IN (SELECT id FROM daily_log WHERE extra_container_id = ?)",
                                               containerId) +
                databaseHelper.getDbHelper().delete("daily_log",
                                               "extra_container_id = ?",
                                               containerId)
            // Without markSuccessful, end() rolls the transaction back. So if any delete throws,
            // none of them are kept.
            transaction.markSuccessful()
            return rowsDeleted
        } finally {
            // Runs on success and on exception alike, so the transaction is always closed.
            transaction.end()
        }
    }

    /**
     * Writes the new content and sync status at once, during the call, not on subscription.
     */
    open fun updateNoteContent(containerId: String?,
                               dailyLogId: String?,
                               widgetId: String,
                               content: String?,
                               syncStatus: SyncStatus): Observable<NoteWidgetEntity?> {
        val contentValue = ContentValues().also {
            it.put("content", content)
            it.put("extra_sync_status", syncStatus.value)
        }
        val affectedRows = databaseHelper.getDbHelper()
            .update("daily_log_note",
               SQLiteDatabase.CONFLICT_NONE,
               contentValue,
               "id = ? AND extra_container_id = ? AND extra_daily_log_id = ?",
               widgetId,
               containerId,
               dailyLogId)
        // A zero count means no note matched the id, container and log, so the caller gets an
        // error instead of a stream.
        return if (affectedRows == 0) {
            Observable.error(Exception("Note not updated"))
        } else {
            // The returned stream emits the note only while it is the first note of its log, as
            // observeNoteWidgetById requires.
            observeNoteWidgetById(containerId, dailyLogId, widgetId)
        }
    }

    /**
     * fromCallable defers the insert until subscription, unlike the daily log writes, which happen
     * during the call.
     */
    open fun saveAttachment(attachment: DailyLogAttachmentEntity): Observable<DailyLogAttachmentEntity> {
        return Observable.fromCallable {
            databaseHelper.getDatabase().dailyLogAttachmentDao.insert(attachment)
            attachment
        }
    }

    /**
     * Behaves the same as saveAttachment; rx.Observable is the same RxJava 1 type used throughout.
     */
    open fun saveAttachmentAsync(attachment: DailyLogAttachmentEntity): rx.Observable<DailyLogAttachmentEntity> {
        return rx.Observable.fromCallable {
            databaseHelper.getDatabase().dailyLogAttachmentDao.insert(attachment)
            attachment
        }
    }

    /**
     * Passes the EXISTING status value to deleteExistingAttachments, then inserts the new list and
     * emits the row ids the DAO returns. The two calls are separate, with no transaction around
     * them.
     */
    open fun saveAttachments(attachmentEntities: List<DailyLogAttachmentEntity>): Observable<List<Long>> {
        return Observable.fromCallable {
            databaseHelper.getDatabase()
                .dailyLogAttachmentDao
                .deleteExistingAttachments(DeletedItemSync.Status.EXISTING.value())
            return@fromCallable databaseHelper.getDatabase().dailyLogAttachmentDao.insert(attachmentEntities)
        }
    }

    /**
     * The old record is removed by its previous id before the new one is inserted, so a changed id
     * does not leave a duplicate behind.
     */
    open fun updateAttachment(attachment: DailyLogAttachmentEntity,
                              oldAttachmentId: String): Observable<DailyLogAttachmentEntity> {
        return Observable.fromCallable {
            databaseHelper.getDatabase().dailyLogAttachmentDao.deleteOldAttachments(oldAttachmentId)
            databaseHelper.getDatabase().dailyLogAttachmentDao.insert(attachment)
            attachment
        }
    }

    /**
     * The DAO result is converted through toObservable before RxJavaInterop turns it into RxJava
     * 1.
     */
    open fun observeAttachmentByLocalId(localId: String): Observable<DailyLogAttachmentEntity> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDatabase()
                .dailyLogAttachmentDao
                .getAttachmentByLocalId(localId).toObservable(), BackpressureStrategy.LATEST)
    }

    open fun observeAttachmentsByDailyLog(dailyLogId: String): Observable<List<DailyLogAttachmentEntity>> {
        return RxJavaInterop.toV1Observable(
            databaseHelper.getDatabase()
                .dailyLogAttachmentDao
                .getAttachmentsByDailyLog(dailyLogId)
            , BackpressureStrategy.LATEST)
    }

    /**
     * Runs synchronously and returns true only if exactly one row was deleted.
     */
    open fun deleteAttachment2(id: String): Boolean {
        return databaseHelper.getDatabase().dailyLogAttachmentDao.deleteAttachment(id) == 1
    }

    /**
     * Deferred until subscription; emits true only when exactly one attachment row changed.
     * Although the return type is nullable, this method never returns null.
     */
    open fun updateAttachmentSyncStatus(localId: String, status: SyncStatus): Observable<Boolean>? {
        return Observable.fromCallable {
            databaseHelper.getDatabase()
                .dailyLogAttachmentDao
                .updateDailyLogAttachmentSyncStatus(status.value, localId) == 1
        }
    }

    /**
     * The status is stored as the enum's toString. The update runs during the call, and the result
     * is true when at least one row matched.
     */
    open fun updateDailyLogStatus(containerId: String?,
                                  dailyLogId: String?,
                                  dailyLogStatus: DailyLogStatus): Observable<Boolean> {
        val values = ContentValues()
        values.put("status", dailyLogStatus.toString())
        return Observable.just(databaseHelper.getDbHelper().update("daily_log",
                                                              SQLiteDatabase.CONFLICT_NONE, values,
                                                              "id = ? AND extra_container_id = ?",
                                                              dailyLogId, containerId) > 0)
    }

}
