/*
 * Stores and reads attachment rows in the selranex_item_attachment table through Room. The
 * constructor builds two reusable pieces bound to the same database: an insertion adapter whose
 * seventeen placeholders follow the column list of its INSERT statement, and a shared DELETE
 * statement. insert and deleteOldAttachments both do their work on the caller's thread, each
 * inside its own transaction. The query method only binds its arguments and hands a callable to
 * RxRoom, so no database read happens until the Flowable is subscribed. The entity's nested Item
 * is flattened into the item_id and item_type columns on write and rebuilt from them on read.
 */
package com.evrinex.bim.docs.data.model.selranex;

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

/**
 * Room access to the selranex_item_attachment table: a batch upsert, a live query of official
 * response attachments, and a delete of rows older than a sync time.
 */
public final class SelranexItemAttachmentDao_Impl extends SelranexItemAttachmentDao {
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by every insert call; each entity is bound into the
     * same INSERT OR REPLACE statement.
     */
    private final EntityInsertionAdapter<SelranexItemAttachmentEntity> __insertionAdapterOfSelranexItemAttachmentEntity;

    /**
     * Shared compiled DELETE statement; a caller must acquire it before binding and release it
     * afterwards, as deleteOldAttachments does, so that later calls can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteOldAttachments;

    public SelranexItemAttachmentDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSelranexItemAttachmentEntity = new EntityInsertionAdapter<SelranexItemAttachmentEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR REPLACE makes an incoming row that conflicts on a primary key or unique
                // constraint replace the stored row instead of failing, so inserting an entity
                // whose key already exists overwrites it.
                return "INSERT OR REPLACE INTO `selranex_item_attachment` (`id`,`project_id`,`is_file_uploaded`,`urn`,`revision_folder_urn`,`updated_at`,`updated_by`,`created_at`,`created_by`,`name`,`upload_urn`,`revision`,`is_review`,`is_response`,`sync_time`,`item_id`,`item_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills placeholders 1 to 17 in the order of the column list above; null text fields
            // become SQL NULL, and the three booleans are stored as 1 or 0, so isReview true binds
            // 1 at position 13.
            @Override
            protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull SelranexItemAttachmentEntity value) {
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
                final int _tmp = value.isFileUploaded() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                if (value.getUrn() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUrn());
                }
                if (value.getRevisionFolderUrn() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRevisionFolderUrn());
                }
                if (value.getUpdatedAt() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUpdatedAt());
                }
                if (value.getUpdatedBy() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUpdatedBy());
                }
                if (value.getCreatedAt() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCreatedAt());
                }
                if (value.getCreatedBy() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCreatedBy());
                }
                if (value.getName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getName());
                }
                if (value.getUploadUrn() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getUploadUrn());
                }
                // revision is a primitive int, so it is always bound as a number and never as
                // NULL.
                stmt.bindLong(12, value.getRevision());
                final int _tmp_1 = value.isReview() ? 1 : 0;
                stmt.bindLong(13, _tmp_1);
                final int _tmp_2 = value.isResponse() ? 1 : 0;
                stmt.bindLong(14, _tmp_2);
                // syncTime is a nullable Long; a null here stores NULL, which the sync_time < ?
                // test in deleteOldAttachments never matches.
                if (value.getSyncTime() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getSyncTime());
                }
                // getItem() must not return null here, because its id and type are read directly
                // to fill the last two columns.
                final SelranexItemAttachmentEntity.Item _item = value.getItem();
                if (_item.getId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _item.getId());
                }
                if (_item.getType() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _item.getType());
                }
            }
        };
        // Holds one compiled statement that successive deleteOldAttachments calls reuse; its two
        // placeholders are the project id and the cutoff sync time.
        this.__preparedStmtOfDeleteOldAttachments = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "Delete From selranex_item_attachment Where project_id = ? And sync_time < ?";
            }
        };
    }

    @Override
    public List<Long> insert(Collection<SelranexItemAttachmentEntity> entityList) {
        // Room's guard against running this blocking write while a suspending Room transaction is
        // open.
        __db.assertNotSuspendingTransaction();
        // One transaction covers the whole collection, so either every entity is written or, if
        // any bind or insert throws, none are.
        __db.beginTransaction();
        try {
            // Returns the SQLite row id of each inserted or replaced row, in the iteration order
            // of entityList; an empty collection yields an empty list.
            List<Long> _result = __insertionAdapterOfSelranexItemAttachmentEntity.insertAndReturnIdsList(entityList);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs even after an exception; if setTransactionSuccessful was not reached, ending
            // the transaction rolls back the partial batch.
            __db.endTransaction();
        }
    }

    @Override
    public Flowable<List<SelranexItemAttachmentEntity>> getSelranexItemOfficialResponseAttachments(
            String projectId, String itemId) {
        // Only rows that have a urn and are flagged as a response are returned; a row with
        // is_response stored as 0, or with a NULL urn, is skipped even when its project and item
        // match.
        final String _sql = "Select * From selranex_item_attachment Where project_id = ? AND item_id = ? AND urn IS NOT NULL AND is_response = 1";
        // Takes a pooled query object sized for two arguments; it goes back to the pool in
        // finalize below rather than after each run, because the callable executes it again for
        // every emission.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null projectId binds NULL, and project_id = NULL is never true in SQL, so the Flowable
        // then emits only empty lists; a null itemId has the same effect.
        if (projectId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, projectId);
        }
        _argIndex = 2;
        if (itemId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, itemId);
        }
        // Emits the full result list again whenever selranex_item_attachment changes. The query
        // is not run inside a transaction.
        return RxRoom.createFlowable(__db, false, new String[]{"selranex_item_attachment"}, new Callable<List<SelranexItemAttachmentEntity>>() {
            @Override
            @NonNull
            public List<SelranexItemAttachmentEntity> call() throws Exception {
                // Executes the same bound statement on each call, so every emitted list reflects
                // the table's contents at that moment.
                final Cursor _cursor = DBUtil.query(SelranexItemAttachmentDao_Impl.this.__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run, before the row loop; a
                    // missing column throws instead of silently reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
                    final int _cursorIndexOfIsFileUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_uploaded");
                    final int _cursorIndexOfUrn = CursorUtil.getColumnIndexOrThrow(_cursor, "urn");
                    final int _cursorIndexOfRevisionFolderUrn = CursorUtil.getColumnIndexOrThrow(_cursor, "revision_folder_urn");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfUploadUrn = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_urn");
                    final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
                    final int _cursorIndexOfIsReview = CursorUtil.getColumnIndexOrThrow(_cursor, "is_review");
                    final int _cursorIndexOfIsResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "is_response");
                    final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
                    final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "item_type");
                    // Presized to the row count; when no rows match, an empty list is returned,
                    // never null.
                    final List<SelranexItemAttachmentEntity> _result = new ArrayList<SelranexItemAttachmentEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SelranexItemAttachmentEntity _item;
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
                        final boolean _tmpIsFileUploaded;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFileUploaded);
                        // Any nonzero stored value reads as true, so the 1 written by bind comes
                        // back as true.
                        _tmpIsFileUploaded = _tmp != 0;
                        final String _tmpUrn;
                        if (_cursor.isNull(_cursorIndexOfUrn)) {
                            _tmpUrn = null;
                        } else {
                            _tmpUrn = _cursor.getString(_cursorIndexOfUrn);
                        }
                        final String _tmpRevisionFolderUrn;
                        if (_cursor.isNull(_cursorIndexOfRevisionFolderUrn)) {
                            _tmpRevisionFolderUrn = null;
                        } else {
                            _tmpRevisionFolderUrn = _cursor.getString(_cursorIndexOfRevisionFolderUrn);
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
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpUploadUrn;
                        if (_cursor.isNull(_cursorIndexOfUploadUrn)) {
                            _tmpUploadUrn = null;
                        } else {
                            _tmpUploadUrn = _cursor.getString(_cursorIndexOfUploadUrn);
                        }
                        final int _tmpRevision;
                        _tmpRevision = _cursor.getInt(_cursorIndexOfRevision);
                        final boolean _tmpIsReview;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsReview);
                        _tmpIsReview = _tmp_1 != 0;
                        final boolean _tmpIsResponse;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsResponse);
                        _tmpIsResponse = _tmp_2 != 0;
                        final Long _tmpSyncTime;
                        // sync_time may be NULL, so it is read into a Long only when present,
                        // keeping null distinct from 0.
                        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
                            _tmpSyncTime = null;
                        } else {
                            _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
                        }
                        final String _tmpId_1;
                        if (_cursor.isNull(_cursorIndexOfId_1)) {
                            _tmpId_1 = null;
                        } else {
                            _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        // item_id and item_type are folded back into the nested Item before the
                        // entity is built, reversing how bind flattened them.
                        final SelranexItemAttachmentEntity.Item _tmpItem = new SelranexItemAttachmentEntity.Item(_tmpId_1, _tmpType);
                        // The constructor takes the Item fourth, right after isFileUploaded, which
                        // differs from the column order; the arguments must keep this order if the
                        // entity's constructor changes.
                        _item = new SelranexItemAttachmentEntity(_tmpId, _tmpProjectId, _tmpIsFileUploaded, _tmpItem, _tmpUrn, _tmpRevisionFolderUrn, _tmpUpdatedAt, _tmpUpdatedBy, _tmpCreatedAt, _tmpCreatedBy, _tmpName, _tmpUploadUrn, _tmpRevision, _tmpIsReview, _tmpIsResponse, _tmpSyncTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closes the cursor even when mapping a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query only when the callable is garbage collected, because
                // the statement must stay bound for as long as the query may run again.
                _statement.release();
            }
        });
    }

    @Override
    public void deleteOldAttachments(String projectId, long syncTime) {
        __db.assertNotSuspendingTransaction();
        // Takes the shared statement for this call; it is bound before the transaction starts and
        // released in the outer finally even if the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldAttachments.acquire();
        int _argIndex = 1;
        // With a null projectId, project_id = NULL matches nothing, so no rows are deleted.
        if (projectId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, projectId);
        }
        _argIndex = 2;
        // Rows whose sync_time is strictly below this value are removed: with syncTime 1000, a row
        // at 999 goes, a row at 1000 stays, and rows with a NULL sync_time are never deleted.
        _stmt.bindLong(_argIndex, syncTime);
        try {
            // The delete runs in its own transaction and is rolled back if executeUpdateDelete
            // throws before setTransactionSuccessful.
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Hands the statement back so the next deleteOldAttachments call can acquire it again.
            __preparedStmtOfDeleteOldAttachments.release(_stmt);
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Empty because every mapped field is a String, int, boolean or Long that SQLite stores
        // directly, so no type converter is needed.
        return Collections.emptyList();
    }
}
