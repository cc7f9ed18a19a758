/*
 * Implements OssFileDownloadRecordDao on Room for the oss_file_download_record table. Writes go
 * through one insertion adapter that replaces any row with a conflicting key. Reads bind the
 * project and an owner, id or status filter to a pooled RoomSQLiteQuery. Each row is mapped into
 * an OssFileDownloadRecord from the same five columns, all null-checked. The two list queries and
 * the status query return Flowables that rerun whenever the table is invalidated. The attachment
 * lookup returns a Single that fails when no row matches.
 */
package com.evrinex.bim.docs.data.model.oss;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OssFileDownloadRecordDao_Impl extends OssFileDownloadRecordDao {
  // The database shared by the insertion adapter and every query. All transactions below begin and
  // end on it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert, so its compiled INSERT statement is
  // shared between calls.
  private final EntityInsertionAdapter<OssFileDownloadRecord> __insertionAdapterOfOssFileDownloadRecord;

  public OssFileDownloadRecordDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOssFileDownloadRecord = new EntityInsertionAdapter<OssFileDownloadRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that inserting a record whose key already exists replaces the old row
        // instead of failing, so repeated inserts act as upserts.
        return "INSERT OR REPLACE INTO `oss_file_download_record` (`id`,`project_id`,`owner_id`,`urn`,`download_status`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final OssFileDownloadRecord value) {
        // Bind positions 1 to 5 follow the column order in the INSERT text. A getter that returns
        // null binds SQL NULL instead of a string.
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
        if (value.getOwnerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOwnerId());
        }
        if (value.getUrn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrn());
        }
        if (value.getDownloadStatusRaw() == null) {
          stmt.bindNull(5);
        } else {
          // The status is stored in the raw string form returned by getDownloadStatusRaw.
          stmt.bindString(5, value.getDownloadStatusRaw());
        }
      }
    };
  }

  @Override
  public long insert(final OssFileDownloadRecord ossFileDownloadRecord) {
    // Throws if called inside a suspending transaction. The insert then runs in its own
    // transaction and commits only if insertAndReturnId returns without throwing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the row id of the inserted or replacing row.
      final long _result = __insertionAdapterOfOssFileDownloadRecord.insertAndReturnId(ossFileDownloadRecord);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction always runs. If setTransactionSuccessful was not reached, the insert is
      // rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<OssFileDownloadRecord>> getOssFileDownloadRecords(final String projectId) {
    // Filters on project only. A null projectId binds NULL, and because NULL = NULL is not true in
    // SQL, the result is an empty list.
    final String _sql = "Select * From oss_file_download_record Where project_id = ?";
    // Taken from Room's shared statement pool with one argument slot. It is released only in
    // finalize, once the callable is collected, because the Flowable may rerun it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // The Flowable runs the query when subscribed and again each time a Room write invalidates
    // oss_file_download_record. The false means the query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"oss_file_download_record"}, new Callable<List<OssFileDownloadRecord>>() {
      @Override
      @Nullable
      public List<OssFileDownloadRecord> call() throws Exception {
        // A fresh cursor is opened on each run and always closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once before the row loop. A column missing from the
          // result throws here rather than per row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfUrn = CursorUtil.getColumnIndexOrThrow(_cursor, "urn");
          final int _cursorIndexOfDownloadStatusRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
          // Presized from the row count. No matching rows give an empty list, never null.
          final List<OssFileDownloadRecord> _result = new ArrayList<OssFileDownloadRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OssFileDownloadRecord _item;
            final String _tmpId;
            // Every column is null-checked, so a row holding NULL in any field still maps, with
            // that field null.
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
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            final String _tmpUrn;
            if (_cursor.isNull(_cursorIndexOfUrn)) {
              _tmpUrn = null;
            } else {
              _tmpUrn = _cursor.getString(_cursorIndexOfUrn);
            }
            final String _tmpDownloadStatusRaw;
            if (_cursor.isNull(_cursorIndexOfDownloadStatusRaw)) {
              _tmpDownloadStatusRaw = null;
            } else {
              _tmpDownloadStatusRaw = _cursor.getString(_cursorIndexOfDownloadStatusRaw);
            }
            _item = new OssFileDownloadRecord(_tmpId, _tmpProjectId, _tmpOwnerId, _tmpUrn, _tmpDownloadStatusRaw);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement when this callable is garbage collected, not when a single
      // query finishes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<OssFileDownloadRecord>> getOssFileDownloadRecordByOwner(final String projectId,
      final String ownerId) {
    // Both filters use =, so a null projectId or ownerId matches no rows and the Flowable emits an
    // empty list.
    final String _sql = "Select * From oss_file_download_record Where project_id = ? AND owner_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // Argument indexes start at 1 and follow the order of the ? marks in the SQL.
    _argIndex = 2;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    // Reruns on every invalidation of the same table, just like the project-only query.
    return RxRoom.createFlowable(__db, false, new String[] {"oss_file_download_record"}, new Callable<List<OssFileDownloadRecord>>() {
      @Override
      @Nullable
      public List<OssFileDownloadRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfUrn = CursorUtil.getColumnIndexOrThrow(_cursor, "urn");
          final int _cursorIndexOfDownloadStatusRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
          final List<OssFileDownloadRecord> _result = new ArrayList<OssFileDownloadRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OssFileDownloadRecord _item;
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
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            final String _tmpUrn;
            if (_cursor.isNull(_cursorIndexOfUrn)) {
              _tmpUrn = null;
            } else {
              _tmpUrn = _cursor.getString(_cursorIndexOfUrn);
            }
            final String _tmpDownloadStatusRaw;
            if (_cursor.isNull(_cursorIndexOfDownloadStatusRaw)) {
              _tmpDownloadStatusRaw = null;
            } else {
              _tmpDownloadStatusRaw = _cursor.getString(_cursorIndexOfDownloadStatusRaw);
            }
            _item = new OssFileDownloadRecord(_tmpId, _tmpProjectId, _tmpOwnerId, _tmpUrn, _tmpDownloadStatusRaw);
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
  public Single<OssFileDownloadRecord> getOssFileDownloadRecordForAttachment(final String projectId,
      final String attachmentId) {
    // Looks up one record by project and record id, where the id is passed in as attachmentId.
    final String _sql = "Select * From oss_file_download_record Where project_id = ? AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (attachmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, attachmentId);
    }
    // A Single runs the query once per subscription and does not observe later changes to the
    // table.
    return RxRoom.createSingle(new Callable<OssFileDownloadRecord>() {
      @Override
      @Nullable
      public OssFileDownloadRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfUrn = CursorUtil.getColumnIndexOrThrow(_cursor, "urn");
          final int _cursorIndexOfDownloadStatusRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
          final OssFileDownloadRecord _result;
          // Only the first row is read. Any further matches are ignored.
          if (_cursor.moveToFirst()) {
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
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            final String _tmpUrn;
            if (_cursor.isNull(_cursorIndexOfUrn)) {
              _tmpUrn = null;
            } else {
              _tmpUrn = _cursor.getString(_cursorIndexOfUrn);
            }
            final String _tmpDownloadStatusRaw;
            if (_cursor.isNull(_cursorIndexOfDownloadStatusRaw)) {
              _tmpDownloadStatusRaw = null;
            } else {
              _tmpDownloadStatusRaw = _cursor.getString(_cursorIndexOfDownloadStatusRaw);
            }
            _result = new OssFileDownloadRecord(_tmpId, _tmpProjectId, _tmpOwnerId, _tmpUrn, _tmpDownloadStatusRaw);
          } else {
            _result = null;
          }
          // No matching row makes the Single fail with EmptyResultSetException, whose message
          // includes the SQL. It does not emit null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
  public Flowable<OssFileDownloadRecord> getOssFileDownloadRecordsByStatus(final String projectId,
      final String status) {
    // LIMIT 1 returns at most one record, the first row SQLite yields for that project and status.
    // There is no ORDER BY to decide which row that is.
    final String _sql = "Select * From oss_file_download_record Where project_id = ? AND download_status = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    // This Flowable's element is a single record rather than a list. It reruns on each
    // invalidation of the table.
    return RxRoom.createFlowable(__db, false, new String[] {"oss_file_download_record"}, new Callable<OssFileDownloadRecord>() {
      @Override
      @Nullable
      public OssFileDownloadRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfUrn = CursorUtil.getColumnIndexOrThrow(_cursor, "urn");
          final int _cursorIndexOfDownloadStatusRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
          final OssFileDownloadRecord _result;
          if (_cursor.moveToFirst()) {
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
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            final String _tmpUrn;
            if (_cursor.isNull(_cursorIndexOfUrn)) {
              _tmpUrn = null;
            } else {
              _tmpUrn = _cursor.getString(_cursorIndexOfUrn);
            }
            final String _tmpDownloadStatusRaw;
            if (_cursor.isNull(_cursorIndexOfDownloadStatusRaw)) {
              _tmpDownloadStatusRaw = null;
            } else {
              _tmpDownloadStatusRaw = _cursor.getString(_cursorIndexOfDownloadStatusRaw);
            }
            _result = new OssFileDownloadRecord(_tmpId, _tmpProjectId, _tmpOwnerId, _tmpUrn, _tmpDownloadStatusRaw);
          } else {
            _result = null;
          }
          // Unlike the attachment lookup, an empty result returns null here rather than throwing.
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

  // The list is empty because every column of this entity binds and reads as a plain String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
