/*
 * Pairs a resource id with its type string. The pair can be parcelled and can be read or written
 * by Gson through typeAdapter.
 */
package com.evrinex.bim.docs.data.model.base;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class DataTypeId implements Parcelable {
    /**
     * Enum with value of "type" property. Can be one of
     * {@link #CONTAINERS}, {@link #TEMPLATES},
     * or {@link #LABORS}
     */
    public enum Type {
        CONTAINERS("containers"),
        TEMPLATES("templates"),
        LABORS("labors");

        private final String mValue;

        Type(String value) {
            mValue = value;
        }

        public String value() {
            return mValue;
        }
    }

    public abstract String type();

    public abstract String id();

    public static DataTypeId create(Type type, String id) {
        // Stores type.value() rather than the enum, so type() returns a string such as "labors".
        return new AutoValue_DataTypeId(type.value(), id);
    }

    public static TypeAdapter<DataTypeId> typeAdapter(Gson gson) {
        return new $AutoValue_DataTypeId.GsonTypeAdapter(gson);
    }
}
