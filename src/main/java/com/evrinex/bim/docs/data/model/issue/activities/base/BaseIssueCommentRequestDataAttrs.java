/*
 * Base request attributes for an issue comment, holding the comment body and creation time, built
 * through a builder whose setters return the concrete type T.
 */
package com.evrinex.bim.docs.data.model.issue.activities.base;

import android.os.Parcelable;

import com.gabrielittner.auto.value.cursor.ColumnName;

/**
 * Representing the request attributes for an issue comment.
 */
public abstract class BaseIssueCommentRequestDataAttrs implements Parcelable {

    public abstract String body();

    /**
     * Only createdAt is mapped to a named column, created_at.
     */
    @ColumnName("created_at")
    public abstract String createdAt();

    public abstract BaseBuilder toBuilder();

    public abstract static class BaseBuilder<T extends BaseBuilder> {

        public abstract T setBody(String body);

        public abstract T setCreatedAt(String createdAt);

        public abstract BaseIssueCommentRequestDataAttrs build();
    }
}
