/*
 * Room data access for BimSet rows in the sets table. Inserts run synchronously inside a
 * transaction and replace any conflicting row. Reads bind their arguments into a pooled
 * RoomSQLiteQuery at call time and return a Single whose callable maps the four string columns of
 * each row into a BimSet. The statement goes back to the pool from the callable's finalizer, so it
 * stays bound until the callable is garbage-collected. getSetsForLargeAmount splits long id lists
 * into chunks and joins their results in order.
 */
package com.evrinex.bim.docs.data.model.storage.set;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import io.reactivex.Single;
import kotlin.collections.CollectionsKt;

/**
 * Room DAO for the sets table. Each read wraps its query in a callable that Single runs. The
 * query does not run when the method returns.
 */
@SuppressWarnings("unchecked")
public final class SetDao_Impl extends SetDao {
  /**
   * Database that every query and transaction goes through.
   */
  private final RoomDatabase __db;

  /**
   * Writes BimSet fields into the four placeholders in the column order id, name, issuanceDate,
   * extra_project_id.
   */
  private final EntityInsertionAdapter<BimSet> __insertionAdapterOfBimSet;

  public SetDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBimSet = new EntityInsertionAdapter<BimSet>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes a row that conflicts on a unique key and inserts the new one, so this
        // insert also updates.
        return "INSERT OR REPLACE INTO `sets` (`id`,`name`,`issuanceDate`,`extra_project_id`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BimSet value) {
        // A null field binds SQL NULL; indexes are 1-based and must follow the column list in the
        // query.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getIssuanceDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getIssuanceDate());
        }
        if (value.getProjectId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getProjectId());
        }
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column is a plain string, so no type converters are needed.
    return Collections.emptyList();
  }

  @Override
  public long insert(final BimSet set) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for the inserted row.
      long _result = __insertionAdapterOfBimSet.insertAndReturnId(set);
      // Marks success before endTransaction; if the insert throws, this is skipped and
      // endTransaction rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final Collection<BimSet> sets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction, and the list holds one row id per input in iteration
      // order; any failure rolls back the whole batch.
      List<Long> _result = __insertionAdapterOfBimSet.insertAndReturnIdsList(sets);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<BimSet> getSet(final String uuid) {
    final String _sql = "Select * From sets Where id = ?";
    // Takes a pooled statement with one argument slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // In SQL, id = NULL matches no row, so a null uuid ends in EmptyResultSetException.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return Single.fromCallable(new Callable<BimSet>() {
      @Override
      @Nullable
      public BimSet call() throws Exception {
        // Runs on whichever thread subscribes; the cursor is used directly, without a copy, and
        // there is no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name; a column missing from the result throws
          // here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIssuanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "issuanceDate");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_project_id");
          final BimSet _result;
          // Only the first row is read. No matching row gives an EmptyResultSetException error.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIssuanceDate;
            if (_cursor.isNull(_cursorIndexOfIssuanceDate)) {
              _tmpIssuanceDate = null;
            } else {
              _tmpIssuanceDate = _cursor.getString(_cursorIndexOfIssuanceDate);
            }
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _result = new BimSet(_tmpId,_tmpName,_tmpIssuanceDate,_tmpProjectId);
          } else {
            // The message carries the SQL text for diagnosis.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closes the cursor on every path, including when mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Re-subscribing to the same Single before this runs reuses the already bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<BimSet>> getSets(final List<String> uuids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * From sets Where id in (");
    // uuids must not be null; an empty list produces IN (), which SQLite accepts and which matches
    // no rows.
    final int _inputSize = uuids.size();
    // Writes n comma-separated question marks: 3 uuids give "Select * From sets Where id in
    // (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per uuid and no others.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in list order starting at index 1, so each placeholder gets the uuid at the same
    // position.
    for (String _item : uuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return Single.fromCallable(new Callable<List<BimSet>>() {
      @Override
      @Nullable
      public List<BimSet> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIssuanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "issuanceDate");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_project_id");
          // There is no ORDER BY, so rows come in SQLite's order rather than the input's; ids
          // without a row are simply absent, and a uuid listed twice still yields its row once.
          final List<BimSet> _result = new ArrayList<BimSet>(_cursor.getCount());
          // Unlike getSet, no matching row gives an empty list, not an error.
          while (_cursor.moveToNext()) {
            final BimSet _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIssuanceDate;
            if (_cursor.isNull(_cursorIndexOfIssuanceDate)) {
              _tmpIssuanceDate = null;
            } else {
              _tmpIssuanceDate = _cursor.getString(_cursorIndexOfIssuanceDate);
            }
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item_1 = new BimSet(_tmpId,_tmpName,_tmpIssuanceDate,_tmpProjectId);
            _result.add(_item_1);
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
   * The body is the same as getSets. More uuids than SQLite's bound-argument limit are queried in
   * chunks of that size, one after another, and the rows are appended in chunk order; otherwise all
   * uuids go into one IN list, each with its own bound argument.
   */
  @Override
  public Single<List<BimSet>> getSetsForLargeAmount(final List<String> uuids) {
    // With Room's limit of 999, 2500 uuids split into chunks of 999, 999 and 502.
    if (uuids.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // concatMapSingle subscribes to one chunk query at a time, and each chunk is small enough to
      // take the single-query path below. flatMapIterable and toList then merge the rows into one
      // list; a failing chunk fails the whole Single.
      return Flowable.fromIterable(CollectionsKt.chunked(uuids, RoomDatabase.MAX_BIND_PARAMETER_CNT))
          .concatMapSingle(this::getSetsForLargeAmount)
          .flatMapIterable(sets -> sets)
          .toList();
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * From sets Where id in (");
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // Reached only with at most the bind-parameter limit, so every uuid fits in one statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : uuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return Single.fromCallable(new Callable<List<BimSet>>() {
      @Override
      @Nullable
      public List<BimSet> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIssuanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "issuanceDate");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_project_id");
          final List<BimSet> _result = new ArrayList<BimSet>(_cursor.getCount());
          // No matching rows gives an empty list rather than an error.
          while (_cursor.moveToNext()) {
            final BimSet _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIssuanceDate;
            if (_cursor.isNull(_cursorIndexOfIssuanceDate)) {
              _tmpIssuanceDate = null;
            } else {
              _tmpIssuanceDate = _cursor.getString(_cursorIndexOfIssuanceDate);
            }
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item_1 = new BimSet(_tmpId,_tmpName,_tmpIssuanceDate,_tmpProjectId);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Closes the cursor even if a row fails to map.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to Room's pool once the callable is collected.
        _statement.release();
      }
    });
  }
}
