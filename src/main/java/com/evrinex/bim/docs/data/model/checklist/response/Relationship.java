/*
 * Holds a single reference from a relationship list: the target record's id paired with its raw
 * server type string. getType resolves that string to a known IncludedItemType, returning null for
 * unknown strings. The class is Parcelable so it can travel inside ChecklistRelationships.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

/**
 * A Relationship AutoValue model class.
 *
 */
@AutoValue
public abstract class Relationship implements Parcelable {

    public abstract String id();

    @ColumnName(value = "type")
    public abstract String typeRaw();

    public @Nullable IncludedItemType getType() {
        return IncludedItemType.findByServerName(typeRaw());
    }

    /**
     * type is the raw server name, such as "instance_sections", not an enum value.
     */
    public static Relationship create(String id, String type) {
        return new AutoValue_Relationship(id, type);
    }

    public static TypeAdapter<Relationship> typeAdapter(Gson gson) {
        return new $AutoValue_Relationship.GsonTypeAdapter(gson);
    }
}
