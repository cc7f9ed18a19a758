/*
 * Wraps an optional list of Relationship references. Parcelling writes a flag first so a null list
 * stays null, and Gson uses typeAdapter.
 */
package com.evrinex.bim.docs.data.model.base;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class RelationshipList implements Parcelable {
    @Nullable
    public abstract List<Relationship> data();

    public static RelationshipList create(List<Relationship> data) {
        return new AutoValue_RelationshipList(data);
    }

    public static TypeAdapter<RelationshipList> typeAdapter(Gson gson) {
        return new $AutoValue_RelationshipList.GsonTypeAdapter(gson);
    }
}
