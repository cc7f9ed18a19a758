/*
 * Parcelable single-id value with a factory and a Gson type adapter for reading and writing it as
 * JSON.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ChecklistArchiveIdEntity implements Parcelable {

    public static ChecklistArchiveIdEntity create(final String id) {
        return new AutoValue_ChecklistArchiveIdEntity(id);
    }

    public static TypeAdapter<ChecklistArchiveIdEntity> typeAdapter(Gson gson) {
        return new $AutoValue_ChecklistArchiveIdEntity.GsonTypeAdapter(gson);
    }

    public abstract String id();

}
