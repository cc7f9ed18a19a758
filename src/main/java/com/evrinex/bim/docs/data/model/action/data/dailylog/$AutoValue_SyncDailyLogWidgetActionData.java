/*
 * Maps a widget-sync value of a container id, a date string and an int widget type to and from
 * JSON using Gson. write emits container_id, date and widget_type. read accepts these keys in any
 * order and builds the concrete value, with widgetType falling back to 0.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * @see SyncDailyLogWidgetActionData
 */
abstract class $AutoValue_SyncDailyLogWidgetActionData extends $$AutoValue_SyncDailyLogWidgetActionData {
  $AutoValue_SyncDailyLogWidgetActionData(
      String containerId,
      String date,
      int widgetType) {
    // widgetType is a primitive int, so it always has a value even when the JSON lacked one.
    super(containerId, date, widgetType);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SyncDailyLogWidgetActionData> {
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> dateAdapter;
    private final TypeAdapter<Integer> widgetTypeAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.dateAdapter = gson.getAdapter(String.class);
      // The boxed Integer adapter is used for the int field; write autoboxes the value and read
      // unboxes it.
      this.widgetTypeAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, SyncDailyLogWidgetActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("date");
      dateAdapter.write(jsonWriter, object.date());
      jsonWriter.name("widget_type");
      widgetTypeAdapter.write(jsonWriter, object.widgetType());
      jsonWriter.endObject();
    }

    @Override
    public SyncDailyLogWidgetActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      String date = null;
      // A missing or null widget_type leaves 0, so an explicit 0 cannot be told apart from an
      // absent value.
      int widgetType = 0;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // Without this skip, a JSON null for widget_type would reach the Integer adapter, which
        // would return null and throw NullPointerException when unboxed into widgetType.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (name) {
          case "container_id": {
            containerId = containerIdAdapter.read(jsonReader);
            continue;
          }
          case "date": {
            date = dateAdapter.read(jsonReader);
            continue;
          }
          case "widget_type": {
            widgetType = widgetTypeAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
            continue;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SyncDailyLogWidgetActionData(
          containerId,
          date,
          widgetType);
    }
  }
}
