/*
 * Persists issue templates in the issue_templates table and records recently chosen templates in
 * recent_templates, on one Room database. Template writes use an upsert adapter, a shared DELETE
 * that drops a project's rows older than a sync time, and insertAndDeleteOld, which runs the
 * inherited combined routine in one transaction. A second upsert adapter writes recent_templates
 * rows holding a template id, a last-selected value and a project id. Three reads return RxJava
 * Singles that run their query at subscription: one template by id, the active templates of a
 * project, and the most recently selected templates through a join. One RoomTypeConverters
 * instance turns attribute objects and string lists into text and back, so writes and reads stay
 * in step.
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
 * All methods share the database, the two insertion adapters and the delete statement built in the
 * constructor, and they reuse them on every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IssueTemplateDao_Impl extends IssueTemplateDao {
  // Database whose transactions frame each write in this DAO and whose query path serves every
  // Single.
  private final RoomDatabase __db;

  // Upsert adapter for issue_templates with 19 placeholders. The bind method must fill them in the
  // exact column order of the INSERT text.
  private final EntityInsertionAdapter<IssueTemplateEntity> __insertionAdapterOfIssueTemplateEntity;

  // Upsert adapter for recent_templates, used only by insert(IssueTemplateAdditionalInfoEntity);
  // it is separate from the template adapter because it writes a different table.
  private final EntityInsertionAdapter<IssueTemplateAdditionalInfoEntity> __insertionAdapterOfIssueTemplateAdditionalInfoEntity;

  // Reusable compiled DELETE for issue_templates. Each call to delete acquires it and must release
  // it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Converter for the issueAttributes object and for the three string-list columns; the same
  // instance serves both writing and reading.
  private final RoomTypeConverters __customTypeConverters = new RoomTypeConverters();

  public IssueTemplateDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIssueTemplateEntity = new EntityInsertionAdapter<IssueTemplateEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a row that conflicts on a unique key replace the existing row entirely.
        // Fields left null on the entity therefore overwrite stored values with NULL, and
        // isSelected is rewritten from the entity each time.
        return "INSERT OR REPLACE INTO `issue_templates` (`id`,`extra_projectId`,`containerId`,`issueTemplateCategoryId`,`issueAttributes`,`isActive`,`isValid`,`invalidAttributes`,`issuesCount`,`createdBy`,`updatedBy`,`deletedBy`,`createdAt`,`updatedAt`,`deletedAt`,`permittedActions`,`permittedAttributes`,`isSelected`,`extra_syncTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final IssueTemplateEntity value) {
        // Indices are 1-based and track the column list: id is 1, issueAttributes is 5, isSelected
        // is 18 and extra_syncTime is 19. Every nullable value gets an explicit bindNull.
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
        if (value.getIssueTemplateCategoryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIssueTemplateCategoryId());
        }
        // The attribute object is stored as one text column via issueTemplateAttributesToString; a
        // null string from the converter becomes NULL.
        final String _tmp = __customTypeConverters.issueTemplateAttributesToString(value.getIssueAttributes());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // isActive and isValid are nullable Booleans kept in three states: true is 1, false is 0
        // and null is NULL. Only isActive = 1 rows are returned by getIssueTemplates.
        final Integer _tmp_1 = value.isActive() == null ? null : (value.isActive() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final Integer _tmp_2 = value.isValid() == null ? null : (value.isValid() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        // The invalid attribute names are flattened by the same listToString used for the
        // permission lists.
        final String _tmp_3 = __customTypeConverters.listToString(value.getInvalidAttributes());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        // issuesCount is a nullable Integer written with bindLong and read back with getInt, so
        // values beyond the int range would not round-trip.
        if (value.getIssuesCount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getIssuesCount());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedBy());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdatedBy());
        }
        if (value.getDeletedBy() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeletedBy());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUpdatedAt());
        }
        if (value.getDeletedAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDeletedAt());
        }
        final String _tmp_4 = __customTypeConverters.listToString(value.getPermittedActions());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        final String _tmp_5 = __customTypeConverters.listToString(value.getPermittedAttributes());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
        // isSelected is a primitive boolean, so it always gets 1 or 0 and never NULL, unlike the
        // other flags.
        final int _tmp_6 = value.isSelected() ? 1 : 0;
        stmt.bindLong(18, _tmp_6);
        // Sync time is bound as a 64-bit integer and is what delete compares against.
        if (value.getSyncTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getSyncTime());
        }
      }
    };
    this.__insertionAdapterOfIssueTemplateAdditionalInfoEntity = new EntityInsertionAdapter<IssueTemplateAdditionalInfoEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Writes one recent-selection record. Under OR REPLACE, a new row that conflicts with an
        // existing one on a unique key of recent_templates replaces it rather than failing.
        return "INSERT OR REPLACE INTO `recent_templates` (`template_id`,`last_selected`,`project_id`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final IssueTemplateAdditionalInfoEntity value) {
        // template_id is matched against issue_templates.id, and project_id against
        // extra_projectId, in getRecentTemplates; a null here binds NULL, and that row can never
        // join.
        if (value.getTemplateID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTemplateID());
        }
        // last_selected is a primitive long and is always bound. getRecentTemplates sorts
        // descending on it, so a larger value means the template is listed earlier.
        stmt.bindLong(2, value.getLastSelected());
        if (value.getProjectID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProjectID());
        }
      }
    };
    // Shared statement for the project-scoped cleanup; its arguments are rebound on every call.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Strictly less-than: with syncTime 500, rows stamped 499 go and rows stamped 500 stay.
        // Rows whose extra_syncTime is NULL are never matched. recent_templates rows are not
        // touched, but their templates stop appearing in getRecentTemplates once removed.
        final String _query = "Delete From issue_templates Where extra_projectId = ? AND extra_syncTime < ?";
        return _query;
      }
    };
  }

  // Runs the inherited insertAndDeleteOld inside one transaction, passing its arguments through
  // unchanged.
  @Override
  public void insertAndDeleteOld(final Collection<IssueTemplateEntity> issueTemplateEntities,
      final String projectId, final long syncTime) {
    // Any database work the inherited method performs joins this transaction. It commits only if
    // that method returns normally; otherwise endTransaction rolls it back.
    __db.beginTransaction();
    try {
      super.insertAndDeleteOld(issueTemplateEntities, projectId, syncTime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final IssueTemplateEntity issueTemplateEntity) {
    // Room guard that throws when called from a context inherited from a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Upserts one template and returns the SQLite row id of the written row.
      final long _result = __insertionAdapterOfIssueTemplateEntity.insertAndReturnId(issueTemplateEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final Collection<IssueTemplateEntity> issueTemplateEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per template, in iteration order. The whole batch commits or rolls back
      // as a unit.
      final List<Long> _result = __insertionAdapterOfIssueTemplateEntity.insertAndReturnIdsList(issueTemplateEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Fetches one template by id within a project. A null templateId or projectId binds NULL, which
  // matches no row, so the Single fails with EmptyResultSetException.
  @Override
  public Single<IssueTemplateEntity> getIssueTemplate(final String templateId, final String projectId) {
    final String _sql = "Select * From issue_templates Where id = ? AND extra_projectId = ?";
    // Pooled two-argument query. It stays bound until finalize releases it, because subscription
    // happens later than this call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (templateId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, templateId);
    }
    _argIndex = 2;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    return RxRoom.createSingle(new Callable<IssueTemplateEntity>() {
      @Override
      @Nullable
      public IssueTemplateEntity call() throws Exception {
        // Runs at subscription time on the subscriber's scheduler, not when getIssueTemplate is
        // called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Nineteen columns are resolved by name. A column missing from the table makes
          // getColumnIndexOrThrow fail before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_projectId");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
          final int _cursorIndexOfIssueTemplateCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueTemplateCategoryId");
          final int _cursorIndexOfIssueAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "issueAttributes");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
          final int _cursorIndexOfInvalidAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "invalidAttributes");
          final int _cursorIndexOfIssuesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "issuesCount");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
          final int _cursorIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfPermittedActions = CursorUtil.getColumnIndexOrThrow(_cursor, "permittedActions");
          final int _cursorIndexOfPermittedAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "permittedAttributes");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_syncTime");
          final IssueTemplateEntity _result;
          // Only the first row is mapped; any additional rows for the same id and project are
          // ignored.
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
            final String _tmpIssueTemplateCategoryId;
            if (_cursor.isNull(_cursorIndexOfIssueTemplateCategoryId)) {
              _tmpIssueTemplateCategoryId = null;
            } else {
              _tmpIssueTemplateCategoryId = _cursor.getString(_cursorIndexOfIssueTemplateCategoryId);
            }
            final IssueTemplateAttributes _tmpIssueAttributes;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfIssueAttributes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfIssueAttributes);
            }
            // A NULL issueAttributes column is passed to stringToIssueTemplateAttributes as null,
            // and the converter decides what the entity receives.
            _tmpIssueAttributes = __customTypeConverters.stringToIssueTemplateAttributes(_tmp);
            final Boolean _tmpIsActive;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
            }
            // Three-state read-back: NULL gives null, 0 gives false, and any other integer gives
            // true.
            _tmpIsActive = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpIsValid;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsValid)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsValid);
            }
            _tmpIsValid = _tmp_2 == null ? null : _tmp_2 != 0;
            final List<String> _tmpInvalidAttributes;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfInvalidAttributes)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfInvalidAttributes);
            }
            // Invalid attributes are parsed back with the same stringToList used for the
            // permission columns.
            _tmpInvalidAttributes = __customTypeConverters.stringToList(_tmp_3);
            final Integer _tmpIssuesCount;
            if (_cursor.isNull(_cursorIndexOfIssuesCount)) {
              _tmpIssuesCount = null;
            } else {
              // issuesCount keeps NULL as null rather than turning it into 0.
              _tmpIssuesCount = _cursor.getInt(_cursorIndexOfIssuesCount);
            }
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
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPermittedActions)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPermittedActions);
            }
            _tmpPermittedActions = __customTypeConverters.stringToList(_tmp_4);
            final List<String> _tmpPermittedAttributes;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPermittedAttributes)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPermittedAttributes);
            }
            _tmpPermittedAttributes = __customTypeConverters.stringToList(_tmp_5);
            final boolean _tmpIsSelected;
            final int _tmp_6;
            // isSelected is read without an isNull check, matching its non-null write; 0 gives
            // false and any other value gives true.
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_6 != 0;
            final Long _tmpSyncTime;
            if (_cursor.isNull(_cursorIndexOfSyncTime)) {
              _tmpSyncTime = null;
            } else {
              _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
            }
            // Arguments follow the entity constructor's parameter order, which matches the INSERT
            // column order.
            _result = new IssueTemplateEntity(_tmpId, _tmpProjectId, _tmpContainerId, _tmpIssueTemplateCategoryId, _tmpIssueAttributes, _tmpIsActive, _tmpIsValid, _tmpInvalidAttributes, _tmpIssuesCount, _tmpCreatedBy, _tmpUpdatedBy, _tmpDeletedBy, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt, _tmpPermittedActions, _tmpPermittedAttributes, _tmpIsSelected, _tmpSyncTime);
          } else {
            _result = null;
          }
          // A Single cannot carry null, so a missing template is signalled as an
          // EmptyResultSetException error that includes the SQL text.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed even if a converter or column lookup throws.
          _cursor.close();
        }
      }

      // Returns the pooled query to Room when the Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes a project's templates older than syncTime in a dedicated transaction.
  @Override
  public void delete(final String projectId, final long syncTime) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction begins. The outer finally releases the statement
    // whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    // syncTime is primitive and always bound; only a NULL projectId can make the statement match
    // nothing.
    _stmt.bindLong(_argIndex, syncTime);
    try {
      __db.beginTransaction();
      try {
        // The count of affected rows is ignored, so callers cannot tell whether anything was
        // deleted.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Lists a project's templates with isActive exactly 1; rows with 0 or NULL are excluded. No
  // ORDER BY is given, so order is not fixed.
  @Override
  public Single<List<IssueTemplateEntity>> getIssueTemplates(final String projectId) {
    final String _sql = "Select * From issue_templates Where isActive = 1 AND extra_projectId = ?";
    // Single-argument pooled query, released in finalize once the Callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    return RxRoom.createSingle(new Callable<List<IssueTemplateEntity>>() {
      @Override
      @Nullable
      public List<IssueTemplateEntity> call() throws Exception {
        // Executes on subscription; each subscription reruns the query with the same bound
        // project.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_projectId");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
          final int _cursorIndexOfIssueTemplateCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueTemplateCategoryId");
          final int _cursorIndexOfIssueAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "issueAttributes");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
          final int _cursorIndexOfInvalidAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "invalidAttributes");
          final int _cursorIndexOfIssuesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "issuesCount");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
          final int _cursorIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfPermittedActions = CursorUtil.getColumnIndexOrThrow(_cursor, "permittedActions");
          final int _cursorIndexOfPermittedAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "permittedAttributes");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_syncTime");
          // Sized to the cursor's row count. No matching rows yields an empty list, not an error.
          final List<IssueTemplateEntity> _result = new ArrayList<IssueTemplateEntity>(_cursor.getCount());
          // Each row is mapped into a fresh entity exactly the way getIssueTemplate maps its one
          // row.
          while (_cursor.moveToNext()) {
            final IssueTemplateEntity _item;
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
            final String _tmpIssueTemplateCategoryId;
            if (_cursor.isNull(_cursorIndexOfIssueTemplateCategoryId)) {
              _tmpIssueTemplateCategoryId = null;
            } else {
              _tmpIssueTemplateCategoryId = _cursor.getString(_cursorIndexOfIssueTemplateCategoryId);
            }
            final IssueTemplateAttributes _tmpIssueAttributes;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfIssueAttributes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfIssueAttributes);
            }
            // Attribute text is decoded per row, so a row whose text the converter cannot parse
            // affects this whole list call.
            _tmpIssueAttributes = __customTypeConverters.stringToIssueTemplateAttributes(_tmp);
            final Boolean _tmpIsActive;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
            }
            _tmpIsActive = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpIsValid;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsValid)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsValid);
            }
            _tmpIsValid = _tmp_2 == null ? null : _tmp_2 != 0;
            final List<String> _tmpInvalidAttributes;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfInvalidAttributes)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfInvalidAttributes);
            }
            _tmpInvalidAttributes = __customTypeConverters.stringToList(_tmp_3);
            final Integer _tmpIssuesCount;
            if (_cursor.isNull(_cursorIndexOfIssuesCount)) {
              _tmpIssuesCount = null;
            } else {
              _tmpIssuesCount = _cursor.getInt(_cursorIndexOfIssuesCount);
            }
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
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPermittedActions)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPermittedActions);
            }
            _tmpPermittedActions = __customTypeConverters.stringToList(_tmp_4);
            final List<String> _tmpPermittedAttributes;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPermittedAttributes)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPermittedAttributes);
            }
            _tmpPermittedAttributes = __customTypeConverters.stringToList(_tmp_5);
            final boolean _tmpIsSelected;
            final int _tmp_6;
            // isSelected is read straight as an int, as in getIssueTemplate.
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_6 != 0;
            final Long _tmpSyncTime;
            if (_cursor.isNull(_cursorIndexOfSyncTime)) {
              _tmpSyncTime = null;
            } else {
              _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
            }
            _item = new IssueTemplateEntity(_tmpId, _tmpProjectId, _tmpContainerId, _tmpIssueTemplateCategoryId, _tmpIssueAttributes, _tmpIsActive, _tmpIsValid, _tmpInvalidAttributes, _tmpIssuesCount, _tmpCreatedBy, _tmpUpdatedBy, _tmpDeletedBy, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt, _tmpPermittedActions, _tmpPermittedAttributes, _tmpIsSelected, _tmpSyncTime);
            // Rows are appended in cursor order.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path.
          _cursor.close();
        }
      }

      // Releases the pooled query when the Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns up to limit templates the project selected most recently, newest first. Inactive
  // templates are not filtered out here.
  @Override
  public Single<List<IssueTemplateEntity>> getRecentTemplates(final String projectID, final int limit) {
    // The inner join keeps only recent_templates rows whose template still exists with the same id
    // and project. For example, with limit 3 and entries whose last_selected values are 10, 40,
    // 20, 50 and 30, the templates at 50, 40 and 30 come back in that order. In SQLite a negative
    // limit returns every match.
    final String _sql = "Select * From issue_templates INNER JOIN recent_templates On issue_templates.id = recent_templates.template_id AND issue_templates.extra_projectId = recent_templates.project_id Where recent_templates.project_id = ? order by recent_templates.last_selected desc limit ?";
    // Two arguments: the project for the WHERE clause and the row limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (projectID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectID);
    }
    _argIndex = 2;
    // limit is widened to a long for binding; a limit of 0 yields an empty list.
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createSingle(new Callable<List<IssueTemplateEntity>>() {
      @Override
      @Nullable
      public List<IssueTemplateEntity> call() throws Exception {
        // Runs the join on subscription.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * also returns template_id, last_selected and project_id from recent_templates.
          // None of those names clashes with an issue_templates column, so each lookup by name
          // lands on the template's own column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_projectId");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
          final int _cursorIndexOfIssueTemplateCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueTemplateCategoryId");
          final int _cursorIndexOfIssueAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "issueAttributes");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
          final int _cursorIndexOfInvalidAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "invalidAttributes");
          final int _cursorIndexOfIssuesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "issuesCount");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
          final int _cursorIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfPermittedActions = CursorUtil.getColumnIndexOrThrow(_cursor, "permittedActions");
          final int _cursorIndexOfPermittedAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "permittedAttributes");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_syncTime");
          // An empty list, not an error, when the project has no recent entries.
          final List<IssueTemplateEntity> _result = new ArrayList<IssueTemplateEntity>(_cursor.getCount());
          // Rows arrive already sorted by last_selected descending, and the list keeps that order.
          while (_cursor.moveToNext()) {
            final IssueTemplateEntity _item;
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
            final String _tmpIssueTemplateCategoryId;
            if (_cursor.isNull(_cursorIndexOfIssueTemplateCategoryId)) {
              _tmpIssueTemplateCategoryId = null;
            } else {
              _tmpIssueTemplateCategoryId = _cursor.getString(_cursorIndexOfIssueTemplateCategoryId);
            }
            final IssueTemplateAttributes _tmpIssueAttributes;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfIssueAttributes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfIssueAttributes);
            }
            // Decodes attributes with the same converter as the other template reads, so results
            // match getIssueTemplate for the same row.
            _tmpIssueAttributes = __customTypeConverters.stringToIssueTemplateAttributes(_tmp);
            final Boolean _tmpIsActive;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
            }
            _tmpIsActive = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpIsValid;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsValid)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsValid);
            }
            _tmpIsValid = _tmp_2 == null ? null : _tmp_2 != 0;
            final List<String> _tmpInvalidAttributes;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfInvalidAttributes)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfInvalidAttributes);
            }
            _tmpInvalidAttributes = __customTypeConverters.stringToList(_tmp_3);
            final Integer _tmpIssuesCount;
            if (_cursor.isNull(_cursorIndexOfIssuesCount)) {
              _tmpIssuesCount = null;
            } else {
              _tmpIssuesCount = _cursor.getInt(_cursorIndexOfIssuesCount);
            }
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
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPermittedActions)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPermittedActions);
            }
            _tmpPermittedActions = __customTypeConverters.stringToList(_tmp_4);
            final List<String> _tmpPermittedAttributes;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPermittedAttributes)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPermittedAttributes);
            }
            _tmpPermittedAttributes = __customTypeConverters.stringToList(_tmp_5);
            final boolean _tmpIsSelected;
            final int _tmp_6;
            // isSelected comes from the template row, not from recent_templates; whether a
            // template is recent is expressed only by its presence in this list.
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_6 != 0;
            final Long _tmpSyncTime;
            if (_cursor.isNull(_cursorIndexOfSyncTime)) {
              _tmpSyncTime = null;
            } else {
              _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
            }
            // Only template columns are mapped; last_selected itself is not exposed on the
            // returned entity.
            _item = new IssueTemplateEntity(_tmpId, _tmpProjectId, _tmpContainerId, _tmpIssueTemplateCategoryId, _tmpIssueAttributes, _tmpIsActive, _tmpIsValid, _tmpInvalidAttributes, _tmpIssuesCount, _tmpCreatedBy, _tmpUpdatedBy, _tmpDeletedBy, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt, _tmpPermittedActions, _tmpPermittedAttributes, _tmpIsSelected, _tmpSyncTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after mapping or on failure.
          _cursor.close();
        }
      }

      // Returns the pooled query to Room once the Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Records one template selection in recent_templates in its own transaction and returns the row
  // id.
  @Override
  public long insert(
      final IssueTemplateAdditionalInfoEntity issueTemplateAdditionalInfoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the recent_templates adapter, whose OR REPLACE decides whether a repeat selection
      // replaces an older row.
      final long _result = __insertionAdapterOfIssueTemplateAdditionalInfoEntity.insertAndReturnId(issueTemplateAdditionalInfoEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Declares no converters that must be passed in from outside; the RoomTypeConverters used here
  // is created in a field of this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
