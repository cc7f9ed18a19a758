/*
 * Reads and writes the JSON form of a sync-by-id value: two string ids and a nullable Boolean
 * flag. write always emits container_id, dailyLogId and include_widgets, passing the flag to its
 * adapter even when it is null. read fills the locals from keys in any order, ignores unknown
 * keys, and leaves each local at null when its key is absent or null.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * @see SyncDailyLogByIdActionData
 */
abstract class $AutoValue_SyncDailyLogByIdActionData extends $$AutoValue_SyncDailyLogByIdActionData {
  $AutoValue_SyncDailyLogByIdActionData(
      String containerId,
      String dailyLogId,
      Boolean includeWidgets) {
    // includeWidgets is a boxed Boolean, so null is a third state besides true and false.
    super(containerId, dailyLogId, includeWidgets);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SyncDailyLogByIdActionData> {
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> dailyLogIdAdapter;
    private final TypeAdapter<Boolean> includeWidgetsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.dailyLogIdAdapter = gson.getAdapter(String.class);
      this.includeWidgetsAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, SyncDailyLogByIdActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("dailyLogId");
      dailyLogIdAdapter.write(jsonWriter, object.dailyLogId());
      // Unlike dailyLogId, this key and container_id use snake case; read matches the same
      // literals.
      jsonWriter.name("include_widgets");
      includeWidgetsAdapter.write(jsonWriter, object.includeWidgets());
      jsonWriter.endObject();
    }

    @Override
    public SyncDailyLogByIdActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      String dailyLogId = null;
      // Starts as null rather than false, so a missing include_widgets key yields a null flag, not
      // false.
      Boolean includeWidgets = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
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
          // Only non-null values reach this adapter, because JSON nulls were skipped before the
          // switch.
          case "include_widgets": {
            includeWidgets = includeWidgetsAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
            continue;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SyncDailyLogByIdActionData(
          containerId,
          dailyLogId,
          includeWidgets);
    }
  }
}
