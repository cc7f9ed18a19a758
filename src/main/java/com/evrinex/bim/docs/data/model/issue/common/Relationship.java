/*
 * Value type that points to another item by id and a raw type string, with getType turning the raw
 * string into an IssueActivityType through IssueActivityType.findByServerName.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.activities.IssueActivityType;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

public abstract class Relationship implements Parcelable {

    public abstract String id();

    @ColumnName("type")
    public abstract String typeRaw();

    @Nullable
    public IssueActivityType getType() {
        return IssueActivityType.findByServerName(typeRaw());
    }

    public static Relationship create(final String id, final String typeRaw) {
        return new AutoValue_Relationship(id, typeRaw);
    }

    public static TypeAdapter<Relationship> typeAdapter(final Gson gson) {
        return new $AutoValue_Relationship.GsonTypeAdapter(gson);
    }
}
