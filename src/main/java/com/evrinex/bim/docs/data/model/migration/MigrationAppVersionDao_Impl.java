/*
 * Reads and writes rows of the one_time_use_app_version table through Room. The insertion adapter
 * is built once in the constructor and reused by insert, which wraps each write in a transaction.
 * getMigrationAppVersion returns a lazy Maybe that runs its query only when subscribed and
 * completes empty when no row has id 1.
 */
package com.evrinex.bim.docs.data.model.migration;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MigrationAppVersionDao_Impl extends MigrationAppVersionDao {
  private final RoomDatabase __db;

  // A prepared INSERT OR FAIL statement. A row that breaks a table constraint, such as a duplicate
  // key, makes the insert fail instead of replacing the existing row.
  private final EntityInsertionAdapter<MigrationAppVersion> __insertionAdapterOfMigrationAppVersion;

  public MigrationAppVersionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMigrationAppVersion = new EntityInsertionAdapter<MigrationAppVersion>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR FAIL INTO `one_time_use_app_version` (`id`,`version`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final MigrationAppVersion value) {
        // Placeholders are 1-based: index 1 binds id and index 2 binds version, matching the
        // column list in createQuery.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAppVersion());
      }
    };
  }

  @Override
  public Maybe<MigrationAppVersion> getMigrationAppVersion() {
    // The query is fixed to id 1, so only that row is ever read, even if the table holds others.
    final String _sql = "SELECT * FROM one_time_use_app_version WHERE id = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Maybe.fromCallable treats a null result as empty, so a missing row ends in onComplete
    // without onSuccess.
    return Maybe.fromCallable(new Callable<MigrationAppVersion>() {
      @Override
      @Nullable
      public MigrationAppVersion call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final MigrationAppVersion _result;
          // Only the first row is used, and LIMIT 1 makes it the only row returned.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpAppVersion;
            _tmpAppVersion = _cursor.getInt(_cursorIndexOfAppVersion);
            _result = new MigrationAppVersion(_tmpId, _tmpAppVersion);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query object to Room only when this callable is finalized. This lets
      // the same Maybe be subscribed several times, and each subscription runs the query again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public long insert(final MigrationAppVersion version) {
    // Throws if the calling thread is inside a suspending transaction, before any blocking
    // transaction is begun.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. setTransactionSuccessful runs only after a successful insert, so
      // an exception leaves the transaction to roll back in finally.
      final long _result = __insertionAdapterOfMigrationAppVersion.insertAndReturnId(version);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // An empty list is returned because both columns map to plain ints and need no type converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
