/*
 * Reads and writes the outer body of a labor-item update as a JSON object with one key, "data",
 * holding an UpdateDailyLogLaborItemData value; the nested id and attributes are encoded by the
 * adapter Gson supplies for that type.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UpdateDailyLogLaborItemRequestBody
    extends $$AutoValue_UpdateDailyLogLaborItemRequestBody {

  $AutoValue_UpdateDailyLogLaborItemRequestBody(
      UpdateDailyLogLaborItemData data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UpdateDailyLogLaborItemRequestBody> {
    private final TypeAdapter<UpdateDailyLogLaborItemData> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.getAdapter(UpdateDailyLogLaborItemData.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, UpdateDailyLogLaborItemRequestBody object)
        throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("data");
      // The "data" key is written unconditionally, even for a null data().
      dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }

    @Override
    public UpdateDailyLogLaborItemRequestBody read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      UpdateDailyLogLaborItemData data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, so data keeps its initial null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          // Other keys, nested values included, are skipped so they cannot fail the read.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // A missing data key reaches the constructor as null.
      return new AutoValue_UpdateDailyLogLaborItemRequestBody(data);
    }
  }

}
