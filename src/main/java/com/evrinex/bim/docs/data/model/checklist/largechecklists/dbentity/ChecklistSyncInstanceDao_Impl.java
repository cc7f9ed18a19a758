/*
 * Stores sync-instance records for checklist containers in checklist_sync_instances: a user
 * checksum, the last sync time as a string, and a completion flag that can be null. insert
 * replaces a conflicting row, markChecklistSyncInstanceEntityCompleted sets did_complete_sync to 1
 * for a container, and the delete removes a container's rows. Each of these runs in its own
 * transaction on the calling thread. getChecklistSyncInstanceEntity binds the container id at once
 * but queries only when the returned Single is subscribed. The completion flag has three states:
 * NULL, true stored as 1, and false stored as 0.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.dbentity;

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

@SuppressWarnings("unchecked")
public final class ChecklistSyncInstanceDao_Impl extends ChecklistSyncInstanceDao {
  private final RoomDatabase __db;

  /**
   * On a conflicting row, the stored row is deleted and the new one is written.
   */
  private final EntityInsertionAdapter<ChecklistSyncInstanceEntity> __insertionAdapterOfChecklistSyncInstanceEntity;

  /**
   * One compiled update is shared by all callers through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkChecklistSyncInstanceEntityCompleted;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChecklistSyncInstanceEntityForContainerId;

  public ChecklistSyncInstanceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChecklistSyncInstanceEntity = new EntityInsertionAdapter<ChecklistSyncInstanceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order sets the bind indexes 1 to 4, and the value of getSyncTime goes into
        // last_sync_time.
        return "INSERT OR REPLACE INTO `checklist_sync_instances` (`container_id`,`user_checksum`,`last_sync_time`,`did_complete_sync`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
                          @NonNull final ChecklistSyncInstanceEntity value) {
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
        // Two steps keep null apart from false: null binds NULL, true binds 1, and false binds 0.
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
    this.__preparedStmtOfMarkChecklistSyncInstanceEntityCompleted = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets the flag whatever it held before, NULL included, and rows that were already 1 still
        // count as updated.
        final String _query = "Update checklist_sync_instances set did_complete_sync = 1  Where container_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChecklistSyncInstanceEntityForContainerId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "Delete From checklist_sync_instances Where container_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ChecklistSyncInstanceEntity syncInstance) {
    // This call blocks, and endTransaction rolls back unless setTransactionSuccessful ran first.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfChecklistSyncInstanceEntity.insertAndReturnId(syncInstance);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int markChecklistSyncInstanceEntityCompleted(final String containerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkChecklistSyncInstanceEntityCompleted.acquire();
    int _argIndex = 1;
    if (containerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, containerId);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The release is in the outer finally so the shared statement is returned even when the
      // update throws.
      __preparedStmtOfMarkChecklistSyncInstanceEntityCompleted.release(_stmt);
    }
  }

  @Override
  public int deleteChecklistSyncInstanceEntityForContainerId(final String containerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChecklistSyncInstanceEntityForContainerId.acquire();
    int _argIndex = 1;
    if (containerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, containerId);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The statement is returned whether the delete succeeds or throws.
      __preparedStmtOfDeleteChecklistSyncInstanceEntityForContainerId.release(_stmt);
    }
  }

  @Override
  public Single<List<ChecklistSyncInstanceEntity>> getChecklistSyncInstanceEntity(
      final String containerId) {
    // Every matching row is returned as a list, and an empty list means that no record exists for
    // the container.
    final String _sql = "Select * From checklist_sync_instances Where container_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    return Single.fromCallable(new Callable<List<ChecklistSyncInstanceEntity>>() {
      @Override
      @Nullable
      public List<ChecklistSyncInstanceEntity> call() throws Exception {
        // The query runs on the subscribing thread, once for each subscription.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfUserChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "user_checksum");
          final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time");
          // A missing column throws here, before any row is read.
          final int _cursorIndexOfDidCompleteSync = CursorUtil.getColumnIndexOrThrow(_cursor, "did_complete_sync");
          final List<ChecklistSyncInstanceEntity> _result = new ArrayList<ChecklistSyncInstanceEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChecklistSyncInstanceEntity _item;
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
            // NULL is checked before getInt so an unset flag stays null instead of becoming false.
            if (_cursor.isNull(_cursorIndexOfDidCompleteSync)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfDidCompleteSync);
            }
            if (_tmp == null) {
              _tmpDidCompleteSync = null;
            } else {
              // Any nonzero value is true, so 1 reads as true and 0 as false.
              _tmpDidCompleteSync = _tmp != 0;
            }
            _item = new ChecklistSyncInstanceEntity(_tmpContainerId,_tmpUserChecksum,_tmpSyncTime,_tmpDidCompleteSync);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally so an exception while mapping does not leave it open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query goes back to Room only when this callable is garbage collected.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
