/*
 * Persists and queries records that tie a list of issue ids to a checklist item in the
 * checklist_offline_issues_list table through Room. The constructor builds one insertion adapter
 * and one deletion adapter bound to the given database. insert and deleteOfflineEntity each run
 * their adapter inside their own transaction, while the two read methods bind parameters at once
 * and defer the query until the returned Single is subscribed. The issue id list is flattened to
 * one text column on write and rebuilt on read by the same RoomTypeConverters instance.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.database.RoomTypeConverters;
import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChecklistOfflineIssuesDao_Impl extends ChecklistOfflineIssuesDao {
  // The database that every adapter and query here runs against; it also owns the transactions
  // begun in this class.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChecklistOfflineIssuesEntity> __insertionAdapterOfChecklistOfflineIssuesEntity;

  private final EntityDeletionOrUpdateAdapter<ChecklistOfflineIssuesEntity> __deletionAdapterOfChecklistOfflineIssuesEntity;

  // Converts the issue id list to and from the single text stored in the issuesID column, and is
  // shared by the insert binding and both reads.
  private final RoomTypeConverters __customTypeConverters = new RoomTypeConverters();

  public ChecklistOfflineIssuesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds the five columns in the order of the INSERT column list, and any null field becomes
    // SQL NULL.
    this.__insertionAdapterOfChecklistOfflineIssuesEntity = new EntityInsertionAdapter<ChecklistOfflineIssuesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a row that clashes on a uniqueness constraint replace the stored row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `checklist_offline_issues_list` (`checklistId`,`issuesID`,`itemID`,`sectionId`,`containerID`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ChecklistOfflineIssuesEntity value) {
        // getId() fills the checklistId column, so the entity's id is the checklist id.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final String _tmp;
        // The converter's output, not the list itself, decides whether issuesID gets NULL or text.
        _tmp = __customTypeConverters.listToString(value.getIssueIds());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getItemId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItemId());
        }
        if (value.getSectionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSectionId());
        }
        if (value.getContainerId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContainerId());
        }
      }
    };
    // Deletes by the three columns named in its query rather than by one key, and ignores the
    // entity's other fields.
    this.__deletionAdapterOfChecklistOfflineIssuesEntity = new EntityDeletionOrUpdateAdapter<ChecklistOfflineIssuesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // SQL equality with NULL is never true, so an entity with a null container, checklist or
        // item id deletes no rows.
        return "DELETE FROM `checklist_offline_issues_list` WHERE `containerID` = ? AND `checklistId` = ? AND `itemID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ChecklistOfflineIssuesEntity value) {
        // Parameters follow the WHERE clause: containerID first, then checklistId from getId(),
        // then itemID.
        if (value.getContainerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContainerId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getItemId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItemId());
        }
      }
    };
  }

  // Asserts first that no suspending transaction is active, then returns the row id of the insert.
  @Override
  public long insert(final ChecklistOfflineIssuesEntity checklistOfflineIssuesEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfChecklistOfflineIssuesEntity.insertAndReturnId(checklistOfflineIssuesEntity);
      // Marking success before endTransaction commits the write; if the insert throws, this line
      // is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The finally block guarantees the transaction is closed on every path.
      __db.endTransaction();
    }
  }

  // The count of deleted rows returned by handle is discarded, so callers cannot tell whether
  // anything matched.
  @Override
  public void deleteOfflineEntity(final ChecklistOfflineIssuesEntity issuesEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChecklistOfflineIssuesEntity.handle(issuesEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Lists every record for one container and checklist, and the Single emits an empty list when no
  // row matches.
  @Override
  public Single<List<ChecklistOfflineIssuesEntity>> getChecklistOfflineIssuesList(
      final String containerId, final String checklistId) {
    final String _sql = "Select * From checklist_offline_issues_list Where containerID = ? AND checklistId = ? ";
    // Borrows a pooled query object with two bind slots; it is bound here once and reused by each
    // subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null id binds SQL NULL, which the equality test never matches, so the result is empty.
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
    // Defers the query to subscription time and reruns it on each subscription, on whatever
    // scheduler the caller subscribes on.
    return Single.fromCallable(new Callable<List<ChecklistOfflineIssuesEntity>>() {
      @Override
      @Nullable
      public List<ChecklistOfflineIssuesEntity> call() throws Exception {
        // The cursor is closed in the finally block whatever happens while rows are mapped.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so if any of them is missing, IllegalArgumentException
          // is thrown before a row is read.
          final int _cursorIndexOfChecklistId = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistId");
          final int _cursorIndexOfIssueIds = CursorUtil.getColumnIndexOrThrow(_cursor, "issuesID");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerID");
          // The list is pre-sized to the row count, and zero rows leave it empty.
          final List<ChecklistOfflineIssuesEntity> _result = new ArrayList<ChecklistOfflineIssuesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChecklistOfflineIssuesEntity _item;
            final String _tmpChecklistId;
            if (_cursor.isNull(_cursorIndexOfChecklistId)) {
              _tmpChecklistId = null;
            } else {
              _tmpChecklistId = _cursor.getString(_cursorIndexOfChecklistId);
            }
            final List<String> _tmpIssueIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfIssueIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfIssueIds);
            }
            // Rebuilds the issue id list from the stored text, and passes null to the converter
            // when the column is NULL.
            _tmpIssueIds = __customTypeConverters.stringToList(_tmp);
            final String _tmpItemId;
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            }
            final String _tmpSectionId;
            if (_cursor.isNull(_cursorIndexOfSectionId)) {
              _tmpSectionId = null;
            } else {
              _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
            }
            final String _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            }
            // Constructor order is checklistId, issue ids, itemId, sectionId and containerId,
            // matching the insert's column order.
            _item = new ChecklistOfflineIssuesEntity(_tmpChecklistId,_tmpIssueIds,_tmpItemId,_tmpSectionId,_tmpContainerId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query object only when this callable is garbage-collected, so the bound
      // statement stays valid for every subscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same as the two-key read but narrowed to one item by a third parameter; a null itemId likewise
  // yields an empty list.
  @Override
  public Single<List<ChecklistOfflineIssuesEntity>> getChecklistOfflineIssuesListByItem(
      final String containerId, final String checkListId, final String itemId) {
    final String _sql = "Select * From checklist_offline_issues_list Where containerID = ? AND checklistId = ? AND itemID = ?";
    // Three bind slots, filled in WHERE order: container, checklist and item.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    _argIndex = 2;
    if (checkListId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, checkListId);
    }
    _argIndex = 3;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    return Single.fromCallable(new Callable<List<ChecklistOfflineIssuesEntity>>() {
      @Override
      @Nullable
      public List<ChecklistOfflineIssuesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChecklistId = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistId");
          final int _cursorIndexOfIssueIds = CursorUtil.getColumnIndexOrThrow(_cursor, "issuesID");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemID");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerID");
          final List<ChecklistOfflineIssuesEntity> _result = new ArrayList<ChecklistOfflineIssuesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChecklistOfflineIssuesEntity _item;
            final String _tmpChecklistId;
            if (_cursor.isNull(_cursorIndexOfChecklistId)) {
              _tmpChecklistId = null;
            } else {
              _tmpChecklistId = _cursor.getString(_cursorIndexOfChecklistId);
            }
            final List<String> _tmpIssueIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfIssueIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfIssueIds);
            }
            _tmpIssueIds = __customTypeConverters.stringToList(_tmp);
            final String _tmpItemId;
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            }
            final String _tmpSectionId;
            if (_cursor.isNull(_cursorIndexOfSectionId)) {
              _tmpSectionId = null;
            } else {
              _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
            }
            final String _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            }
            _item = new ChecklistOfflineIssuesEntity(_tmpChecklistId,_tmpIssueIds,_tmpItemId,_tmpSectionId,_tmpContainerId);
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

  // Reports no converter classes that the database must supply, because RoomTypeConverters is
  // created directly in this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
