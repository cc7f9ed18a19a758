/*
 * Parcelable attributes of a section edit: an optional status string and an optional assignee
 * list, either of which may be null. create passes both straight through, and typeAdapter returns
 * the Gson adapter for this type.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class EditSectionRequestAttributes implements Parcelable {

    /**
     * EditSectionRequest's factories set one of these fields and leave the other null.
     */
    public static EditSectionRequestAttributes create(@Nullable final java.lang.String status,
                                                      @Nullable final List<ChecklistAssignee> assignees) {
        return new AutoValue_EditSectionRequestAttributes(status, assignees);
    }

    public static TypeAdapter<EditSectionRequestAttributes> typeAdapter(final Gson gson) {
        return new $AutoValue_EditSectionRequestAttributes.GsonTypeAdapter(gson);
    }

    /**
     * @return The status.
     */
    @Nullable
    public abstract java.lang.String status();

    /**
     * @return The assignees list.
     */
    @Nullable
    public abstract List<ChecklistAssignee> assignees();
}
