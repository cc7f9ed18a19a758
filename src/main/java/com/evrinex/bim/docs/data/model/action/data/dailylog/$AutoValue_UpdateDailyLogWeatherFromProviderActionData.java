/*
 * Converts UpdateDailyLogWeatherFromProviderActionData values to and from a JSON object with the
 * keys container_id, dailyLogId, widgetId, date and location. The constructor forwards its five
 * strings to the superclass. The nested GsonTypeAdapter fetches one String delegate per field from
 * Gson at construction. read() stores each recognised key's value in a local and builds the
 * concrete AutoValue_ subclass from the five locals. write() emits the same five keys in fixed
 * order.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UpdateDailyLogWeatherFromProviderActionData extends $$AutoValue_UpdateDailyLogWeatherFromProviderActionData {

  $AutoValue_UpdateDailyLogWeatherFromProviderActionData(
      final String containerId,
      final String dailyLogId,
      final String widgetId,
      final String date,
      final String location) {
    super(containerId, dailyLogId, widgetId, date, location);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UpdateDailyLogWeatherFromProviderActionData> {

    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> dailyLogIdAdapter;
    private final TypeAdapter<String> widgetIdAdapter;
    private final TypeAdapter<String> dateAdapter;
    private final TypeAdapter<String> locationAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.dailyLogIdAdapter = gson.getAdapter(String.class);
      this.widgetIdAdapter = gson.getAdapter(String.class);
      this.dateAdapter = gson.getAdapter(String.class);
      this.locationAdapter = gson.getAdapter(String.class);
    }

    @Override
    public UpdateDailyLogWeatherFromProviderActionData read(final JsonReader reader) throws IOException {
      reader.beginObject();
      String containerId = null;
      String dailyLogId = null;
      String widgetId = null;
      // date and location are held as plain strings; no date or location parsing happens here, so
      // their format is whatever the JSON supplies.
      String date = null;
      String location = null;
      while (reader.hasNext()) {
        final String jsonTag = reader.nextName();
        // A JSON null for any key is consumed and skipped, leaving the local at null.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (jsonTag) {
          // Keys are matched exactly, with container_id in snake case and the rest in camelCase,
          // so a key like widget_id is not recognised.
          case "container_id":
            containerId = this.containerIdAdapter.read(reader);
            break;
          case "dailyLogId":
            dailyLogId = this.dailyLogIdAdapter.read(reader);
            break;
          case "widgetId":
            widgetId = this.widgetIdAdapter.read(reader);
            break;
          case "date":
            date = this.dateAdapter.read(reader);
            break;
          case "location":
            location = this.locationAdapter.read(reader);
            break;
          default:
            // Unrecognised keys are skipped together with their values.
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_UpdateDailyLogWeatherFromProviderActionData(containerId, dailyLogId, widgetId, date, location);
    }

    @Override
    public void write(final JsonWriter writer, final UpdateDailyLogWeatherFromProviderActionData value) throws IOException {
      // All five keys are written unconditionally, even when a value is null.
      writer.beginObject();
      writer.name("container_id");
      this.containerIdAdapter.write(writer, value.containerId());
      writer.name("dailyLogId");
      this.dailyLogIdAdapter.write(writer, value.dailyLogId());
      writer.name("widgetId");
      this.widgetIdAdapter.write(writer, value.widgetId());
      writer.name("date");
      this.dateAdapter.write(writer, value.date());
      writer.name("location");
      this.locationAdapter.write(writer, value.location());
      writer.endObject();
    }
  }
}
