/*
 * Reads and writes the attribute object of a weather-samples request, which has three string
 * fields: date, location and providerId. The provider id travels under the JSON key "provider",
 * not "providerId", in both directions, so renaming the key on only one side would break the round
 * trip. The strings themselves are encoded by the adapter Gson supplies for String.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_GetWeatherSamplesAttributes
    extends $$AutoValue_GetWeatherSamplesAttributes {

  $AutoValue_GetWeatherSamplesAttributes(
      String date,
      String location,
      String providerId) {
    super(date, location, providerId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GetWeatherSamplesAttributes> {
    private final TypeAdapter<String> dateAdapter;
    private final TypeAdapter<String> locationAdapter;
    private final TypeAdapter<String> providerIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Each field keeps its own adapter reference even though all three are for String.
      this.dateAdapter = gson.getAdapter(String.class);
      this.locationAdapter = gson.getAdapter(String.class);
      this.providerIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, GetWeatherSamplesAttributes object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("date");
      dateAdapter.write(jsonWriter, object.date());
      jsonWriter.name("location");
      locationAdapter.write(jsonWriter, object.location());
      // Fields are written in the fixed order date, location, provider, and each key is present
      // even when its value is null.
      jsonWriter.name("provider");
      providerIdAdapter.write(jsonWriter, object.providerId());
      jsonWriter.endObject();
    }

    @Override
    public GetWeatherSamplesAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String date = null;
      String location = null;
      String providerId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Example: {"date":"d","location":null,"provider":"p","x":1} gives date "d", location null
        // and providerId "p"; the null and the unknown key "x" are both skipped.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "date": {
            date = dateAdapter.read(jsonReader);
            break;
          }
          case "location": {
            location = locationAdapter.read(jsonReader);
            break;
          }
          case "provider": {
            providerId = providerIdAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_GetWeatherSamplesAttributes(date, location, providerId);
    }
  }

}
