/*
 * Wraps an optional list of Relationship items, which is the type of each of the three groups in
 * BaseIssueRelationships.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class RelationshipList implements Parcelable {

    /**
     * Null when the JSON had no "data" member or had null there, and preserved as null through a
     * Parcel.
     */
    @Nullable
    public abstract List<Relationship> data();

    /**
     * @param data our list of Relationship items.
     * @return a new instance of RelationshipList.
     */
    public static RelationshipList create(final List<Relationship> data) {
        return new AutoValue_RelationshipList(data);
    }

    public static TypeAdapter<RelationshipList> typeAdapter(final Gson gson) {
        return new $AutoValue_RelationshipList.GsonTypeAdapter(gson);
    }
}
