/*
 * Reads and writes checklist document attachment rows in the `checklist_doc_attachment` table
 * through Room. Writes run at once, each in its own transaction: inserts go through one shared
 * insertion adapter, and deletes match rows by a list of instance ids. Reads are lazy and run only
 * when subscribed. A lookup by lineage URN and instance id returns a `Maybe`. A lookup by instance
 * id returns an `Observable` that queries again whenever the table changes. In both reads, the
 * query arguments are bound when the method is called, not when it is subscribed.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Maybe;
import io.reactivex.Observable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChecklistDocAttachmentDao_Impl extends ChecklistDocAttachmentDao {
  // Database handle shared by every method; each write opens, commits and ends its own transaction
  // on it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both the single insert and the list insert, so the
  // SQL text and binding logic live in one place.
  private final EntityInsertionAdapter<ChecklistDocAttachmentEntity> __insertionAdapterOfChecklistDocAttachmentEntity;

  public ChecklistDocAttachmentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChecklistDocAttachmentEntity = new EntityInsertionAdapter<ChecklistDocAttachmentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row that conflicts with an existing unique constraint replaces the
        // stored row instead of failing, so inserting the same attachment again overwrites it.
        return "INSERT OR REPLACE INTO `checklist_doc_attachment` (`id`,`container_id`,`extra_checklist_id`,`lineage_urn`,`instance_id`,`version`,`instance_attachment`) VALUES (?,?,?,?,?,?,?)";
      }

      // Bind positions 1 to 7 follow the column order of the INSERT above, so reordering columns
      // there needs the same change here; each null field is bound as SQL NULL.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ChecklistDocAttachmentEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }

        if (value.getContainerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContainerId());
        }

        if (value.getChecklistId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChecklistId());
        }

        if (value.getLineageUrn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLineageUrn());
        }

        if (value.getInstanceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInstanceId());
        }

        if (value.getVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getVersion());
        }

        // The nullable Boolean is stored as an integer: true becomes 1, false becomes 0 and null
        // becomes NULL; the readers below turn any nonzero value back into true.
        final Integer _tmp;
        if (value.isInstanceAttachment() == null) {
          _tmp = null;
        } else {
          _tmp = value.isInstanceAttachment() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
      }
    };
  }

  @Override
  public long insertChecklistDocAttachment(final ChecklistDocAttachmentEntity attachment) {
    // Room check that rejects this blocking call when it is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row ID that SQLite assigns to the inserted or replacing row.
      final long _result = __insertionAdapterOfChecklistDocAttachmentEntity.insertAndReturnId(attachment);
      // Only this line marks the transaction for commit; if the insert throws, the endTransaction
      // call in finally rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertChecklistDocAttachmentList(
      final List<ChecklistDocAttachmentEntity> attachments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction, so a failure part way leaves none of them stored;
      // the returned IDs are in the same order as the input list.
      final List<Long> _result = __insertionAdapterOfChecklistDocAttachmentEntity.insertAndReturnIdsList(attachments);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOldAttachments(final List<String> versionIds) {
    __db.assertNotSuspendingTransaction();
    // The IN list gets one placeholder per id, for example three ids produce "in (?,?,?)", so the
    // SQL text changes with the list size and is compiled for each call.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Delete From checklist_doc_attachment Where instance_id in (");
    final int _inputSize = versionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : versionIds) {
      // A null id is bound as NULL, which never matches under IN because a comparison with NULL is
      // not true.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows is discarded; the caller cannot tell whether anything matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<ChecklistDocAttachmentEntity> getDocAttachmentByUrn(final String lineageUrn,
      final String versionId) {
    // Both conditions must match; if several rows match, only the first cursor row is turned into
    // an entity.
    final String _sql = "Select * From checklist_doc_attachment Where lineage_urn = ? AND instance_id = ?";
    // Takes a pooled query object sized for two arguments; it is handed back in finalize below,
    // not after the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (lineageUrn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lineageUrn);
    }
    _argIndex = 2;
    if (versionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, versionId);
    }
    // Maybe.fromCallable emits the entity, or completes empty when the callable returns null
    // because no row matched.
    return Maybe.fromCallable(new Callable<ChecklistDocAttachmentEntity>() {
      @Override
      @Nullable
      public ChecklistDocAttachmentEntity call() throws Exception {
        // The query runs on each subscription, on the subscriber's thread or scheduler, and uses
        // the arguments already bound above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the column is missing, so a schema without one of these columns
          // fails the read instead of yielding partial entities.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfChecklistId = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_checklist_id");
          final int _cursorIndexOfLineageUrn = CursorUtil.getColumnIndexOrThrow(_cursor, "lineage_urn");
          final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instance_id");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfInstanceAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "instance_attachment");
          final ChecklistDocAttachmentEntity _result;
          // If moveToFirst is false, the result set is empty and the result stays null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            }
            final String _tmpChecklistId;
            if (_cursor.isNull(_cursorIndexOfChecklistId)) {
              _tmpChecklistId = null;
            } else {
              _tmpChecklistId = _cursor.getString(_cursorIndexOfChecklistId);
            }
            final String _tmpLineageUrn;
            if (_cursor.isNull(_cursorIndexOfLineageUrn)) {
              _tmpLineageUrn = null;
            } else {
              _tmpLineageUrn = _cursor.getString(_cursorIndexOfLineageUrn);
            }
            final String _tmpInstanceId;
            if (_cursor.isNull(_cursorIndexOfInstanceId)) {
              _tmpInstanceId = null;
            } else {
              _tmpInstanceId = _cursor.getString(_cursorIndexOfInstanceId);
            }
            final Integer _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            }
            final Boolean _tmpInstanceAttachment;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInstanceAttachment)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfInstanceAttachment);
            }
            if (_tmp_1 == null) {
              _tmpInstanceAttachment = null;
            } else {
              // Any nonzero stored value reads as true; for example 1 and 5 both give true and 0
              // gives false.
              _tmpInstanceAttachment = _tmp_1 != 0;
            }
            _result = new ChecklistDocAttachmentEntity(_tmpId,_tmpContainerId,_tmpChecklistId,_tmpLineageUrn,_tmpInstanceId,_tmpVersion,_tmpInstanceAttachment);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is garbage collected, so it stays
      // bound for repeated subscriptions.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<ChecklistDocAttachmentEntity>> getAllDocAttachmentByItemId(
      final String versionId) {
    final String _sql = "Select * From checklist_doc_attachment Where instance_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (versionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, versionId);
    }
    // RxRoom runs the callable again and emits a fresh list each time the
    // `checklist_doc_attachment` table is invalidated; false means the query is not wrapped in a
    // transaction.
    return RxRoom.createObservable(__db, false, new String[]{"checklist_doc_attachment"}, new Callable<List<ChecklistDocAttachmentEntity>>() {
      @Override
      @NonNull
      public List<ChecklistDocAttachmentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfChecklistId = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_checklist_id");
          final int _cursorIndexOfLineageUrn = CursorUtil.getColumnIndexOrThrow(_cursor, "lineage_urn");
          final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instance_id");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfInstanceAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "instance_attachment");
          // The list is presized to the row count; when no row matches, an empty list is emitted,
          // not null.
          final List<ChecklistDocAttachmentEntity> _result = new ArrayList<ChecklistDocAttachmentEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChecklistDocAttachmentEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            }
            final String _tmpChecklistId;
            if (_cursor.isNull(_cursorIndexOfChecklistId)) {
              _tmpChecklistId = null;
            } else {
              _tmpChecklistId = _cursor.getString(_cursorIndexOfChecklistId);
            }
            final String _tmpLineageUrn;
            if (_cursor.isNull(_cursorIndexOfLineageUrn)) {
              _tmpLineageUrn = null;
            } else {
              _tmpLineageUrn = _cursor.getString(_cursorIndexOfLineageUrn);
            }
            final String _tmpInstanceId;
            if (_cursor.isNull(_cursorIndexOfInstanceId)) {
              _tmpInstanceId = null;
            } else {
              _tmpInstanceId = _cursor.getString(_cursorIndexOfInstanceId);
            }
            final Integer _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            }
            final Boolean _tmpInstanceAttachment;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInstanceAttachment)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfInstanceAttachment);
            }
            if (_tmp_1 == null) {
              _tmpInstanceAttachment = null;
            } else {
              _tmpInstanceAttachment = _tmp_1 != 0;
            }
            _item = new ChecklistDocAttachmentEntity(_tmpId,_tmpContainerId,_tmpChecklistId,_tmpLineageUrn,_tmpInstanceId,_tmpVersion,_tmpInstanceAttachment);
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

  // Returns an empty list because booleans are converted inline, so no type converter classes are
  // needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
