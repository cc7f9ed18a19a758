/*
 * Holds a changeset's attributes: creation and sync times, the creator, the raw event string and
 * the set of changes. It is an AutoValue record read from JSON through a generated Gson adapter or
 * from a cursor, and written as ContentValues. The raw event string is stored unchanged and mapped
 * to the Event enum only when event() is called.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class IssueChangeSetAttributes implements IssueActivityAttributes {

    @Override
    @com.google.gson.annotations.SerializedName("created_at")
    public abstract String createdAt();

    @Override
    @com.google.gson.annotations.SerializedName("created_by")
    public abstract String createdBy();

    @com.google.gson.annotations.SerializedName("synced_at")
    public abstract String syncedAt();

    /**
     * Kept as the raw string so an unrecognised event still round-trips through JSON and the
     * database.
     */
    @com.google.gson.annotations.SerializedName("event")
    public abstract String eventRaw();

    public abstract IssueChanges changes();

    @Nullable
    public Event event() {
        return Event.findByValue(this.eventRaw());
    }

    public abstract ContentValues toContentValues();

    public static TypeAdapter<IssueChangeSetAttributes> typeAdapter(final Gson gson) {
        return new AutoValue_IssueChangeSetAttributes.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new AutoValue_IssueChangeSetAttributes.Builder();
    }

    @SuppressWarnings("ParameterHidesMemberVariable")
    public static IssueChangeSetAttributes create(final String createdAt,
                                                  final String createdBy,
                                                  final String eventString,
                                                  final String syncedAt,
                                                  final IssueChanges changes) {
        return new AutoValue_IssueChangeSetAttributes(createdAt, createdBy, eventString, syncedAt, changes);
    }

    public static IssueChangeSetAttributes create(Cursor cursor) {
        return AutoValue_IssueChangeSetAttributes.createFromCursor(cursor);
    }

    /**
     * Definition of event types
     */
    public enum Event {
        Create("create"),
        Update("update");

        private final String mValue;

        Event(String value) {
            this.mValue = value;
        }

        @Nullable
        public static Event findByValue(@Nullable String event) {
            // A null input matches no value. It returns null without logging, so only non-null
            // unknown values are logged as errors; for example, "delete" logs and returns null.
            for (Event e : Event.values()) {
                if (e.mValue.equals(event)) {
                    return e;
                }
            }
            if (event != null) {
                timber.log.Timber.e("Unsupported event (%s) requested", event);
            }
            return null;
        }
    }

    @SuppressWarnings("ParameterHidesMemberVariable")
    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setCreatedAt(String createdAt);

        public abstract Builder setCreatedBy(String createdBy);

        public abstract Builder setSyncedAt(String syncedAt);

        public abstract Builder setEventRaw(String event);

        public abstract Builder setChanges(IssueChanges changes);

        public abstract IssueChangeSetAttributes build();
    }
}
