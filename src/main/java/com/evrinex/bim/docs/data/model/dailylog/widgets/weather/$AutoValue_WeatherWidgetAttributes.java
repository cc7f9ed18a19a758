/*
 * Converts WeatherWidgetAttributes to and from JSON with Gson. GsonTypeAdapter takes one delegate
 * adapter per field from the Gson instance when it is built. write then emits a JSON object with
 * camelCase keys, and read walks an object's keys in any order. Both directions treat null as
 * absence: write leaves out null fields and read skips explicit JSON nulls. So a field that is
 * null or missing comes back null, while index falls back to 0. Unknown keys are skipped, so JSON
 * with extra fields still parses.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.weather;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_WeatherWidgetAttributes extends $$AutoValue_WeatherWidgetAttributes {

  $AutoValue_WeatherWidgetAttributes(
      final int index,
      final String title,
      final String location,
      final String description,
      final Double highestTemperature,
      final String highestTemperatureTime,
      final Double lowestTemperature,
      final String lowestTemperatureTime,
      final Double visibility,
      final Double humidity,
      final Double wind,
      final Double precipitation,
      final String notes,
      final String provider) {
    super(index, title, location, description, highestTemperature, highestTemperatureTime, lowestTemperature, lowestTemperatureTime, visibility, humidity, wind, precipitation, notes, provider);
  }

  /**
   * Once built, the adapter keeps no per-call state, so one instance can be reused across reads
   * and writes.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<WeatherWidgetAttributes> {
    /**
     * Several fields share a declared type but each gets its own lookup. Each is the adapter Gson
     * returns for that class, so Gson's own settings for numbers and strings apply here.
     */
    private final TypeAdapter<Integer> indexAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> locationAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<Double> highestTemperatureAdapter;
    private final TypeAdapter<String> highestTemperatureTimeAdapter;
    private final TypeAdapter<Double> lowestTemperatureAdapter;
    private final TypeAdapter<String> lowestTemperatureTimeAdapter;
    private final TypeAdapter<Double> visibilityAdapter;
    private final TypeAdapter<Double> humidityAdapter;
    private final TypeAdapter<Double> windAdapter;
    private final TypeAdapter<Double> precipitationAdapter;
    private final TypeAdapter<String> notesAdapter;
    private final TypeAdapter<String> providerAdapter;

    /**
     * All adapter lookups happen here once, so later write and read calls do no resolving.
     */
    public GsonTypeAdapter(Gson gson) {
      this.indexAdapter = gson.getAdapter(Integer.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.locationAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.highestTemperatureAdapter = gson.getAdapter(Double.class);
      this.highestTemperatureTimeAdapter = gson.getAdapter(String.class);
      this.lowestTemperatureAdapter = gson.getAdapter(Double.class);
      this.lowestTemperatureTimeAdapter = gson.getAdapter(String.class);
      this.visibilityAdapter = gson.getAdapter(Double.class);
      this.humidityAdapter = gson.getAdapter(Double.class);
      this.windAdapter = gson.getAdapter(Double.class);
      this.precipitationAdapter = gson.getAdapter(Double.class);
      this.notesAdapter = gson.getAdapter(String.class);
      this.providerAdapter = gson.getAdapter(String.class);
    }

    /**
     * index is always written because it is a primitive int and cannot be null. Every other field
     * is written only when it is non-null. Example: index 2, title Site A and everything else null
     * gives {"index":2,"title":"Site A"}.
     */
    @Override
    public void write(JsonWriter jsonWriter, WeatherWidgetAttributes object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("index");
      // The int from index() is boxed to Integer for the delegate.
      indexAdapter.write(jsonWriter, object.index());
      if (object.title() != null) {
        jsonWriter.name("title");
        titleAdapter.write(jsonWriter, object.title()); 
      }
      if (object.location() != null) {
        jsonWriter.name("location");
        locationAdapter.write(jsonWriter, object.location()); 
      }
      if (object.description() != null) {
        jsonWriter.name("description");
        descriptionAdapter.write(jsonWriter, object.description()); 
      }
      if (object.highestTemperature() != null) {
        jsonWriter.name("highestTemperature");
        highestTemperatureAdapter.write(jsonWriter, object.highestTemperature()); 
      }
      if (object.highestTemperatureTime() != null) {
        jsonWriter.name("highestTemperatureTime");
        highestTemperatureTimeAdapter.write(jsonWriter, object.highestTemperatureTime()); 
      }
      if (object.lowestTemperature() != null) {
        jsonWriter.name("lowestTemperature");
        lowestTemperatureAdapter.write(jsonWriter, object.lowestTemperature()); 
      }
      if (object.lowestTemperatureTime() != null) {
        jsonWriter.name("lowestTemperatureTime");
        lowestTemperatureTimeAdapter.write(jsonWriter, object.lowestTemperatureTime()); 
      }
      if (object.visibility() != null) {
        jsonWriter.name("visibility");
        visibilityAdapter.write(jsonWriter, object.visibility()); 
      }
      if (object.humidity() != null) {
        jsonWriter.name("humidity");
        humidityAdapter.write(jsonWriter, object.humidity()); 
      }
      if (object.wind() != null) {
        jsonWriter.name("wind");
        windAdapter.write(jsonWriter, object.wind()); 
      }
      if (object.precipitation() != null) {
        jsonWriter.name("precipitation");
        precipitationAdapter.write(jsonWriter, object.precipitation()); 
      }
      if (object.notes() != null) {
        jsonWriter.name("notes");
        notesAdapter.write(jsonWriter, object.notes()); 
      }
      if (object.provider() != null) {
        jsonWriter.name("provider");
        providerAdapter.write(jsonWriter, object.provider()); 
      }
      jsonWriter.endObject();
    }

    /**
     * The reader must be at the start of an object, or beginObject throws. Keys may come in any
     * order, and a later duplicate key overwrites an earlier one.
     */
    @Override
    public WeatherWidgetAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // These are the defaults kept when a key is absent or null: 0 for index and null for the
      // rest.
      int index = 0;
      String title = null;
      String location = null;
      String description = null;
      Double highestTemperature = null;
      String highestTemperatureTime = null;
      Double lowestTemperature = null;
      String lowestTemperatureTime = null;
      Double visibility = null;
      Double humidity = null;
      Double wind = null;
      Double precipitation = null;
      String notes = null;
      String provider = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // A JSON null is consumed and ignored, so the local keeps its default. Without skipValue
        // the reader would stay on the null token, and the next nextName call would fail.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (name) {
          case "index":
            // The Integer result is unboxed into the int, and it cannot be null because nulls were
            // skipped above. A value that is not an integer makes the delegate throw.
            index = this.indexAdapter.read(jsonReader);
            break;
          case "title":
            title = this.titleAdapter.read(jsonReader);
            break;
          case "location":
            location = this.locationAdapter.read(jsonReader);
            break;
          case "description":
            description = this.descriptionAdapter.read(jsonReader);
            break;
          case "highestTemperature":
            highestTemperature = this.highestTemperatureAdapter.read(jsonReader);
            break;
          case "highestTemperatureTime":
            highestTemperatureTime = this.highestTemperatureTimeAdapter.read(jsonReader);
            break;
          case "lowestTemperature":
            lowestTemperature = this.lowestTemperatureAdapter.read(jsonReader);
            break;
          case "lowestTemperatureTime":
            lowestTemperatureTime = this.lowestTemperatureTimeAdapter.read(jsonReader);
            break;
          case "visibility":
            visibility = this.visibilityAdapter.read(jsonReader);
            break;
          case "humidity":
            humidity = this.humidityAdapter.read(jsonReader);
            break;
          case "wind":
            wind = this.windAdapter.read(jsonReader);
            break;
          case "precipitation":
            precipitation = this.precipitationAdapter.read(jsonReader);
            break;
          case "notes":
            notes = this.notesAdapter.read(jsonReader);
            break;
          case "provider":
            provider = this.providerAdapter.read(jsonReader);
            break;
          // For an unknown key the whole value is skipped, including a nested object or array, so
          // the reader stays in step with the keys.
          default:
            jsonReader.skipValue();
        }
      }
      // endObject checks that the object was fully consumed before the value is built.
      jsonReader.endObject();
      return new AutoValue_WeatherWidgetAttributes(index, title, location, description, highestTemperature, highestTemperatureTime, lowestTemperature, lowestTemperatureTime, visibility, humidity, wind, precipitation, notes, provider);
    }
  }
}
