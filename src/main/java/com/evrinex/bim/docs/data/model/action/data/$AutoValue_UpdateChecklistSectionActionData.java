/*
 * Describes an edit to one section of a checklist: container id, checklist id, section id and an
 * EditSectionRequest. The nested Gson adapter writes all four under container_id, checklist_id, id
 * and request, omitting no key. It reads them back into locals that are passed to
 * AutoValue_UpdateChecklistSectionActionData's constructor once the object closes.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.checklist.request.EditSectionRequest;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UpdateChecklistSectionActionData extends $$AutoValue_UpdateChecklistSectionActionData {

  $AutoValue_UpdateChecklistSectionActionData(
      String containerId,
      String checklistId,
      String id,
      EditSectionRequest request) {
    // Adds nothing of its own; it forwards all four values, in this order, to the superclass.
    super(containerId, checklistId, id, request);
  }

  static public final class GsonTypeAdapter extends TypeAdapter<UpdateChecklistSectionActionData> {
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> checklistIdAdapter;
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<EditSectionRequest> requestAdapter;
    /**
     * Three separate lookups of the String adapter give one field per property. The request uses
     * whatever adapter the Gson instance has for EditSectionRequest.
     */
    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.checklistIdAdapter = gson.getAdapter(String.class);
      this.idAdapter = gson.getAdapter(String.class);
      this.requestAdapter = gson.getAdapter(EditSectionRequest.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, UpdateChecklistSectionActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("checklist_id");
      checklistIdAdapter.write(jsonWriter, object.checklistId());
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      // Every key is named before its value with no null check, so all four values are handed to
      // their adapters even when null.
      jsonWriter.name("request");
      requestAdapter.write(jsonWriter, object.request());
      jsonWriter.endObject();
    }

    @Override
    public UpdateChecklistSectionActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      String checklistId = null;
      String id = null;
      EditSectionRequest request = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "container_id": {
            containerId = containerIdAdapter.read(jsonReader);
            break;
          }
          case "checklist_id": {
            checklistId = checklistIdAdapter.read(jsonReader);
            break;
          }
          // The key for the section's own id is plain id, matching what write emits above;
          // renaming either side alone breaks the round trip.
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "request": {
            request = requestAdapter.read(jsonReader);
            break;
          }
          // Any other key, including ones this class never writes, is skipped.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UpdateChecklistSectionActionData(containerId, checklistId, id, request);
    }
  }

}
