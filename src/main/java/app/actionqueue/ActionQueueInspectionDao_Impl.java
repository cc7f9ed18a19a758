/*
 * Stores progress of queued inspection actions in the action_queue_inspections table through Room.
 * Entities are written by INSERT OR REPLACE and read back by two queries that return Flowables,
 * which query the table again after each change to it. A bulk update marks every unfinished row
 * complete. The action type and status columns pass through the same RoomTypeConverters in both
 * directions, and null text values bind as SQL NULL.
 */
package app.actionqueue;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.RoomTypeConverters;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract DAO methods; each write runs in its own transaction on the database
 * passed to the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActionQueueInspectionDao_Impl extends ActionQueueInspectionDao {
  // The database that owns every statement and transaction used below.
  private final RoomDatabase __db;

  // Binds the seven fields of one entity to the INSERT statement each time insert is called.
  private final EntityInsertionAdapter<ActionQueueInspectionEntity> __insertionAdapterOfActionQueueInspectionEntity;

  // One compiled UPDATE, taken with acquire and handed back with release on each call to
  // markAllComplete.
  private final SharedSQLiteStatement __preparedStmtOfMarkAllComplete;

  // Used for both writing and reading, so an enum written to a row reads back as the same value.
  private final RoomTypeConverters __customTypeConverters = new RoomTypeConverters();

  public ActionQueueInspectionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActionQueueInspectionEntity = new EntityInsertionAdapter<ActionQueueInspectionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A row that clashes with an existing one on a unique or primary key replaces it. The bind
        // indexes 1 to 7 below must keep this column order.
        return "INSERT OR REPLACE INTO `action_queue_inspections` (`project_id`,`action_type`,`action_data`,`status`,`last_update_time`,`current_items`,`total_items`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ActionQueueInspectionEntity value) {
        if (value.getProjectId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProjectId());
        }
        // The converter may return null, and then column 2 stores NULL.
        final String _tmp = __customTypeConverters.actionTypeToString(value.getActionType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getActionData() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getActionData());
        }
        final String _tmp_1 = __customTypeConverters.actionQueueStatusToString(value.getStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        // Primitive fields cannot be null, so they are bound with no check.
        stmt.bindLong(5, value.getUpdateTime());
        stmt.bindLong(6, value.getCurrentItems());
        stmt.bindLong(7, value.getTotalItems());
      }
    };
    this.__preparedStmtOfMarkAllComplete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows already complete are left out, so the count returned is the number of rows that
        // changed. Rows whose status is NULL are also left out, because NULL <> 'complete' is not
        // true in SQL.
        final String _query = "Update action_queue_inspections SET status = 'complete' Where status <> 'complete' ";
        return _query;
      }
    };
  }

  @Override
  public int markAllComplete() {
    // Room's check that this blocking write is not called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllComplete.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows updated, which is 0 when nothing was unfinished.
        final int _result = _stmt.executeUpdateDelete();
        // Without this mark, endTransaction rolls the update back; an exception from the update
        // skips it, and the update is undone.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // In the outer finally, so the shared statement is handed back even when the transaction
      // fails.
      __preparedStmtOfMarkAllComplete.release(_stmt);
    }
  }

  @Override
  public Flowable<List<ActionQueueInspectionEntity>> queryByTypeAndProject(final ActionType actionType,
      final String projectId) {
    // Placeholder 1 is project_id and placeholder 2 is action_type, which is the reverse of the
    // method's parameter order.
    final String _sql = "Select * From action_queue_inspections Where project_id = ? AND action_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null projectId binds NULL, and project_id = NULL is never true in SQL, so the list is
    // empty and does not hold the rows whose project is NULL.
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    // The action type is converted the same way as in bind, so the text matches what insert
    // stored.
    final String _tmpActionType = __customTypeConverters.actionTypeToString(actionType);
    if (_tmpActionType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmpActionType);
    }
    // The Callable runs on subscription and again after each change to action_queue_inspections.
    // Every emission is the whole current result, not the changed rows alone.
    return RxRoom.createFlowable(__db, false, new String[] {"action_queue_inspections"}, new Callable<List<ActionQueueInspectionEntity>>() {
      @Override
      @Nullable
      public List<ActionQueueInspectionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, and the lookup throws if a column is
          // absent from the result.
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "action_type");
          final int _cursorIndexOfActionData = CursorUtil.getColumnIndexOrThrow(_cursor, "action_data");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
          final int _cursorIndexOfCurrentItems = CursorUtil.getColumnIndexOrThrow(_cursor, "current_items");
          final int _cursorIndexOfTotalItems = CursorUtil.getColumnIndexOrThrow(_cursor, "total_items");
          // Sized to the row count. No matching rows give an empty list, not null.
          final List<ActionQueueInspectionEntity> _result = new ArrayList<ActionQueueInspectionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ActionQueueInspectionEntity _item;
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            final ActionType _tmpActionType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfActionType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfActionType);
            }
            // For a NULL column the converter receives null, and its result decides the entity's
            // action type.
            _tmpActionType = __customTypeConverters.stringToActionType(_tmp);
            final String _tmpActionData;
            if (_cursor.isNull(_cursorIndexOfActionData)) {
              _tmpActionData = null;
            } else {
              _tmpActionData = _cursor.getString(_cursorIndexOfActionData);
            }
            final ActionQueueStatus _tmpStatus;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            }
            // The status text is turned back into an ActionQueueStatus by the converter's
            // stringToApiValue.
            _tmpStatus = __customTypeConverters.stringToApiValue(_tmp_1);
            final long _tmpUpdateTime;
            // The numeric columns are read with no NULL check, unlike the text columns above.
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final int _tmpCurrentItems;
            _tmpCurrentItems = _cursor.getInt(_cursorIndexOfCurrentItems);
            final int _tmpTotalItems;
            _tmpTotalItems = _cursor.getInt(_cursorIndexOfTotalItems);
            // The arguments follow the column order of the INSERT: project, type, data, status,
            // time, current, total.
            _item = new ActionQueueInspectionEntity(_tmpProjectId, _tmpActionType, _tmpActionData, _tmpStatus, _tmpUpdateTime, _tmpCurrentItems, _tmpTotalItems);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed after every run, including one that throws while mapping rows.
          _cursor.close();
        }
      }

      // The query statement is reused for every emission of the Flowable. It is therefore released
      // only when this Callable is finalized, not after the first run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<ActionQueueInspectionEntity>> queryByTypeDataAndProject(final ActionType actionType,
      final String actionData, final String projectId) {
    // The placeholders are project_id, action_type and action_data, bound in that order below.
    final String _sql = "Select * From action_queue_inspections Where project_id = ? AND action_type = ? AND action_data = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    final String _tmpActionType = __customTypeConverters.actionTypeToString(actionType);
    if (_tmpActionType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmpActionType);
    }
    _argIndex = 3;
    // A null actionData binds NULL, which matches no row, because action_data = NULL is never
    // true.
    if (actionData == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, actionData);
    }
    // Watches the same table, so any write to it, even to rows of other projects, causes a new run
    // and a new emission.
    return RxRoom.createFlowable(__db, false, new String[] {"action_queue_inspections"}, new Callable<List<ActionQueueInspectionEntity>>() {
      @Override
      @Nullable
      public List<ActionQueueInspectionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "action_type");
          final int _cursorIndexOfActionData = CursorUtil.getColumnIndexOrThrow(_cursor, "action_data");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
          final int _cursorIndexOfCurrentItems = CursorUtil.getColumnIndexOrThrow(_cursor, "current_items");
          final int _cursorIndexOfTotalItems = CursorUtil.getColumnIndexOrThrow(_cursor, "total_items");
          final List<ActionQueueInspectionEntity> _result = new ArrayList<ActionQueueInspectionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ActionQueueInspectionEntity _item;
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            final ActionType _tmpActionType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfActionType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfActionType);
            }
            _tmpActionType = __customTypeConverters.stringToActionType(_tmp);
            final String _tmpActionData;
            if (_cursor.isNull(_cursorIndexOfActionData)) {
              _tmpActionData = null;
            } else {
              _tmpActionData = _cursor.getString(_cursorIndexOfActionData);
            }
            final ActionQueueStatus _tmpStatus;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = __customTypeConverters.stringToApiValue(_tmp_1);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final int _tmpCurrentItems;
            _tmpCurrentItems = _cursor.getInt(_cursorIndexOfCurrentItems);
            final int _tmpTotalItems;
            _tmpTotalItems = _cursor.getInt(_cursorIndexOfTotalItems);
            _item = new ActionQueueInspectionEntity(_tmpProjectId, _tmpActionType, _tmpActionData, _tmpStatus, _tmpUpdateTime, _tmpCurrentItems, _tmpTotalItems);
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
  public long insert(final ActionQueueInspectionEntity action) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted row, which also applies when the insert replaced an
      // existing row.
      final long _result = __insertionAdapterOfActionQueueInspectionEntity.insertAndReturnId(action);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because the converters are created in this class and need not be supplied from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
