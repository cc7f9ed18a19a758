/*
 * Converts checklist-archiving action data, which holds only a container identifier, to and from
 * JSON with Gson under the key container_id. write always emits that one key. read keeps the last
 * non-null container_id it finds, ignores every other key, and then builds
 * AutoValue_MarkArchivedChecklistActionData.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_MarkArchivedChecklistActionData extends $$AutoValue_MarkArchivedChecklistActionData {

  /**
   * Passes the single value to the superclass; the nested adapter is the only addition.
   */
  $AutoValue_MarkArchivedChecklistActionData(
      String containerId) {
    super(containerId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MarkArchivedChecklistActionData> {
    private final TypeAdapter<String> containerIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, MarkArchivedChecklistActionData object)
        throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      this.containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.endObject();
    }

    @Override
    public MarkArchivedChecklistActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is skipped, so {"container_id":null} leaves containerId null, exactly
        // as an empty object does.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "container_id": {
            containerId = this.containerIdAdapter.read(jsonReader);
            break;
          }
          // Any other key is skipped together with its value, so {"container_id":"c1","x":{}}
          // still yields containerId "c1".
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_MarkArchivedChecklistActionData(containerId);
    }
  }
}
