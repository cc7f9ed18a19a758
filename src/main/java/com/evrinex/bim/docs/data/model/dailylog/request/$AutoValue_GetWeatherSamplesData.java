/*
 * Reads and writes the data wrapper of a weather-samples request as a JSON object with one key,
 * "attributes", holding a GetWeatherSamplesAttributes value that is encoded by the adapter Gson
 * returns for that type.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_GetWeatherSamplesData
    extends $$AutoValue_GetWeatherSamplesData {

  $AutoValue_GetWeatherSamplesData(
      GetWeatherSamplesAttributes attributes) {
    super(attributes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GetWeatherSamplesData> {
    private final TypeAdapter<GetWeatherSamplesAttributes> attributesAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.attributesAdapter = gson.getAdapter(GetWeatherSamplesAttributes.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, GetWeatherSamplesData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("attributes");
      // The "attributes" key is written even when attributes() is null.
      attributesAdapter.write(jsonWriter, object.attributes());
      jsonWriter.endObject();
    }

    @Override
    public GetWeatherSamplesData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      GetWeatherSamplesAttributes attributes = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null attributes value is dropped, which leaves the local null as if the key were
        // absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "attributes": {
            attributes = attributesAdapter.read(jsonReader);
            break;
          }
          // Other keys are skipped together with any nested content.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_GetWeatherSamplesData(attributes);
    }
  }

}
