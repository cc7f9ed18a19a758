/*
 * Adds a Gson TypeAdapter for the basic container action, which has only containerId. write emits
 * {"container_id": ...} and read accepts the same key. read passes the parsed value to the
 * AutoValue_ContainerActionData constructor.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ContainerActionData extends $$AutoValue_ContainerActionData {

  $AutoValue_ContainerActionData(
      String containerId) {
    super(containerId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ContainerActionData> {
    private final TypeAdapter<String> containerIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The String adapter is looked up once when the adapter is built and kept for all later
      // calls.
      this.containerIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter,
        ContainerActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.endObject();
    }

    @Override
    public ContainerActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored, so a JSON null has the same effect as a missing
        // key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "container_id":
            containerId = containerIdAdapter.read(jsonReader);
            break;
          default:
            // Any key other than container_id is consumed and ignored.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // containerId reaches the constructor as null if the input never gave it a value.
      return new AutoValue_ContainerActionData(containerId);
    }
  }
}
