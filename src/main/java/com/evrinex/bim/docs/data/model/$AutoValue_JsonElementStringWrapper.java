/*
 * Gson adapter that reads a JSON object's value field into a wrapper and writes the wrapper back
 * as an object.
 */
package com.evrinex.bim.docs.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_JsonElementStringWrapper extends $$AutoValue_JsonElementStringWrapper {

  $AutoValue_JsonElementStringWrapper(String value) {
    super(value);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<JsonElementStringWrapper> {

    private final TypeAdapter<String> valueAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.valueAdapter = gson.getAdapter(String.class);
    }

    @SuppressWarnings("unchecked")
    @Override public JsonElementStringWrapper read(JsonReader jsonReader) throws IOException {
      // Stays null when the field is absent, is JSON null, or the object is empty.
      String tmp_value = null;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON null is skipped before the switch, so the value adapter never sees it; for example
        // {"value":null} gives a null value.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "value":
            tmp_value = this.valueAdapter.read(jsonReader);
            continue;
          // Unknown fields are skipped, so extra keys in the payload do not make parsing fail.
          default:
            jsonReader.skipValue();
            continue;
        }
      }
      jsonReader.endObject();
      return new AutoValue_JsonElementStringWrapper(tmp_value);
    }

    @Override public void write(JsonWriter jsonWriter, JsonElementStringWrapper object) throws IOException {
      jsonWriter.beginObject();
      // A null value omits the key and writes {}, which read turns back into a null value.
      if (object.value() != null) {
        jsonWriter.name("value");
        this.valueAdapter.write(jsonWriter, object.value());
      }
      jsonWriter.endObject();
    }

  }

}
