/*
 * Converts SyncMileLioListActionData to and from a JSON object with the single key container_id
 * through Gson. read skips null values and any other key, then builds an
 * AutoValue_SyncMileLioListActionData.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SyncMileLioListActionData extends $$AutoValue_SyncMileLioListActionData {

  $AutoValue_SyncMileLioListActionData(
      String containerId) {
    super(containerId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SyncMileLioListActionData> {
    private final TypeAdapter<String> containerIdAdapter;

    /**
     * The String adapter is looked up once and reused for every read and write.
     */
    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, SyncMileLioListActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.endObject();
    }

    @Override
    public SyncMileLioListActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      // For an empty object {}, the loop never runs and containerId reaches the constructor as
      // null.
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
          // Any key other than container_id has its value consumed and dropped.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SyncMileLioListActionData(
          containerId);
    }
  }
}
