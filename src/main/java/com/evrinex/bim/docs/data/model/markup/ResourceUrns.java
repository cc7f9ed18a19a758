package com.evrinex.bim.docs.data.model.markup;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * ResourceUrns: A class mapping to our database and JSON object to hold the SVG and screen capture URNs of a markup.
 */
@AutoValue
public abstract class ResourceUrns implements Parcelable {

    /**
     * Builder static to create the resource urns object.
     *
     * @return The Builder which will generate the class.
     */
    public static Builder builder() {
        // Neither svg nor screenCapture is @Nullable. The AutoValue builder rejects a null
        // argument and fails build() if either one is unset.
        return new AutoValue_ResourceUrns.Builder();
    }

    /**
     * Create resource urns static constructor for creating a resource urns object.
     *
     * @param svg The SVG URN
     * @param screenCapture The screen capture URN.
     * @return The ResourceUrns object
     */
    public static ResourceUrns create(String svg, String screenCapture) {
        // Going through the builder applies the same null checks, so create(svg, null) throws
        // NullPointerException.
        return builder()
                .setSvg(svg)
                .setScreenCapture(screenCapture)
                .build();
    }

    /**
     * Create the resource urns object from a cursor.
     * @param cursor The cursor from which to create the item.
     * @return The ResourceUrns object
     */
    public static ResourceUrns create(Cursor cursor) {
        // Builds the URNs from the columns of the cursor's current row.
        return AutoValue_ResourceUrns.createFromCursor(cursor);
    }

    /**
     * Produce a TypeAdapter for this object. Generic convenience method.
     *
     * @param gson The gson parser.
     * @return The TypeAdapter for de/serializing this object.
     */
    public static TypeAdapter<ResourceUrns> typeAdapter(Gson gson) {
        // Lets Gson read and write this AutoValue type using the given Gson instance.
        return new AutoValue_ResourceUrns.GsonTypeAdapter(gson);
    }

    /**
     * Get SVG route associated with the markup.
     * @return The URN for the markup's SVG resource.
     */
    public abstract String svg();

    /**
     * Get screen capture URN associated with the markup.
     * @return The URN for the markup's screen capture.
     */
    @com.google.gson.annotations.SerializedName("screencapture")
    public abstract String screenCapture();

    /**
     * Map this object into a {@link ContentValues} object for adding to the database.
     * @return The ContentValues that represent this object.
     */
    public abstract ContentValues toContentValues();

    /**
     * Builder class for the ResourceUrns object.
     */
    @AutoValue.Builder
    public abstract static class Builder {

        /**
         * Method to set the SVG URN.
         * @param svg The Scalable Vector Graphic URN String.
         * @return The Builder instance.
         */
        public abstract Builder setSvg(String svg);

        /**
         * Method to set the screen capture URN.
         * @param screenCapture The screen capture url String
         * @return The Builder instance.
         */
        public abstract Builder setScreenCapture(String screenCapture);

        /**
         * Build the final ResourceUrns object.
         * @return The ResourceUrns object.
         */
        public abstract ResourceUrns build();
    }
}
