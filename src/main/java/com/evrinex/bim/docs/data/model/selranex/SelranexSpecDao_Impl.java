/*
 * Implements the spec DAO on Room against the selranex_spec table: batch upserts, two live
 * project-scoped reads sorted by identifier, and a delete of rows older than a given sync time.
 * Each write runs inside its own transaction and rolls back as a whole if any statement throws.
 * Both reads return Flowables that re-run their query whenever Room reports a change to an
 * observed table. Each row is mapped into a SelranexSpecEntity by the same column-by-column null
 * checks. The insert statement and the delete statement are compiled once per DAO instance and
 * shared between calls.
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

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SelranexSpecDao_Impl extends SelranexSpecDao {
  // Database every statement here runs on; it also supplies the transactions and the
  // table-invalidation signals the Flowables rely on.
  private final RoomDatabase __db;

  // Binds one entity per row into the upsert below and is reused for every element of a batch
  // insert.
  private final EntityInsertionAdapter<SelranexSpecEntity> __insertionAdapterOfSelranexSpecEntity;

  // Reusable compiled delete statement; a caller acquires it before binding and releases it
  // afterwards so the next call can use it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldSubmittalsSpecs;

  public SelranexSpecDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSelranexSpecEntity = new EntityInsertionAdapter<SelranexSpecEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a unique or primary key
        // replaces it instead of aborting the batch, so inserting a spec that was fetched again
        // acts as an update.
        return "INSERT OR REPLACE INTO `selranex_spec` (`id`,`project_id`,`updated_at`,`updated_by`,`created_at`,`created_by`,`title`,`identifier`,`sync_time`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final SelranexSpecEntity value) {
        // Placeholders are 1-based and follow the column list above, so 1 is id and 9 is
        // sync_time. One statement is reused for every entity in a batch, so a null property is
        // bound as NULL explicitly; this keeps a value from the previous entity from carrying
        // over.
        if (value.getIdField() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdField());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProjectId());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdatedAt());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdatedBy());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedAt());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedBy());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getIdentifier() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIdentifier());
        }
        // sync_time is the only numeric column and is bound as an integer; every other property
        // goes in as text.
        if (value.getSyncTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSyncTime());
        }
      }
    };
    this.__preparedStmtOfDeleteOldSubmittalsSpecs = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "Delete From selranex_spec Where project_id = ? And sync_time < ?";
        return _query;
      }
    };
  }

  // Upserts the whole collection in one transaction and returns the SQLite row ids in the
  // collection's iteration order; an empty collection gives an empty list. If any row fails,
  // setTransactionSuccessful is never reached and endTransaction rolls back every row of the
  // batch.
  @Override
  public List<Long> insert(final Collection<SelranexSpecEntity> selranexSpecEntities) {
    // Room's check that this blocking call is not made from inside a suspending transaction, done
    // before a transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfSelranexSpecEntity.insertAndReturnIdsList(selranexSpecEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Emits the project's specs sorted by identifier, then emits again after each change to
  // selranex_spec. A null projectId binds NULL, and since project_id = NULL is never true in SQL,
  // the result is then always empty.
  @Override
  public Flowable<List<SelranexSpecEntity>> getSelranexSpecs(final String projectId) {
    final String _sql = "Select * From selranex_spec Where project_id = ? Order By identifier Asc";
    // The acquired statement is released only in the Callable's finalize, so the same bound query
    // is re-run on every emission for as long as the Flowable is alive.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // false means the query is not wrapped in a transaction; the table array decides which
    // invalidations trigger a re-query.
    return RxRoom.createFlowable(__db, false, new String[] {"selranex_spec"}, new Callable<List<SelranexSpecEntity>>() {
      @Override
      @Nullable
      public List<SelranexSpecEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up once per query, not per row; a missing column throws here before
          // any row is mapped.
          final int _cursorIndexOfIdField = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
          // Presized to the row count; zero rows yield an empty list, never null.
          final List<SelranexSpecEntity> _result = new ArrayList<SelranexSpecEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SelranexSpecEntity _item;
            final String _tmpIdField;
            // Each column is null-checked before it is read, so a SQL NULL always reaches the
            // entity as null.
            if (_cursor.isNull(_cursorIndexOfIdField)) {
              _tmpIdField = null;
            } else {
              _tmpIdField = _cursor.getString(_cursorIndexOfIdField);
            }
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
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
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            // sync_time is boxed into a Long so that a NULL sync_time stays null instead of
            // turning into a number.
            final Long _tmpSyncTime;
            if (_cursor.isNull(_cursorIndexOfSyncTime)) {
              _tmpSyncTime = null;
            } else {
              _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
            }
            _item = new SelranexSpecEntity(_tmpIdField, _tmpProjectId, _tmpUpdatedAt, _tmpUpdatedBy, _tmpCreatedAt, _tmpCreatedBy, _tmpTitle, _tmpIdentifier, _tmpSyncTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when mapping throws; the statement
          // itself stays acquired for later re-queries.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Works like getSelranexSpecs, but keeps only the specs whose identifier appears as
  // spec_identifier on at least one selranex_item row, and emits again on changes to either table.
  @Override
  public Flowable<List<SelranexSpecEntity>> getSelranexSpecsForExistingSelranexItems(
      final String projectId) {
    // The inner join yields one row per matching item, and specs with no item are dropped.
    // DISTINCT applies to the whole selected row, and spec_identifier equals identifier on every
    // joined row, so a spec matched by three items collapses to one row. The extra spec_identifier
    // column is ignored by the mapping below, which reads columns by name.
    final String _sql = "Select Distinct (selranex_item.spec_identifier), selranex_spec.* From selranex_spec Inner Join selranex_item On selranex_spec.identifier = selranex_item.spec_identifier Where project_id = ? Order By identifier Asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // Both tables are observed because adding or removing an item can change which specs qualify.
    return RxRoom.createFlowable(__db, false, new String[] {"selranex_spec", "selranex_item"}, new Callable<List<SelranexSpecEntity>>() {
      @Override
      @Nullable
      public List<SelranexSpecEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdField = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
          final List<SelranexSpecEntity> _result = new ArrayList<SelranexSpecEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SelranexSpecEntity _item;
            final String _tmpIdField;
            if (_cursor.isNull(_cursorIndexOfIdField)) {
              _tmpIdField = null;
            } else {
              _tmpIdField = _cursor.getString(_cursorIndexOfIdField);
            }
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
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
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            final Long _tmpSyncTime;
            if (_cursor.isNull(_cursorIndexOfSyncTime)) {
              _tmpSyncTime = null;
            } else {
              _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
            }
            _item = new SelranexSpecEntity(_tmpIdField, _tmpProjectId, _tmpUpdatedAt, _tmpUpdatedBy, _tmpCreatedAt, _tmpCreatedBy, _tmpTitle, _tmpIdentifier, _tmpSyncTime);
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

  // Deletes the project's specs whose sync_time is strictly below syncTime: with syncTime 1000, a
  // row at 999 is deleted and a row at 1000 stays. Rows with a NULL sync_time survive, since NULL
  // < 1000 is not true in SQL, and a null projectId matches no row.
  @Override
  public void deleteOldSubmittalsSpecs(final String projectId, final long syncTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldSubmittalsSpecs.acquire();
    int _argIndex = 1;
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, syncTime);
    // The outer finally returns the shared statement even if the delete or the transaction throws,
    // so later calls can acquire it again.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteOldSubmittalsSpecs.release(_stmt);
    }
  }

  // No type converters are declared as required for this DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
