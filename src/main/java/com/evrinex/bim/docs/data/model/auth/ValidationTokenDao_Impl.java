/*
 * Room DAO implementation for the validation_token table. It offers one lookup that matches three
 * columns and returns an RxJava Single, and one batch insert that replaces rows on conflict. Both
 * work against the RoomDatabase given to the constructor. The insert runs immediately inside a
 * transaction, while the query runs only when the returned Single is subscribed.
 */
package com.evrinex.bim.docs.data.model.auth;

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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ValidationTokenDao_Impl extends ValidationTokenDao {
  private final RoomDatabase __db;

  // Built once per DAO and reused for every insert; it owns the compiled INSERT text and how each
  // entity's fields are bound.
  private final EntityInsertionAdapter<ValidationTokenEntity> __insertionAdapterOfValidationTokenEntity;

  public ValidationTokenDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfValidationTokenEntity = new EntityInsertionAdapter<ValidationTokenEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that clashes on a uniqueness constraint is replaced instead of
        // making the insert fail.
        return "INSERT OR REPLACE INTO `validation_token` (`id`,`container_id`,`table_name`,`token`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ValidationTokenEntity value) {
        // Placeholder positions 1 to 4 follow the column list order id, container_id, table_name,
        // token. A null getter result binds SQL NULL rather than throwing.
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
        if (value.getTableName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTableName());
        }
        if (value.getToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getToken());
        }
      }
    };
  }

  // This DAO uses no type converters, so the list is always empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Binds the three arguments in the order id, container_id, table_name. Because SQL "= NULL" is
  // never true, a null argument can never match a row and the Single ends in
  // EmptyResultSetException.
  @Override
  public Single<ValidationTokenEntity> getValidationToken(final String projectId,
      final String entityId, final String entityName) {
    final String _sql = "Select * From validation_token Where id = ? AND container_id = ? AND table_name = ? LIMIT 1";
    // The statement is sized for exactly three arguments, matching the three placeholders in the
    // SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (entityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entityId);
    }
    _argIndex = 3;
    if (entityName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entityName);
    }
    // The Callable runs on each subscription and reuses the same bound statement. That statement
    // is released only in finalize, once the Callable is garbage collected, so it must not be
    // released earlier while the Single can still be subscribed.
    return RxRoom.createSingle(new Callable<ValidationTokenEntity>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      @Nullable
      public ValidationTokenEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name, and a missing column throws instead of reading
          // the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "table_name");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final ValidationTokenEntity _result;
          // With LIMIT 1 there is at most one row, so moveToFirst returning false means nothing
          // matched.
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
            final String _tmpTableName;
            if (_cursor.isNull(_cursorIndexOfTableName)) {
              _tmpTableName = null;
            } else {
              _tmpTableName = _cursor.getString(_cursorIndexOfTableName);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            _result = new ValidationTokenEntity(_tmpId,_tmpContainerId,_tmpTableName,_tmpToken);
          } else {
            _result = null;
          }
          // A miss is turned into an EmptyResultSetException, because a Single cannot emit null;
          // subscribers see it as an error rather than a value.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed whether mapping succeeds or throws.
          _cursor.close();
        }
      }
    });
  }

  // All given entities are written in one transaction: if any insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch. The
  // returned list holds one row id per entity, in argument order.
  @Override
  public List<Long> insert(final ValidationTokenEntity... model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfValidationTokenEntity.insertAndReturnIdsList(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
