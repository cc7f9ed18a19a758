/*
 * Immutable assignee value with an id and an optional name, built by create and read or written
 * through its Gson adapter; @ColumnName maps oxygenId to the assigneeId column.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

public abstract class EditSectionAssigneeEntity {

    public static EditSectionAssigneeEntity create(final String id, final String name) {
        return new AutoValue_EditSectionAssigneeEntity(id, name);
    }

    @ColumnName("assigneeId")
    public abstract String oxygenId();

    @Nullable
    public abstract String name();

    public static TypeAdapter<EditSectionAssigneeEntity> typeAdapter(final Gson gson) {
        return new AutoValue_EditSectionAssigneeEntity.GsonTypeAdapter(gson);
    }
}
