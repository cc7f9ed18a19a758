/*
 * Pairs a checklist's attribute block with its relationships for a create request. The create
 * factory builds the relationships from the container and template ids through
 * CreateChecklistRelationships.create, so create always supplies relationships, while attributes
 * may be null.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CreateChecklistData implements Parcelable {

  public static CreateChecklistData create(String containerId, String templateId,
      CreateChecklistAttributes attributes) {

    CreateChecklistRelationships relationships = CreateChecklistRelationships.create(containerId,
        templateId);
    // The constructor takes attributes first and relationships second.
    return new AutoValue_CreateChecklistData(attributes, relationships);
  }

  @Nullable
  public abstract CreateChecklistAttributes attributes();

  public abstract CreateChecklistRelationships relationships();

  public static TypeAdapter<CreateChecklistData> typeAdapter(Gson gson) {
    return new $AutoValue_CreateChecklistData.GsonTypeAdapter(gson);
  }
}
