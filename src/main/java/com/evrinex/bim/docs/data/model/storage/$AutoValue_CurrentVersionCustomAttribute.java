/*
 * Reads and writes a CurrentVersionCustomAttribute as a JSON object with only the keys name and
 * value, both handled by String adapters fetched once in the nested GsonTypeAdapter. Reading skips
 * other keys and JSON nulls and builds an AutoValue_CurrentVersionCustomAttribute from what it
 * found.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CurrentVersionCustomAttribute extends $$AutoValue_CurrentVersionCustomAttribute {
  $AutoValue_CurrentVersionCustomAttribute(
      String name,
      String value) {
    super(
        name,
        value);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CurrentVersionCustomAttribute> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> valueAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.valueAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, CurrentVersionCustomAttribute object) throws IOException {
      jsonWriter.beginObject();
      // Both keys are written on every call, so a null property is handed to the String adapter
      // instead of being omitted.
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("value");
      valueAdapter.write(jsonWriter, object.value());
      jsonWriter.endObject();
    }

    @Override
    public CurrentVersionCustomAttribute read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String name = null;
      String value = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is skipped, so {"name":"k","value":null} yields name "k" and value null; a
        // repeated key keeps its last value.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "value": {
            value = valueAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CurrentVersionCustomAttribute(
          name,
          value);
    }
  }
}
