/*
 * Converts DailyLogWeatherData to and from a JSON object whose only mapped key is "attributes",
 * held in the attrs property. Reading walks the object's keys, delegates "attributes" to the Gson
 * adapter for WeatherWidgetAttributes, and skips unknown keys and null values. Writing always
 * emits the "attributes" key followed by the delegated value.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetAttributes;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DailyLogWeatherData
    extends $AutoValue_DailyLogWeatherData
  {

  AutoValue_DailyLogWeatherData(
      WeatherWidgetAttributes attrs) {
    super(attrs);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DailyLogWeatherData> {

        /**
         * Fetched from the Gson instance once per adapter, so any adapter registered there for
         * WeatherWidgetAttributes is what parses the nested object.
         */
        private final TypeAdapter<WeatherWidgetAttributes> attrsAdapter;

        public GsonTypeAdapter(Gson gson) {
      this.attrsAdapter = gson.getAdapter(WeatherWidgetAttributes.class);
        }

        @Override
        public DailyLogWeatherData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
            WeatherWidgetAttributes attrs = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped before the switch, so an explicit null and an absent key both
        // leave attrs null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
                    // The JSON key "attributes" fills the property named attrs; the names differ
                    // only here.
                    case "attributes": {
            attrs = attrsAdapter.read(jsonReader);
            break;
          }
          // Any other key, for example "id", is skipped whole, including nested objects.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DailyLogWeatherData(attrs);
    }

        @Override
        public void write(JsonWriter jsonWriter, DailyLogWeatherData object) throws IOException {
      jsonWriter.beginObject();
      // Written unconditionally, so a null attrs still produces the key and leaves the output to
      // attrsAdapter.
      jsonWriter.name("attributes");
            attrsAdapter.write(jsonWriter, object.attrs());
      jsonWriter.endObject();
    }
  }

}
