/*
 * Converts UpdateDailyLogWeatherActionData values to and from a JSON object with the keys
 * container_id, dailyLogId, widgetId and requestDataJson. All four fields are strings, each
 * handled by its own String delegate taken from Gson when the nested adapter is built. read()
 * gathers the matching keys into locals and passes them to the concrete AutoValue_ constructor.
 * write() emits all four keys back in a fixed order.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UpdateDailyLogWeatherActionData extends $$AutoValue_UpdateDailyLogWeatherActionData {

  $AutoValue_UpdateDailyLogWeatherActionData(
      final String containerId,
      final String dailyLogId,
      final String widgetId,
      final String requestDataJson) {
    super(containerId, dailyLogId, widgetId, requestDataJson);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UpdateDailyLogWeatherActionData> {

    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> dailyLogIdAdapter;
    private final TypeAdapter<String> widgetIdAdapter;
    private final TypeAdapter<String> requestDataJsonAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.dailyLogIdAdapter = gson.getAdapter(String.class);
      this.widgetIdAdapter = gson.getAdapter(String.class);
      this.requestDataJsonAdapter = gson.getAdapter(String.class);
    }

    @Override
    public UpdateDailyLogWeatherActionData read(final JsonReader reader) throws IOException {
      reader.beginObject();
      String containerId = null;
      String dailyLogId = null;
      String widgetId = null;
      // requestDataJson starts null and stays null when its key is absent or JSON null.
      String requestDataJson = null;
      while (reader.hasNext()) {
        final String jsonTag = reader.nextName();
        // Null values are skipped for every key, so a null and a missing key give the same result.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (jsonTag) {
          // container_id is the only snake case key; dailyLogId, widgetId and requestDataJson are
          // matched in camelCase.
          case "container_id":
            containerId = this.containerIdAdapter.read(reader);
            break;
          case "dailyLogId":
            dailyLogId = this.dailyLogIdAdapter.read(reader);
            break;
          case "widgetId":
            widgetId = this.widgetIdAdapter.read(reader);
            break;
          // requestDataJson is read through a String delegate, so it must arrive as a JSON string;
          // the text it contains is kept as is, not parsed into an object.
          case "requestDataJson":
            requestDataJson = this.requestDataJsonAdapter.read(reader);
            break;
          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_UpdateDailyLogWeatherActionData(containerId, dailyLogId, widgetId, requestDataJson);
    }

    @Override
    public void write(final JsonWriter writer, final UpdateDailyLogWeatherActionData value) throws IOException {
      // All four keys are written without null checks. requestDataJson goes out as a single string
      // value, so any JSON text inside it is escaped, not embedded as an object.
      writer.beginObject();
      writer.name("container_id");
      this.containerIdAdapter.write(writer, value.containerId());
      writer.name("dailyLogId");
      this.dailyLogIdAdapter.write(writer, value.dailyLogId());
      writer.name("widgetId");
      this.widgetIdAdapter.write(writer, value.widgetId());
      writer.name("requestDataJson");
      this.requestDataJsonAdapter.write(writer, value.requestDataJson());
      writer.endObject();
    }
  }
}
