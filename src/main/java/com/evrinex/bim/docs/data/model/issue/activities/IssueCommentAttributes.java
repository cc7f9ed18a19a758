/*
 * AutoValue attribute record for an issue comment. It adds an issue id from the "issue_id" column
 * to the five properties inherited from BaseIssueCommentAttributes.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.database.Cursor;

import com.gabrielittner.auto.value.cursor.ColumnName;

import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueCommentAttributes;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class IssueCommentAttributes extends BaseIssueCommentAttributes {

    @ColumnName("issue_id")
    public abstract String issueId();

    public static Builder builder() {
        return new AutoValue_IssueCommentAttributes.Builder();
    }

    public static TypeAdapter<IssueCommentAttributes> typeAdapter(Gson gson) {
        return new AutoValue_IssueCommentAttributes.GsonTypeAdapter(gson);
    }

    public static IssueCommentAttributes create(Cursor cursor) {
        return AutoValue_IssueCommentAttributes.createFromCursor(cursor);
    }

    /**
     * Parameters arrive as updatedAt then cursorId but go to the generated constructor as cursorId
     * then updatedAt, which matches its property order. If either order is edited, the two must be
     * kept in step.
     */
    public static IssueCommentAttributes create(String body, String createdAt, String createdBy,
                                                String issueId, String updatedAt, String cursorId) {
        return new AutoValue_IssueCommentAttributes(body, createdAt, createdBy, issueId, cursorId, updatedAt);
    }

    @Override
    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder extends BaseBuilder<Builder> {
        @Override
        public abstract IssueCommentAttributes build();

        public abstract Builder setIssueId(String issueId);
    }
}
