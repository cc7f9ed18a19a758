/*
 * Stores and reads custom attribute definitions and their mappings in the tables
 * issue_custom_attr_definition and issue_custom_attr_mapping for CustomAttributeDao. Writes go
 * through four adapters built once in the constructor: two insert or replace whole rows, and two
 * delete by id. Each write method runs synchronously inside its own transaction. Read methods bind
 * their arguments into a RoomSQLiteQuery when called and return an RxJava Single that runs the
 * query on subscription and turns cursor rows into entities. One RoomTypeConverters instance,
 * shared by every bind and read, turns enums, Metadata and string lists into text and back.
 */
package com.evrinex.bim.docs.data.model.issue.entity.customattributes;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EmptyResultSetException;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.RoomTypeConverters;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.metadada.Metadata;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads follow one pattern: build SQL, bind arguments, then wrap the query in RxRoom.createSingle
 * so nothing touches the database until a subscriber arrives. Writes follow another: assert, begin
 * a transaction, run the adapter or statement, mark success, end the transaction in finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomAttributeDao_Impl extends CustomAttributeDao {
  // The database every adapter, compiled statement and query in this class runs against. Every
  // transaction opened here is opened and ended on this instance.
  private final RoomDatabase __db;

  // Writes a full definition row with INSERT OR REPLACE, binding 16 columns in the order its
  // createQuery lists them.
  private final EntityInsertionAdapter<CustomAttributeDefinitionEntity> __insertionAdapterOfCustomAttributeDefinitionEntity;

  // Writes a full mapping row with INSERT OR REPLACE, binding 14 columns in the order its
  // createQuery lists them.
  private final EntityInsertionAdapter<CustomAttributeMappingEntity> __insertionAdapterOfCustomAttributeMappingEntity;

  // Deletes definition rows by matching only their id column.
  private final EntityDeletionOrUpdateAdapter<CustomAttributeDefinitionEntity> __deletionAdapterOfCustomAttributeDefinitionEntity;

  // Deletes mapping rows by matching only their id column.
  private final EntityDeletionOrUpdateAdapter<CustomAttributeMappingEntity> __deletionAdapterOfCustomAttributeMappingEntity;

  // Shared by every bind and every read. A value written with one of its toString-style methods is
  // read back with the matching string-to-value method, so both directions must stay paired for a
  // row to round-trip unchanged.
  private final RoomTypeConverters __customTypeConverters = new RoomTypeConverters();

  // Only stores the database and builds the four adapters. No SQL runs until one of the DAO
  // methods is called.
  public CustomAttributeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomAttributeDefinitionEntity = new EntityInsertionAdapter<CustomAttributeDefinitionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that when an incoming row clashes with a stored row on a unique
        // constraint, the stored row is removed and the new one is written, so the insert does not
        // fail. Placeholder k takes column k of this list, which is why bind below uses indexes 1
        // to 16 in the same order.
        return "INSERT OR REPLACE INTO `issue_custom_attr_definition` (`id`,`container_id`,`title`,`description`,`data_type`,`metadata`,`default_value`,`is_required_default`,`permitted_actions`,`permitted_attributes`,`created_at`,`deleted_at`,`updated_at`,`created_by`,`deleted_by`,`updated_by`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CustomAttributeDefinitionEntity value) {
        // Placeholders are 1-based. Each nullable String is checked first because bindString
        // rejects null, and bindNull stores SQL NULL instead. The same check repeats for every
        // String column below.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getContainerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContainerId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        // The data type enum is stored as the converter's text. If the converter returns null, the
        // column gets SQL NULL rather than a string.
        final String _tmp = __customTypeConverters.customAttributeDataTypeToString(value.getDataType());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // Metadata is flattened to a single text column by the converter. The read paths below
        // turn it back with stringToMetadata.
        final String _tmp_1 = __customTypeConverters.metadataToString(value.getMetadata());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getDefaultValue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDefaultValue());
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0. The read paths treat any
        // nonzero value as true.
        final int _tmp_2 = value.isRequiredDefault() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        // Both permission lists are stored as single text values produced by listToString, and are
        // read back with stringToList.
        final String _tmp_3 = __customTypeConverters.listToString(value.getPermittedActions());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        final String _tmp_4 = __customTypeConverters.listToString(value.getPermittedAttributes());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_4);
        }
        // The audit timestamps and user columns are bound as plain strings. This class never
        // parses, orders or compares them.
        if (value.getCreatedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreatedAt());
        }
        if (value.getDeletedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeletedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpdatedAt());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreatedBy());
        }
        if (value.getDeletedBy() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDeletedBy());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpdatedBy());
        }
      }
    };
    this.__insertionAdapterOfCustomAttributeMappingEntity = new EntityInsertionAdapter<CustomAttributeMappingEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // `order` is back-quoted because ORDER is an SQL keyword, and the statement would not
        // parse without the quotes. The column list has 14 entries, matching the 14 placeholders
        // and the bind indexes below.
        return "INSERT OR REPLACE INTO `issue_custom_attr_mapping` (`id`,`attribute_definition_id`,`mapped_item_type`,`mapped_item_id`,`order`,`is_required`,`permitted_actions`,`permitted_attributes`,`created_at`,`deleted_at`,`updated_at`,`created_by`,`deleted_by`,`updated_by`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CustomAttributeMappingEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAttributeDefinitionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAttributeDefinitionId());
        }
        // The filtering queries below compare mapped_item_type with the literals 'CONTAINER',
        // 'TYPE' and 'SUBTYPE'. The converter's text for this enum must equal those literals
        // exactly, or stored mappings will not match those queries.
        final String _tmp = __customTypeConverters.customAttributeMappedItemTypeToString(value.getMappedItemType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getMappedItemId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMappedItemId());
        }
        // getOrder() is bound with bindLong and no null check, so this column always receives a
        // number.
        stmt.bindLong(5, value.getOrder());
        // Stored as exactly 1 or 0. isRequiredCustomAttributePresentForMapping tests is_required =
        // 1, so any other truthy encoding would not be found by that query.
        final int _tmp_1 = value.isRequired() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final String _tmp_2 = __customTypeConverters.listToString(value.getPermittedActions());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final String _tmp_3 = __customTypeConverters.listToString(value.getPermittedAttributes());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedAt());
        }
        if (value.getDeletedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeletedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdatedAt());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreatedBy());
        }
        if (value.getDeletedBy() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDeletedBy());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUpdatedBy());
        }
      }
    };
    this.__deletionAdapterOfCustomAttributeDefinitionEntity = new EntityDeletionOrUpdateAdapter<CustomAttributeDefinitionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id identifies the row, so an entity whose other fields differ from the stored
        // row still deletes it. An entity with a null id binds NULL, and `id = NULL` matches no
        // row, so nothing is deleted.
        return "DELETE FROM `issue_custom_attr_definition` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CustomAttributeDefinitionEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__deletionAdapterOfCustomAttributeMappingEntity = new EntityDeletionOrUpdateAdapter<CustomAttributeMappingEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same id-only matching as the definition delete, but against the mapping table.
        return "DELETE FROM `issue_custom_attr_mapping` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CustomAttributeMappingEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  // Returns the SQLite rowid reported by insertAndReturnId for the written row. Because the
  // statement is INSERT OR REPLACE, a replaced row gets its rowid from the new insert.
  @Override
  public long insertCustomAttrDefinition(
      final CustomAttributeDefinitionEntity customAttributeDefinitionEntity) {
    // Room's check that this blocking call is not made from inside a suspending transaction on the
    // same database. It runs before a transaction is opened.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped. endTransaction in finally then
    // rolls the write back, and the exception still reaches the caller.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCustomAttributeDefinitionEntity.insertAndReturnId(customAttributeDefinitionEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Single-row counterpart of insertCustomAttrDefinition for the mapping table, with the same
  // transaction and rollback rules.
  @Override
  public long insertCustomAttrMapping(
      final CustomAttributeMappingEntity customAttributeMappingEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCustomAttributeMappingEntity.insertAndReturnId(customAttributeMappingEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All entities are written in one transaction, so if any insert throws, none of them remain. The
  // result holds one rowid per entity, in the collection's iteration order. An empty collection
  // writes nothing and returns an empty list.
  @Override
  public List<Long> insertCustomAttributeDefinitions(
      final Collection<CustomAttributeDefinitionEntity> customAttributeDefinitionEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfCustomAttributeDefinitionEntity.insertAndReturnIdsList(customAttributeDefinitionEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The same all-or-nothing batch as insertCustomAttributeDefinitions, applied to mapping rows
  // through the mapping insertion adapter.
  @Override
  public List<Long> insertCustomAttributeMappings(
      final Collection<CustomAttributeMappingEntity> customAttributeMappingEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfCustomAttributeMappingEntity.insertAndReturnIdsList(customAttributeMappingEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The SQL is built on each call because the IN list needs one placeholder per id. For example,
  // three ids give 'id in (?,?,?)' with the ids bound to 1, 2 and 3.
  @Override
  public Single<List<CustomAttributeDefinitionEntity>> getCustomAttributesDefinitions(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * From issue_custom_attr_definition Where id in (");
    // ids must not be null, because size() is called on it before any query runs.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the placeholder count, since the fixed part of the query has no
    // other placeholders.
    final int _argCount = 0 + _inputSize;
    // Takes a query object from RoomSQLiteQuery's shared pool, sized for _argCount arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      // A null element binds NULL, which equals no id, so it adds no result but still uses up its
      // placeholder so later indexes stay aligned.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // createSingle defers the callable. The query runs on the thread of whoever subscribes, once
    // per subscription, and the Single emits the list or the thrown error.
    return RxRoom.createSingle(new Callable<List<CustomAttributeDefinitionEntity>>() {
      @Override
      @Nullable
      public List<CustomAttributeDefinitionEntity> call() throws Exception {
        // Runs the bound query directly against __db, without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once, before the loop. If a column is missing from
          // the result, this throws instead of reading a wrong position.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "default_value");
          final int _cursorIndexOfIsRequiredDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required_default");
          final int _cursorIndexOfPermittedActions = CursorUtil.getColumnIndexOrThrow(_cursor, "permitted_actions");
          final int _cursorIndexOfPermittedAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "permitted_attributes");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_by");
          final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by");
          final List<CustomAttributeDefinitionEntity> _result = new ArrayList<CustomAttributeDefinitionEntity>(_cursor.getCount());
          // IN matches each stored row at most once, so duplicate ids do not duplicate results.
          // Ids with no stored row are simply absent. Rows arrive in SQLite's order, not the order
          // of ids. Empty tables or no matches give an empty list.
          while (_cursor.moveToNext()) {
            final CustomAttributeDefinitionEntity _item;
            final String _tmpId;
            // isNull is checked before getString so an SQL NULL becomes a Java null rather than
            // relying on the cursor's own handling. The same check is used for each nullable
            // column below.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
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
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final CustomAttributeDataType _tmpDataType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDataType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDataType);
            }
            // The converter receives null when the column is NULL, so the resulting data type
            // depends on how it treats null.
            _tmpDataType = __customTypeConverters.stringToCustomAttributeDataType(_tmp);
            final Metadata _tmpMetadata;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __customTypeConverters.stringToMetadata(_tmp_1);
            final String _tmpDefaultValue;
            if (_cursor.isNull(_cursorIndexOfDefaultValue)) {
              _tmpDefaultValue = null;
            } else {
              _tmpDefaultValue = _cursor.getString(_cursorIndexOfDefaultValue);
            }
            final boolean _tmpIsRequiredDefault;
            final int _tmp_2;
            // Read with getInt and turned into a boolean by != 0, so for example a stored 1 or 2
            // gives true and 0 gives false.
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRequiredDefault);
            _tmpIsRequiredDefault = _tmp_2 != 0;
            final List<String> _tmpPermittedActions;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPermittedActions)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPermittedActions);
            }
            // stringToList undoes listToString from the insert adapter, turning the stored text
            // back into the permitted actions list.
            _tmpPermittedActions = __customTypeConverters.stringToList(_tmp_3);
            final List<String> _tmpPermittedAttributes;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPermittedAttributes)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPermittedAttributes);
            }
            _tmpPermittedAttributes = __customTypeConverters.stringToList(_tmp_4);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final String _tmpDeletedBy;
            if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
              _tmpDeletedBy = null;
            } else {
              _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
            }
            final String _tmpUpdatedBy;
            if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
              _tmpUpdatedBy = null;
            } else {
              _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
            }
            // The arguments are positional and must follow the constructor's parameter order.
            // Swapping two String arguments would compile and silently put values in the wrong
            // fields.
            _item = new CustomAttributeDefinitionEntity(_tmpId, _tmpContainerId, _tmpTitle, _tmpDescription, _tmpDataType, _tmpMetadata, _tmpDefaultValue, _tmpIsRequiredDefault, _tmpPermittedActions, _tmpPermittedAttributes, _tmpCreatedAt, _tmpDeletedAt, _tmpUpdatedAt, _tmpCreatedBy, _tmpDeletedBy, _tmpUpdatedBy);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is released even when a converter or constructor
          // throws partway through the rows.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is finalized, not after call()
      // returns. That lets every subscription to the returned Single rerun the query with the same
      // bound arguments.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the matching definition. When no row has this id, the Single fails with
  // EmptyResultSetException instead of emitting null.
  @Override
  public Single<CustomAttributeDefinitionEntity> getCustomAttributeDefinition(final String id) {
    final String _sql = "Select * From issue_custom_attr_definition Where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. Since `id = NULL` matches nothing, the returned Single then fails with
    // EmptyResultSetException.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<CustomAttributeDefinitionEntity>() {
      @Override
      @Nullable
      public CustomAttributeDefinitionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "default_value");
          final int _cursorIndexOfIsRequiredDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required_default");
          final int _cursorIndexOfPermittedActions = CursorUtil.getColumnIndexOrThrow(_cursor, "permitted_actions");
          final int _cursorIndexOfPermittedAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "permitted_attributes");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_by");
          final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by");
          final CustomAttributeDefinitionEntity _result;
          // moveToFirst reads only the first row. If it returns false because there are no rows,
          // _result stays null and the empty-result error below is raised.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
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
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final CustomAttributeDataType _tmpDataType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDataType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDataType);
            }
            _tmpDataType = __customTypeConverters.stringToCustomAttributeDataType(_tmp);
            final Metadata _tmpMetadata;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __customTypeConverters.stringToMetadata(_tmp_1);
            final String _tmpDefaultValue;
            if (_cursor.isNull(_cursorIndexOfDefaultValue)) {
              _tmpDefaultValue = null;
            } else {
              _tmpDefaultValue = _cursor.getString(_cursorIndexOfDefaultValue);
            }
            final boolean _tmpIsRequiredDefault;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRequiredDefault);
            _tmpIsRequiredDefault = _tmp_2 != 0;
            final List<String> _tmpPermittedActions;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPermittedActions)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPermittedActions);
            }
            _tmpPermittedActions = __customTypeConverters.stringToList(_tmp_3);
            final List<String> _tmpPermittedAttributes;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPermittedAttributes)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPermittedAttributes);
            }
            _tmpPermittedAttributes = __customTypeConverters.stringToList(_tmp_4);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final String _tmpDeletedBy;
            if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
              _tmpDeletedBy = null;
            } else {
              _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
            }
            final String _tmpUpdatedBy;
            if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
              _tmpUpdatedBy = null;
            } else {
              _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
            }
            _result = new CustomAttributeDefinitionEntity(_tmpId, _tmpContainerId, _tmpTitle, _tmpDescription, _tmpDataType, _tmpMetadata, _tmpDefaultValue, _tmpIsRequiredDefault, _tmpPermittedActions, _tmpPermittedAttributes, _tmpCreatedAt, _tmpDeletedAt, _tmpUpdatedAt, _tmpCreatedBy, _tmpDeletedBy, _tmpUpdatedBy);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty result is turned into an error whose message
          // includes the SQL text.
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
        _statement.release();
      }
    });
  }

  // Same placeholder building and binding as getCustomAttributesDefinitions, but against the
  // mapping table and turning rows into CustomAttributeMappingEntity.
  @Override
  public Single<List<CustomAttributeMappingEntity>> getCustomAttributesMappings(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * From issue_custom_attr_mapping Where id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createSingle(new Callable<List<CustomAttributeMappingEntity>>() {
      @Override
      @Nullable
      public List<CustomAttributeMappingEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAttributeDefinitionId = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_definition_id");
          final int _cursorIndexOfMappedItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "mapped_item_type");
          final int _cursorIndexOfMappedItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapped_item_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required");
          final int _cursorIndexOfPermittedActions = CursorUtil.getColumnIndexOrThrow(_cursor, "permitted_actions");
          final int _cursorIndexOfPermittedAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "permitted_attributes");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_by");
          final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by");
          final List<CustomAttributeMappingEntity> _result = new ArrayList<CustomAttributeMappingEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomAttributeMappingEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpAttributeDefinitionId;
            if (_cursor.isNull(_cursorIndexOfAttributeDefinitionId)) {
              _tmpAttributeDefinitionId = null;
            } else {
              _tmpAttributeDefinitionId = _cursor.getString(_cursorIndexOfAttributeDefinitionId);
            }
            final CustomAttributeMappedItemType _tmpMappedItemType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMappedItemType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMappedItemType);
            }
            _tmpMappedItemType = __customTypeConverters.stringToCustomAttributeMappedItemType(_tmp);
            final String _tmpMappedItemId;
            if (_cursor.isNull(_cursorIndexOfMappedItemId)) {
              _tmpMappedItemId = null;
            } else {
              _tmpMappedItemId = _cursor.getString(_cursorIndexOfMappedItemId);
            }
            final int _tmpOrder;
            // order is read as an int straight from the column with no null check, unlike the
            // String columns.
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final boolean _tmpIsRequired;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRequired);
            _tmpIsRequired = _tmp_1 != 0;
            final List<String> _tmpPermittedActions;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPermittedActions)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPermittedActions);
            }
            _tmpPermittedActions = __customTypeConverters.stringToList(_tmp_2);
            final List<String> _tmpPermittedAttributes;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPermittedAttributes)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPermittedAttributes);
            }
            _tmpPermittedAttributes = __customTypeConverters.stringToList(_tmp_3);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final String _tmpDeletedBy;
            if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
              _tmpDeletedBy = null;
            } else {
              _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
            }
            final String _tmpUpdatedBy;
            if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
              _tmpUpdatedBy = null;
            } else {
              _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
            }
            _item = new CustomAttributeMappingEntity(_tmpId, _tmpAttributeDefinitionId, _tmpMappedItemType, _tmpMappedItemId, _tmpOrder, _tmpIsRequired, _tmpPermittedActions, _tmpPermittedAttributes, _tmpCreatedAt, _tmpDeletedAt, _tmpUpdatedAt, _tmpCreatedBy, _tmpDeletedBy, _tmpUpdatedBy);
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

  // Single-row lookup in the mapping table, with the same EmptyResultSetException behaviour as
  // getCustomAttributeDefinition when no row matches.
  @Override
  public Single<CustomAttributeMappingEntity> getCustomAttributeMapping(final String id) {
    final String _sql = "Select * From issue_custom_attr_mapping Where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<CustomAttributeMappingEntity>() {
      @Override
      @Nullable
      public CustomAttributeMappingEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAttributeDefinitionId = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_definition_id");
          final int _cursorIndexOfMappedItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "mapped_item_type");
          final int _cursorIndexOfMappedItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapped_item_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required");
          final int _cursorIndexOfPermittedActions = CursorUtil.getColumnIndexOrThrow(_cursor, "permitted_actions");
          final int _cursorIndexOfPermittedAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "permitted_attributes");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_by");
          final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by");
          final CustomAttributeMappingEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpAttributeDefinitionId;
            if (_cursor.isNull(_cursorIndexOfAttributeDefinitionId)) {
              _tmpAttributeDefinitionId = null;
            } else {
              _tmpAttributeDefinitionId = _cursor.getString(_cursorIndexOfAttributeDefinitionId);
            }
            final CustomAttributeMappedItemType _tmpMappedItemType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMappedItemType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMappedItemType);
            }
            _tmpMappedItemType = __customTypeConverters.stringToCustomAttributeMappedItemType(_tmp);
            final String _tmpMappedItemId;
            if (_cursor.isNull(_cursorIndexOfMappedItemId)) {
              _tmpMappedItemId = null;
            } else {
              _tmpMappedItemId = _cursor.getString(_cursorIndexOfMappedItemId);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final boolean _tmpIsRequired;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRequired);
            _tmpIsRequired = _tmp_1 != 0;
            final List<String> _tmpPermittedActions;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPermittedActions)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPermittedActions);
            }
            _tmpPermittedActions = __customTypeConverters.stringToList(_tmp_2);
            final List<String> _tmpPermittedAttributes;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPermittedAttributes)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPermittedAttributes);
            }
            _tmpPermittedAttributes = __customTypeConverters.stringToList(_tmp_3);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final String _tmpDeletedBy;
            if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
              _tmpDeletedBy = null;
            } else {
              _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
            }
            final String _tmpUpdatedBy;
            if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
              _tmpUpdatedBy = null;
            } else {
              _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
            }
            _result = new CustomAttributeMappingEntity(_tmpId, _tmpAttributeDefinitionId, _tmpMappedItemType, _tmpMappedItemId, _tmpOrder, _tmpIsRequired, _tmpPermittedActions, _tmpPermittedAttributes, _tmpCreatedAt, _tmpDeletedAt, _tmpUpdatedAt, _tmpCreatedBy, _tmpDeletedBy, _tmpUpdatedBy);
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns each mapping at container, type or subtype level joined to its definition, as
  // CustomAttributeDefinitionAndMapping items.
  @Override
  public Single<List<CustomAttributeDefinitionAndMapping>> getCustomAttributesAndMappingsByType(
      final String containerId, final String typeId, final String subtypeId) {
    // AND binds tighter than OR, so the filter means (CONTAINER and containerId) or (TYPE and
    // typeId) or (SUBTYPE and subtypeId). For example, with c1, t1 and s1 the result holds every
    // mapping to container c1, type t1 or subtype s1, each paired with its definition.
    final String _sql = "Select * From issue_custom_attr_mapping INNER JOIN issue_custom_attr_definition On issue_custom_attr_mapping.attribute_definition_id = issue_custom_attr_definition.id Where issue_custom_attr_mapping.mapped_item_type = 'CONTAINER' and issue_custom_attr_mapping.mapped_item_id = ? or issue_custom_attr_mapping.mapped_item_type = 'TYPE'  and issue_custom_attr_mapping.mapped_item_id = ? or issue_custom_attr_mapping.mapped_item_type = 'SUBTYPE' and issue_custom_attr_mapping.mapped_item_id = ? ";
    // The three arguments are bound by explicit index in order container, type, subtype. A null
    // argument binds NULL, which matches no mapped_item_id, so that level simply contributes no
    // rows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    _argIndex = 2;
    if (typeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeId);
    }
    _argIndex = 3;
    if (subtypeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subtypeId);
    }
    return RxRoom.createSingle(new Callable<List<CustomAttributeDefinitionAndMapping>>() {
      @Override
      @Nullable
      public List<CustomAttributeDefinitionAndMapping> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only the twelve columns this result type needs are looked up. The permitted lists and
          // audit columns present in the joined rows are not read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
          final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "default_value");
          final int _cursorIndexOfIsRequiredDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required_default");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfMappedItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "mapped_item_type");
          final int _cursorIndexOfMappedItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapped_item_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required");
          // INNER JOIN drops mappings whose attribute_definition_id has no definition row. A
          // definition mapped at several matching levels appears once for each mapping.
          final List<CustomAttributeDefinitionAndMapping> _result = new ArrayList<CustomAttributeDefinitionAndMapping>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomAttributeDefinitionAndMapping _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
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
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final CustomAttributeDataType _tmpDataType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDataType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDataType);
            }
            _tmpDataType = __customTypeConverters.stringToCustomAttributeDataType(_tmp);
            final String _tmpDefaultValue;
            if (_cursor.isNull(_cursorIndexOfDefaultValue)) {
              _tmpDefaultValue = null;
            } else {
              _tmpDefaultValue = _cursor.getString(_cursorIndexOfDefaultValue);
            }
            final boolean _tmpIsRequiredDefault;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRequiredDefault);
            _tmpIsRequiredDefault = _tmp_1 != 0;
            final Metadata _tmpMetadata;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __customTypeConverters.stringToMetadata(_tmp_2);
            final CustomAttributeMappedItemType _tmpMappedItemType;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMappedItemType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMappedItemType);
            }
            _tmpMappedItemType = __customTypeConverters.stringToCustomAttributeMappedItemType(_tmp_3);
            final String _tmpMappedItemId;
            if (_cursor.isNull(_cursorIndexOfMappedItemId)) {
              _tmpMappedItemId = null;
            } else {
              _tmpMappedItemId = _cursor.getString(_cursorIndexOfMappedItemId);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final boolean _tmpIsRequired;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRequired);
            _tmpIsRequired = _tmp_4 != 0;
            // Twelve values come from the row. The thirteenth constructor argument is passed as
            // null because this query supplies nothing for it.
            _item = new CustomAttributeDefinitionAndMapping(_tmpId, _tmpContainerId, _tmpTitle, _tmpDescription, _tmpDataType, _tmpDefaultValue, _tmpIsRequiredDefault, _tmpMetadata, _tmpMappedItemType, _tmpMappedItemId, _tmpOrder, _tmpIsRequired, null);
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

  // Uses the same three-level filter as getCustomAttributesAndMappingsByType but without the join.
  // It returns full mapping rows, including those whose definition is not stored.
  @Override
  public Single<List<CustomAttributeMappingEntity>> getCustomAttributesByType(final String containerId,
      final String typeId, final String subtypeId) {
    // As in the joined query, AND binds tighter than OR, so each mapped_item_type literal is
    // paired only with the id placeholder next to it.
    final String _sql = "Select * From issue_custom_attr_mapping Where issue_custom_attr_mapping.mapped_item_type = 'CONTAINER' and issue_custom_attr_mapping.mapped_item_id = ? or issue_custom_attr_mapping.mapped_item_type = 'TYPE'  and issue_custom_attr_mapping.mapped_item_id = ? or issue_custom_attr_mapping.mapped_item_type = 'SUBTYPE' and issue_custom_attr_mapping.mapped_item_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    _argIndex = 2;
    if (typeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeId);
    }
    _argIndex = 3;
    if (subtypeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subtypeId);
    }
    return RxRoom.createSingle(new Callable<List<CustomAttributeMappingEntity>>() {
      @Override
      @Nullable
      public List<CustomAttributeMappingEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAttributeDefinitionId = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_definition_id");
          final int _cursorIndexOfMappedItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "mapped_item_type");
          final int _cursorIndexOfMappedItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapped_item_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required");
          final int _cursorIndexOfPermittedActions = CursorUtil.getColumnIndexOrThrow(_cursor, "permitted_actions");
          final int _cursorIndexOfPermittedAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "permitted_attributes");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_by");
          final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by");
          final List<CustomAttributeMappingEntity> _result = new ArrayList<CustomAttributeMappingEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomAttributeMappingEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpAttributeDefinitionId;
            if (_cursor.isNull(_cursorIndexOfAttributeDefinitionId)) {
              _tmpAttributeDefinitionId = null;
            } else {
              _tmpAttributeDefinitionId = _cursor.getString(_cursorIndexOfAttributeDefinitionId);
            }
            final CustomAttributeMappedItemType _tmpMappedItemType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMappedItemType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMappedItemType);
            }
            _tmpMappedItemType = __customTypeConverters.stringToCustomAttributeMappedItemType(_tmp);
            final String _tmpMappedItemId;
            if (_cursor.isNull(_cursorIndexOfMappedItemId)) {
              _tmpMappedItemId = null;
            } else {
              _tmpMappedItemId = _cursor.getString(_cursorIndexOfMappedItemId);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final boolean _tmpIsRequired;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRequired);
            _tmpIsRequired = _tmp_1 != 0;
            final List<String> _tmpPermittedActions;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPermittedActions)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPermittedActions);
            }
            _tmpPermittedActions = __customTypeConverters.stringToList(_tmp_2);
            final List<String> _tmpPermittedAttributes;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPermittedAttributes)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPermittedAttributes);
            }
            _tmpPermittedAttributes = __customTypeConverters.stringToList(_tmp_3);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final String _tmpDeletedBy;
            if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
              _tmpDeletedBy = null;
            } else {
              _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
            }
            final String _tmpUpdatedBy;
            if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
              _tmpUpdatedBy = null;
            } else {
              _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
            }
            _item = new CustomAttributeMappingEntity(_tmpId, _tmpAttributeDefinitionId, _tmpMappedItemType, _tmpMappedItemId, _tmpOrder, _tmpIsRequired, _tmpPermittedActions, _tmpPermittedAttributes, _tmpCreatedAt, _tmpDeletedAt, _tmpUpdatedAt, _tmpCreatedBy, _tmpDeletedBy, _tmpUpdatedBy);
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

  // Answers whether at least one required mapping exists at the given type or subtype level.
  // Container-level mappings are not considered.
  @Override
  public Single<Boolean> isRequiredCustomAttributePresentForMapping(final String typeId,
      final String subtypeId) {
    // The parentheses keep is_required = 1 applied to both branches. For example, typeId t1 and
    // subtypeId s1 give true if a required mapping exists for type t1 or for subtype s1, and false
    // otherwise.
    final String _sql = "Select EXISTS(Select 1 FROM issue_custom_attr_mapping Where issue_custom_attr_mapping.is_required = 1 and (mapped_item_type = 'TYPE' and mapped_item_id = ? or mapped_item_type = 'SUBTYPE' and mapped_item_id = ? ))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (typeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeId);
    }
    _argIndex = 2;
    if (subtypeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subtypeId);
    }
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      @Nullable
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // EXISTS yields a single value in column 0. A value of 1 becomes true and 0 becomes
          // false.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every mapping joined to its definition, with no filter. Empty tables give an empty
  // list rather than an error.
  @Override
  public Single<List<CustomAttributeDefinitionAndMapping>> getCustomAttributesDefinitionAndMappings() {
    final String _sql = "Select * From issue_custom_attr_mapping INNER JOIN issue_custom_attr_definition ON issue_custom_attr_mapping.attribute_definition_id = issue_custom_attr_definition.id";
    // The query has no placeholders, so the statement is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<CustomAttributeDefinitionAndMapping>>() {
      @Override
      @Nullable
      public List<CustomAttributeDefinitionAndMapping> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
          final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "default_value");
          final int _cursorIndexOfIsRequiredDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required_default");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfMappedItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "mapped_item_type");
          final int _cursorIndexOfMappedItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapped_item_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required");
          final List<CustomAttributeDefinitionAndMapping> _result = new ArrayList<CustomAttributeDefinitionAndMapping>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomAttributeDefinitionAndMapping _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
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
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final CustomAttributeDataType _tmpDataType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDataType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDataType);
            }
            _tmpDataType = __customTypeConverters.stringToCustomAttributeDataType(_tmp);
            final String _tmpDefaultValue;
            if (_cursor.isNull(_cursorIndexOfDefaultValue)) {
              _tmpDefaultValue = null;
            } else {
              _tmpDefaultValue = _cursor.getString(_cursorIndexOfDefaultValue);
            }
            final boolean _tmpIsRequiredDefault;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRequiredDefault);
            _tmpIsRequiredDefault = _tmp_1 != 0;
            final Metadata _tmpMetadata;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __customTypeConverters.stringToMetadata(_tmp_2);
            final CustomAttributeMappedItemType _tmpMappedItemType;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMappedItemType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMappedItemType);
            }
            _tmpMappedItemType = __customTypeConverters.stringToCustomAttributeMappedItemType(_tmp_3);
            final String _tmpMappedItemId;
            if (_cursor.isNull(_cursorIndexOfMappedItemId)) {
              _tmpMappedItemId = null;
            } else {
              _tmpMappedItemId = _cursor.getString(_cursorIndexOfMappedItemId);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final boolean _tmpIsRequired;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRequired);
            _tmpIsRequired = _tmp_4 != 0;
            _item = new CustomAttributeDefinitionAndMapping(_tmpId, _tmpContainerId, _tmpTitle, _tmpDescription, _tmpDataType, _tmpDefaultValue, _tmpIsRequiredDefault, _tmpMetadata, _tmpMappedItemType, _tmpMappedItemId, _tmpOrder, _tmpIsRequired, null);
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

  // Filters the join on definition id. For example, ids [d1] return one item per mapping of d1,
  // and a definition with no mapping returns nothing because of the INNER JOIN.
  @Override
  public Single<List<CustomAttributeDefinitionAndMapping>> getCustomAttributesDefinitionAndMappingsById(
      final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built and bound exactly as in getCustomAttributesDefinitions, with one
    // placeholder per element of ids.
    _stringBuilder.append("Select * From issue_custom_attr_mapping INNER JOIN issue_custom_attr_definition ON issue_custom_attr_mapping.attribute_definition_id = issue_custom_attr_definition.id Where issue_custom_attr_definition.id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createSingle(new Callable<List<CustomAttributeDefinitionAndMapping>>() {
      @Override
      @Nullable
      public List<CustomAttributeDefinitionAndMapping> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
          final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "default_value");
          final int _cursorIndexOfIsRequiredDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required_default");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfMappedItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "mapped_item_type");
          final int _cursorIndexOfMappedItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapped_item_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required");
          final List<CustomAttributeDefinitionAndMapping> _result = new ArrayList<CustomAttributeDefinitionAndMapping>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomAttributeDefinitionAndMapping _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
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
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final CustomAttributeDataType _tmpDataType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDataType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDataType);
            }
            _tmpDataType = __customTypeConverters.stringToCustomAttributeDataType(_tmp);
            final String _tmpDefaultValue;
            if (_cursor.isNull(_cursorIndexOfDefaultValue)) {
              _tmpDefaultValue = null;
            } else {
              _tmpDefaultValue = _cursor.getString(_cursorIndexOfDefaultValue);
            }
            final boolean _tmpIsRequiredDefault;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRequiredDefault);
            _tmpIsRequiredDefault = _tmp_1 != 0;
            final Metadata _tmpMetadata;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = __customTypeConverters.stringToMetadata(_tmp_2);
            final CustomAttributeMappedItemType _tmpMappedItemType;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMappedItemType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMappedItemType);
            }
            _tmpMappedItemType = __customTypeConverters.stringToCustomAttributeMappedItemType(_tmp_3);
            final String _tmpMappedItemId;
            if (_cursor.isNull(_cursorIndexOfMappedItemId)) {
              _tmpMappedItemId = null;
            } else {
              _tmpMappedItemId = _cursor.getString(_cursorIndexOfMappedItemId);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final boolean _tmpIsRequired;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRequired);
            _tmpIsRequired = _tmp_4 != 0;
            _item = new CustomAttributeDefinitionAndMapping(_tmpId, _tmpContainerId, _tmpTitle, _tmpDescription, _tmpDataType, _tmpDefaultValue, _tmpIsRequiredDefault, _tmpMetadata, _tmpMappedItemType, _tmpMappedItemId, _tmpOrder, _tmpIsRequired, null);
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

  // Runs the id-only delete once per entity inside one transaction, so a failure partway rolls
  // back the earlier deletes. Entities with no stored row are passed over. The number of deleted
  // rows is not returned.
  @Override
  public void deleteCustomAttributeDefinitions(
      final Collection<CustomAttributeDefinitionEntity> customAttributeDefinitionEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCustomAttributeDefinitionEntity.handleMultiple(customAttributeDefinitionEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The same one-transaction, id-only delete loop as deleteCustomAttributeDefinitions, applied to
  // mapping rows.
  @Override
  public void deleteCustomAttributeMappings(
      final Collection<CustomAttributeMappingEntity> customAttributeMappingEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCustomAttributeMappingEntity.handleMultiple(customAttributeMappingEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of definition rows removed. For example, ids [a, b, x], where x is not
  // stored, delete two rows and return 2. Mapping rows are not touched by this statement.
  @Override
  public int deleteCustomAttributesDefinition(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM issue_custom_attr_definition Where id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call, because the placeholder count depends on ids.size(), so one fixed
    // statement cannot be reused.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The transaction opens only after binding, since binding values does not touch the table.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows the DELETE changed. That count becomes the
      // method's result after the transaction is marked successful.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Emits every id in the mapping table. There is no ORDER BY, so the order is whatever SQLite
  // returns.
  @Override
  public Single<List<String>> getAllIdsCustomAttributesMapping() {
    final String _sql = "Select id FROM issue_custom_attr_mapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      @Nullable
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // The query selects a single column, so the id is read by position 0 instead of by
            // name.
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every id in the definition table, unordered, reading position 0 like
  // getAllIdsCustomAttributesMapping.
  @Override
  public Single<List<String>> getAllIdsFromCustomAttributesDefinition() {
    final String _sql = "Select id FROM issue_custom_attr_definition";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      @Nullable
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because the only converter used here is the RoomTypeConverters created
  // by the __customTypeConverters field initializer, so none has to be handed in from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
