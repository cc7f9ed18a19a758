/*
 * Holds a reference to another resource by id and type string. It is parcelled by
 * AutoValue_Relationship and read or written by Gson through typeAdapter.
 */
package com.evrinex.bim.docs.data.model.base;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

public abstract class Relationship implements Parcelable {
    public abstract String id();

    /**
     * The resource type.
     */
    @ColumnName("type")
    public abstract String typeRaw();

    public static Relationship create(String id, String typeRaw) {
        return new AutoValue_Relationship(id, typeRaw);
    }

    public static TypeAdapter<Relationship> typeAdapter(Gson gson) {
        return new $AutoValue_Relationship.GsonTypeAdapter(gson);
    }
}
