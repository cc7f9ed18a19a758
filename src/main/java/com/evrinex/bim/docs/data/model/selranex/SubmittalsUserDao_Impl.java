/*
 * Stores and looks up per-project role lists in selranex_user through Room. On write,
 * RoomTypeConverters turns the roles list into a single text value, and the same converter
 * instance parses it back on read. Writes are single-row upserts in their own transaction. The
 * read is a one-shot Maybe that does not observe later table changes.
 */
package com.evrinex.bim.docs.data.model.selranex;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.RoomTypeConverters;
import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubmittalsUserDao_Impl extends SubmittalsUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SubmittalsUserEntity> __insertionAdapterOfSubmittalsUserEntity;

  // One converter instance is shared by the insert binding and the read mapping, so both
  // directions use the same format.
  private final RoomTypeConverters __customTypeConverters = new RoomTypeConverters();

  public SubmittalsUserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubmittalsUserEntity = new EntityInsertionAdapter<SubmittalsUserEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that clashes on a unique or primary key is replaced, so inserting
        // a project's roles again overwrites them.
        return "INSERT OR REPLACE INTO `selranex_user` (`project_id`,`roles`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final SubmittalsUserEntity value) {
        if (value.getProjectId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProjectId());
        }
        // The converter decides the stored text; if it returns null for the roles, the column is
        // stored as NULL.
        final String _tmp = __customTypeConverters.listToString(value.getRoles());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
  }

  // Runs the lookup on subscription; when no row matches, the callable returns null and the Maybe
  // completes without a value. A null projectId binds NULL, which matches no row.
  @Override
  public Maybe<SubmittalsUserEntity> getByProjectId(final String projectId) {
    final String _sql = "Select * From selranex_user Where project_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    return Maybe.fromCallable(new Callable<SubmittalsUserEntity>() {
      @Override
      @Nullable
      public SubmittalsUserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
          final SubmittalsUserEntity _result;
          // Only the first row is mapped; any further rows with the same project_id are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            final List<String> _tmpRoles;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRoles)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRoles);
            }
            // A NULL roles column reaches the converter as null, and what stringToList returns for
            // it is up to the converter.
            _tmpRoles = __customTypeConverters.stringToList(_tmp);
            _result = new SubmittalsUserEntity(_tmpProjectId, _tmpRoles);
          } else {
            _result = null;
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

  // Upserts one entity in its own transaction and returns its SQLite row id; if the insert throws,
  // endTransaction rolls it back.
  @Override
  public long insert(final SubmittalsUserEntity submittalsUserEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSubmittalsUserEntity.insertAndReturnId(submittalsUserEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
