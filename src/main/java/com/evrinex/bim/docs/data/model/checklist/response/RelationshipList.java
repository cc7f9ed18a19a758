/*
 * Wraps the data array of references for one kind of relationship. data is nullable, so callers
 * must handle a missing list as well as an empty one.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * RelationshipList AutoValue model class.
 *
 */
@AutoValue
public abstract class RelationshipList implements Parcelable {
    @Nullable
    public abstract List<Relationship> data();

    /**
     * Accepts null for data.
     */
    public static RelationshipList create(List<Relationship> data) {
        return new AutoValue_RelationshipList(data);
    }

    public static TypeAdapter<RelationshipList> typeAdapter(Gson gson) {
        return new $AutoValue_RelationshipList.GsonTypeAdapter(gson);
    }
}
