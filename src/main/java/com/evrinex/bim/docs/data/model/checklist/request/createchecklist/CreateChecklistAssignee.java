/*
 * Public value type for one checklist assignee, with a factory and a hook that gives Gson its
 * adapter.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class CreateChecklistAssignee implements Parcelable {
    public abstract String assigneeId();

    public abstract CreateChecklistAssigneeType type();

    public abstract String name();

    /**
     * Takes the type as a bare Integer and wraps it, so create("u1", 2, "A") yields an assignee
     * whose type().id() is 2.
     */
    public static CreateChecklistAssignee create(
            String assigneeId,
            Integer id,
            String name) {
        return new AutoValue_CreateChecklistAssignee(
                assigneeId,
                CreateChecklistAssigneeType.create(id),
                name);
    }

    public static TypeAdapter<CreateChecklistAssignee> typeAdapter(Gson gson) {
        return new $AutoValue_CreateChecklistAssignee.GsonTypeAdapter(gson);
    }
}
