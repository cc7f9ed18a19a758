/*
 * Reads and writes a daily-log creation body as a JSON object with one key, "data", wrapping a
 * DailyLogEntity whose own fields are encoded by the adapter Gson supplies for that entity type.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CreateDailyLogRequestBody
    extends $$AutoValue_CreateDailyLogRequestBody {

  $AutoValue_CreateDailyLogRequestBody(
      DailyLogEntity data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CreateDailyLogRequestBody> {
    private final TypeAdapter<DailyLogEntity> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.getAdapter(DailyLogEntity.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateDailyLogRequestBody object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("data");
      // The "data" key is emitted unconditionally; nothing here checks for a null entity.
      dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }

    @Override
    public CreateDailyLogRequestBody read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      DailyLogEntity data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped before the switch, so the entity adapter is never asked to read
        // a JSON null.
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
      // If the input had no usable "data" key, null reaches the constructor here.
      return new AutoValue_CreateDailyLogRequestBody(data);
    }
  }

}
