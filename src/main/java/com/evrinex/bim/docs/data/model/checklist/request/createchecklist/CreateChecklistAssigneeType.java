/*
 * Public value type wrapping the assignee type's Integer id, with a factory and a Gson adapter
 * hook.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CreateChecklistAssigneeType implements Parcelable {
    public abstract Integer id();

    public static CreateChecklistAssigneeType create(Integer id) {
        return new AutoValue_CreateChecklistAssigneeType(id);
    }

    /**
     * Returns a new adapter on each call, bound to the given Gson for resolving the Integer field.
     */
    public static TypeAdapter<CreateChecklistAssigneeType> typeAdapter(Gson gson) {
        return new $AutoValue_CreateChecklistAssigneeType.GsonTypeAdapter(gson);
    }
}
