/*
 * Turns a labor item deletion value of four strings into JSON and back with Gson. write emits all
 * four keys (container_id, dailyLogId, widgetId, itemId) in a fixed order with no null checks,
 * while read accepts them in any order and ignores every other key. read itself never checks that
 * the keys were present; whatever it found, or null, goes straight to the concrete constructor.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * @see DeleteDailyLogLaborItemActionData
 */
abstract class $AutoValue_DeleteDailyLogLaborItemActionData extends $$AutoValue_DeleteDailyLogLaborItemActionData {
  $AutoValue_DeleteDailyLogLaborItemActionData(
      String containerId,
      String dailyLogId,
      String widgetId,
      String itemId) {
    super(containerId, dailyLogId, widgetId, itemId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DeleteDailyLogLaborItemActionData> {
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> dailyLogIdAdapter;
    private final TypeAdapter<String> widgetIdAdapter;
    private final TypeAdapter<String> itemIdAdapter;

    /**
     * Each of the four properties holds its own String adapter looked up from the one Gson passed
     * in.
     */
    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.dailyLogIdAdapter = gson.getAdapter(String.class);
      this.widgetIdAdapter = gson.getAdapter(String.class);
      this.itemIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, DeleteDailyLogLaborItemActionData object) throws IOException {
      jsonWriter.beginObject();
      // Every key is written even if an accessor returns null, in which case the value goes to the
      // String adapter as null.
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("dailyLogId");
      dailyLogIdAdapter.write(jsonWriter, object.dailyLogId());
      jsonWriter.name("widgetId");
      widgetIdAdapter.write(jsonWriter, object.widgetId());
      jsonWriter.name("itemId");
      itemIdAdapter.write(jsonWriter, object.itemId());
      jsonWriter.endObject();
    }

    @Override
    public DeleteDailyLogLaborItemActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      String dailyLogId = null;
      String widgetId = null;
      String itemId = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // peek only inspects the value after the name; skipValue then consumes the null so the
        // loop can move on to the next name.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (name) {
          case "container_id": {
            containerId = containerIdAdapter.read(jsonReader);
            continue;
          }
          case "dailyLogId": {
            dailyLogId = dailyLogIdAdapter.read(jsonReader);
            continue;
          }
          case "widgetId": {
            widgetId = widgetIdAdapter.read(jsonReader);
            continue;
          }
          case "itemId": {
            itemId = itemIdAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
            continue;
          }
        }
      }
      jsonReader.endObject();
      // A key that never appeared leaves its local null, and read does not check for that before
      // constructing.
      return new AutoValue_DeleteDailyLogLaborItemActionData(
          containerId,
          dailyLogId,
          widgetId,
          itemId);
    }
  }
}
