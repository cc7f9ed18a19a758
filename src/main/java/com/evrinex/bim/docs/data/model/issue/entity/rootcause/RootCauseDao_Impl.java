/*
 * Keeps root causes, their categories and the category-to-item mappings in three tables through
 * Room, and reads them back as single rows, lists, or categories paired with their root causes.
 * Writes run synchronously inside a transaction. Reads return RxJava Singles whose Callable runs
 * the query on subscription; the single-row lookups raise EmptyResultSetException when nothing
 * matches. The three category-with-root-causes reads share one path: they scan the category rows
 * once to collect ids, fill a list per id through one batched IN query limited to a container,
 * then rewind the cursor and build each result. A shared converter turns the mapped item type enum
 * into text and back.
 */
package com.evrinex.bim.docs.data.model.issue.entity.rootcause;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EmptyResultSetException;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.RoomTypeConverters;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeMappedItemType;
import io.reactivex.Single;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RootCauseDao_Impl extends RootCauseDao {
  // Database behind every query, adapter and transaction in this class, supplied once by the
  // constructor.
  private final RoomDatabase __db;

  // Upsert adapter for categories: a row that clashes with an existing key is replaced.
  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  // Upsert adapter for category mappings. Its mappedItemType column goes through
  // __customTypeConverters before binding.
  private final EntityInsertionAdapter<CategoryMapping> __insertionAdapterOfCategoryMapping;

  // Root-cause adapter using INSERT OR REPLACE, used by the bulk insertRootCauses.
  private final EntityInsertionAdapter<RootCause> __insertionAdapterOfRootCause;

  // Root-cause adapter using INSERT OR ABORT, used by the single insertRootCause. Here a key clash
  // makes the insert throw instead of overwriting the row.
  private final EntityInsertionAdapter<RootCause> __insertionAdapterOfRootCause_1;

  // Deletes a category only when both id and containerId match the entity passed in. A row with
  // the same id in another container is left alone.
  private final EntityDeletionOrUpdateAdapter<Category> __deletionAdapterOfCategory;

  // Deletes a root cause only when both id and containerId match, the same rule as for categories.
  private final EntityDeletionOrUpdateAdapter<RootCause> __deletionAdapterOfRootCause;

  // Mappings are deleted by id alone, without a container check.
  private final EntityDeletionOrUpdateAdapter<CategoryMapping> __deletionAdapterOfCategoryMapping;

  // Converts CustomAttributeMappedItemType to and from the text in the mappedItemType column. The
  // mapping adapter uses it for writes, and getCategoryMapping and getAllCategoryMappings use it
  // for reads.
  private final RoomTypeConverters __customTypeConverters = new RoomTypeConverters();

  public RootCauseDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `issue_custom_root_cause_category` (`id`,`title`,`isActive`,`deletedAt`,`containerId`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final Category value) {
        // Slots follow the INSERT column order: id, title, isActive, deletedAt, containerId.
        // Nullable strings that are absent are bound with bindNull.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        // isActive is stored as 1 or 0. Reads turn any non-zero value back into true.
        final int _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getDeletedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeletedAt());
        }
        if (value.getContainerId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContainerId());
        }
      }
    };
    this.__insertionAdapterOfCategoryMapping = new EntityInsertionAdapter<CategoryMapping>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `custom_root_cause_category_type_mapping` (`id`,`mappedItemId`,`mappedItemType`,`rootCauseCategoryId`,`deletedAt`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CategoryMapping value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getMappedItemId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMappedItemId());
        }
        // The enum is converted to text first. If the converter returns null, the column is stored
        // as NULL.
        final String _tmp = __customTypeConverters.customAttributeMappedItemTypeToString(value.getMappedItemType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getRootCauseCategoryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRootCauseCategoryId());
        }
        if (value.getDeletedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeletedAt());
        }
      }
    };
    this.__insertionAdapterOfRootCause = new EntityInsertionAdapter<RootCause>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `issue_custom_root_cause` (`id`,`title`,`isActive`,`deletedAt`,`categoryId`,`containerId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final RootCause value) {
        // Six slots in the order id, title, isActive, deletedAt, categoryId, containerId.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        final int _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getDeletedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeletedAt());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoryId());
        }
        if (value.getContainerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContainerId());
        }
      }
    };
    this.__insertionAdapterOfRootCause_1 = new EntityInsertionAdapter<RootCause>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same columns and bindings as the REPLACE adapter above; only the conflict clause
        // differs.
        return "INSERT OR ABORT INTO `issue_custom_root_cause` (`id`,`title`,`isActive`,`deletedAt`,`categoryId`,`containerId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final RootCause value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        final int _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getDeletedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeletedAt());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoryId());
        }
        if (value.getContainerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContainerId());
        }
      }
    };
    this.__deletionAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `issue_custom_root_cause_category` WHERE `id` = ? AND `containerId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final Category value) {
        // Slot 1 takes id and slot 2 takes containerId, matching the order of the WHERE clause.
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
      }
    };
    this.__deletionAdapterOfRootCause = new EntityDeletionOrUpdateAdapter<RootCause>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `issue_custom_root_cause` WHERE `id` = ? AND `containerId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final RootCause value) {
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
      }
    };
    this.__deletionAdapterOfCategoryMapping = new EntityDeletionOrUpdateAdapter<CategoryMapping>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `custom_root_cause_category_type_mapping` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CategoryMapping value) {
        // Only the id is bound, because the mapping delete matches on id alone.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public Single<Category> getCategory(final String id) {
    // Finds one category by id in any container. The id is bound now, and the query runs on each
    // subscription of the returned Single.
    final String _sql = "Select * From issue_custom_root_cause_category Where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<Category>() {
      @Override
      @Nullable
      public Category call() throws Exception {
        // The cursor is closed in finally on every path, including the empty-result exception.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
          final Category _result;
          // Only the first row is read; further rows with the same id are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final String _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            final String _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            }
            _result = new Category(_tmpId, _tmpTitle, _tmpIsActive, _tmpDeletedAt, _tmpContainerId);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an unknown id reaches the subscriber as an
          // EmptyResultSetException error.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query goes back to Room's pool only when this Callable is garbage-collected, so
      // repeated subscriptions can reuse it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<CategoryWithRootCauses>> getCategories(final String containerId) {
    // Lists the categories of one container, each paired with its root causes from that same
    // container.
    final String _sql = "Select * From issue_custom_root_cause_category Where containerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    return RxRoom.createSingle(new Callable<List<CategoryWithRootCauses>>() {
      @Override
      @Nullable
      public List<CategoryWithRootCauses> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
          // Maps each distinct category id to a list that starts empty and is filled by the
          // relation fetch below. Two rows with the same id share one entry and therefore one
          // list.
          final ArrayMap<String, ArrayList<RootCause>> _collectionRootCauses = new ArrayMap<String, ArrayList<RootCause>>();
          // The first pass only collects keys. A row whose id is null gets no entry.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey != null) {
              if (!_collectionRootCauses.containsKey(_tmpKey)) {
                _collectionRootCauses.put(_tmpKey, new ArrayList<RootCause>());
              }
            }
          }
          // Rewinds to before the first row so that moveToNext in the second pass starts from row
          // 0 again; without this the second loop would produce nothing.
          _cursor.moveToPosition(-1);
          // Fills the lists with root causes whose categoryId is one of the keys and whose
          // containerId equals this method's containerId. Root causes of the same category in
          // other containers are left out.
          __fetchRelationshipissueCustomRootCauseAscomEvrinexBimDocsDataModelIssueEntityRootcauseRootCause(_collectionRootCauses, containerId);
          // The result is presized from the row count. An empty container yields an empty list
          // rather than an error.
          final List<CategoryWithRootCauses> _result = new ArrayList<CategoryWithRootCauses>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CategoryWithRootCauses _item;
            final Category _tmpCategory;
            // The Category is null only when all five columns are null; a single non-null column
            // is enough to build one.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfDeletedAt) && _cursor.isNull(_cursorIndexOfContainerId))) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final boolean _tmpIsActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
              _tmpIsActive = _tmp != 0;
              final String _tmpDeletedAt;
              if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
                _tmpDeletedAt = null;
              } else {
                _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
              }
              final String _tmpContainerId;
              if (_cursor.isNull(_cursorIndexOfContainerId)) {
                _tmpContainerId = null;
              } else {
                _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
              }
              _tmpCategory = new Category(_tmpId, _tmpTitle, _tmpIsActive, _tmpDeletedAt, _tmpContainerId);
            } else {
              _tmpCategory = null;
            }
            final ArrayList<RootCause> _tmpRootCausesCollection;
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            }
            // A non-null id always finds a list here, because the first pass created one for it. A
            // null id gets a fresh empty list. Example: rows A and B, with root causes r1 and r2
            // under A in this container, give A with [r1, r2] and B with [].
            if (_tmpKey_1 != null) {
              _tmpRootCausesCollection = _collectionRootCauses.get(_tmpKey_1);
            } else {
              _tmpRootCausesCollection = new ArrayList<RootCause>();
            }
            _item = new CategoryWithRootCauses(_tmpCategory, _tmpRootCausesCollection);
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
  public Single<CategoryMapping> getCategoryMapping(final String id) {
    // Finds one mapping by id. It fails with EmptyResultSetException when the id has no row.
    final String _sql = "Select * From custom_root_cause_category_type_mapping Where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<CategoryMapping>() {
      @Override
      @Nullable
      public CategoryMapping call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMappedItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedItemId");
          final int _cursorIndexOfMappedItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedItemType");
          final int _cursorIndexOfRootCauseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootCauseCategoryId");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final CategoryMapping _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpMappedItemId;
            if (_cursor.isNull(_cursorIndexOfMappedItemId)) {
              _tmpMappedItemId = null;
            } else {
              _tmpMappedItemId = _cursor.getString(_cursorIndexOfMappedItemId);
            }
            final CustomAttributeMappedItemType _tmpMappedItemType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMappedItemType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMappedItemType);
            }
            // The stored text, or null when the column is NULL, goes back through the converter to
            // rebuild the enum.
            _tmpMappedItemType = __customTypeConverters.stringToCustomAttributeMappedItemType(_tmp);
            final String _tmpRootCauseCategoryId;
            if (_cursor.isNull(_cursorIndexOfRootCauseCategoryId)) {
              _tmpRootCauseCategoryId = null;
            } else {
              _tmpRootCauseCategoryId = _cursor.getString(_cursorIndexOfRootCauseCategoryId);
            }
            final String _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            _result = new CategoryMapping(_tmpId, _tmpMappedItemId, _tmpMappedItemType, _tmpRootCauseCategoryId, _tmpDeletedAt);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing mapping becomes an error on the Single.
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

  @Override
  public Single<List<CategoryWithRootCauses>> getCategoriesForType(final String type,
      final String container) {
    // Matches categories in the container that are mapped either to the container itself
    // (mappedItemType CONTAINER with mappedItemId equal to container) or to the given type (TYPE
    // with mappedItemId equal to type). Distinct collapses a category reached by both mappings, or
    // by several mappings, into one row.
    final String _sql = "Select Distinct categories.* From custom_root_cause_category_type_mapping mapping Join issue_custom_root_cause_category categories On mapping.rootCauseCategoryId = categories.id Where categories.containerId = ? AND ((mapping.mappedItemType = 'CONTAINER' And mapping.mappedItemId = ?) Or (mapping.mappedItemType = 'TYPE' And mapping.mappedItemId = ?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Slots follow the SQL order. Slot 1 (categories.containerId) and slot 2 (the CONTAINER
    // mapping id) both take container, and slot 3 takes type. Example: container X and type T bind
    // X, X, T.
    int _argIndex = 1;
    if (container == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, container);
    }
    _argIndex = 2;
    if (container == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, container);
    }
    _argIndex = 3;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    return RxRoom.createSingle(new Callable<List<CategoryWithRootCauses>>() {
      @Override
      @Nullable
      public List<CategoryWithRootCauses> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
          // Same two-pass build as getCategories: collect the distinct category ids, fetch their
          // root causes, then rewind and map the rows.
          final ArrayMap<String, ArrayList<RootCause>> _collectionRootCauses = new ArrayMap<String, ArrayList<RootCause>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey != null) {
              if (!_collectionRootCauses.containsKey(_tmpKey)) {
                _collectionRootCauses.put(_tmpKey, new ArrayList<RootCause>());
              }
            }
          }
          _cursor.moveToPosition(-1);
          // Root causes are again limited to the given container, regardless of which mapping
          // matched the category.
          __fetchRelationshipissueCustomRootCauseAscomEvrinexBimDocsDataModelIssueEntityRootcauseRootCause(_collectionRootCauses, container);
          final List<CategoryWithRootCauses> _result = new ArrayList<CategoryWithRootCauses>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CategoryWithRootCauses _item;
            final Category _tmpCategory;
            // The Category is null only when all five selected columns are null.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfDeletedAt) && _cursor.isNull(_cursorIndexOfContainerId))) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final boolean _tmpIsActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
              _tmpIsActive = _tmp != 0;
              final String _tmpDeletedAt;
              if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
                _tmpDeletedAt = null;
              } else {
                _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
              }
              final String _tmpContainerId;
              if (_cursor.isNull(_cursorIndexOfContainerId)) {
                _tmpContainerId = null;
              } else {
                _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
              }
              _tmpCategory = new Category(_tmpId, _tmpTitle, _tmpIsActive, _tmpDeletedAt, _tmpContainerId);
            } else {
              _tmpCategory = null;
            }
            final ArrayList<RootCause> _tmpRootCausesCollection;
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            }
            // A non-null id always has a list from the first pass; a null id gets a new empty one.
            if (_tmpKey_1 != null) {
              _tmpRootCausesCollection = _collectionRootCauses.get(_tmpKey_1);
            } else {
              _tmpRootCausesCollection = new ArrayList<RootCause>();
            }
            _item = new CategoryWithRootCauses(_tmpCategory, _tmpRootCausesCollection);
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
  public Single<List<CategoryMapping>> getAllCategoryMappings() {
    // Reads every mapping across all containers, with no filter.
    final String _sql = "Select * From custom_root_cause_category_type_mapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<CategoryMapping>>() {
      @Override
      @Nullable
      public List<CategoryMapping> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMappedItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedItemId");
          final int _cursorIndexOfMappedItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedItemType");
          final int _cursorIndexOfRootCauseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootCauseCategoryId");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final List<CategoryMapping> _result = new ArrayList<CategoryMapping>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CategoryMapping _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpMappedItemId;
            if (_cursor.isNull(_cursorIndexOfMappedItemId)) {
              _tmpMappedItemId = null;
            } else {
              _tmpMappedItemId = _cursor.getString(_cursorIndexOfMappedItemId);
            }
            final CustomAttributeMappedItemType _tmpMappedItemType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMappedItemType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMappedItemType);
            }
            // Each stored type string is rebuilt into the enum by the shared converter.
            _tmpMappedItemType = __customTypeConverters.stringToCustomAttributeMappedItemType(_tmp);
            final String _tmpRootCauseCategoryId;
            if (_cursor.isNull(_cursorIndexOfRootCauseCategoryId)) {
              _tmpRootCauseCategoryId = null;
            } else {
              _tmpRootCauseCategoryId = _cursor.getString(_cursorIndexOfRootCauseCategoryId);
            }
            final String _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            _item = new CategoryMapping(_tmpId, _tmpMappedItemId, _tmpMappedItemType, _tmpRootCauseCategoryId, _tmpDeletedAt);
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
  public Single<RootCause> getRootCause(final String id) {
    // Finds one root cause by id in any container. An unknown id fails the Single with
    // EmptyResultSetException.
    final String _sql = "Select * From issue_custom_root_cause Where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<RootCause>() {
      @Override
      @Nullable
      public RootCause call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
          final RootCause _result;
          // Only the first row is used; further rows with the same id are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final String _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            }
            _result = new RootCause(_tmpId, _tmpTitle, _tmpIsActive, _tmpDeletedAt, _tmpCategoryId, _tmpContainerId);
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

  @Override
  public Single<CategoryWithRootCauses> getCategoryForRootCause(final String rootCauseId,
      final String containerId) {
    // Joins the root cause to its category and keeps the pair only if the category belongs to
    // containerId. Slots are bound containerId first and then rootCauseId, matching the WHERE
    // order rather than the parameter order.
    final String _sql = "Select categories.* From issue_custom_root_cause rootCauses Join issue_custom_root_cause_category categories On categories.id = rootCauses.categoryId Where categories.containerId = ? AND rootCauses.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    _argIndex = 2;
    if (rootCauseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rootCauseId);
    }
    return RxRoom.createSingle(new Callable<CategoryWithRootCauses>() {
      @Override
      @Nullable
      public CategoryWithRootCauses call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
          // Collects the category id of each joined row so that its root causes can be fetched in
          // one query.
          final ArrayMap<String, ArrayList<RootCause>> _collectionRootCauses = new ArrayMap<String, ArrayList<RootCause>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey != null) {
              if (!_collectionRootCauses.containsKey(_tmpKey)) {
                _collectionRootCauses.put(_tmpKey, new ArrayList<RootCause>());
              }
            }
          }
          // Rewinds so that moveToFirst below reads the same first row that the key pass saw.
          _cursor.moveToPosition(-1);
          // The attached list holds every root cause of that category in the container, not only
          // the rootCauseId asked for.
          __fetchRelationshipissueCustomRootCauseAscomEvrinexBimDocsDataModelIssueEntityRootcauseRootCause(_collectionRootCauses, containerId);
          final CategoryWithRootCauses _result;
          // Only the first row becomes the result. No row, because the root cause is unknown or
          // sits in another container, leads to EmptyResultSetException below.
          if (_cursor.moveToFirst()) {
            final Category _tmpCategory;
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfDeletedAt) && _cursor.isNull(_cursorIndexOfContainerId))) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final boolean _tmpIsActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
              _tmpIsActive = _tmp != 0;
              final String _tmpDeletedAt;
              if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
                _tmpDeletedAt = null;
              } else {
                _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
              }
              final String _tmpContainerId;
              if (_cursor.isNull(_cursorIndexOfContainerId)) {
                _tmpContainerId = null;
              } else {
                _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
              }
              _tmpCategory = new Category(_tmpId, _tmpTitle, _tmpIsActive, _tmpDeletedAt, _tmpContainerId);
            } else {
              _tmpCategory = null;
            }
            final ArrayList<RootCause> _tmpRootCausesCollection;
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            }
            // The first pass added a list for any non-null id, so this lookup finds it; a null id
            // gets a new empty list.
            if (_tmpKey_1 != null) {
              _tmpRootCausesCollection = _collectionRootCauses.get(_tmpKey_1);
            } else {
              _tmpRootCausesCollection = new ArrayList<RootCause>();
            }
            _result = new CategoryWithRootCauses(_tmpCategory, _tmpRootCausesCollection);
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

  @Override
  public Single<List<RootCause>> getRootCausesForCategories(final List<String> categories) {
    // One placeholder per category id. The argument count is 0 fixed arguments plus the list size;
    // for example, [c1, c2] gives "in (?,?)" with two bindings.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * From issue_custom_root_cause Where categoryId in (");
    final int _inputSize = categories.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order from slot 1. A null entry is bound as NULL, which matches no row
    // in SQL.
    for (String _item : categories) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createSingle(new Callable<List<RootCause>>() {
      @Override
      @Nullable
      public List<RootCause> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
          // Categories with no root causes add nothing, so the list may be shorter than the input
          // or empty.
          final List<RootCause> _result = new ArrayList<RootCause>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RootCause _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final String _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            }
            _item = new RootCause(_tmpId, _tmpTitle, _tmpIsActive, _tmpDeletedAt, _tmpCategoryId, _tmpContainerId);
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
  public Single<List<RootCause>> getRootCauses(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same IN-list construction as getRootCausesForCategories, but matched against the root-cause
    // id.
    _stringBuilder.append("Select * From issue_custom_root_cause where id in (");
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
    return RxRoom.createSingle(new Callable<List<RootCause>>() {
      @Override
      @Nullable
      public List<RootCause> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
          // Ids with no row are simply missing from the list. The order follows the database, not
          // the input list.
          final List<RootCause> _result = new ArrayList<RootCause>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RootCause _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final String _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            }
            _item = new RootCause(_tmpId, _tmpTitle, _tmpIsActive, _tmpDeletedAt, _tmpCategoryId, _tmpContainerId);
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
  public Single<List<RootCause>> getAllRootCauses() {
    // Reads every root cause across all containers.
    final String _sql = "Select * From issue_custom_root_cause";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<RootCause>>() {
      @Override
      @Nullable
      public List<RootCause> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
          final List<RootCause> _result = new ArrayList<RootCause>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RootCause _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final String _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            }
            _item = new RootCause(_tmpId, _tmpTitle, _tmpIsActive, _tmpDeletedAt, _tmpCategoryId, _tmpContainerId);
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
  public Single<List<Category>> getAllCategories() {
    // Reads every category across all containers, without their root causes.
    final String _sql = "Select * From issue_custom_root_cause_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Category>>() {
      @Override
      @Nullable
      public List<Category> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Category _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final String _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            final String _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            }
            _item = new Category(_tmpId, _tmpTitle, _tmpIsActive, _tmpDeletedAt, _tmpContainerId);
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
  public void insertCategory(final Category categories) {
    // Room's guard that fails if this blocking call is made while a suspending transaction is
    // open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the REPLACE adapter, so an existing category with a clashing key is overwritten.
      __insertionAdapterOfCategory.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCategories(final Collection<Category> categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All categories are written in one transaction. An exception part way through rolls back
      // the ones already written.
      __insertionAdapterOfCategory.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCategoryMapping(final CategoryMapping mapping) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The mapping type is converted to text inside the adapter's bind before it is written.
      __insertionAdapterOfCategoryMapping.insert(mapping);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCategoryMappings(final Collection<CategoryMapping> mappings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All mappings commit together or, if one insert throws, none do.
      __insertionAdapterOfCategoryMapping.insert(mappings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRootCause(final RootCause rootCause) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the ABORT adapter. A clashing row makes insert throw, setTransactionSuccessful is
      // skipped, and endTransaction rolls back.
      __insertionAdapterOfRootCause_1.insert(rootCause);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRootCauses(final Collection<RootCause> rootCauses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the REPLACE adapter, so here clashing rows are overwritten, unlike in
      // insertRootCause.
      __insertionAdapterOfRootCause.insert(rootCauses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCategories(final Collection<Category> categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per entity inside this transaction. An entity whose id and
      // containerId match no row removes nothing, and the delete count is discarded.
      __deletionAdapterOfCategory.handleMultiple(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRootCauses(final Collection<RootCause> rootCauses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each root cause is matched on id and containerId together.
      __deletionAdapterOfRootCause.handleMultiple(rootCauses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCategoryMappings(final Collection<CategoryMapping> mappings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each mapping is matched on id alone.
      __deletionAdapterOfCategoryMapping.handleMultiple(mappings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Adds to each list in _map the root causes whose categoryId is its key and whose containerId
  // equals containerId. Keys with no such root cause keep the empty list they came in with.
  // Callers rely on every key already holding a list.
  private void __fetchRelationshipissueCustomRootCauseAscomEvrinexBimDocsDataModelIssueEntityRootcauseRootCause(
      @NonNull final ArrayMap<String, ArrayList<RootCause>> _map, final String containerId) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to query, and the method returns without touching the
    // database.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // A map larger than Room's bind-parameter limit is split into chunks. Each chunk is fetched by
    // a recursive call, and this call returns without running its own query.
    if (_map.size() > RelationUtil.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipissueCustomRootCauseAscomEvrinexBimDocsDataModelIssueEntityRootcauseRootCause(map, containerId);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`title`,`isActive`,`deletedAt`,`categoryId`,`containerId` FROM `issue_custom_root_cause` WHERE `categoryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND `containerId` = ?");
    final String _sql = _stringBuilder.toString();
    // There is one slot per key, plus one for containerId bound last. Keys {A, B} give "IN (?,?)
    // AND containerId = ?" with A, B and containerId in slots 1, 2 and 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // After the loop, _argIndex points at the slot that follows the last key, which is the
    // containerId placeholder.
    _stmt.bindString(_argIndex, containerId);
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the categoryId column is absent, the method returns and the lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "categoryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indexes follow the explicit SELECT column order: id, title, isActive,
      // deletedAt, categoryId, containerId.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfIsActive = 2;
      final int _cursorIndexOfDeletedAt = 3;
      final int _cursorIndexOfCategoryId = 4;
      final int _cursorIndexOfContainerId = 5;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Rows whose categoryId is not a key in this map are skipped.
          final ArrayList<RootCause> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final RootCause _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final String _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            }
            _item_1 = new RootCause(_tmpId, _tmpTitle, _tmpIsActive, _tmpDeletedAt, _tmpCategoryId, _tmpContainerId);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The statement is released right away here, unlike in the Single queries, because the
      // cursor is fully read within this call.
      _cursor.close();
      _stmt.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list: the converter this DAO uses is created directly in the
    // __customTypeConverters field rather than supplied from outside.
    return Collections.emptyList();
  }
}
