/*
 * Reads and writes rows of the checklist_issue_metadata table through a Room database, mapping
 * each row's eleven columns to and from ChecklistIssueMetadataEntity. Each query method binds its
 * arguments as soon as it is called, but the SQL runs only when the returned Maybe or Single is
 * subscribed, inside a Callable that opens a cursor, copies the rows and closes the cursor. Writes
 * go through one insertion adapter built in the constructor, whose INSERT OR REPLACE means a row
 * that clashes on a unique key replaces the old row instead of failing. The insert methods wrap
 * that adapter in a transaction and return SQLite row ids.
 */
package com.evrinex.bim.docs.data.model.checklist;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Maybe;
import io.reactivex.Single;

public final class ChecklistIssueMetadataDao_Impl extends ChecklistIssueMetadataDao {
  /**
   * The one database every query and insert runs against; the constructor also hands it to the
   * insertion adapter, so both use the same instance.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and shared by both insert methods, so its statement text and
   * bind logic apply to every write.
   */
  private final EntityInsertionAdapter<ChecklistIssueMetadataEntity> __insertionAdapterOfChecklistIssueMetadataEntity;

  /**
   * The database is stored before the adapter is built, because the adapter is tied to that same
   * instance.
   */
  public ChecklistIssueMetadataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChecklistIssueMetadataEntity = new EntityInsertionAdapter<ChecklistIssueMetadataEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes bind positions 1 to 11 in bind() below, so adding or
        // reordering a column means changing this list and every index there together. On a key
        // clash, SQLite deletes the existing row and inserts this one.
        return "INSERT OR REPLACE INTO `checklist_issue_metadata` (`container_id`,`checklist_id`,`item_id`,`title`,`description`,`assignee_id`,`owner_id`,`rootCause_id`,`subType_id`,`type_id`,`auto_generate`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the eleven placeholders. Each null getter binds SQL NULL explicitly
      // instead of passing null to bindString.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ChecklistIssueMetadataEntity value) {
        if (value.getContainerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContainerId());
        }
        if (value.getChecklistId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChecklistId());
        }
        if (value.getItemId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItemId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getAssigneeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAssigneeId());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOwnerId());
        }
        if (value.getRootCauseId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRootCauseId());
        }
        if (value.getSubTypeId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSubTypeId());
        }
        if (value.getTypeId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTypeId());
        }
        // autoGenerate is a nullable Boolean stored as an integer, keeping three states: true
        // binds 1, false binds 0, and null binds SQL NULL.
        final Integer _tmp;
        if (value.getAutoGenerate() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAutoGenerate() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
      }
    };
  }

  /**
   * Returns an empty list: each field binds directly as a string or an integer, so no converter
   * classes are involved.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Maybe<List<ChecklistIssueMetadataEntity>> getAllChecklistIssueMetadata() {
    // No WHERE or ORDER BY clause, so every row comes back in whatever order SQLite produces.
    final String _sql = "Select * From checklist_issue_metadata";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // On subscribe the Callable runs the query. An empty table still produces an empty list and
    // success, never an empty completion, because call() never returns null.
    return Maybe.fromCallable(new Callable<List<ChecklistIssueMetadataEntity>>() {
      @Override
      @Nullable
      public List<ChecklistIssueMetadataEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so the column order of
          // SELECT * does not matter. A missing column throws here instead of giving index -1.
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfChecklistId = CursorUtil.getColumnIndexOrThrow(_cursor, "checklist_id");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAssigneeId = CursorUtil.getColumnIndexOrThrow(_cursor, "assignee_id");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfRootCauseId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootCause_id");
          final int _cursorIndexOfSubTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "subType_id");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
          final int _cursorIndexOfAutoGenerate = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_generate");
          // Pre-sized to the cursor's row count so the list does not grow while rows are added.
          final List<ChecklistIssueMetadataEntity> _result = new ArrayList<ChecklistIssueMetadataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChecklistIssueMetadataEntity _item;
            final String _tmpContainerId;
            // Each column is checked with isNull first, so a SQL NULL always becomes a Java null
            // in the entity.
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
            final String _tmpItemId;
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpAssigneeId;
            if (_cursor.isNull(_cursorIndexOfAssigneeId)) {
              _tmpAssigneeId = null;
            } else {
              _tmpAssigneeId = _cursor.getString(_cursorIndexOfAssigneeId);
            }
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            final String _tmpRootCauseId;
            if (_cursor.isNull(_cursorIndexOfRootCauseId)) {
              _tmpRootCauseId = null;
            } else {
              _tmpRootCauseId = _cursor.getString(_cursorIndexOfRootCauseId);
            }
            final String _tmpSubTypeId;
            if (_cursor.isNull(_cursorIndexOfSubTypeId)) {
              _tmpSubTypeId = null;
            } else {
              _tmpSubTypeId = _cursor.getString(_cursorIndexOfSubTypeId);
            }
            final String _tmpTypeId;
            if (_cursor.isNull(_cursorIndexOfTypeId)) {
              _tmpTypeId = null;
            } else {
              _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
            }
            final Boolean _tmpAutoGenerate;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAutoGenerate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAutoGenerate);
            }
            // Turns the stored integer back into a Boolean: NULL gives null, 0 gives false, and
            // any other value, for example 2, gives true.
            _tmpAutoGenerate = _tmp == null ? null : _tmp != 0;
            // The arguments must follow the entity constructor's parameter order; all eleven are
            // Strings except the last, so a swap between string columns would not be caught by the
            // compiler.
            _item = new ChecklistIssueMetadataEntity(_tmpContainerId,_tmpChecklistId,_tmpItemId,_tmpTitle,_tmpDescription,_tmpAssigneeId,_tmpOwnerId,_tmpRootCauseId,_tmpSubTypeId,_tmpTypeId,_tmpAutoGenerate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or row read throws.
          _cursor.close();
        }
      }

      // The statement is bound once when the method is called and reused by every subscription, so
      // it goes back to its pool only when this Callable is finalized, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<ItemIsAutoCreateEntity>> getAutoGenerateValuesForGivenChecklist(
      final String containerId, final String checklistId) {
    // Only two columns are selected, so the loop below reads them by position (0 is item_id, 1 is
    // auto_generate); reordering this SELECT means swapping those indexes.
    final String _sql = "Select item_id, auto_generate From checklist_issue_metadata where container_id = ? AND checklist_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null id binds SQL NULL. Because "container_id = NULL" is never true in SQL, the query then
    // matches no rows and emits an empty list; it does not match rows whose column is NULL.
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    _argIndex = 2;
    if (checklistId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, checklistId);
    }
    return Maybe.fromCallable(new Callable<List<ItemIsAutoCreateEntity>>() {
      @Override
      @Nullable
      public List<ItemIsAutoCreateEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ItemIsAutoCreateEntity> _result = new ArrayList<ItemIsAutoCreateEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ItemIsAutoCreateEntity _item;
            final String _tmpItemId;
            if (_cursor.isNull(0)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getString(0);
            }
            final Boolean _tmpAutoGenerate;
            final Integer _tmp;
            if (_cursor.isNull(1)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(1);
            }
            // Same conversion as the insert in reverse: NULL gives null, 0 gives false, nonzero
            // gives true.
            _tmpAutoGenerate = _tmp == null ? null : _tmp != 0;
            _item = new ItemIsAutoCreateEntity(_tmpItemId,_tmpAutoGenerate);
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
  public Single<ChecklistIssueMetadataEntity> getChecklistIssueMetadata(
      final String containerId, final String checklistId, final String itemId) {
    // Looks up one row by container, checklist and item id together.
    final String _sql = "Select * From checklist_issue_metadata where container_id = ? AND checklist_id = ? AND item_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    _argIndex = 2;
    if (checklistId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, checklistId);
    }
    _argIndex = 3;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    // A Single must emit a value, so the Callable below reports a missing row as an error rather
    // than returning null.
    return RxRoom.createSingle(new Callable<ChecklistIssueMetadataEntity>() {
      @Override
      @Nullable
      public ChecklistIssueMetadataEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfChecklistId = CursorUtil.getColumnIndexOrThrow(_cursor, "checklist_id");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAssigneeId = CursorUtil.getColumnIndexOrThrow(_cursor, "assignee_id");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfRootCauseId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootCause_id");
          final int _cursorIndexOfSubTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "subType_id");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
          final int _cursorIndexOfAutoGenerate = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_generate");
          final ChecklistIssueMetadataEntity _result;
          // Only the first row is read; if several rows match the three ids, the others are
          // ignored.
          if(_cursor.moveToFirst()) {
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
            final String _tmpItemId;
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpAssigneeId;
            if (_cursor.isNull(_cursorIndexOfAssigneeId)) {
              _tmpAssigneeId = null;
            } else {
              _tmpAssigneeId = _cursor.getString(_cursorIndexOfAssigneeId);
            }
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            final String _tmpRootCauseId;
            if (_cursor.isNull(_cursorIndexOfRootCauseId)) {
              _tmpRootCauseId = null;
            } else {
              _tmpRootCauseId = _cursor.getString(_cursorIndexOfRootCauseId);
            }
            final String _tmpSubTypeId;
            if (_cursor.isNull(_cursorIndexOfSubTypeId)) {
              _tmpSubTypeId = null;
            } else {
              _tmpSubTypeId = _cursor.getString(_cursorIndexOfSubTypeId);
            }
            final String _tmpTypeId;
            if (_cursor.isNull(_cursorIndexOfTypeId)) {
              _tmpTypeId = null;
            } else {
              _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
            }
            final Boolean _tmpAutoGenerate;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAutoGenerate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAutoGenerate);
            }
            _tmpAutoGenerate = _tmp == null ? null : _tmp != 0;
            _result = new ChecklistIssueMetadataEntity(_tmpContainerId,_tmpChecklistId,_tmpItemId,_tmpTitle,_tmpDescription,_tmpAssigneeId,_tmpOwnerId,_tmpRootCauseId,_tmpSubTypeId,_tmpTypeId,_tmpAutoGenerate);
          } else {
            _result = null;
          }
          // With no matching row, the Single fails with EmptyResultSetException carrying the SQL
          // text, so callers must handle that error instead of checking for null.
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
  public Single<Integer> getChecklistIssueMetadataListForContainer(final String containerId) {
    // Returns the number of rows for one container, not the rows themselves.
    final String _sql = "Select Count(*) From checklist_issue_metadata where container_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) without GROUP BY always yields exactly one non-null row, so a container with
          // no rows gives 0 and the exception below is not reached.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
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
  public Maybe<List<ChecklistIssueMetadataEntity>> getChecklistIssueMetadataListForGivenChecklist(
      final String containerId, final String checklistId) {
    // Same filter as getAutoGenerateValuesForGivenChecklist, but full rows are read into entities.
    final String _sql = "Select * From checklist_issue_metadata where container_id = ? AND checklist_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    _argIndex = 2;
    if (checklistId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, checklistId);
    }
    // No match still gives an empty list and success, because call() returns the list even when it
    // is empty.
    return Maybe.fromCallable(new Callable<List<ChecklistIssueMetadataEntity>>() {
      @Override
      @Nullable
      public List<ChecklistIssueMetadataEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfChecklistId = CursorUtil.getColumnIndexOrThrow(_cursor, "checklist_id");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAssigneeId = CursorUtil.getColumnIndexOrThrow(_cursor, "assignee_id");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfRootCauseId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootCause_id");
          final int _cursorIndexOfSubTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "subType_id");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
          final int _cursorIndexOfAutoGenerate = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_generate");
          final List<ChecklistIssueMetadataEntity> _result = new ArrayList<ChecklistIssueMetadataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChecklistIssueMetadataEntity _item;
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
            final String _tmpItemId;
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpAssigneeId;
            if (_cursor.isNull(_cursorIndexOfAssigneeId)) {
              _tmpAssigneeId = null;
            } else {
              _tmpAssigneeId = _cursor.getString(_cursorIndexOfAssigneeId);
            }
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            final String _tmpRootCauseId;
            if (_cursor.isNull(_cursorIndexOfRootCauseId)) {
              _tmpRootCauseId = null;
            } else {
              _tmpRootCauseId = _cursor.getString(_cursorIndexOfRootCauseId);
            }
            final String _tmpSubTypeId;
            if (_cursor.isNull(_cursorIndexOfSubTypeId)) {
              _tmpSubTypeId = null;
            } else {
              _tmpSubTypeId = _cursor.getString(_cursorIndexOfSubTypeId);
            }
            final String _tmpTypeId;
            if (_cursor.isNull(_cursorIndexOfTypeId)) {
              _tmpTypeId = null;
            } else {
              _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
            }
            final Boolean _tmpAutoGenerate;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAutoGenerate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAutoGenerate);
            }
            _tmpAutoGenerate = _tmp == null ? null : _tmp != 0;
            _item = new ChecklistIssueMetadataEntity(_tmpContainerId,_tmpChecklistId,_tmpItemId,_tmpTitle,_tmpDescription,_tmpAssigneeId,_tmpOwnerId,_tmpRootCauseId,_tmpSubTypeId,_tmpTypeId,_tmpAutoGenerate);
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

  /**
   * Runs synchronously on the calling thread and returns the row id the adapter reports for the
   * inserted or replacing row.
   */
  @Override
  public long insertChecklistIssueMetadata(final ChecklistIssueMetadataEntity checklistMetaData) {
    // Fails fast if called inside a suspending transaction, where this blocking begin/end pair is
    // not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfChecklistIssueMetadataEntity.insertAndReturnId(checklistMetaData);
      // The transaction is marked successful only after the insert returns. If the adapter throws,
      // endTransaction in finally rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Every entity is written in one transaction, so the whole list is committed or none of it is.
   * The result holds one row id per entity.
   */
  @Override
  public List<Long> insertChecklistIssueMetadataList(
      final List<ChecklistIssueMetadataEntity> checklistMetaDataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfChecklistIssueMetadataEntity.insertAndReturnIdsList(checklistMetaDataList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
