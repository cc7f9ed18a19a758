/*
 * Reads and writes the outer body of a weather-samples request as a JSON object with one key,
 * "data", holding a GetWeatherSamplesData value that is encoded by the adapter Gson supplies for
 * that type. That value type in turn holds an attributes object with date, location and
 * providerId.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_GetWeatherSamplesRequestBody
    extends $$AutoValue_GetWeatherSamplesRequestBody {

  $AutoValue_GetWeatherSamplesRequestBody(
      GetWeatherSamplesData data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GetWeatherSamplesRequestBody> {
    private final TypeAdapter<GetWeatherSamplesData> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.getAdapter(GetWeatherSamplesData.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, GetWeatherSamplesRequestBody object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }

    @Override
    public GetWeatherSamplesRequestBody read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      GetWeatherSamplesData data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed and ignored, so data stays null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys are skipped with their values; a repeated "data" key keeps the last
          // one read.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_GetWeatherSamplesRequestBody(data);
    }
  }

}
