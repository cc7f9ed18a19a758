/*
 * Wraps CreateChecklistData as the top-level data member of a create-from-template request. The
 * factory passes its arguments straight to CreateChecklistData.create, so one call builds the
 * whole nested request of data, attributes and relationships. Gson serialization uses the adapter
 * from typeAdapter.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CreateChecklistFromTemplateRequest implements Parcelable {

  public static CreateChecklistFromTemplateRequest create(String containerId, String templateId,
      CreateChecklistAttributes attributes) {

    CreateChecklistData data = CreateChecklistData.create(containerId, templateId, attributes);
    return new AutoValue_CreateChecklistFromTemplateRequest(data);
  }

  public abstract CreateChecklistData data();

  public static TypeAdapter<CreateChecklistFromTemplateRequest> typeAdapter(Gson gson) {
    return new $AutoValue_CreateChecklistFromTemplateRequest.GsonTypeAdapter(gson);
  }
}
