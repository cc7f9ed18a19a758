/*
 * Value type for a point whose x, y and z coordinates may each be missing. Values can be made from
 * plain values with create, step by step with the Builder, or from a Cursor whose columns are
 * named x, y and z. JSON goes through the private GsonTypeAdapter, which uses the same short keys,
 * and Parcel support comes from AutoValue_Location. Outside code can reach this JSON format only
 * through typeAdapter.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.io.IOException;

public abstract class Location implements Parcelable {

    /**
     * The cursor column and the JSON key are both "x", so renaming one without the other would
     * split the two formats.
     */
    @Nullable
    @ColumnName("x")
    public abstract Double valX();

    @Nullable
    @ColumnName("y")
    public abstract Double valY();

    @Nullable
    @ColumnName("z")
    public abstract Double valZ();

    public abstract ContentValues toContentValues();

    public static Builder builder() {
        return new $$$$AutoValue_Location.Builder();
    }

    public static Location create(
            @Nullable Double valX,
            @Nullable Double valY,
            @Nullable Double valZ) {
        return new AutoValue_Location(valX, valY, valZ);
    }

    /**
     * Each call returns a new instance of the private adapter, bound to the Gson passed in.
     */
    public static TypeAdapter<Location> typeAdapter(final Gson gson) {
        return new GsonTypeAdapter(gson);
    }

    /**
     * Every setter takes a nullable Double and returns the Builder, so calls can be chained before
     * build().
     */
    public abstract static class Builder {
        public abstract Builder setValX(@Nullable Double valX);
        public abstract Builder setValY(@Nullable Double valY);
        public abstract Builder setValZ(@Nullable Double valZ);
        public abstract Location build();
    }

    public static Location create(Cursor cursor) {
        return $$$AutoValue_Location.createFromCursor(cursor);
    }

    /**
     * Skips null and string values, so only numeric coordinates are read.
     */
    private final static class GsonTypeAdapter extends TypeAdapter<Location> {
        /**
         * Three separate Double adapters from the same Gson, one for each coordinate.
         */
        private final TypeAdapter<Double> mValXAdapter;
        private final TypeAdapter<Double> mValYAdapter;
        private final TypeAdapter<Double> mValZAdapter;

        public GsonTypeAdapter(final Gson gson) {
            mValXAdapter = gson.getAdapter(Double.class);
            mValYAdapter = gson.getAdapter(Double.class);
            mValZAdapter = gson.getAdapter(Double.class);
        }

        @Override
        public void write(final JsonWriter out, final Location object) throws IOException {
            // Only non-null coordinates are written; for example a Location with only valY 2.0
            // becomes {"y":2.0}, and reading that gives back (null, 2.0, null).
            out.beginObject();
            if (object.valX() != null) {
                out.name("x");
                mValXAdapter.write(out, object.valX());
            }
            if (object.valY() != null) {
                out.name("y");
                mValYAdapter.write(out, object.valY());
            }
            if (object.valZ() != null) {
                out.name("z");
                mValZAdapter.write(out, object.valZ());
            }
            out.endObject();
        }

        @Override
        public Location read(final JsonReader in) throws IOException {
            in.beginObject();

            // All three start at null, which is the value a coordinate keeps when its key is
            // missing, null or a string.
            Double defaultValXValue = null;
            Double defaultValYValue = null;
            Double defaultValZValue = null;

            while (in.hasNext()) {
                final String jsonKey = in.nextName();
                // Both tokens are checked before the key, so {"x":"1.5","y":2} yields x null and y
                // 2.0; a quoted number is dropped rather than parsed.
                if (in.peek() == JsonToken.NULL || in.peek() == JsonToken.STRING) {
                    in.skipValue();
                    continue;
                }

                switch (jsonKey) {
                    case "x": {
                        defaultValXValue = mValXAdapter.read(in);
                        break;
                    }
                    case "y": {
                        defaultValYValue = mValYAdapter.read(in);
                        break;
                    }
                    case "z": {
                        defaultValZValue = mValZAdapter.read(in);
                        break;
                    }
                    // Keys other than x, y and z are skipped, so extra members do not stop
                    // parsing.
                    default: {
                        in.skipValue();
                        break;
                    }
                }
            }

            in.endObject();
            // Going through create means a parsed value is the same Parcelable AutoValue_Location
            // type as one built in code.
            return create(
                    defaultValXValue,
                    defaultValYValue,
                    defaultValZValue);
        }
    }
}
