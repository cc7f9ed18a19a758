/*
 * Reads and writes the data part of a labor-item update as a JSON object with an "id" string and
 * an "attributes" object holding UpdateDailyLogLaborItemAttributes. Both keys are written on every
 * call, even when their values are null.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UpdateDailyLogLaborItemData
    extends $$AutoValue_UpdateDailyLogLaborItemData {

  $AutoValue_UpdateDailyLogLaborItemData(
      String id,
      UpdateDailyLogLaborItemAttributes attributes) {
    super(id, attributes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UpdateDailyLogLaborItemData> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<UpdateDailyLogLaborItemAttributes> attributesAdapter;

    /**
     * Adapters are resolved from Gson once here; the attributes adapter decides how the nested
     * update fields are encoded.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.attributesAdapter = gson.getAdapter(UpdateDailyLogLaborItemAttributes.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, UpdateDailyLogLaborItemData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // id is written first, then attributes; the reader below accepts the keys in either order.
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("attributes");
      attributesAdapter.write(jsonWriter, object.attributes());
      jsonWriter.endObject();
    }

    @Override
    public UpdateDailyLogLaborItemData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      UpdateDailyLogLaborItemAttributes attributes = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null id or attributes is skipped, leaving that local null; unknown keys fall to the
        // default branch and are skipped too.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "attributes": {
            attributes = attributesAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UpdateDailyLogLaborItemData(id,attributes);
    }
  }

}
