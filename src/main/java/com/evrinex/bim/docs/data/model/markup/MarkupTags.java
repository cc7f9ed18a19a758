package com.evrinex.bim.docs.data.model.markup;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * MarkupTags: The tags object used by markups.
 */
@AutoValue
public abstract class MarkupTags implements Parcelable {

    /**
     * Create Builder static constructor.
     *
     * @return Returns the MarkupTags Builder.
     */
    public static Builder builder() {
        // Both properties are @Nullable, so either may be left unset before build().
        return new AutoValue_MarkupTags.Builder();
    }

    /**
     * Create MarkupTags static constructor. A convenience method for creating new markup tags.
     *
     * @param resourceEmbed the markup's resource embed.
     * @param startingRevision the markup's starting revision.
     * @return returns the generated MarkupTags object.
     */
    public static MarkupTags create(String resourceEmbed, String startingRevision) {
        // resourceEmbed comes first, then startingRevision. Both are strings, so swapped arguments
        // still compile. Either may be null.
        return new AutoValue_MarkupTags(resourceEmbed, startingRevision);
    }

    /**
     * Static constructor which creates a tags object from a cursor.
     *
     * @param cursor The cursor from which to create the item.
     * @return Returns the MarkupTags object.
     */
    public static MarkupTags create(Cursor cursor) {
        // Builds the tags from the columns of the cursor's current row.
        return AutoValue_MarkupTags.createFromCursor(cursor);
    }

    /**
     * Type adapter type adapter.
     *
     * @param gson Gson instance to be used.
     * @return Returns the TypeAdapter so it is type safe.
     */
    public static TypeAdapter<MarkupTags> typeAdapter(Gson gson) {
        // Lets Gson read and write this AutoValue type using the given Gson instance.
        return new AutoValue_MarkupTags.GsonTypeAdapter(gson);
    }

    /**
     * Retrieves the string resource embed of this markup object.
     *
     * @return string resource embed, json key deprecated.
     */
    @Deprecated
    @Nullable
    @com.google.gson.annotations.SerializedName("resourceEmbed")
    public abstract String resourceEmbed();

    /**
     * Retrieves the markup's starting revision.
     *
     * @return returns the string containing the markup's revision.
     */
    @Nullable
    @com.google.gson.annotations.SerializedName("starting_revision")
    public abstract String startingRevision();

    /**
     * Convert a markup tags object into a builder object for modification.
     *
     * @return Returns the object marked as a Builder.
     */
    public abstract Builder toBuilder();

    /**
     * Return a content value object which contains the value elements and their field names.
     *
     * @return returns the content values object.
     */
    public abstract ContentValues toContentValues();

    /**
     * Builder for this markup tags object.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        /**
         * Sets the resource embed.
         *
         * @param resourceEmbed The string resource embed.
         * @return Returns this object marked as a Builder.
         */
        public abstract Builder setResourceEmbed(String resourceEmbed);

        /**
         * Sets the markup's starting revision.
         *
         * @param startingRevision The string containing the markup's starting revision.
         * @return Returns the object marked as a Builder.
         */
        public abstract Builder setStartingRevision(String startingRevision);

        /**
         * Converts the builder object into a MarkupTags object.
         *
         * @return Returns the MarkupTags object.
         */
        public abstract MarkupTags build();
    }
}
