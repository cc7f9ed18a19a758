/*
 * Converts DataTypeIdContainer values to and from a JSON object with a single "data" key holding a
 * DataTypeId. For both reading and writing, the nested adapter hands that value to whatever
 * adapter the Gson instance resolves for DataTypeId.
 */
package com.evrinex.bim.docs.data.model.base;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DataTypeIdContainer extends $$AutoValue_DataTypeIdContainer {
  $AutoValue_DataTypeIdContainer(DataTypeId data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DataTypeIdContainer> {
    private final TypeAdapter<DataTypeId> dataAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.getAdapter(DataTypeId.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public DataTypeIdContainer read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      DataTypeId data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null and a missing "data" key both produce a container whose data is null.
        // Any other key has its value skipped.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DataTypeIdContainer(data);
    }

    @Override
    public void write(JsonWriter jsonWriter, DataTypeIdContainer object) throws IOException {
      jsonWriter.beginObject();
      // The "data" name is written even when data() is null; the writer's serializeNulls setting
      // then decides whether it appears as null or is dropped.
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }
  }
}
