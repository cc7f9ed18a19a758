/*
 * Represents one record from a response's included list. It holds an id, a raw server type string,
 * optional relationships, and attributes kept as an untyped JsonObject. getType maps the raw
 * string to an IncludedItemType, and create does the reverse mapping when an item is built in
 * code.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.BaseEmptyColumnAdapter;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonObject;

import com.gabrielittner.auto.value.cursor.ColumnName;

/**
 * Included item of a checklist response.
 *
 */
@AutoValue
public abstract class IncludedItem {

    public abstract String id();

    @ColumnName(value = "type")
    public abstract String typeRaw();

    public abstract @Nullable ChecklistRelationships relationships();

    public abstract @Nullable JsonObject attributes();

    /**
     * Returns null, after logging an error, when typeRaw matches none of the known server names.
     * For example, "instance_items" yields Item, while an unrecognised string yields null.
     */
    public @Nullable IncludedItemType getType() {
        return IncludedItemType.findByServerName(typeRaw());
    }

    public static IncludedItem create(String id,
            IncludedItemType type,
            JsonObject attributes,
            ChecklistRelationships relationships) {

        // type must be non-null, because its server name is read here to fill typeRaw.
        return new AutoValue_IncludedItem(id, type.getServerName(), attributes, relationships);
    }

    public static TypeAdapter<IncludedItem> typeAdapter(Gson gson) {
        return new AutoValue_IncludedItem.GsonTypeAdapter(gson);
    }

    /**
     * Column adapter for relationships.
     */
    public static class RelationshipEmptyColumnAdapter extends BaseEmptyColumnAdapter<ChecklistRelationships> {}
}
