/*
 * Keeps per-container sync-file rows in checklist_sync_files through a RoomDatabase, and each
 * write runs in its own transaction on the calling thread. A single row is written with
 * replace-on-conflict, but a batch uses ignore-on-conflict, so a batch never overwrites rows
 * already stored. Booleans are stored as 1 or 0 and read back as nonzero-is-true. getSyncFilesList
 * returns a Single that lists a container's rows whose processingStatus is 0, and the delete
 * removes all rows of a container.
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
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

@SuppressWarnings("unchecked")
public final class ChecklistSyncFilesDao_Impl extends ChecklistSyncFilesDao {
  private final RoomDatabase __db;

  /**
   * Backs the single-row insert: when the new row conflicts with a stored one, the stored row is
   * deleted and the new one is written.
   */
  private final EntityInsertionAdapter<ChecklistSyncFilesEntity> __insertionAdapterOfChecklistSyncFilesEntity;

  /**
   * Backs the collection insert: a row that conflicts with a stored one is skipped, and the stored
   * row stays as it is.
   */
  private final EntityInsertionAdapter<ChecklistSyncFilesEntity> __insertionAdapterOfChecklistSyncFilesEntity_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChecklistSyncFilesForContainerId;

  public ChecklistSyncFilesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChecklistSyncFilesEntity = new EntityInsertionAdapter<ChecklistSyncFilesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here sets the bind indexes 1 to 5 used in bind below.
        return "INSERT OR REPLACE INTO `checklist_sync_files` (`urn`,`containerId`,`requestId`,`syncStatus`,`processingStatus`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
                          @NonNull final ChecklistSyncFilesEntity value) {
        // A null string is bound as SQL NULL, because bindString does not accept null.
        if (value.getUrn() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrn());
        }
        if (value.getContainerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContainerId());
        }
        if (value.getRequestId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRequestId());
        }
        // A true syncStatus binds 1 and a false one binds 0, and processingStatus is handled the
        // same way below.
        final int _tmp;
        _tmp = value.getSyncStatus() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getProcessingStatus() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
      }
    };
    this.__insertionAdapterOfChecklistSyncFilesEntity_1 = new EntityInsertionAdapter<ChecklistSyncFilesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `checklist_sync_files` (`urn`,`containerId`,`requestId`,`syncStatus`,`processingStatus`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
                          @NonNull final ChecklistSyncFilesEntity value) {
        if (value.getUrn() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrn());
        }
        if (value.getContainerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContainerId());
        }
        if (value.getRequestId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRequestId());
        }
        final int _tmp;
        _tmp = value.getSyncStatus() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getProcessingStatus() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
      }
    };
    // One compiled delete is shared by all calls through acquire and release, so it is not
    // recompiled on each use.
    this.__preparedStmtOfDeleteChecklistSyncFilesForContainerId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "Delete From checklist_sync_files Where containerId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ChecklistSyncFilesEntity syncFile) {
    // This call blocks, so it must run on a thread that is not inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is the row id of the written row.
      final long _result = __insertionAdapterOfChecklistSyncFilesEntity.insertAndReturnId(syncFile);
      // Without this mark, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final Collection<ChecklistSyncFilesEntity> syncFiles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives one id per entity, in the collection's iteration order.
      final List<Long> _result = __insertionAdapterOfChecklistSyncFilesEntity_1.insertAndReturnIdsList(syncFiles);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteChecklistSyncFilesForContainerId(final String containerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChecklistSyncFilesForContainerId.acquire();
    int _argIndex = 1;
    // A null containerId binds NULL, and containerId = NULL matches no row in SQL, so the call
    // deletes nothing and returns 0.
    if (containerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, containerId);
    }
    try {
      __db.beginTransaction();
      try {
        // The result is the number of deleted rows, for example 3 when the container had three
        // rows.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The release is in the outer finally so the shared statement is returned even if the
      // transaction throws.
      __preparedStmtOfDeleteChecklistSyncFilesForContainerId.release(_stmt);
    }
  }

  @Override
  public Single<List<ChecklistSyncFilesEntity>> getSyncFilesList(final String containerId) {
    // processingStatus = 0 keeps only rows whose flag was stored as false, and a null containerId
    // gives an empty list.
    final String _sql = "Select * From checklist_sync_files Where containerId = ? AND processingStatus = 0";
    // The argument is bound now. The query itself runs only when the Single is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    return Single.fromCallable(new Callable<List<ChecklistSyncFilesEntity>>() {
      @Override
      @Nullable
      public List<ChecklistSyncFilesEntity> call() throws Exception {
        // This runs on the subscribing thread, once for each subscription.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws if a column is missing from the result, instead of reading from a wrong index.
          final int _cursorIndexOfUrn = CursorUtil.getColumnIndexOrThrow(_cursor, "urn");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
          final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfProcessingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "processingStatus");
          // Sized to the row count, so zero matching rows gives an empty list, not null.
          final List<ChecklistSyncFilesEntity> _result = new ArrayList<ChecklistSyncFilesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChecklistSyncFilesEntity _item;
            final String _tmpUrn;
            if (_cursor.isNull(_cursorIndexOfUrn)) {
              _tmpUrn = null;
            } else {
              _tmpUrn = _cursor.getString(_cursorIndexOfUrn);
            }
            final String _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            }
            final String _tmpRequestId;
            if (_cursor.isNull(_cursorIndexOfRequestId)) {
              _tmpRequestId = null;
            } else {
              _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
            }
            final boolean _tmpSyncStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSyncStatus);
            // Any nonzero value reads as true, so the 1 written by the insert adapters comes back
            // as true and 0 as false.
            _tmpSyncStatus = _tmp != 0;
            final boolean _tmpProcessingStatus;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfProcessingStatus);
            _tmpProcessingStatus = _tmp_1 != 0;
            _item = new ChecklistSyncFilesEntity(_tmpUrn,_tmpContainerId,_tmpRequestId,_tmpSyncStatus,_tmpProcessingStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally so an exception while mapping rows does not leave it
          // open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query goes back to Room only when this callable is garbage collected, so until
        // then each subscription reuses the same statement.
        _statement.release();
      }
    });
  }

  /**
   * Empty because every column maps to a String or a boolean that is converted inline.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
