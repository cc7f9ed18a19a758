/*
 * Holds a checklist assignee's id, optional type, name and inheritance flag. It can be built from
 * factories, JSON through the Gson adapter, or a database cursor, and it writes itself back
 * through toContentValues.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.user.Assignee;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

public abstract class ChecklistAssignee implements Parcelable {

    /**
     * A null user type leaves the type null. Otherwise the type's numeric value is wrapped in a
     * ChecklistAssigneeType.
     */
    public static ChecklistAssignee create(final String oxygenId,
                                           final Assignee.UserType type,
                                           final String name,
                                           Boolean isInherited) {
        ChecklistAssigneeType checklistAssigneeType = null;
        if (type != null) {
            checklistAssigneeType = ChecklistAssigneeType.create(type.type());
        }
        return new AutoValue_ChecklistAssignee(oxygenId, checklistAssigneeType, name, isInherited);
    }

    /**
     * Leaves both type and isInherited null.
     */
    public static ChecklistAssignee create(final String oxygenId, final String name) {
        return new AutoValue_ChecklistAssignee(oxygenId, null, name, null);
    }

    public static TypeAdapter<ChecklistAssignee> typeAdapter(Gson gson) {
        return new $AutoValue_ChecklistAssignee.GsonTypeAdapter(gson);
    }

    /**
     * Rebuilds the assignee from the cursor's current row.
     */
    public static ChecklistAssignee create(Cursor cursor) {
        return $$$AutoValue_ChecklistAssignee.createFromCursor(cursor);
    }

    /**
     * The JSON key is assigneeId, while the accessor name is oxygenId.
     */
    @SerializedName("assigneeId")
    @Nullable
    public abstract String /* oxygen id */ oxygenId();

    /**
     * The four-argument create still fills this deprecated field.
     */
    @Deprecated @Nullable
    public abstract ChecklistAssigneeType type();

    @Nullable
    public abstract String name();

    /**
     * Whether or not the assignee is inherited
     */
    @Nullable
    public abstract Boolean isInherited();

    public abstract ContentValues toContentValues();

}
