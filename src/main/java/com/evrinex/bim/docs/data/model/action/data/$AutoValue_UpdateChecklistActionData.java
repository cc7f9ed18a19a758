/*
 * Describes an update to a checklist within a container: a container id, the checklist as a
 * string, and optional ChecklistAttachmentAttributes. The nested Gson adapter writes a flat object
 * keyed container_id, checklist and attributes. It reads one back into locals and passes them to
 * AutoValue_UpdateChecklistActionData's constructor after the closing brace.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.checklist.ChecklistAttachmentAttributes;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UpdateChecklistActionData extends $$AutoValue_UpdateChecklistActionData {

  $AutoValue_UpdateChecklistActionData(
      String containerId,
      String checklist,
      ChecklistAttachmentAttributes attributes) {
    super(containerId, checklist, attributes);
  }

  static public final class GsonTypeAdapter extends TypeAdapter<UpdateChecklistActionData> {
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> checklistAdapter;
    private final TypeAdapter<ChecklistAttachmentAttributes> attributesAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.checklistAdapter = gson.getAdapter(String.class);
      // Attributes go through the adapter Gson resolves for ChecklistAttachmentAttributes, so
      // their JSON shape is set by that type and the Gson configuration, not here.
      this.attributesAdapter = gson.getAdapter(ChecklistAttachmentAttributes.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, UpdateChecklistActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("checklist");
      checklistAdapter.write(jsonWriter, object.checklist());
      // The attributes key is written only when a value exists; container_id and checklist are
      // always named.
      if (object.attributes() != null) {
        jsonWriter.name("attributes");
        attributesAdapter.write(jsonWriter, object.attributes());
      }
      jsonWriter.endObject();
    }

    @Override
    public UpdateChecklistActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      String checklist = null;
      ChecklistAttachmentAttributes attributes = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped rather than read, so a field sent as null ends up the same as
        // one that was left out.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "container_id": {
            containerId = containerIdAdapter.read(jsonReader);
            break;
          }
          case "checklist": {
            checklist = checklistAdapter.read(jsonReader);
            break;
          }
          case "attributes": {
            attributes = attributesAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UpdateChecklistActionData(containerId, checklist, attributes);
    }
  }

}
