/*
 * Reads and writes a labor-item creation body as a JSON object with one key, "data", whose
 * LaborWidgetItemEntity value is encoded by the adapter Gson supplies for that type.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CreateDailyLogLaborItemRequestBody
    extends $$AutoValue_CreateDailyLogLaborItemRequestBody {

  $AutoValue_CreateDailyLogLaborItemRequestBody(
      LaborWidgetItemEntity data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CreateDailyLogLaborItemRequestBody> {
    private final TypeAdapter<LaborWidgetItemEntity> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.getAdapter(LaborWidgetItemEntity.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateDailyLogLaborItemRequestBody object)
        throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("data");
      // The key is written even when data() is null.
      dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }

    @Override
    public CreateDailyLogLaborItemRequestBody read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      LaborWidgetItemEntity data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, so {"data":null} and a missing key both leave data
        // null when the object is built.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          // Keys other than "data" are skipped whole, nested values included, so extra fields
          // never fail the read; a repeated "data" key keeps the last value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CreateDailyLogLaborItemRequestBody(data);
    }
  }

}
