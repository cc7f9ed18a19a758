/*
 * Converts Relationship values to and from a JSON object with string fields "id" and "type", where
 * the JSON key "type" feeds the typeRaw property. The abstract class forwards both values to its
 * parent. The nested adapter reads into an AutoValue_Relationship and writes from id() and
 * typeRaw().
 */
package com.evrinex.bim.docs.data.model.base;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Relationship extends $$AutoValue_Relationship {
  $AutoValue_Relationship(String id, String typeRaw) {
    super(id, typeRaw);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Relationship> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> typeRawAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.typeRawAdapter = gson.getAdapter(String.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Relationship read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String typeRaw = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is skipped, so it leaves the field null, just as a missing key
        // does; unknown keys are skipped too.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          // The JSON name differs from the property name, so {"id":"7","type":"x"} yields id "7"
          // and typeRaw "x".
          case "type": {
            typeRaw = typeRawAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Relationship(id, typeRaw);
    }

    @Override
    public void write(JsonWriter jsonWriter, Relationship object) throws IOException {
      // Both names are always written; a null value becomes JSON null or is dropped according to
      // the writer's serializeNulls setting.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("type");
      typeRawAdapter.write(jsonWriter, object.typeRaw());
      jsonWriter.endObject();
    }
  }
}
