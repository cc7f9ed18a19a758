/*
 * Implements Room data access for the project_sync table, which stores a last-sync time per
 * project id and sync type. Reads bind their arguments into a pooled query up front, then run it
 * lazily inside an RxJava Single or Flowable, mapping each cursor row to a ProjectSync. Writes run
 * synchronously inside a transaction. The insertion adapter and the reset statement are built once
 * in the constructor and reused across calls on the shared database.
 */
package com.evrinex.bim.docs.data.model.project;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import io.reactivex.Single;

public final class ProjectSyncDao_Impl extends ProjectSyncDao {
  private final RoomDatabase __db;

  /**
   * Compiled once; binds a ProjectSync's four fields in column order.
   */
  private final EntityInsertionAdapter<ProjectSync> __insertionAdapterOfProjectSync;

  private final SharedSQLiteStatement __preparedStmtOfResetLastSynced;

  public ProjectSyncDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProjectSync = new EntityInsertionAdapter<ProjectSync>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that inserting a row whose key already exists deletes the old row
        // first, so repeated inserts act as an upsert instead of failing.
        return "INSERT OR REPLACE INTO `project_sync` (`id`,`project_id`,`last_sync_time`,`sync_type`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ProjectSync value) {
        // Nullable strings must go through bindNull, because binding a null string throws.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProjectId());
        }
        // The sync time is a primitive long, so it is never bound as null.
        stmt.bindLong(3, value.getLastSyncTime());
        if (value.getSyncType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSyncType());
        }
      }
    };
    // Shared statement: acquire hands out one compiled statement while it is free, so every caller
    // must release it afterwards.
    this.__preparedStmtOfResetLastSynced = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Zeroing last_sync_time keeps the rows but resets every sync type of the project at once.
        final String _query = "UPDATE project_sync SET last_sync_time = 0 WHERE project_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Single<ProjectSync> getProjectSync(final String projectId, final String syncType) {
    final String _sql = "SELECT * FROM project_sync WHERE project_id = ? AND sync_type = ?";
    // Acquires a pooled query with two argument slots. Arguments are bound now, before anyone
    // subscribes, and the query is released only when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (syncType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, syncType);
    }
    return RxRoom.createSingle(new Callable<ProjectSync>() {
      @Override
      @Nullable
      public ProjectSync call() throws Exception {
        // Runs on each subscription, not when getProjectSync is called. The false flag skips
        // copying the cursor, and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time");
          final int _cursorIndexOfSyncType = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_type");
          final ProjectSync _result;
          // Only the first matching row is read; if several rows share the project id and sync
          // type, the rest are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            final String _tmpSyncType;
            if (_cursor.isNull(_cursorIndexOfSyncType)) {
              _tmpSyncType = null;
            } else {
              _tmpSyncType = _cursor.getString(_cursorIndexOfSyncType);
            }
            _result = new ProjectSync(_tmpId,_tmpProjectId,_tmpLastSyncTime,_tmpSyncType);
          } else {
            _result = null;
          }
          // A missing row is reported as an error: the Single fails with EmptyResultSetException
          // instead of emitting null, so subscribers must handle that error.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query to Room's pool once the callable is garbage collected, since each
      // subscription runs the callable again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<ProjectSync>> getProjectSyncList(final String projectId) {
    final String _sql = "SELECT * FROM project_sync WHERE project_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // The Flowable observes the project_sync table and re-runs the query on every change to it,
    // emitting a fresh list each time. The false flag means no transaction wraps the read.
    return RxRoom.createFlowable(__db, false, new String[] {"project_sync"}, new Callable<List<ProjectSync>>() {
      @Override
      @NonNull
      public List<ProjectSync> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time");
          final int _cursorIndexOfSyncType = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_type");
          // Presizes the list to the row count; a project with no rows yields an empty list, not
          // an error.
          final List<ProjectSync> _result = new ArrayList<ProjectSync>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProjectSync _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            final String _tmpSyncType;
            if (_cursor.isNull(_cursorIndexOfSyncType)) {
              _tmpSyncType = null;
            } else {
              _tmpSyncType = _cursor.getString(_cursorIndexOfSyncType);
            }
            _item = new ProjectSync(_tmpId,_tmpProjectId,_tmpLastSyncTime,_tmpSyncType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public long insert(final ProjectSync data) {
    // Fails fast when called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigns to the inserted or replacing row.
      final long _result = __insertionAdapterOfProjectSync.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int resetLastSynced(final String projectImageId) {
    __db.assertNotSuspendingTransaction();
    // The argument fills the project_id placeholder. A null argument matches no row, because SQL
    // equality with NULL is never true.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetLastSynced.acquire();
    int _argIndex = 1;
    if (projectImageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectImageId);
    }
    try {
      __db.beginTransaction();
      try {
        // Returns how many rows were reset; for example, 2 when the project has rows for two sync
        // types.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally, so the shared statement is freed even when the update
      // throws.
      __preparedStmtOfResetLastSynced.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to a String or a long.
    return Collections.emptyList();
  }
}
