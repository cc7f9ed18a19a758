package com.evrinex.bim.docs.data.model.base;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

import com.gabrielittner.auto.value.cursor.ColumnName;

/**
 * Included resource with an id and a raw type; attributes() may be null and needs a check before
 * use.
 */
public abstract class BaseIncludedItem {

    /**
     * The unique identifier of the included resource.
     */
    public abstract String id();

    /**
     * The resource type.
     */
    @ColumnName("type")
    public abstract String typeRaw();

    /**
     * Other properties of the included resource except for id and type.
     */
    @Nullable public abstract JsonObject attributes();
}
