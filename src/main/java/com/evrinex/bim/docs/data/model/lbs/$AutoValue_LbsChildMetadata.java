/*
 * Gson mapping for LbsChildMetadata, which holds a single id string under the JSON key id. Reading
 * ignores every other key and any explicit null. Writing emits id only when it is non-null, so a
 * null id produces the empty object {}.
 */
package com.evrinex.bim.docs.data.model.lbs;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LbsChildMetadata extends $$AutoValue_LbsChildMetadata {

  $AutoValue_LbsChildMetadata(
      String id) {
    super(id);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LbsChildMetadata> {
    private final TypeAdapter<String> idAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public LbsChildMetadata read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping a null leaves id null, the same as when the key is absent. For example,
        // {"id":null,"type":"t"} yields a null id.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id":
            id = this.idAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
            break;
        }
      }
      jsonReader.endObject();
      return new AutoValue_LbsChildMetadata(id);
    }

    @Override
    public void write(JsonWriter jsonWriter, LbsChildMetadata object) throws IOException {
      jsonWriter.beginObject();
      if (object.id() != null) {
        jsonWriter.name("id");
        this.idAdapter.write(jsonWriter, object.id());
      }
      jsonWriter.endObject();
    }
  }
}
