/*
 * Gson mapping for LbsChildren, which holds a list of LbsChildMetadata under the JSON key data.
 * Each element is parsed and written by the list adapter Gson builds for that element type.
 */
package com.evrinex.bim.docs.data.model.lbs;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_LbsChildren extends $$AutoValue_LbsChildren {

  $AutoValue_LbsChildren(
      List<LbsChildMetadata> data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LbsChildren> {
    private final TypeAdapter<List<LbsChildMetadata>> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      // A TypeToken subclass keeps the element type that List.class would lose to erasure, so
      // elements are handled as LbsChildMetadata rather than as untyped objects.
      this.dataAdapter = gson.getAdapter(new TypeToken<List<LbsChildMetadata>>() {});
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public LbsChildren read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      List<LbsChildMetadata> data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null list value leaves data null, so a reader of the result may get either null or an
        // empty list.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "data":
            data = this.dataAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
            break;
        }
      }
      jsonReader.endObject();
      return new AutoValue_LbsChildren(data);
    }

    @Override
    public void write(JsonWriter jsonWriter, LbsChildren object) throws IOException {
      jsonWriter.beginObject();
      // The data key is always written, even when the list is null.
      jsonWriter.name("data");
      this.dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }
  }
}
