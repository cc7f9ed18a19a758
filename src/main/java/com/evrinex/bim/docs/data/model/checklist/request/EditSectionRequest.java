/*
 * Builds the parcelable body of a section edit request as three layers, request, data and
 * attributes, each wrapping the next. The public factories cover a status-only change and an
 * assignee-only change, and both go through the private create(status, assignees), which leaves
 * the other field null.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionStatus;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils2;

public abstract class EditSectionRequest implements Parcelable {

    public static EditSectionRequest create(final EditSectionRequestData data) {
        return new AutoValue_EditSectionRequest(data);
    }

    public static TypeAdapter<EditSectionRequest> typeAdapter(final Gson gson) {
        return new $AutoValue_EditSectionRequest.GsonTypeAdapter(gson);
    }

    public static EditSectionRequest create(ChecklistSectionStatus status) {
        // Assignees stay null here, so only the status value is set.
        return create(status.value(), null);
    }

    public static EditSectionRequest create(final AssigneeEntity member) {
        List<ChecklistAssignee> assignees = new ArrayList<>();
        // For a null member, or one whose isInherited() AppUtils2.isTrue accepts, the assignees
        // field is an empty list, not null.
        if (member != null && !AppUtils2.isTrue(member.isInherited())) {
            assignees.add(ChecklistAssignee.create(member.oxygenId(), member.getUserType(),
                                                   member.nameRaw(), null));
        }
        return create(null, assignees);
    }

    private static EditSectionRequest create(@Nullable final String status,
                                             @Nullable final List<ChecklistAssignee> assignees) {
        return create(EditSectionRequestData.create(EditSectionRequestAttributes.create(status, assignees)));
    }

    /**
     * @return The data for the request.
     */
    public abstract EditSectionRequestData data();
}
