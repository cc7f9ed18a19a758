/*
 * Stores and reads rows of the checklist_download_instances table through Room. Each row holds a
 * container id, a user checksum, a last-download time string and a completion flag. The
 * constructor prepares one insert adapter and two shared update/delete statements against the
 * given database. Insert, mark-completed and delete each run synchronously inside their own
 * transaction. The read returns an RxJava Maybe that queries only when subscribed. The Boolean
 * completion flag is stored as 1 or 0, and null stays NULL in both directions.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.downloadentity;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Maybe;

public final class ChecklistDownloadInstanceDao_Impl extends ChecklistDownloadInstanceDao {
    private final RoomDatabase __db;

    /**
     * Writes a whole entity with INSERT OR REPLACE, so an insert that clashes with an existing row
     * on a unique or primary key replaces that row instead of failing.
     */
    private final EntityInsertionAdapter<ChecklistDownloadInstanceEntity> __insertionAdapterOfChecklistDownloadInstanceEntity;

    /**
     * One compiled update statement reused across calls; every use must pair acquire with release,
     * as the mark method does in its outer finally.
     */
    private final SharedSQLiteStatement __preparedStmtOfMarkChecklistDownloadInstanceEntityCompleted;

    private final SharedSQLiteStatement __preparedStmtOfDeleteChecklistDownloadInstanceEntityForContainerId;

    public ChecklistDownloadInstanceDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChecklistDownloadInstanceEntity = new EntityInsertionAdapter<ChecklistDownloadInstanceEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `checklist_download_instances` (`container_id`,`user_checksum`,`last_download_time`,`did_complete_download`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt,
                                @NonNull final ChecklistDownloadInstanceEntity value) {
                // Values are bound by position 1 to 4, which must follow the column order written
                // in the INSERT text above; a null getter result binds SQL NULL rather than
                // throwing.
                if (value.getContainerId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getContainerId());
                }
                if (value.getUserChecksum() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserChecksum());
                }
                if (value.getDownloadTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDownloadTime());
                }
                // The Boolean becomes an Integer first so all three states survive: TRUE binds 1,
                // FALSE binds 0 and null binds NULL.
                final Integer _tmp;
                _tmp = value.getDidCompleteDownload() == null ? null : value.getDidCompleteDownload() ? 1 : 0;
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
            }
        };
        this.__preparedStmtOfMarkChecklistDownloadInstanceEntityCompleted = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Sets the flag to 1, which the read method turns back into TRUE, for each row
                // matching the bound container id, leaving the other columns untouched.
                final String _query = "Update checklist_download_instances set did_complete_download = 1  Where container_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteChecklistDownloadInstanceEntityForContainerId = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "Delete From checklist_download_instances Where container_id = ?";
                return _query;
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(final ChecklistDownloadInstanceEntity instance) {
        // Throws if called inside a coroutine-suspended Room transaction; the insert then commits
        // only if insertAndReturnId returns without throwing, and its row id is returned.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfChecklistDownloadInstanceEntity.insertAndReturnId(instance);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int markChecklistDownloadInstanceEntityCompleted(final String containerID) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction opens; the outer finally
        // hands it back even when executeUpdateDelete throws, so the next caller can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkChecklistDownloadInstanceEntityCompleted.acquire();
        int _argIndex = 1;
        // A null id binds NULL, and since container_id = NULL is never true in SQL, no row changes
        // and the method returns 0.
        if (containerID == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, containerID);
        }
        try {
            __db.beginTransaction();
            try {
                // Returns how many rows the update matched, for example 1 when one row has this
                // container id and 0 when none has; a row already marked still counts.
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfMarkChecklistDownloadInstanceEntityCompleted.release(_stmt);
        }
    }

    @Override
    public int deleteChecklistDownloadInstanceEntityForContainerId(final String containerID) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChecklistDownloadInstanceEntityForContainerId.acquire();
        int _argIndex = 1;
        if (containerID == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, containerID);
        }
        try {
            __db.beginTransaction();
            try {
                // Returns the number of rows removed, 0 when no row has the id, including the
                // null-id case where NULL never compares equal.
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteChecklistDownloadInstanceEntityForContainerId.release(_stmt);
        }
    }

    @Override
    public Maybe<List<ChecklistDownloadInstanceEntity>> getChecklistDownloadInstanceEntity(final String containerID) {
        final String _sql = "Select * From checklist_download_instances Where container_id = ?";
        // The id is bound now, when the Maybe is built, but nothing is queried until a subscriber
        // runs the callable below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (containerID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, containerID);
        }
        return Maybe.fromCallable(new Callable<List<ChecklistDownloadInstanceEntity>>() {
            @Override
            @Nullable
            public List<ChecklistDownloadInstanceEntity> call() throws Exception {
                // Executes the bound query on the subscribing thread; the finally below closes the
                // cursor even when a column lookup or read throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run and reused for every
                    // row; a missing column throws instead of reading the wrong data.
                    final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
                    final int _cursorIndexOfUserChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "user_checksum");
                    final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_download_time");
                    final int _cursorIndexOfDidCompleteDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "did_complete_download");
                    // The list is sized to the row count and is never null, so the Maybe emits an
                    // empty list for no matches rather than completing empty.
                    final List<ChecklistDownloadInstanceEntity> _result = new ArrayList<ChecklistDownloadInstanceEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpContainerId;
                        if (_cursor.isNull(_cursorIndexOfContainerId)) {
                            _tmpContainerId = null;
                        } else {
                            _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
                        }
                        final String _tmpUserChecksum;
                        if (_cursor.isNull(_cursorIndexOfUserChecksum)) {
                            _tmpUserChecksum = null;
                        } else {
                            _tmpUserChecksum = _cursor.getString(_cursorIndexOfUserChecksum);
                        }
                        final String _tmpDownloadTime;
                        if (_cursor.isNull(_cursorIndexOfDownloadTime)) {
                            _tmpDownloadTime = null;
                        } else {
                            _tmpDownloadTime = _cursor.getString(_cursorIndexOfDownloadTime);
                        }
                        final Boolean _tmpDidCompleteDownload;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfDidCompleteDownload)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfDidCompleteDownload);
                        }
                        // Stored integers map back as 0 to FALSE, any other value to TRUE, and
                        // NULL to null.
                        _tmpDidCompleteDownload = _tmp == null ? null : _tmp != 0;
                        final ChecklistDownloadInstanceEntity _item = new ChecklistDownloadInstanceEntity(_tmpContainerId,_tmpUserChecksum,_tmpDownloadTime,_tmpDidCompleteDownload);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query object goes back to Room's pool only when this callable is garbage
            // collected, so subscribing again to the same Maybe can rerun the bound query.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
