/*
 * Converts SyncDailyLogWidgetByDailyLogIdActionData values to and from a flat JSON object with the
 * keys container_id, daily_log_id and widget_type. The abstract class's constructor passes its
 * three values up to the superclass. The nested GsonTypeAdapter fetches one delegate adapter per
 * field from Gson when it is built. read() collects the known keys into locals and builds the
 * concrete AutoValue_ subclass from them, and write() emits the same three keys in a fixed order.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SyncDailyLogWidgetByDailyLogIdActionData extends $$AutoValue_SyncDailyLogWidgetByDailyLogIdActionData {

  $AutoValue_SyncDailyLogWidgetByDailyLogIdActionData(
      final String containerId,
      final String dailyLogId,
      final int widgetType) {
    super(containerId, dailyLogId, widgetType);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SyncDailyLogWidgetByDailyLogIdActionData> {

    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> dailyLogIdAdapter;
    private final TypeAdapter<Integer> widgetTypeAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.dailyLogIdAdapter = gson.getAdapter(String.class);
      this.widgetTypeAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public SyncDailyLogWidgetByDailyLogIdActionData read(final JsonReader reader) throws IOException {
      reader.beginObject();
      String containerId = null;
      String dailyLogId = null;
      // widgetType starts at 0, so a missing or JSON null widget_type yields 0 instead of failing;
      // the Integer read below is unboxed when assigned.
      int widgetType = 0;
      while (reader.hasNext()) {
        final String jsonTag = reader.nextName();
        // A JSON null is consumed and skipped before the switch for every key. The local keeps its
        // default, which also stops a null Integer from reaching the int unboxing for widget_type.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (jsonTag) {
          case "container_id":
            containerId = this.containerIdAdapter.read(reader);
            break;
          case "daily_log_id":
            dailyLogId = this.dailyLogIdAdapter.read(reader);
            break;
          case "widget_type":
            widgetType = this.widgetTypeAdapter.read(reader);
            break;
          // Unknown keys have their whole value skipped, so extra fields in the input do not break
          // parsing.
          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_SyncDailyLogWidgetByDailyLogIdActionData(containerId, dailyLogId, widgetType);
    }

    @Override
    public void write(final JsonWriter writer, final SyncDailyLogWidgetByDailyLogIdActionData value)
        throws IOException {
      // All three keys are written unconditionally and in the same order that read() recognises
      // them; widgetType is boxed for the Integer delegate.
      writer.beginObject();
      writer.name("container_id");
      this.containerIdAdapter.write(writer, value.containerId());
      writer.name("daily_log_id");
      this.dailyLogIdAdapter.write(writer, value.dailyLogId());
      writer.name("widget_type");
      this.widgetTypeAdapter.write(writer, value.widgetType());
      writer.endObject();
    }
  }
}
