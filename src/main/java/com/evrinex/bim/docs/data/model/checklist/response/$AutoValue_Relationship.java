/*
 * Reads and writes a Relationship as a JSON object with "id" and "type" string keys; the JSON
 * "type" key feeds the typeRaw property. The constructor forwards both strings to the superclass,
 * and the nested GsonTypeAdapter handles the JSON conversion.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Relationship extends $$AutoValue_Relationship {
  $AutoValue_Relationship(
      String id,
      String typeRaw) {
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
    public Relationship read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String typeRaw = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, leaving id or typeRaw null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(jsonReader);
            break;
          }
          case "type": {
            typeRaw = this.typeRawAdapter.read(jsonReader);
            break;
          }
          // Any key other than "id" and "type" is skipped along with its value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Keys that were absent or null reach this constructor as null arguments.
      return new AutoValue_Relationship(id, typeRaw);
    }

    @Override
    public void write(JsonWriter jsonWriter, Relationship object) throws IOException {
      // Unlike the reader, the writer always emits both keys. It passes the values to the String
      // adapters without any null check.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("type");
      this.typeRawAdapter.write(jsonWriter, object.typeRaw());
      jsonWriter.endObject();
    }
  }

}
