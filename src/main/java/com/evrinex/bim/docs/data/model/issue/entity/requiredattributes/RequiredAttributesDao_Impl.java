/*
 * Stores required-attribute rows in the issue_required_attr table through Room; each row holds an
 * id, a containerId, a field name and a 0/1 required flag. Every write runs synchronously inside a
 * database transaction. Reads return RxJava Singles whose Callable runs the query each time the
 * Single is subscribed. The constructor builds one insertion adapter and one shared delete
 * statement, and every call reuses them. Reads map each cursor row back to a
 * RequiredAttributesEntity one column at a time.
 */
package com.evrinex.bim.docs.data.model.issue.entity.requiredattributes;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EmptyResultSetException;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RequiredAttributesDao_Impl extends RequiredAttributesDao {
  // Database behind every statement, query and transaction in this class, supplied once by the
  // constructor.
  private final RoomDatabase __db;

  // Upsert adapter: because of INSERT OR REPLACE, a row that clashes with an existing unique key
  // replaces that row instead of failing.
  private final EntityInsertionAdapter<RequiredAttributesEntity> __insertionAdapterOfRequiredAttributesEntity;

  // Reusable statement that empties the whole table. Callers acquire it before use and release it
  // afterwards, so Room can hand out its cached compiled copy again.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public RequiredAttributesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRequiredAttributesEntity = new EntityInsertionAdapter<RequiredAttributesEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `issue_required_attr` (`id`,`containerId`,`field_name`,`is_required`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final RequiredAttributesEntity value) {
        // Parameters are 1-based and follow the column order of the INSERT above. Each nullable
        // string is bound with bindNull when absent rather than passed to bindString.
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
        if (value.getFieldName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFieldName());
        }
        // The boolean is stored as an integer, true as 1 and false as 0. The reads below turn any
        // non-zero value back into true.
        final int _tmp = value.isRequired() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "Delete From issue_required_attr";
        return _query;
      }
    };
  }

  @Override
  public void insertAndDeleteOld(
      final Collection<RequiredAttributesEntity> requiredAttributesEntity) {
    // Runs the inherited body inside one transaction so all of its statements commit together. If
    // it throws, setTransactionSuccessful is skipped and endTransaction rolls every change back.
    __db.beginTransaction();
    try {
      super.insertAndDeleteOld(requiredAttributesEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    // Room's guard that fails if this blocking call is made while a suspending transaction is
    // open.
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally even if the delete throws. Otherwise it stays
    // marked in use, and later calls compile fresh statements instead of reusing it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Single<RequiredAttributesEntity> getRequiredAttribute(final String id) {
    // The id is bound here, at call time. The query itself runs only when the returned Single is
    // subscribed, and it runs again on each new subscription.
    final String _sql = "Select * From issue_required_attr Where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<RequiredAttributesEntity>() {
      @Override
      @Nullable
      public RequiredAttributesEntity call() throws Exception {
        // The cursor is closed in finally on every path, including the empty-result exception
        // below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
          final int _cursorIndexOfFieldName = CursorUtil.getColumnIndexOrThrow(_cursor, "field_name");
          final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required");
          final RequiredAttributesEntity _result;
          // Only the first row is read; any further rows with the same id are ignored.
          if (_cursor.moveToFirst()) {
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
            final String _tmpFieldName;
            if (_cursor.isNull(_cursorIndexOfFieldName)) {
              _tmpFieldName = null;
            } else {
              _tmpFieldName = _cursor.getString(_cursorIndexOfFieldName);
            }
            final boolean _tmpIsRequired;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRequired);
            _tmpIsRequired = _tmp != 0;
            _result = new RequiredAttributesEntity(_tmpId, _tmpContainerId, _tmpFieldName, _tmpIsRequired);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing id reaches the subscriber as an
          // EmptyResultSetException error.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query goes back to Room's pool only when this Callable is garbage-collected, so
      // repeated subscriptions can reuse it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<RequiredAttributesEntity>> getAllRequiredAttributes(final String containerId) {
    final String _sql = "Select * From issue_required_attr Where containerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    return RxRoom.createSingle(new Callable<List<RequiredAttributesEntity>>() {
      @Override
      @Nullable
      public List<RequiredAttributesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
          final int _cursorIndexOfFieldName = CursorUtil.getColumnIndexOrThrow(_cursor, "field_name");
          final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required");
          // The list is presized from the row count. A container with no rows yields an empty
          // list, not an error.
          final List<RequiredAttributesEntity> _result = new ArrayList<RequiredAttributesEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RequiredAttributesEntity _item;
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
            final String _tmpFieldName;
            if (_cursor.isNull(_cursorIndexOfFieldName)) {
              _tmpFieldName = null;
            } else {
              _tmpFieldName = _cursor.getString(_cursorIndexOfFieldName);
            }
            final boolean _tmpIsRequired;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRequired);
            _tmpIsRequired = _tmp != 0;
            _item = new RequiredAttributesEntity(_tmpId, _tmpContainerId, _tmpFieldName, _tmpIsRequired);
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
  public List<Long> insert(final Collection<RequiredAttributesEntity> requiredAttributesEntity) {
    // Returns one SQLite row id per entity, in the collection's iteration order, all written in
    // one transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfRequiredAttributesEntity.insertAndReturnIdsList(requiredAttributesEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertRequiredAttributes(final RequiredAttributesEntity requiredAttributesEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-entity form of the same upsert; returns the row id of the written row.
      final long _result = __insertionAdapterOfRequiredAttributesEntity.insertAndReturnId(requiredAttributesEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<String>> getAllIdsRequiredAttributes() {
    // Only the id column is selected, which is why the cursor reads column index 0 directly.
    final String _sql = "Select id FROM issue_required_attr";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      @Nullable
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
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
  public int deleteRequiredAttributes(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call with one placeholder per id. For example, ids [a, b, c] give "in
    // (?,?,?)" and are bound to slots 1, 2 and 3 in list order. A null id is bound as NULL, which
    // matches no row because NULL never compares equal in SQL.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM issue_required_attr Where id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // Returns how many rows the DELETE removed; ids with no matching row simply do not count.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list: this DAO needs no type converter instances supplied from outside.
    return Collections.emptyList();
  }
}
