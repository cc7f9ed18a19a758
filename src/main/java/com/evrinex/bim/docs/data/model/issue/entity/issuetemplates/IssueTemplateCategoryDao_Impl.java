/*
 * Stores and reads issue template category rows in the issue_templates categories table
 * (issue_template_categories) of a Room database. Writes go through one upsert adapter built in
 * the constructor and a shared DELETE statement that removes a project's rows older than a given
 * sync time. insertAndDeleteOld runs the inherited combined routine inside one transaction. Both
 * reads return RxJava Singles whose Callable runs the bound query only when subscribed, maps each
 * column back onto an IssueTemplateCategoryEntity and then closes the cursor. The two list columns
 * pass through the same RoomTypeConverters instance in both directions, so the text written by
 * listToString is what stringToList later parses.
 */
package com.evrinex.bim.docs.data.model.issue.entity.issuetemplates;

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
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.RoomTypeConverters;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each method works on the single RoomDatabase given to the constructor and on the adapter and
 * statement objects built there, so they are created once per DAO instance and reused by every
 * call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IssueTemplateCategoryDao_Impl extends IssueTemplateCategoryDao {
  // Database that every statement here runs on; its beginTransaction, setTransactionSuccessful and
  // endTransaction calls frame each write.
  private final RoomDatabase __db;

  // Upsert adapter for categories. Its 14 placeholders are filled by bind in the column order of
  // the INSERT text, so adding or moving a column means changing the column list, the count of ?
  // marks and the bind indices together.
  private final EntityInsertionAdapter<IssueTemplateCategoryEntity> __insertionAdapterOfIssueTemplateCategoryEntity;

  // One compiled DELETE reused across calls. acquire hands out the cached statement when it is
  // free, so delete must always release it afterwards or later callers fall back to compiling new
  // ones.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Converter used for the permittedActions and permittedAttributes columns on both write and
  // read; it belongs to this DAO instance.
  private final RoomTypeConverters __customTypeConverters = new RoomTypeConverters();

  public IssueTemplateCategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIssueTemplateCategoryEntity = new EntityInsertionAdapter<IssueTemplateCategoryEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a new row that conflicts with an existing one on a unique key replaces
        // that whole row, so every column is rewritten from the entity, and any field left null on
        // the entity becomes NULL in the table.
        return "INSERT OR REPLACE INTO `issue_template_categories` (`id`,`extra_projectId`,`containerId`,`title`,`isActive`,`createdBy`,`updatedBy`,`deletedBy`,`createdAt`,`updatedAt`,`deletedAt`,`permittedActions`,`permittedAttributes`,`extra_syncTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final IssueTemplateCategoryEntity value) {
        // Each nullable getter is checked first because a null must be sent with an explicit
        // bindNull. Indices are 1-based and follow the column list of the INSERT: id is 1 and
        // extra_syncTime is 14.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProjectId());
        }
        if (value.getContainerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContainerId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        // isActive is a nullable Boolean stored as an integer with three distinct states: true is
        // written as 1, false as 0 and null as NULL. Only rows holding exactly 1 are returned by
        // getIssueTemplateCategories.
        final Integer _tmp = value.isActive() == null ? null : (value.isActive() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedBy());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdatedBy());
        }
        if (value.getDeletedBy() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeletedBy());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdatedAt());
        }
        if (value.getDeletedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeletedAt());
        }
        // The list is flattened into one text column by listToString; if the converter returns
        // null, the column is written as NULL.
        final String _tmp_1 = __customTypeConverters.listToString(value.getPermittedActions());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        // Same flattening as for permittedActions, using the same converter instance so both
        // columns share one text format.
        final String _tmp_2 = __customTypeConverters.listToString(value.getPermittedAttributes());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
        // Sync time is bound as a 64-bit integer; this is the value the delete statement compares
        // against the caller's syncTime.
        if (value.getSyncTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSyncTime());
        }
      }
    };
    // Shared statement holding the project-scoped cleanup query; its two arguments are bound
    // freshly on every call to delete.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The comparison is strictly less-than. With syncTime 1000, a row stamped 999 is deleted
        // and a row stamped 1000 is kept. A row whose extra_syncTime is NULL is also kept, because
        // NULL < 1000 is not true in SQL.
        final String _query = "Delete From issue_template_categories Where extra_projectId = ? AND extra_syncTime < ?";
        return _query;
      }
    };
  }

  // Wraps the inherited insertAndDeleteOld in a transaction and passes its three arguments through
  // unchanged.
  @Override
  public void insertAndDeleteOld(
      final Collection<IssueTemplateCategoryEntity> issueTemplateCategoryEntities, final String projectId,
      final long syncTime) {
    // Because the transaction opens before the inherited method runs, any database work it does
    // joins this one transaction. An exception skips setTransactionSuccessful, and endTransaction
    // then rolls everything back.
    __db.beginTransaction();
    try {
      super.insertAndDeleteOld(issueTemplateCategoryEntities, projectId, syncTime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final IssueTemplateCategoryEntity issueTemplateCategoryEntity) {
    // Room guard that throws if the call comes from a context inherited from a suspending
    // transaction, instead of starting a blocking transaction there.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes one entity with the upsert query and returns the SQLite row id of the row it wrote.
      final long _result = __insertionAdapterOfIssueTemplateCategoryEntity.insertAndReturnId(issueTemplateCategoryEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(
      final Collection<IssueTemplateCategoryEntity> issueTemplateCategoryEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entity, in the collection's iteration order. All rows commit
      // together, or none do if any insert throws.
      final List<Long> _result = __insertionAdapterOfIssueTemplateCategoryEntity.insertAndReturnIdsList(issueTemplateCategoryEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up one category by id within a project. A null argument binds NULL, and since id = NULL
  // is never true in SQL, such a call matches nothing and ends in the empty-result error below.
  @Override
  public Single<IssueTemplateCategoryEntity> getIssueTemplateCategory(final String categoryId,
      final String projectId) {
    final String _sql = "Select * From issue_template_categories Where id = ? AND extra_projectId = ?";
    // Takes a pooled query object sized for two arguments. It is released only in finalize,
    // because the Single may be subscribed to after this method has returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 2;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    return RxRoom.createSingle(new Callable<IssueTemplateCategoryEntity>() {
      @Override
      @Nullable
      public IssueTemplateCategoryEntity call() throws Exception {
        // Runs on each subscription rather than when the method is called, on whatever scheduler
        // the subscriber uses.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per query. getColumnIndexOrThrow fails if a
          // column is absent, for example when the table and the entity no longer match.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_projectId");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
          final int _cursorIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfPermittedActions = CursorUtil.getColumnIndexOrThrow(_cursor, "permittedActions");
          final int _cursorIndexOfPermittedAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "permittedAttributes");
          final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_syncTime");
          final IssueTemplateCategoryEntity _result;
          // Only the first row is read. The id and project pair is meant to select at most one
          // row, and any further rows are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            final String _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Boolean _tmpIsActive;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            }
            // Same three-state mapping as on write: NULL gives null, 0 gives false, and any
            // nonzero value such as 1 or 2 gives true.
            _tmpIsActive = _tmp == null ? null : _tmp != 0;
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final String _tmpUpdatedBy;
            if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
              _tmpUpdatedBy = null;
            } else {
              _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
            }
            final String _tmpDeletedBy;
            if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
              _tmpDeletedBy = null;
            } else {
              _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            final List<String> _tmpPermittedActions;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPermittedActions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPermittedActions);
            }
            // A NULL column reaches stringToList as null; what comes back in that case is decided
            // by the converter.
            _tmpPermittedActions = __customTypeConverters.stringToList(_tmp_1);
            final List<String> _tmpPermittedAttributes;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPermittedAttributes)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPermittedAttributes);
            }
            _tmpPermittedAttributes = __customTypeConverters.stringToList(_tmp_2);
            final Long _tmpSyncTime;
            if (_cursor.isNull(_cursorIndexOfSyncTime)) {
              _tmpSyncTime = null;
            } else {
              _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
            }
            // Constructor arguments follow the entity's parameter order, which here matches the
            // INSERT column order, not the cursor's column positions.
            _result = new IssueTemplateCategoryEntity(_tmpId, _tmpProjectId, _tmpContainerId, _tmpTitle, _tmpIsActive, _tmpCreatedBy, _tmpUpdatedBy, _tmpDeletedBy, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt, _tmpPermittedActions, _tmpPermittedAttributes, _tmpSyncTime);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing row is reported as an EmptyResultSetException
          // error whose message carries the SQL text.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed whether mapping succeeds or throws.
          _cursor.close();
        }
      }

      // Hands the pooled query back to Room once the Callable is garbage-collected, since the
      // statement has to outlive the method that built it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Removes a project's categories older than syncTime in its own transaction, using the shared
  // statement from the constructor.
  @Override
  public void delete(final String projectId, final long syncTime) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts. The outer finally returns the statement
    // to the shared slot even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    // syncTime is a primitive long, so it is always bound. Only projectId can be NULL, and a NULL
    // project deletes nothing because extra_projectId = NULL is never true.
    _stmt.bindLong(_argIndex, syncTime);
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is discarded, so callers cannot tell whether anything was
        // removed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Returns only the project's categories whose isActive is exactly 1; rows holding 0 or NULL are
  // left out. With no ORDER BY, the list order is whatever SQLite yields.
  @Override
  public Single<List<IssueTemplateCategoryEntity>> getIssueTemplateCategories(final String projectId) {
    final String _sql = "Select * From issue_template_categories Where isActive = 1 AND extra_projectId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    return RxRoom.createSingle(new Callable<List<IssueTemplateCategoryEntity>>() {
      @Override
      @Nullable
      public List<IssueTemplateCategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_projectId");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
          final int _cursorIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfPermittedActions = CursorUtil.getColumnIndexOrThrow(_cursor, "permittedActions");
          final int _cursorIndexOfPermittedAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "permittedAttributes");
          final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_syncTime");
          // Pre-sized to the row count. An empty result gives an empty list rather than an error,
          // unlike getIssueTemplateCategory.
          final List<IssueTemplateCategoryEntity> _result = new ArrayList<IssueTemplateCategoryEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once and
          // builds one entity per row.
          while (_cursor.moveToNext()) {
            final IssueTemplateCategoryEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            final String _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Boolean _tmpIsActive;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            }
            _tmpIsActive = _tmp == null ? null : _tmp != 0;
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final String _tmpUpdatedBy;
            if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
              _tmpUpdatedBy = null;
            } else {
              _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
            }
            final String _tmpDeletedBy;
            if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
              _tmpDeletedBy = null;
            } else {
              _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            final List<String> _tmpPermittedActions;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPermittedActions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPermittedActions);
            }
            _tmpPermittedActions = __customTypeConverters.stringToList(_tmp_1);
            final List<String> _tmpPermittedAttributes;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPermittedAttributes)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPermittedAttributes);
            }
            _tmpPermittedAttributes = __customTypeConverters.stringToList(_tmp_2);
            final Long _tmpSyncTime;
            if (_cursor.isNull(_cursorIndexOfSyncTime)) {
              _tmpSyncTime = null;
            } else {
              _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
            }
            _item = new IssueTemplateCategoryEntity(_tmpId, _tmpProjectId, _tmpContainerId, _tmpTitle, _tmpIsActive, _tmpCreatedBy, _tmpUpdatedBy, _tmpDeletedBy, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt, _tmpPermittedActions, _tmpPermittedAttributes, _tmpSyncTime);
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

  // Reports no converters that must be supplied from outside; the RoomTypeConverters used here is
  // created by this class itself.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
