/*
 * AutoValue comment type whose attributes property is IssueCommentAttributes, read from the
 * "attributes" column. Instances come from the builder, the Gson adapter or a cursor row, and the
 * properties shared with other comments are inherited from BaseIssueComment.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.database.Cursor;

import app.assignee2.ActivityType;
import com.gabrielittner.auto.value.cursor.ColumnName;

import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueComment;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class IssueComment extends BaseIssueComment {

    @Override
    @ColumnName("attributes")
    public abstract IssueCommentAttributes attrs();

    /**
     * Always null for issue comments, whereas RfiComment returns ActivityType.Comment, so callers
     * must handle a null activity type.
     */
    @Override
    public ActivityType getActivityType() {
        return null;
    }

    public static Builder builder() {
        return new AutoValue_IssueComment.Builder();
    }

    public static TypeAdapter<IssueComment> typeAdapter(Gson gson) {
        return new AutoValue_IssueComment.GsonTypeAdapter(gson);
    }

    public static IssueComment create(Cursor cursor) {
        return AutoValue_IssueComment.createFromCursor(cursor);
    }

    @Override
    public abstract Builder toBuilder();

    /**
     * Narrows BaseBuilder's attributes type to IssueCommentAttributes, so setAttrs accepts only
     * issue comment attributes.
     */
    @AutoValue.Builder
    public abstract static class Builder extends BaseBuilder<Builder, IssueCommentAttributes> {
        @Override
        public abstract IssueComment build();

        @Override
        public abstract Builder setAttrs(IssueCommentAttributes attrs);
    }
}
