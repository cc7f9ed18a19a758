/*
 * Reads and writes 2D location rows in the location2d table through Room. Inserts share one
 * insertion adapter that writes the entity's fields plus its Location2DNode's id and parentId as
 * flat columns, each call wrapped in its own transaction. Old rows for a container are removed
 * with a pooled delete statement that is acquired, bound and released per call. The three queries
 * bind their arguments once, then return Flowables that re-run the query whenever Room reports a
 * change to location2d. Each query releases its statement only when its callable is finalized.
 */
package com.evrinex.bim.docs.data.model.location2d;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

@SuppressWarnings("unchecked")
public final class Location2DDao_Impl extends Location2DDao {
  /**
   * Every statement, transaction and invalidation-driven query in this DAO runs against this
   * database.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE SQL and the column binding; both insert overloads reuse it.
   */
  private final EntityInsertionAdapter<Location2dEntity> __insertionAdapterOfLocation2dEntity;

  /**
   * Pooled statement: acquire() hands out an instance for exclusive use and release() returns it,
   * so calls must come in pairs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldLocations2D;

  public Location2DDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocation2dEntity = new EntityInsertionAdapter<Location2dEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a row that conflicts on a key or unique constraint overwrite the
        // existing one instead of failing the insert.
        return "INSERT OR REPLACE INTO `location2d` (`containerId`,`lineageUrn`,`version`,`dataBlob`,`syncTime`,`hasArea`,`id`,`parentId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final Location2dEntity value) {
        // Placeholder indexes are 1-based and follow the column list in the INSERT above, so
        // reordering either one means changing both.
        if (value.getContainerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContainerId());
        }
        if (value.getLineageUrn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLineageUrn());
        }
        stmt.bindLong(3, (long)value.getVersion());
        if (value.getDataBlob() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDataBlob());
        }
        if (value.getSyncTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSyncTime());
        }
        final Integer _tmp;
        // The nullable Boolean is stored as an integer: true becomes 1, false becomes 0, and null
        // stays NULL, so an unknown value stays distinct from false.
        if (value.getHasArea() == null) {
          _tmp = null;
        } else {
          _tmp = value.getHasArea() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        // getNode() must return a non-null node, since its id and parentId fill columns 7 and 8
        // with no null check on the node itself.
        final Location2DNode _node = value.getNode();
        if (_node.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _node.getId());
        }
        if (_node.getParentId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _node.getParentId());
        }
      }
    };
    this.__preparedStmtOfDeleteOldLocations2D = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "Delete From location2d Where containerId = ? And syncTime < ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Location2dEntity location2dEntity) {
    // The explicit transaction makes the insert atomic, and endTransaction in finally rolls it
    // back whenever setTransactionSuccessful was not reached.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted or replacing row.
      long _result = __insertionAdapterOfLocation2dEntity.insertAndReturnId(location2dEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final Collection<Location2dEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are written in one transaction, so a failure part way rolls every row back.
      // The ids come back in the collection's iteration order.
      List<Long> _result = __insertionAdapterOfLocation2dEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOldLocations2D(final String containerId, final long timeInMillis) {
    __db.assertNotSuspendingTransaction();
    // Binding happens on the acquired instance, and the outer finally returns it to the pool even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldLocations2D.acquire();
    int _argIndex = 1;
    if (containerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, containerId);
    }
    _argIndex = 2;
    // The delete removes rows of this container whose syncTime is strictly less than timeInMillis.
    // With 1000, a row synced at 999 is removed and one at 1000 is kept. Rows with NULL syncTime
    // never match, because NULL < ? is not true in SQL.
    _stmt.bindLong(_argIndex, timeInMillis);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteOldLocations2D.release(_stmt);
    }
  }

  @Override
  public Flowable<List<String>> getDocumentIdsByLocation(final String projectId,
      final String locationId) {
    // The projectId argument is matched against the containerId column. DISTINCT collapses
    // multiple location rows that share a lineageUrn into one entry.
    final String _sql = "Select distinct lineageUrn from location2d Where containerId = ? AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    // The false flag runs the query without a surrounding transaction. The table array lists the
    // tables whose changes make the Flowable re-query and emit a fresh list.
    return RxRoom.createFlowable(__db, false, new String[]{"location2d"}, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sizing the list to the row count avoids regrowth. A NULL lineageUrn still adds a null
          // element rather than being skipped.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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

      // The shared statement goes back to the pool only when this callable is garbage collected,
      // because every re-emission reuses the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<Integer> getDocumentsWithArea(final String projectId) {
    // COUNT(lineageUrn) skips rows whose lineageUrn is NULL. The hasArea = 1 filter excludes both
    // false (0) and NULL rows.
    final String _sql = "Select Count(lineageUrn) From location2d Where containerId = ? AND hasArea = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"location2d"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate COUNT always yields exactly one row, so when nothing matches the emitted
          // value is 0 rather than null.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  @Override
  public Flowable<List<Location2dEntity>> getLocations2D(final String matchedContainerId,
      final String lineageUrn) {
    // Parameter 1 binds containerId and parameter 2 binds lineageUrn. SELECT * is mapped by column
    // name below, so the column order does not matter.
    final String _sql = "Select * From location2d Where containerId = ? AND lineageUrn  = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (matchedContainerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, matchedContainerId);
    }
    _argIndex = 2;
    if (lineageUrn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lineageUrn);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"location2d"}, new Callable<List<Location2dEntity>>() {
      @Override
      @NonNull
      public List<Location2dEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each index is resolved once per query rather than per row, and the lookup throws if
          // the table lacks a column.
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
          final int _cursorIndexOfLineageUrn = CursorUtil.getColumnIndexOrThrow(_cursor, "lineageUrn");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfDataBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "dataBlob");
          final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
          final int _cursorIndexOfHasArea = CursorUtil.getColumnIndexOrThrow(_cursor, "hasArea");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final List<Location2dEntity> _result = new ArrayList<Location2dEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Location2dEntity _item;
            final String _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            }
            final String _tmpLineageUrn;
            if (_cursor.isNull(_cursorIndexOfLineageUrn)) {
              _tmpLineageUrn = null;
            } else {
              _tmpLineageUrn = _cursor.getString(_cursorIndexOfLineageUrn);
            }
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final String _tmpDataBlob;
            if (_cursor.isNull(_cursorIndexOfDataBlob)) {
              _tmpDataBlob = null;
            } else {
              _tmpDataBlob = _cursor.getString(_cursorIndexOfDataBlob);
            }
            final Long _tmpSyncTime;
            if (_cursor.isNull(_cursorIndexOfSyncTime)) {
              _tmpSyncTime = null;
            } else {
              _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
            }
            final Boolean _tmpHasArea;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasArea)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasArea);
            }
            // This is the reverse of the insert binding: 0 gives false, any other number gives
            // true, and NULL gives null.
            _tmpHasArea = _tmp == null ? null : _tmp != 0;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            // Rebuilds the nested node from the flattened id and parentId columns before
            // constructing the entity.
            final Location2DNode _tmpNode = new Location2DNode(_tmpId,_tmpParentId);
            _item = new Location2dEntity(_tmpNode,_tmpContainerId,_tmpLineageUrn,_tmpVersion,_tmpDataBlob,_tmpSyncTime,_tmpHasArea);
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

  /**
   * Empty because every column maps directly to a String, int, Long or Boolean, so no type
   * converters are needed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
