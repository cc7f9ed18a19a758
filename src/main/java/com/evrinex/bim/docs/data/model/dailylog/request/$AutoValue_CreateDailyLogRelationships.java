/*
 * Reads and writes the relationships part of a daily-log creation request as a JSON object with
 * one key, "container", whose DataTypeIdContainer value is encoded by the adapter Gson supplies
 * for that type.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.evrinex.bim.docs.data.model.base.DataTypeIdContainer;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CreateDailyLogRelationships
    extends $$AutoValue_CreateDailyLogRelationships {

  $AutoValue_CreateDailyLogRelationships(
      DataTypeIdContainer container) {
    super(container);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CreateDailyLogRelationships> {
    private final TypeAdapter<DataTypeIdContainer> containerAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The delegate adapter is looked up once per type adapter and reused for every read and
      // write.
      this.containerAdapter = gson.getAdapter(DataTypeIdContainer.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateDailyLogRelationships object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container");
      containerAdapter.write(jsonWriter, object.container());
      jsonWriter.endObject();
    }

    @Override
    public CreateDailyLogRelationships read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      DataTypeIdContainer container = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and dropped, so {"container":null} leaves container null
        // exactly as an absent key would.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "container": {
            container = containerAdapter.read(jsonReader);
            break;
          }
          // Any other key is skipped with its whole value, so unexpected fields do not stop
          // parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CreateDailyLogRelationships(container);
    }
  }

}
