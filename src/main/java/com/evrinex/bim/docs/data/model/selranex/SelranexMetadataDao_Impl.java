/*
 * Implements SelranexMetadataDao on Room for the selranex_metadata table. Items are written with
 * an insert-or-replace adapter and removed per project with one shared DELETE statement. They are
 * read back as a Flowable list filtered by project and metadata type, where the type is first
 * turned into a string by RoomTypeConverters. insertAndDeleteOld wraps the superclass's logic in
 * one transaction, so its steps commit or roll back together.
 */
package com.evrinex.bim.docs.data.model.selranex;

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
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SelranexMetadataDao_Impl extends SelranexMetadataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SelranexMetadataItem> __insertionAdapterOfSelranexMetadataItem;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Converts the SelranexMetadataType argument into the string stored in metadata_type. One
  // instance is created with the DAO.
  private final RoomTypeConverters __customTypeConverters = new RoomTypeConverters();

  public SelranexMetadataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSelranexMetadataItem = new EntityInsertionAdapter<SelranexMetadataItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // REPLACE lets a re-inserted item overwrite an existing row with the same key instead of
        // failing.
        return "INSERT OR REPLACE INTO `selranex_metadata` (`project_id`,`id`,`metadata_type`,`key`,`value`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final SelranexMetadataItem value) {
        if (value.getProjectId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProjectId());
        }
        // id is bound as a long with no null check, unlike the String fields around it.
        stmt.bindLong(2, value.getId());
        if (value.getMetadataType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMetadataType());
        }
        if (value.getKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getValue());
        }
      }
    };
    // The DELETE is compiled once and the same statement is handed out through acquire and
    // release.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "Delete From selranex_metadata Where project_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Flowable<List<SelranexMetadataItem>> getSelranexMetadata(final String projectId,
      final SelranexMetadataType type) {
    final String _sql = "Select * From selranex_metadata Where project_id = ? And metadata_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    // The type is converted before binding. If the converter returns null, NULL is bound and no
    // row can match.
    final String _tmpType = __customTypeConverters.selranexMetadataTypeToString(type);
    if (_tmpType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmpType);
    }
    // Emits a new list whenever selranex_metadata is invalidated, for example by insert or delete
    // in this DAO.
    return RxRoom.createFlowable(__db, false, new String[] {"selranex_metadata"}, new Callable<List<SelranexMetadataItem>>() {
      @Override
      @Nullable
      public List<SelranexMetadataItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMetadataType = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_type");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final List<SelranexMetadataItem> _result = new ArrayList<SelranexMetadataItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SelranexMetadataItem _item;
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            final int _tmpId;
            // id is read with getInt without an isNull check, matching the int it has in
            // SelranexMetadataItem.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMetadataType;
            if (_cursor.isNull(_cursorIndexOfMetadataType)) {
              _tmpMetadataType = null;
            } else {
              _tmpMetadataType = _cursor.getString(_cursorIndexOfMetadataType);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _item = new SelranexMetadataItem(_tmpProjectId, _tmpId, _tmpMetadataType, _tmpKey, _tmpValue);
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
  public List<Long> insert(final Collection<SelranexMetadataItem> metadata) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the whole collection inside one transaction and returns one row id per item, in
      // iteration order. An empty collection gives an empty list.
      final List<Long> _result = __insertionAdapterOfSelranexMetadataItem.insertAndReturnIdsList(metadata);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String projectId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound here and returned in the outer finally, even if the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    try {
      __db.beginTransaction();
      try {
        // Removes every item for the project. A null projectId binds NULL and deletes nothing.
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
  public void insertAndDeleteOld(final String projectId,
      final Collection<SelranexMetadataItem> metadata) {
    // The superclass body runs inside this transaction. Any transactions it begins through Room
    // join this one, so a failure in any step rolls the whole batch back.
    __db.beginTransaction();
    try {
      super.insertAndDeleteOld(projectId, metadata);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converter classes are listed. RoomTypeConverters is instantiated directly in this class
    // instead.
    return Collections.emptyList();
  }
}
