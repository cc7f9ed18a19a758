/*
 * Included activity entry holding an id, the server's type string and optional raw JSON
 * attributes. create stores an IssueActivityType as its server name, and getType maps the stored
 * string back through findByServerName.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import androidx.annotation.Nullable;

import com.gabrielittner.auto.value.cursor.ColumnName;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonObject;

@AutoValue
public abstract class IssueIncludedActivity {

    public abstract String id();

    @ColumnName("type")
    public abstract String typeRaw();

    @Nullable
    public abstract JsonObject attributes();

    public static TypeAdapter<IssueIncludedActivity> typeAdapter(Gson gson) {
        return new AutoValue_IssueIncludedActivity.GsonTypeAdapter(gson);
    }

    /**
     * type must be non-null because its server name is read here.
     */
    public static IssueIncludedActivity create(String id, IssueActivityType type,
                                               JsonObject attributes) {
        return new AutoValue_IssueIncludedActivity(id, type.getServerName(), attributes);
    }

    /**
     * Marked nullable because a typeRaw that matches no known activity type can come back as null.
     */
    @Nullable
    public IssueActivityType getType() {
        return IssueActivityType.findByServerName(typeRaw());
    }
}
