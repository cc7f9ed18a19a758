/*
 * Adds a Gson TypeAdapter for the action that creates a checklist from a template. containerId
 * goes under "container_id", templateId under the camelCase "templateId", and attributes is
 * delegated to Gson's adapter for CreateChecklistAttributes. write and read use the same three
 * keys, so whatever write produces can be read back into an
 * AutoValue_CreateChecklistFromTemplateActionData.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.checklist.request.createchecklist.CreateChecklistAttributes;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CreateChecklistFromTemplateActionData
    extends $$AutoValue_CreateChecklistFromTemplateActionData {

  $AutoValue_CreateChecklistFromTemplateActionData(
      String containerId,
      String templateId,
      CreateChecklistAttributes attributes) {
    super(containerId, templateId, attributes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CreateChecklistFromTemplateActionData> {
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> templateIdAdapter;
    private final TypeAdapter<CreateChecklistAttributes> attributesAdapter;

    public GsonTypeAdapter(Gson gson) {
      // All adapters are resolved once, in the constructor, so later calls do no type lookups.
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.templateIdAdapter = gson.getAdapter(String.class);
      this.attributesAdapter = gson.getAdapter(CreateChecklistAttributes.class);
    }

    @Override
    public void write(JsonWriter jsonWriter,
        CreateChecklistFromTemplateActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      // The key styles are mixed: container_id is snake_case but templateId is camelCase. Input
      // JSON must use exactly these spellings.
      jsonWriter.name("templateId");
      templateIdAdapter.write(jsonWriter, object.templateId());
      jsonWriter.name("attributes");
      // The attributes object is written whole by its own adapter, nested inside this object.
      attributesAdapter.write(jsonWriter, object.attributes());
      jsonWriter.endObject();
    }

    @Override
    public CreateChecklistFromTemplateActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      String templateId = null;
      CreateChecklistAttributes attributes = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, so that field keeps its null default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "container_id":
            containerId = containerIdAdapter.read(jsonReader);
            break;
          case "templateId":
            templateId = templateIdAdapter.read(jsonReader);
            break;
          case "attributes":
            attributes = attributesAdapter.read(jsonReader);
            break;
          default:
            // Keys other than the three known ones are skipped without error.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Any field that was missing or null in the JSON is passed to the constructor as null.
      return new AutoValue_CreateChecklistFromTemplateActionData(containerId, templateId, attributes);
    }
  }
}
