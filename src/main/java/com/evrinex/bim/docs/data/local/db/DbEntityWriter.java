/*
 * Writes DbEntity rows into a BriteDatabase, optionally merging extra column values from
 * ExtrasBuilder into each row. Insert paths replace on conflict; update paths first check for the
 * primary key, then update only the non-null values or else insert. The InTransaction variants and
 * deleteAndInsertAll wrap the same per-entity loops in one transaction, so a failure part-way
 * discards every write of the call, while insertAll and updateAll leave transaction control to the
 * caller.
 */
package com.evrinex.bim.docs.data.local.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.sqlbrite3.BriteDatabase;

import logging.Logger;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.UpdatableDbEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;

import java.util.List;

public class DbEntityWriter
{
    public static void insertAllInTransaction(@NonNull final BriteDatabase db, final List<? extends DbEntity> entities)
    {
        insertAllInTransactionWithValues(db, entities, null);
    }

    /**
     * A null list commits an empty transaction with nothing written.
     */
    public static void insertAllInTransactionWithValues(@NonNull final BriteDatabase db,
                                                        @Nullable final List<? extends DbEntity> entities,
                                                        @Nullable final ContentValues extraValues)
    {

        // markSuccessful is reached only if every insert returns without throwing. end() runs
        // either way.
        BriteDatabase.Transaction transaction = db.newTransaction();
        try
        {
            // If any insert throws, markSuccessful is skipped, so end() rolls back the rows
            // already inserted in this call.
            insertAllWithValues(db, entities, extraValues);
            transaction.markSuccessful();
        }
        finally
        {
            transaction.end();
        }
    }

    /**
     * Runs no transaction of its own; wrap it in the caller's transaction to make the batch
     * atomic.
     */
    public static void insertAll(@NonNull final BriteDatabase db, @Nullable final List<? extends DbEntity> entities)
    {
        insertAllWithValues(db, entities, null);
    }

    /**
     * A null list is a no-op; the same extraValues are merged into every entity's row.
     */
    public static void insertAllWithValues(@NonNull final BriteDatabase db,
                                           @Nullable final List<? extends DbEntity> entities,
                                           @Nullable final ContentValues extraValues)
    {
        if (entities != null)
        {
            for (final DbEntity entity : entities)
            {
                insertEntity(db, entity, extraValues);
            }
        }
    }

    /**
     * Upserts every entity in one transaction, so one failing upsert undoes the others.
     */
    public static void updateAllInTransaction(@NonNull final BriteDatabase db,
                                              @Nullable final List<? extends UpdatableDbEntity> entities,
                                              @Nullable final ContentValues extraValues)
    {
        BriteDatabase.Transaction transaction = db.newTransaction();
        try
        {
            updateAll(db, entities, extraValues);
            transaction.markSuccessful();
        }
        finally
        {
            transaction.end();
        }
    }

    /**
     * Each entity is checked and written on its own, with no transaction here; a null list does
     * nothing.
     */
    public static void updateAll(@NonNull final BriteDatabase db,
                                 @Nullable final List<? extends UpdatableDbEntity> entities,
                                 @Nullable final ContentValues extraValues)
    {
        if (entities != null)
        {
            for (UpdatableDbEntity entity : entities)
            {
                upsertEntity(db, entity, extraValues);
            }
        }
    }

    /**
     * Clears the matching rows and inserts the new set in one transaction, so a failing insert
     * also restores the deleted rows. A null where deletes every row of the table, as
     * SQLiteDatabase.delete does.
     */
    public static void deleteAndInsertAll(@NonNull final BriteDatabase db,
                                          @NonNull final String tableName,
                                          @Nullable final String where,
                                          @Nullable final String[] selectionArgs,
                                          @Nullable final List<? extends DbEntity> entities,
                                          @Nullable final ContentValues extraValues)
    {
        BriteDatabase.Transaction transaction = db.newTransaction();
        try
        {
            db.delete(tableName, where, selectionArgs);
            insertAllWithValues(db, entities, extraValues);
            transaction.markSuccessful();
        }
        finally
        {
            transaction.end();
        }
    }

    /**
     * Looks the entity up by its primary key; any error during the query is logged and reported as
     * false, which sends upsertEntity down the insert path.
     */
    public static boolean exists(@NonNull final BriteDatabase db, @NonNull final UpdatableDbEntity entity)
    {
        try
        {
            final String sql = "SELECT * FROM " + entity.tableName() + " WHERE " + entity.primaryKeyColumnName() + " =  ? ";
            // try-with-resources closes the cursor on every path; moveToFirst is true only when at
            // least one row matched.
            try (final Cursor cursor = db.query(sql, entity.primaryKeyValue()))
            {
                if (cursor != null)
                {
                    return cursor.moveToFirst();
                }
            }
        }
        catch (Exception e)
        {
            Logger.w(e, "Failed to look up the item, returning exists = false");
        }
        return false;
    }

