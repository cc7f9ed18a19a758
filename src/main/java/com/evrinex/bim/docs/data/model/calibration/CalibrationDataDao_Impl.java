/*
 * Stores and reads calibration records in the calibration_data table through Room. The constructor
 * builds one insertion adapter whose INSERT OR REPLACE statement binds the five entity fields in
 * column order, and insert runs it inside a transaction and returns the new row id.
 * getCalibrationData binds the three key values into a pooled query and wraps the read in an
 * RxJava 2 Single. The query runs each time the Single is subscribed, maps the first matching row
 * and fails with EmptyResultSetException when there is none.
 */
package com.evrinex.bim.docs.data.model.calibration;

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



public final class CalibrationDataDao_Impl implements CalibrationDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CalibrationDataEntity> __insertionAdapterOfCalibrationDataEntity;

  public CalibrationDataDao_Impl(@NonNull RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCalibrationDataEntity = new EntityInsertionAdapter<CalibrationDataEntity>(__db) {
      @NonNull
      @Override
      protected String createQuery() {
        // OR REPLACE makes a row that clashes on a uniqueness constraint get deleted and replaced
        // by the new one, instead of failing the insert.
        return "INSERT OR REPLACE INTO `calibration_data` (`container_id`,`version_urn`,`guid`,`units`,`scale_factor`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt,
          @NonNull CalibrationDataEntity value) {
        // Placeholders are 1-based and follow the column list; every nullable field is checked and
        // bound explicitly as SQL NULL when absent.
        if (value.getContainerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContainerId());
        }
        if (value.getVersionUrn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVersionUrn());
        }
        if (value.getGuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGuid());
        }
        if (value.getUnits() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUnits());
        }
        if (value.getScaleFactor() == null) {
          stmt.bindNull(5);
        } else {
          // The scale factor is written as a double.
          stmt.bindDouble(5, value.getScaleFactor());
        }
      }
    };
  }

  @Override
  public long insert(CalibrationDataEntity data) {
    __db.assertNotSuspendingTransaction();
    // The transaction commits only when setTransactionSuccessful is reached; if the insert throws,
    // the finally block ends the transaction without committing.
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the written row.
      long _result = __insertionAdapterOfCalibrationDataEntity.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public io.reactivex.Single<CalibrationDataEntity> getCalibrationData(String containerId,
      String versionUrn, String guid) {
    final String _sql = "SELECT * FROM calibration_data WHERE container_id = ? AND version_urn = ? AND guid = ?";
    // Takes a statement from Room's pool sized for three arguments; it goes back to the pool only
    // in finalize, so the Single can be subscribed again with the same bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null key binds SQL NULL, and since a comparison with NULL is never true, that query
    // matches no row and the Single errors.
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    _argIndex = 2;
    if (versionUrn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, versionUrn);
    }
    _argIndex = 3;
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    return RxRoom.createSingle(new Callable<CalibrationDataEntity>() {
      @Override
      @Nullable
      public CalibrationDataEntity call() throws Exception {
        // Runs the query with no cancellation signal; the cursor is closed in the finally block
        // whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by column name, so SELECT * column order does not matter; a
          // missing column throws IllegalArgumentException.
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfVersionUrn = CursorUtil.getColumnIndexOrThrow(_cursor, "version_urn");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
          final int _cursorIndexOfScaleFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "scale_factor");
          final CalibrationDataEntity _result;
          // Only the first row is mapped; any further matching rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            }
            final String _tmpVersionUrn;
            if (_cursor.isNull(_cursorIndexOfVersionUrn)) {
              _tmpVersionUrn = null;
            } else {
              _tmpVersionUrn = _cursor.getString(_cursorIndexOfVersionUrn);
            }
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            final String _tmpUnits;
            if (_cursor.isNull(_cursorIndexOfUnits)) {
              _tmpUnits = null;
            } else {
              _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
            }
            final Float _tmpScaleFactor;
            if (_cursor.isNull(_cursorIndexOfScaleFactor)) {
              _tmpScaleFactor = null;
            } else {
              // Read back as a float and boxed, so a NULL column stays distinguishable from 0.
              _tmpScaleFactor = _cursor.getFloat(_cursorIndexOfScaleFactor);
            }
            _result = new CalibrationDataEntity(_tmpContainerId,_tmpVersionUrn,_tmpGuid,_tmpUnits,_tmpScaleFactor);
          } else {
            _result = null;
          }
          // Throwing here turns an empty result into an error on the Single instead of a null
          // item.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement when this callable is garbage collected.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, as every column maps to a String or a number.
    return Collections.emptyList();
  }
}
