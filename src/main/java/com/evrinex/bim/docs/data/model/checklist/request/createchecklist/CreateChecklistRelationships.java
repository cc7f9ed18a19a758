/*
 * Builds the relationships of a checklist-creation request: a container link and a createdFrom
 * link, each a DataTypeIdContainer tagged with a type. create pairs containerId with the
 * CONTAINERS type and templateId with the TEMPLATES type. Swapping the two arguments would tag the
 * template id as a container and the container id as a template.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.base.DataTypeId;
import com.evrinex.bim.docs.data.model.base.DataTypeIdContainer;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CreateChecklistRelationships implements Parcelable {

  public static CreateChecklistRelationships create(String containerId, String templateId) {

    DataTypeIdContainer container = DataTypeIdContainer.create(DataTypeId.Type.CONTAINERS, containerId);
    DataTypeIdContainer createdFrom = DataTypeIdContainer.create(DataTypeId.Type.TEMPLATES, templateId);

    return new AutoValue_CreateChecklistRelationships(container, createdFrom);
  }

  public abstract DataTypeIdContainer container();

  public abstract DataTypeIdContainer createdFrom();

  public static TypeAdapter<CreateChecklistRelationships> typeAdapter(Gson gson) {
    return new $AutoValue_CreateChecklistRelationships.GsonTypeAdapter(gson);
  }
}
