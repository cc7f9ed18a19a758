/*
 * Holds a single checklist with its optional included records. It can be read through the Gson
 * adapter or straight from a JSON string with create(String). It implements the shared
 * sections-and-items interface by exposing its one checklist as a one-element list, so code
 * written for list responses also works here.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.Collections;
import java.util.List;

import app.util.AppUtils2;

/**
 * Checklist response.
 *
 */

@AutoValue
public abstract class ChecklistResponse implements ChecklistSectionsAndItemsResponseInterface {
    public static ChecklistResponse create(ChecklistEntity checklist,
            List<IncludedItem> sectionsAndItems) {
        return new AutoValue_ChecklistResponse(checklist, sectionsAndItems);
    }

    @ColumnName(value = "data")
    public abstract ChecklistEntity checklist();

    @ColumnName(value = "included")
    @Nullable
    @Override
    public abstract List<IncludedItem> includedItems();

    /**
     * Returns an immutable one-element list, so adding or removing through it throws
     * UnsupportedOperationException.
     */
    @Override
    public List<ChecklistEntity> checklistList() {
        return Collections.singletonList(checklist());
    }

    public static TypeAdapter<ChecklistResponse> typeAdapter(Gson gson) {
        return new AutoValue_ChecklistResponse.GsonTypeAdapter(gson);
    }

    /**
     * Parses with the Gson instance from AppUtils2.getAutoValueGson. Gson reports malformed JSON
     * by throwing JsonSyntaxException rather than returning a partial object.
     */
    public static ChecklistResponse create(String checklistResponseJson) {
        return AppUtils2.getAutoValueGson().fromJson(checklistResponseJson, ChecklistResponse.class);
    }
}
