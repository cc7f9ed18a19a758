/*
 * Adds a Gson TypeAdapter that turns the archived-checklist clear action into a JSON object and
 * back. The only field is containerId, stored under the key "container_id". read builds the value
 * from whatever it finds and passes it to the AutoValue_ClearArchivedChecklistActionData
 * constructor.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ClearArchivedChecklistActionData extends $$AutoValue_ClearArchivedChecklistActionData {

  $AutoValue_ClearArchivedChecklistActionData(
      String containerId) {
    super(containerId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ClearArchivedChecklistActionData> {
    private final TypeAdapter<String> containerIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Fetches the String adapter once, so every write and read call reuses it.
      this.containerIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter,
        ClearArchivedChecklistActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.endObject();
    }

    @Override
    public ClearArchivedChecklistActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and skipped, so containerId stays null, the same as
        // when the key is missing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "container_id":
            containerId = containerIdAdapter.read(jsonReader);
            break;
          // Unknown keys are skipped so that extra fields in the input do not cause a failure.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // containerId is still null here if the key was missing or null, and it is passed on
      // unchanged.
      return new AutoValue_ClearArchivedChecklistActionData(containerId);
    }
  }
}
