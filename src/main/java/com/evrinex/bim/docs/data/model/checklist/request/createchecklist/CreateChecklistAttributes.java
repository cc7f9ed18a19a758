/*
 * Holds the attribute block of a checklist-creation request and builds it from richer entities.
 * The create factory turns an AssigneeEntity into a one-entry assignee list and an LbsEntity into
 * its id string, then passes these with the other values to the AutoValue_ constructor. Every
 * attribute may be null, Gson serialization goes through the adapter returned by typeAdapter, and
 * instances are Parcelable.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class CreateChecklistAttributes implements Parcelable {

  public static CreateChecklistAttributes create(String uuid, String title, AssigneeEntity assignee,
      LbsEntity locationEntity, String scheduledDate,
      List<OfflineChecklistSectionData> sections) {
    // Stays null when no assignee is given, so assignees() returns null rather than an empty list;
    // a given assignee yields a list of exactly one entry.
    ArrayList<CreateChecklistAssignee> assignees = null;
    if (assignee != null) {
      assignees = new ArrayList<>();
      assignees.add(CreateChecklistAssignee.create(assignee.oxygenId(),
          assignee.getUserType().type(), assignee.nameRaw()));
    }

    // Only the location's id is kept, and a null entity leaves location null.
    String location = null;
    if (locationEntity != null) {
      location = locationEntity.id();
    }

    return new AutoValue_CreateChecklistAttributes(uuid, title, assignees, location,
        scheduledDate, sections);
  }

  @Nullable
  public abstract String uuid();

  @Nullable
  public abstract String title();

  @Nullable
  public abstract List<CreateChecklistAssignee> assignees();

  @Nullable
  public abstract String location();

  @Nullable
  public abstract String scheduledDate();

  @Nullable
  public abstract List<OfflineChecklistSectionData> sections();

  public static TypeAdapter<CreateChecklistAttributes> typeAdapter(Gson gson) {
    return new $AutoValue_CreateChecklistAttributes.GsonTypeAdapter(gson);
  }
}
