/*
 * Room DAO for the checklist_templates_sync_instances table. Each row holds a container id, a user
 * checksum, a last-sync time string and a completion flag stored as 0/1. Inserts and the update
 * and delete statements run synchronously on the caller's thread, each inside its own transaction.
 * The lookup query is deferred in a Single and runs only when subscribed. The update and delete
 * statements are prepared once and shared, and each call acquires and then releases one.
 */
package com.evrinex.bim.docs.data.model.milelio;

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

import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MileLioInstanceSyncDao_Impl extends MileLioInstanceSyncDao {
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a row that conflicts with an existing one on a unique key replaces
  // it instead of failing.
  private final EntityInsertionAdapter<MileLioSyncInstanceEntity> __insertionAdapterOfMileLioSyncInstanceEntity;

  // Reused across calls. Each acquire must be paired with a release, as the finally blocks below
  // do.
  private final SharedSQLiteStatement __preparedStmtOfMarkTemplateSyncInstanceEntityCompleted;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTemplateSyncInstanceEntityForContainerId;

  public MileLioInstanceSyncDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMileLioSyncInstanceEntity = new EntityInsertionAdapter<MileLioSyncInstanceEntity>(__db) {
      @NonNull
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `checklist_templates_sync_instances` (`container_id`,`user_checksum`,`last_sync_time`,`did_complete_sync`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
                          @NonNull final MileLioSyncInstanceEntity value) {
        // Each nullable field is bound as SQL NULL explicitly, because Android's bindString
        // rejects a null value.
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
        if (value.getSyncTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSyncTime());
        }
        // The Boolean is stored as an integer: true becomes 1, false becomes 0, and null becomes
        // NULL.
        final Integer _tmp;
        if (value.getDidCompleteSync() == null) {
          _tmp = null;
        } else {
          _tmp = value.getDidCompleteSync() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
      }
    };
    this.__preparedStmtOfMarkTemplateSyncInstanceEntityCompleted = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Sets the flag on every row with the given container id, not just one.
        final String _query = "Update checklist_templates_sync_instances set did_complete_sync = 1  Where container_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTemplateSyncInstanceEntityForContainerId = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "Delete From checklist_templates_sync_instances Where container_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final MileLioSyncInstanceEntity instance) {
    // Throws if called from inside a suspending transaction, since this blocking write would
    // otherwise nest in it.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row.
      final long _result = this.__insertionAdapterOfMileLioSyncInstanceEntity.insertAndReturnId(instance);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public Single<List<MileLioSyncInstanceEntity>> getTemplateSyncInstanceEntity(
      final String containerId) {
    // The argument is bound now, but the SELECT runs only when the Single is subscribed. Each
    // subscription runs it again on the subscriber's thread.
    final String _sql = "Select * From checklist_templates_sync_instances Where container_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and in SQL "container_id = NULL" is never true, so no rows are
    // returned. A null id in the update and delete below likewise changes 0 rows.
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    return Single.fromCallable(new Callable<List<MileLioSyncInstanceEntity>>() {
      @Override
      protected void finalize() {
        // The pooled query is released only when this Callable is garbage collected, so every
        // subscription can reuse the bound statement.
        _statement.release();
      }

      @Override
      @Nullable
      public List<MileLioSyncInstanceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once per run. getColumnIndexOrThrow throws if the table
          // lacks a column.
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfUserChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "user_checksum");
          final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time");
          final int _cursorIndexOfDidCompleteSync = CursorUtil.getColumnIndexOrThrow(_cursor, "did_complete_sync");
          // Sized to the row count up front.
          final List<MileLioSyncInstanceEntity> _result = new ArrayList<MileLioSyncInstanceEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MileLioSyncInstanceEntity _item;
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
            final String _tmpSyncTime;
            if (_cursor.isNull(_cursorIndexOfSyncTime)) {
              _tmpSyncTime = null;
            } else {
              _tmpSyncTime = _cursor.getString(_cursorIndexOfSyncTime);
            }
            final Boolean _tmpDidCompleteSync;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfDidCompleteSync)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfDidCompleteSync);
            }
            // 0 maps to false, any other number to true, and NULL stays null.
            _tmpDidCompleteSync = _tmp == null ? null : _tmp != 0;
            _item = new MileLioSyncInstanceEntity(_tmpContainerId,_tmpUserChecksum,_tmpSyncTime,_tmpDidCompleteSync);
            _result.add(_item);
          }
          // No matching rows gives an empty list, not an error.
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public int markTemplateSyncInstanceEntityCompleted(final String containerId) {
    this.__db.assertNotSuspendingTransaction();
    // Released in the outer finally, so the shared statement is returned to the pool even if
    // execution throws.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfMarkTemplateSyncInstanceEntityCompleted.acquire();
    int _argIndex = 1;
    if (containerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, containerId);
    }
    try {
      this.__db.beginTransaction();
      try {
        // Returns the number of rows changed, which is 0 when no row matches the id.
        final int _result = _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
        return _result;
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfMarkTemplateSyncInstanceEntityCompleted.release(_stmt);
    }
  }

  @Override
  public int deleteTemplateSyncInstanceEntityForContainerId(final String containerId) {
    this.__db.assertNotSuspendingTransaction();
    // Follows the same acquire, bind, transaction and release order as
    // markTemplateSyncInstanceEntityCompleted.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteTemplateSyncInstanceEntityForContainerId.acquire();
    int _argIndex = 1;
    if (containerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, containerId);
    }
    try {
      this.__db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
        return _result;
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfDeleteTemplateSyncInstanceEntityForContainerId.release(_stmt);
    }
  }

  // Empty, because every column maps to a String or a Boolean with no custom converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
