/*
 * Turns a SyncMarkupActionData into a JSON object and reads it back. The accessors containerId()
 * and markupId() map to the snake_case keys "container_id" and "markup_id". Both values go through
 * String adapters taken from the supplied Gson. Reading accepts the keys in any order, skips
 * unknown keys and JSON nulls, and leaves any absent value null.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_SyncMarkupActionData extends $AutoValue_SyncMarkupActionData {
  public static final class GsonTypeAdapter extends TypeAdapter<SyncMarkupActionData> {
    /**
     * Two separate String adapters are kept, one per property, both obtained from the same Gson in
     * the constructor.
     */
    private final TypeAdapter<String> containerIdAdapter;

    private final TypeAdapter<String> markupIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      containerIdAdapter = gson.getAdapter(String.class);
      markupIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, SyncMarkupActionData object) throws IOException {
      jsonWriter.beginObject();
      // The written key is "container_id", not the accessor name, and read must match it exactly
      // or the value is skipped as unknown.
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("markup_id");
      markupIdAdapter.write(jsonWriter, object.markupId());
      jsonWriter.endObject();
    }

    @Override
    public SyncMarkupActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      String markupId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null under either key is skipped, so that field stays null rather than reaching the
        // String adapter.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          // Keys are matched by exact string, so "containerId" in camel case would fall through to
          // default and be ignored.
          case "container_id": {
            containerId = containerIdAdapter.read(jsonReader);
            break;
          }
          case "markup_id": {
            markupId = markupIdAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Either argument may be null if its key was absent or null in the JSON.
      return new AutoValue_SyncMarkupActionData(containerId, markupId);
    }
  }

  AutoValue_SyncMarkupActionData(
      String containerId,
      String markupId) {
    super(containerId, markupId);
  }
}
