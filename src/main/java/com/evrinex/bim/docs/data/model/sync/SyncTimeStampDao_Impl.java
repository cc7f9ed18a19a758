/*
 * Stores and reads one sync timestamp per table name and container id in the `sync_timestamps`
 * SQLite table through Room. `insert` writes a row through the insertion adapter inside a
 * transaction. `getSyncTime` binds its two keys into a pooled query and wraps it in an RxJava
 * `Single` whose callable runs the query on each subscription. That `Single` emits the stored time
 * string, or fails with `EmptyResultSetException` when nothing usable is found. Both paths share
 * the one `RoomDatabase` given to the constructor.
 */
package com.evrinex.bim.docs.data.model.sync;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SyncTimeStampDao_Impl extends SyncTimeStampDao {
  // The database used by both the insertion adapter and the query, so reads and writes go through
  // the same connection pool and transactions.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SyncTimestamp> __insertionAdapterOfSyncTimestamp;

  public SyncTimeStampDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSyncTimestamp = new EntityInsertionAdapter<SyncTimestamp>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The placeholder order must match the bind indexes below: 1 is the table name, 2 the
        // container id, 3 the update time. OR REPLACE makes an insert that clashes with an
        // existing unique key overwrite that row instead of failing.
        return "INSERT OR REPLACE INTO `sync_timestamps` (`table_name`,`container_id`,`updated_at_time`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final SyncTimestamp value) {
        // Each nullable getter is bound as SQL NULL, because `bindString` does not accept a null
        // value.
        if (value.getTableName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTableName());
        }
        if (value.getContainerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContainerId());
        }
        if (value.getLastUpdatedTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastUpdatedTime());
        }
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final SyncTimestamp syncTimestamp) {
    // Room rejects this blocking insert when it is called from inside a coroutine-suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields the SQLite row id of the row just written, including when it replaced an older one.
      final long _result = __insertionAdapterOfSyncTimestamp.insertAndReturnId(syncTimestamp);
      // Marking success before `endTransaction` commits the write. If the insert throws, this line
      // is skipped and the finally block rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<String> getSyncTime(final String tableName, final String containerId) {
    final String _sql = "SELECT updated_at_time FROM sync_timestamps WHERE table_name = ? and  container_id = ? LIMIT 1";
    // The statement is taken from Room's pool, sized for two arguments, and bound only once here.
    // Every subscription to the returned `Single` therefore reruns the same bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tableName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tableName);
    }
    _argIndex = 2;
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    return RxRoom.createSingle(new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // No matching row and a row whose column is NULL both leave the result null. That null
          // is then raised as an error instead of being emitted, since a `Single` cannot emit
          // null.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this callable is garbage collected, so it stays
      // bound for as long as the `Single` can still be subscribed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
