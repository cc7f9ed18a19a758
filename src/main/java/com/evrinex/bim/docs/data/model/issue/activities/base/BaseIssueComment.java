/*
 * Base model for an issue comment stored as a row of the issue_comment table and keyed by its id
 * column. It fixes the activity type to Comment and derives both sync-status enums from one
 * nullable extra_sync_status string, so subclasses supply only the abstract values, the
 * ContentValues conversion and a builder.
 */
package com.evrinex.bim.docs.data.model.issue.activities.base;

import android.content.ContentValues;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.Syncable;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.issue.activities.IssueActivity;
import com.evrinex.bim.docs.data.model.issue.activities.IssueActivityType;

import com.gabrielittner.auto.value.cursor.ColumnName;

import sync2.RfiSyncStatus;

/**
 * Abstract base class for representing issue comments.
 */
public abstract class BaseIssueComment extends IssueActivity implements DbEntity, Syncable, Parcelable {
    @Override
    public IssueActivityType getType() {
        return IssueActivityType.Comment;
    }

    @Override
    public String primaryKeyColumnName() {
        return "id";
    }

    @Override
    public String primaryKeyValue() {
        return id();
    }

    @Override
    public abstract String id();

    @Override
    public String tableName() {
        return "issue_comment";
    }

    @Override
    public abstract BaseIssueCommentAttributes attrs();

    @ColumnName("extra_sync_status")
    @Nullable
    public abstract String syncStatus();

    /**
     * Reads the same extra_sync_status string that getRfiSyncStatus converts, so both status views
     * come from one stored value; SyncStatus.getByValue decides what a null string maps to.
     */
    @Override
    public SyncStatus getSyncStatus() {
        return SyncStatus.getByValue(syncStatus());
    }

    @Override
    public RfiSyncStatus getRfiSyncStatus() {
        // The stored sync status value, converted on every call.
        return RfiSyncStatus.Companion.fromValue(syncStatus());
    }

    @Override
    public abstract ContentValues toContentValues();

    public abstract BaseBuilder toBuilder();

    /**
     * T is the concrete builder type, so each setter returns that subclass for chaining; S limits
     * setAttrs to the matching attributes subclass.
     */
    public abstract static class BaseBuilder<T extends BaseBuilder, S extends BaseIssueCommentAttributes> {
        public abstract T setId(String value);

        public abstract T setContainerId(String value);

        public abstract T setSyncStatus(String eitherCreatedEditedOrDeleted);

        public abstract T setAttrs(S value);

        public abstract T setIssueTypeRaw(String issueTypeRaw);

        public abstract BaseIssueComment build();
    }
}
