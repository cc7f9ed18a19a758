/*
 * AutoValue attribute record for an RFI comment. It adds the RFI id, read from the "rfi_id"
 * column, to the properties inherited from BaseIssueCommentAttributes.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.database.Cursor;

import com.gabrielittner.auto.value.cursor.ColumnName;

import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueCommentAttributes;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class RfiCommentAttributes extends BaseIssueCommentAttributes {

    @ColumnName("rfi_id")
    public abstract String rfiId();

    public static Builder builder() {
        return new AutoValue_RfiCommentAttributes.Builder();
    }

    public static TypeAdapter<RfiCommentAttributes> typeAdapter(Gson gson) {
        return new AutoValue_RfiCommentAttributes.GsonTypeAdapter(gson);
    }

    public static RfiCommentAttributes create(Cursor cursor) {
        return AutoValue_RfiCommentAttributes.createFromCursor(cursor);
    }

    /**
     * As in IssueCommentAttributes, updatedAt and cursorId trade places on the way to the
     * generated constructor, so any edit must keep both orders aligned.
     */
    public static RfiCommentAttributes create(String body, String createdAt, String createdBy,
                                              String rfiId, String updatedAt, String cursorId) {
        return new AutoValue_RfiCommentAttributes(body, createdAt, createdBy, rfiId, cursorId, updatedAt);
    }

    /**
     * Returns a builder seeded with every current value, so setRfiId or an inherited setter can
     * change one property before build().
     */
    @Override
    public abstract RfiCommentAttributes.Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder extends BaseBuilder<Builder> {
        @Override
        public abstract RfiCommentAttributes build();

        public abstract Builder setRfiId(String rfiId);
    }
}
