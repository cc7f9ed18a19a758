/*
 * Turns a SyncLbsActionData into a JSON object with a single "containerId" member and reads it
 * back. The value goes through the String adapter from the supplied Gson. Reading skips unknown
 * keys and JSON nulls, so a missing or null "containerId" gives an instance with a null
 * containerId.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_SyncLbsActionData extends $AutoValue_SyncLbsActionData {
  public static final class GsonTypeAdapter extends TypeAdapter<SyncLbsActionData> {
    /**
     * Fetched once from the Gson given to the constructor and reused for every write and read.
     */
    private final TypeAdapter<String> containerIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      containerIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, SyncLbsActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("containerId");
      // Called even when containerId() is null, so the String adapter decides how a null value is
      // written.
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.endObject();
    }

    @Override
    public SyncLbsActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Consumes a null value before the switch, so the local stays null and the reader moves
        // past the null token.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "containerId": {
            containerId = containerIdAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any key other than "containerId" is skipped, so extra members do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // containerId is null here if the key was absent or held null.
      return new AutoValue_SyncLbsActionData(containerId);
    }
  }

  AutoValue_SyncLbsActionData(
      String containerId) {
    super(containerId);
  }
}
