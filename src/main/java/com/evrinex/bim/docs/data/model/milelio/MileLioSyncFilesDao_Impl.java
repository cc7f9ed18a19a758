/*
 * Implements the sync-file DAO against the checklist_template_sync_files table of a Room database,
 * whose five columns are urn, containerId, requestId and two boolean flags stored as 0 or 1. The
 * constructor prepares two insert adapters, which differ only in how they handle conflicts, and
 * one shared delete statement, all bound to the same RoomDatabase. Each write runs in its own
 * transaction, which commits only if the statement finishes without throwing. Reads return an
 * RxJava Maybe whose query runs only when subscribed, and each cursor row is mapped back into a
 * MileLioSyncFileEntity.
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
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Maybe;

public final class MileLioSyncFilesDao_Impl extends MileLioSyncFilesDao {
  private final RoomDatabase __db;

  /**
   * Used by the single-entity insert; OR REPLACE replaces any row that conflicts with a table
   * constraint with the new values.
   */
  private final EntityInsertionAdapter<MileLioSyncFileEntity> __insertionAdapterOfMileLioSyncFileEntity;

  /**
   * Used by the collection insert; OR IGNORE leaves an existing conflicting row untouched and
   * skips the new one.
   */
  private final EntityInsertionAdapter<MileLioSyncFileEntity> __insertionAdapterOfMileLioSyncFileEntity_1;

  /**
   * Reused across calls: acquire hands out the compiled statement and release returns it, so every
   * caller must release it in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteForContainerId;

  public MileLioSyncFilesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMileLioSyncFileEntity = new EntityInsertionAdapter<MileLioSyncFileEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `checklist_template_sync_files` (`urn`,`containerId`,`requestId`,`syncStatus`,`processingStatus`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final MileLioSyncFileEntity value) {
        // Nullable strings are bound as SQL NULL, because bindString does not accept a null value.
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
        // Booleans are stored as integers, so true binds 1 and false binds 0, the same encoding
        // the read path decodes.
        final int _tmp;
        _tmp = value.getSyncStatus() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getProcessingStatus() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
      }
    };
    this.__insertionAdapterOfMileLioSyncFileEntity_1 = new EntityInsertionAdapter<MileLioSyncFileEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `checklist_template_sync_files` (`urn`,`containerId`,`requestId`,`syncStatus`,`processingStatus`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final MileLioSyncFileEntity value) {
        // Binds each column exactly as the REPLACE adapter does, so both write paths store
        // identical rows.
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
    this.__preparedStmtOfDeleteForContainerId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "Delete From checklist_template_sync_files Where containerId = ?";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed, because the booleans are mapped to integers inline.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final MileLioSyncFileEntity syncFileEntity) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the row that was written, including when it replaced a conflicting
      // row.
      final long _result = __insertionAdapterOfMileLioSyncFileEntity.insertAndReturnId(syncFileEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final Collection<MileLioSyncFileEntity> templateSyncFiles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per entity in iteration order, and an entity skipped by OR IGNORE yields
      // -1. For example, inserting three entities where the second conflicts gives [id, -1, id].
      final List<Long> _result = __insertionAdapterOfMileLioSyncFileEntity_1.insertAndReturnIdsList(templateSyncFiles);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteMileLioSyncFilesForContainerId(final String containerId) {
    __db.assertNotSuspendingTransaction();
    // Acquire the statement before binding; the outer finally must release it even if execution
    // throws, or the shared statement stays held.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForContainerId.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and containerId = NULL is never true in SQL, so the delete then
    // removes nothing and returns 0.
    if (containerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, containerId);
    }
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows deleted, for example 4 when four files belong to the
        // container.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteForContainerId.release(_stmt);
    }
  }

  @Override
  public Maybe<List<MileLioSyncFileEntity>> getSyncFilesList(final String containerId) {
    // processingStatus = 0 keeps only the rows whose processing flag is false.
    final String _sql = "Select * From checklist_template_sync_files Where containerId = ? AND processingStatus = 0";
    // The argument is bound here, when the Maybe is built, not at subscription, so every
    // subscription reuses the same bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    // The query runs again on each subscription, on the subscribing thread. When no rows match, it
    // still emits an empty list as a success rather than completing empty.
    return Maybe.fromCallable(new Callable<List<MileLioSyncFileEntity>>() {
      @Override
      @Nullable
      public List<MileLioSyncFileEntity> call() throws Exception {
        // The cursor is read directly rather than copied, and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the mapping does not depend on the column order of
          // SELECT *; a missing column throws.
          final int _cursorIndexOfUrn = CursorUtil.getColumnIndexOrThrow(_cursor, "urn");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
          final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfProcessingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "processingStatus");
          final List<MileLioSyncFileEntity> _result = new ArrayList<MileLioSyncFileEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MileLioSyncFileEntity _item;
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
            // Any nonzero value reads as true, so a stored 1 or 2 both give true.
            _tmpSyncStatus = _tmp != 0;
            final boolean _tmpProcessingStatus;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfProcessingStatus);
            _tmpProcessingStatus = _tmp_1 != 0;
            _item = new MileLioSyncFileEntity(_tmpUrn,_tmpContainerId,_tmpRequestId,_tmpSyncStatus,_tmpProcessingStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this callable is garbage collected, so it stays
        // bound for any later subscription.
        _statement.release();
      }
    });
  }
}
