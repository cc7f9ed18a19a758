/*
 * Base model for the attributes of an issue comment: its body, author and timestamps. The
 * ColumnName annotations tie each accessor to its database column, and subclasses provide the
 * ContentValues conversion and a builder whose setters chain through the self-type T.
 */
package com.evrinex.bim.docs.data.model.issue.activities.base;

import android.content.ContentValues;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.activities.IssueActivityAttributes;

import com.gabrielittner.auto.value.cursor.ColumnName;

/**
 * Abstract base class for representing comment attributes for issue comments.
 */
public abstract class BaseIssueCommentAttributes implements IssueActivityAttributes, Parcelable {

    @ColumnName("body")
    public abstract String body();

    /**
     * Only updatedAt and syncedAt are marked nullable; body, createdAt and createdBy carry no such
     * annotation.
     */
    @Nullable
    @ColumnName("updated_at")
    public abstract String updatedAt();

    @ColumnName("created_at")
    @Override
    public abstract String createdAt();

    @ColumnName("created_by")
    @Override
    public abstract String createdBy();

    @ColumnName("synced_at")
    @Nullable
    public abstract String syncedAt();

    public abstract ContentValues toContentValues();

    public abstract BaseBuilder toBuilder();

    public abstract static class BaseBuilder<T extends BaseBuilder> {

        public abstract T setBody(String body);

        public abstract T setUpdatedAt(String updatedAt);

        public abstract T setCreatedAt(String createdAt);

        public abstract T setCreatedBy(String createdBy);

        public abstract T setSyncedAt(String syncedAt);

        public abstract BaseIssueCommentAttributes build();
    }
}
