/*
 * Converts SyncMileLioActionData to and from a JSON object with the keys container_id and
 * template_id through Gson, and forwards both strings to the superclass constructor. write always
 * emits both keys. read accepts them in any order, skips null values and unknown keys, and builds
 * an AutoValue_SyncMileLioActionData.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SyncMileLioActionData extends $$AutoValue_SyncMileLioActionData {

  $AutoValue_SyncMileLioActionData(
      String containerId,
      String templateId) {
    super(containerId, templateId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SyncMileLioActionData> {
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> templateIdAdapter;

    /**
     * Both adapters come from the same Gson instance and are resolved once, at construction.
     */
    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.templateIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, SyncMileLioActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("template_id");
      templateIdAdapter.write(jsonWriter, object.templateId());
      jsonWriter.endObject();
    }

    @Override
    public SyncMileLioActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      String templateId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping a null leaves the variable at its previous value, which is null if the key had
        // not appeared yet.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "container_id": {
            containerId = containerIdAdapter.read(jsonReader);
            break;
          }
          case "template_id": {
            // A repeated template_id key overwrites the earlier value, so the last non-null entry
            // wins.
            templateId = templateIdAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys are consumed so that the loop can continue with the next name.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SyncMileLioActionData(
          containerId,
          templateId);
    }
  }
}
