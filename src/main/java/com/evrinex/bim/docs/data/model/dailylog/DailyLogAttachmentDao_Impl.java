/*
 * Stores and reads daily-log attachment rows in the daily_log_attachment table through Room. The
 * constructor builds one insertion adapter and four reusable single-statement writers against the
 * shared database, and every call reuses them. Each write runs in its own transaction, and each
 * pooled statement is acquired, bound, executed and released in that order. Reads build a fresh
 * bound query per call. The list read is an Observable that re-runs whenever the table changes,
 * while the single-row read is a Single that fails when no row matches.
 */
package com.evrinex.bim.docs.data.model.dailylog;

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

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DailyLogAttachmentDao_Impl extends DailyLogAttachmentDao {
  // Database used by every statement and query here; each write begins and ends its own
  // transaction on it.
  private final RoomDatabase __db;

  // Writes entities with INSERT OR REPLACE, so a row that clashes on a key constraint is removed
  // and written anew instead of making the insert fail.
  private final EntityInsertionAdapter<DailyLogAttachmentEntity> __insertionAdapterOfDailyLogAttachmentEntity;

  // Reusable compiled statements, one per write method. Each is borrowed with acquire and must be
  // handed back with release after the call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldAttachments;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExistingAttachments;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDailyLogAttachmentSyncStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAttachment;

  // Builds the insertion adapter and the four shared statements once; every DAO call afterwards
  // reuses them.
  public DailyLogAttachmentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDailyLogAttachmentEntity = new EntityInsertionAdapter<DailyLogAttachmentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The sixteen columns listed here are filled by position in bind below, so this list and
        // the order of the bind calls must stay matched.
        return "INSERT OR REPLACE INTO `daily_log_attachment` (`id`,`container_id`,`extra_daily_log_id`,`extra_url`,`updated_at`,`updated_by`,`created_at`,`created_by`,`name`,`extra_sync_status`,`extra_sync_counter`,`item_id`,`extra_is_removed`,`extra_tmp_local_id`,`extra_deletion_status`,`extra_captured_data`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DailyLogAttachmentEntity value) {
        // Nullable strings bind SQL NULL rather than a string. getRemoteId goes to the id column,
        // and getSyncStat goes to extra_sync_status.
        if (value.getRemoteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRemoteId());
        }
        if (value.getContainerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContainerId());
        }
        if (value.getDailyLogId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDailyLogId());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdatedAt());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdatedBy());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedAt());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedBy());
        }
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        if (value.getSyncStat() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSyncStat());
        }
        // The sync counter is bound directly as a number, with no null branch unlike the string
        // columns.
        stmt.bindLong(11, value.getSyncCounter());
        if (value.getItemId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getItemId());
        }
        // SQLite has no boolean type, so isRemoved is stored as 1 for true and 0 for false. The
        // readers turn any non-zero value back into true.
        final int _tmp = value.isRemoved() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        // getLocalId is stored in extra_tmp_local_id. The id column that the deletes and lookups
        // below filter on holds getRemoteId.
        if (value.getLocalId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLocalId());
        }
        if (value.getDeletionStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDeletionStatus());
        }
        // getCapturedAt is stored in the extra_captured_data column.
        if (value.getCapturedAt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCapturedAt());
        }
      }
    };
    // Deletes by the id column; deleteOldAttachments binds its single argument to this
    // placeholder.
    this.__preparedStmtOfDeleteOldAttachments = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "Delete From daily_log_attachment Where id = ?";
        return _query;
      }
    };
    // Deletes every row whose extra_deletion_status equals the bound value, however many rows that
    // is.
    this.__preparedStmtOfDeleteExistingAttachments = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "Delete From daily_log_attachment Where extra_deletion_status = ?";
        return _query;
      }
    };
    // The new status fills the first placeholder and the row id the second.
    // updateDailyLogAttachmentSyncStatus therefore binds its arguments in the reverse of its
    // parameter order.
    this.__preparedStmtOfUpdateDailyLogAttachmentSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "Update daily_log_attachment set extra_sync_status = ? Where id = ?";
        return _query;
      }
    };
    // Same SQL as the statement used by deleteOldAttachments, but a separate instance, so the two
    // methods borrow different statements.
    this.__preparedStmtOfDeleteAttachment = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "Delete From daily_log_attachment Where id = ?";
        return _query;
      }
    };
  }

  // Emits every attachment whose extra_daily_log_id equals the argument, and emits again whenever
  // daily_log_attachment changes through this database. A null id binds NULL, and because NULL =
  // NULL is not true in SQL, that yields an empty list.
  @Override
  public Observable<List<DailyLogAttachmentEntity>> getAttachmentsByDailyLog(final String dailyLogId) {
    final String _sql = "Select * From daily_log_attachment Where extra_daily_log_id = ?";
    // The query is bound once here and reused by every re-run below. That is why it is released
    // only in finalize, not after the first read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dailyLogId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dailyLogId);
    }
    // The table-name array tells Room which table's changes trigger a re-query. The false argument
    // means the read is not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[] {"daily_log_attachment"}, new Callable<List<DailyLogAttachmentEntity>>() {
      @Override
      @Nullable
      public List<DailyLogAttachmentEntity> call() throws Exception {
        // Each run opens a new cursor on the bound query. Column positions are looked up by name
        // once per run, and a missing column throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfDailyLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_daily_log_id");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_url");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSyncStat = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_sync_status");
          final int _cursorIndexOfSyncCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_sync_counter");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_is_removed");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_tmp_local_id");
          final int _cursorIndexOfDeletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_deletion_status");
          final int _cursorIndexOfCapturedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_captured_data");
          // The list is sized to the row count up front, and one entity is built per row in cursor
          // order.
          final List<DailyLogAttachmentEntity> _result = new ArrayList<DailyLogAttachmentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DailyLogAttachmentEntity _item;
            final String _tmpRemoteId;
            // Every string column goes through an isNull check, so SQL NULL maps explicitly to a
            // Java null.
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final String _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            }
            final String _tmpDailyLogId;
            if (_cursor.isNull(_cursorIndexOfDailyLogId)) {
              _tmpDailyLogId = null;
            } else {
              _tmpDailyLogId = _cursor.getString(_cursorIndexOfDailyLogId);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpUpdatedBy;
            if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
              _tmpUpdatedBy = null;
            } else {
              _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSyncStat;
            if (_cursor.isNull(_cursorIndexOfSyncStat)) {
              _tmpSyncStat = null;
            } else {
              _tmpSyncStat = _cursor.getString(_cursorIndexOfSyncStat);
            }
            final int _tmpSyncCounter;
            // The counter is read with getInt and no null check, matching the int it was bound
            // from.
            _tmpSyncCounter = _cursor.getInt(_cursorIndexOfSyncCounter);
            final String _tmpItemId;
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            }
            final boolean _tmpIsRemoved;
            final int _tmp;
            // Any non-zero stored value reads as removed, so 1 gives true and 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
            _tmpIsRemoved = _tmp != 0;
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpDeletionStatus;
            if (_cursor.isNull(_cursorIndexOfDeletionStatus)) {
              _tmpDeletionStatus = null;
            } else {
              _tmpDeletionStatus = _cursor.getString(_cursorIndexOfDeletionStatus);
            }
            final String _tmpCapturedAt;
            if (_cursor.isNull(_cursorIndexOfCapturedAt)) {
              _tmpCapturedAt = null;
            } else {
              _tmpCapturedAt = _cursor.getString(_cursorIndexOfCapturedAt);
            }
            // Arguments follow the entity constructor's order, which is also the bind order of the
            // insertion adapter.
            _item = new DailyLogAttachmentEntity(_tmpRemoteId, _tmpContainerId, _tmpDailyLogId, _tmpUrl, _tmpUpdatedAt, _tmpUpdatedBy, _tmpCreatedAt, _tmpCreatedBy, _tmpName, _tmpSyncStat, _tmpSyncCounter, _tmpItemId, _tmpIsRemoved, _tmpLocalId, _tmpDeletionStatus, _tmpCapturedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even when building an entity throws.
          _cursor.close();
        }
      }

      // Releases the bound query when the Callable is garbage-collected, since the Observable may
      // re-run it at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Inserts or replaces one attachment in its own transaction and returns the row id SQLite
  // assigns to the written row.
  @Override
  public long insert(final DailyLogAttachmentEntity attachment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDailyLogAttachmentEntity.insertAndReturnId(attachment);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // endTransaction rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the whole collection in one transaction, so either all rows are stored or, on an
  // exception, none are. The returned ids follow the collection's iteration order.
  @Override
  public List<Long> insert(final Collection<DailyLogAttachmentEntity> attachments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfDailyLogAttachmentEntity.insertAndReturnIdsList(attachments);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose id column equals the argument and reports no count. A null argument
  // matches nothing.
  @Override
  public void deleteOldAttachments(final String itemId) {
    __db.assertNotSuspendingTransaction();
    // The borrowed statement holds the bound value until release. The outer finally calls release
    // even when beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldAttachments.acquire();
    int _argIndex = 1;
    if (itemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, itemId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteOldAttachments.release(_stmt);
    }
  }

  // Removes all rows with the given extra_deletion_status and returns how many were deleted: 0
  // when none match or the status is null.
  @Override
  public int deleteExistingAttachments(final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExistingAttachments.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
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
      __preparedStmtOfDeleteExistingAttachments.release(_stmt);
    }
  }

  // Sets extra_sync_status on rows whose id column equals localId and returns the number changed;
  // 0 means no row had that id.
  @Override
  public int updateDailyLogAttachmentSyncStatus(final String localId, final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDailyLogAttachmentSyncStatus.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (localId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localId);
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
      __preparedStmtOfUpdateDailyLogAttachmentSyncStatus.release(_stmt);
    }
  }

  // Looks up an attachment by its id column and emits it once per subscription. Unlike the list
  // read, it does not watch the table for later changes.
  @Override
  public Single<DailyLogAttachmentEntity> getAttachmentByLocalId(final String localId) {
    final String _sql = "Select * From daily_log_attachment Where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localId);
    }
    return RxRoom.createSingle(new Callable<DailyLogAttachmentEntity>() {
      @Override
      @Nullable
      public DailyLogAttachmentEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfDailyLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_daily_log_id");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_url");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSyncStat = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_sync_status");
          final int _cursorIndexOfSyncCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_sync_counter");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_is_removed");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_tmp_local_id");
          final int _cursorIndexOfDeletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_deletion_status");
          final int _cursorIndexOfCapturedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_captured_data");
          final DailyLogAttachmentEntity _result;
          // Only the first row is used; any further rows with the same id are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final String _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            }
            final String _tmpDailyLogId;
            if (_cursor.isNull(_cursorIndexOfDailyLogId)) {
              _tmpDailyLogId = null;
            } else {
              _tmpDailyLogId = _cursor.getString(_cursorIndexOfDailyLogId);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpUpdatedBy;
            if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
              _tmpUpdatedBy = null;
            } else {
              _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSyncStat;
            if (_cursor.isNull(_cursorIndexOfSyncStat)) {
              _tmpSyncStat = null;
            } else {
              _tmpSyncStat = _cursor.getString(_cursorIndexOfSyncStat);
            }
            final int _tmpSyncCounter;
            _tmpSyncCounter = _cursor.getInt(_cursorIndexOfSyncCounter);
            final String _tmpItemId;
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            }
            final boolean _tmpIsRemoved;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
            _tmpIsRemoved = _tmp != 0;
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpDeletionStatus;
            if (_cursor.isNull(_cursorIndexOfDeletionStatus)) {
              _tmpDeletionStatus = null;
            } else {
              _tmpDeletionStatus = _cursor.getString(_cursorIndexOfDeletionStatus);
            }
            final String _tmpCapturedAt;
            if (_cursor.isNull(_cursorIndexOfCapturedAt)) {
              _tmpCapturedAt = null;
            } else {
              _tmpCapturedAt = _cursor.getString(_cursorIndexOfCapturedAt);
            }
            _result = new DailyLogAttachmentEntity(_tmpRemoteId, _tmpContainerId, _tmpDailyLogId, _tmpUrl, _tmpUpdatedAt, _tmpUpdatedBy, _tmpCreatedAt, _tmpCreatedBy, _tmpName, _tmpSyncStat, _tmpSyncCounter, _tmpItemId, _tmpIsRemoved, _tmpLocalId, _tmpDeletionStatus, _tmpCapturedAt);
          } else {
            _result = null;
          }
          // When no row matches, including for a null argument, the Single ends with
          // EmptyResultSetException carrying the SQL text instead of emitting null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is kept until garbage collection so that each new subscription can run it
      // again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes the row with the given id and returns the number of rows deleted, 0 when none match.
  @Override
  public int deleteAttachment(final String attachmentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAttachment.acquire();
    int _argIndex = 1;
    if (attachmentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, attachmentId);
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
      __preparedStmtOfDeleteAttachment.release(_stmt);
    }
  }

  // Reports that this DAO needs no type converters, since every field it maps is a String, an int
  // or a boolean.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
