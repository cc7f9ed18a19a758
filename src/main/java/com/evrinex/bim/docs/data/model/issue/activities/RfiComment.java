/*
 * AutoValue record built from a cursor row, Gson or the builder. Its CommentItem getters read the
 * nested RfiCommentAttributes and the inherited syncStatus value, and its activity type is fixed
 * to Comment.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.database.Cursor;

import androidx.annotation.NonNull;

import app.assignee2.ActivityType;
import app.issue.model.CommentItem;
import com.gabrielittner.auto.value.cursor.ColumnName;
import sync2.RfiSyncStatus;

import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueComment;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * Comment on an RFI, exposing its attributes through the CommentItem interface.
 */
@AutoValue
public abstract class RfiComment extends BaseIssueComment implements CommentItem {

    @Override
    @ColumnName("attributes")
    public abstract RfiCommentAttributes attrs();

    @Override
    public ActivityType getActivityType() {
        return ActivityType.Comment;
    }

    /**
     * Returns the RFI id stored in the attributes, not an id of the comment itself, so comments on
     * the same RFI report the same value here.
     */
    @Override
    @NotNull
    public String getId() {
        return attrs().rfiId();
    }

    @Override
    @NonNull
    public String getRfiBody() {
        return attrs().body();
    }

    /**
     * Converts the inherited syncStatus() value to an RfiSyncStatus through the fromValue method
     * on its Kotlin companion.
     */
    @Override
    @NotNull
    public RfiSyncStatus getRfiSyncStatus() {
        return RfiSyncStatus.Companion.fromValue(syncStatus());
    }

    public static Builder builder() {
        return new AutoValue_RfiComment.Builder();
    }

    public static TypeAdapter<RfiComment> typeAdapter(Gson gson) {
        return new AutoValue_RfiComment.GsonTypeAdapter(gson);
    }

    public static RfiComment create(Cursor cursor) {
        return AutoValue_RfiComment.createFromCursor(cursor);
    }

    /**
     * Copies this comment into a builder, so one property such as attrs can be replaced while the
     * others are kept.
     */
    @Override
    public abstract Builder toBuilder();

    /**
     * Fixes BaseBuilder's attributes type to RfiCommentAttributes, so setAttrs accepts only RFI
     * attributes.
     */
    @AutoValue.Builder
    public abstract static class Builder extends BaseBuilder<Builder, RfiCommentAttributes> {
        @Override
        public abstract RfiComment build();

        @Override
        public abstract Builder setAttrs(RfiCommentAttributes attrs);
    }
}