    /**
     * Extras are put after the entity's own values, so an extra with the same key as an entity
     * column overrides it.
     */
    @NonNull
    private static ContentValues buildValues(@NonNull final DbEntity entity, @Nullable final ContentValues extraValues)
    {
        final ContentValues values = entity.toContentValues();
        if (extraValues != null)
        {
            values.putAll(extraValues);
        }
        return values;
    }

    /**
     * Copies first, then removes from the copy while iterating the original's keys, so the set
     * being looped over never changes. Example: {name="A", note=null} gives {name="A"}.
     */
    @NonNull
    public static ContentValues withoutNullValues(@NonNull final ContentValues values)
    {
        final ContentValues result = new ContentValues();
        result.putAll(values);

        for (String key : values.keySet())
        {
            if (values.get(key) == null)
            {
                result.remove(key);
            }
        }
        return result;
    }

    /**
     * CONFLICT_REPLACE makes SQLite delete any row that clashes on a unique key before inserting,
     * so columns absent from the values fall back to their defaults rather than keeping the old
     * data.
     */
    public static void insertEntity(@NonNull final BriteDatabase db,
                                    @NonNull final DbEntity entity,
                                    @Nullable final ContentValues extraValues)
    {
        db.insert(entity.tableName(), SQLiteDatabase.CONFLICT_REPLACE, buildValues(entity, extraValues));
    }

    /**
     * Nulls are dropped, so unset entity fields leave the stored columns as they are; only the row
     * whose primary key equals primaryKeyValue is touched.
     */
    public static void updateEntity(@NonNull final BriteDatabase db,
                                    @NonNull final UpdatableDbEntity entity,
                                    @Nullable final ContentValues extraValues)
    {
        db.update(entity.tableName(), SQLiteDatabase.CONFLICT_REPLACE, withoutNullValues(buildValues(entity, extraValues)), entity.primaryKeyColumnName() + " =  ? ", entity.primaryKeyValue());
    }

    /**
     * The existence check and the write are separate statements; inside updateAllInTransaction
     * they share one transaction.
     */
    public static void upsertEntity(@NonNull final BriteDatabase db,
                                    @NonNull final UpdatableDbEntity entity,
                                    @Nullable final ContentValues extraValues)
    {
        if (exists(db, entity))
        {
            updateEntity(db, entity, extraValues);
        }
        else
        {
            insertEntity(db, entity, extraValues);
        }
    }

    /**
     * Collects extra_* column values for the insert and update methods; the constructor is
     * package-private, so only this package can create one.
     */
    public static class ExtrasBuilder
    {
        private ContentValues values = new ContentValues();

        ExtrasBuilder()
        {
        }

        public ExtrasBuilder withContainerId(String containerId)
        {
            values.put("extra_container_id", containerId);
            return this;
        }

        /**
         * Returns the builder's own ContentValues, not a copy, so later with-calls change the
         * object already built.
         */
        public ContentValues build()
        {
            return values;
        }

        public ExtrasBuilder withDeletionStatus(String deletionStatus)
        {
            values.put("extra_deletion_status", deletionStatus);
            return this;
        }

        /**
         * Stamps the time of this call in epoch milliseconds, not the time of the later insert.
         */
        public ExtrasBuilder withInsertionTime()
        {
            values.put("extra_insertion_time", System.currentTimeMillis());
            return this;
        }

        public ExtrasBuilder withIssueType(String issueType)
        {
            values.put("extra_issue_type", issueType);
            return this;
        }

        public ExtrasBuilder withIssueId(String issueId)
        {
            values.put("extra_issue_id", issueId);
            return this;
        }

        /**
         * Writes the same extra_issue_type key as withIssueType, so whichever runs last wins.
         */
        public ExtrasBuilder withIssueTypeOption(String issueTypeOption)
        {
            values.put("extra_issue_type", issueTypeOption);
            return this;
        }

        public ExtrasBuilder withPageNumber(int pageNumber)
        {
            values.put("extra_page_number", pageNumber);
            return this;
        }

        public ExtrasBuilder withPageSize(int pageSize)
        {
            values.put("extra_page_size", pageSize);
            return this;
        }

        public ExtrasBuilder withParentFolderType(String parentFolderType)
        {
            values.put("extra_parent_folder_type", parentFolderType);
            return this;
        }

        public ExtrasBuilder withParentFolderViewOption(String parentFolderViewOption)
        {
            values.put("extra_parent_folder_view_option", parentFolderViewOption);
            return this;
        }

        public ExtrasBuilder withParentPermissionType(String parentPermissionType)
        {
            values.put("extra_parent_permission_type", parentPermissionType);
            return this;
        }

        public ExtrasBuilder withProjectId(String projectId)
        {
            values.put("extra_project_id", projectId);
            return this;
        }

        /**
         * A null counter is stored as a null value, which withoutNullValues then drops on the
         * update path.
         */
        public ExtrasBuilder withSyncCounter(Integer counter)
        {
            values.put("extra_sync_counter", counter);
            return this;
        }

        /**
         * syncStatus must not be null, since its getValue is called here.
         */
        public ExtrasBuilder withSyncStatus(SyncStatus syncStatus)
        {
            values.put("extra_sync_status", syncStatus.getValue());
            return this;
        }
    }

}
