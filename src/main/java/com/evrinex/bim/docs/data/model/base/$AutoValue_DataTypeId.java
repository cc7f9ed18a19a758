/*
 * Converts DataTypeId values to and from a JSON object holding two strings, "type" and "id". The
 * abstract class only forwards both values to its parent constructor. The nested adapter reads
 * into an AutoValue_DataTypeId and writes from the type() and id() accessors.
 */
package com.evrinex.bim.docs.data.model.base;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DataTypeId extends $$AutoValue_DataTypeId {
  $AutoValue_DataTypeId(String type, String id) {
    super(type, id);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DataTypeId> {
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<String> idAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.typeAdapter = gson.getAdapter(String.class);
      this.idAdapter = gson.getAdapter(String.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public DataTypeId read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String type = null;
      String id = null;
      // Keys may arrive in any order. If a key repeats, the later value wins, so
      // {"id":"a","id":"b"} yields id "b".
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and ignored, so a null value and a missing key both
        // leave the local at null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DataTypeId(type, id);
    }

    @Override
    public void write(JsonWriter jsonWriter, DataTypeId object) throws IOException {
      // Both names are written even when a value is null; the writer's serializeNulls setting then
      // decides whether the null appears or is dropped.
      jsonWriter.beginObject();
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.endObject();
    }
  }
}
