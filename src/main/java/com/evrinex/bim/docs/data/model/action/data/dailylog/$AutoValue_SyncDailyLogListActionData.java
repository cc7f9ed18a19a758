/*
 * Converts a list-sync value of two strings, a container id and a last synced time, to and from
 * JSON with Gson. write emits container_id then lastSyncedTime. read accepts both in any order,
 * skips nulls and unknown keys, and builds the concrete value from what it collected.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * @see SyncDailyLogListActionData
 */
abstract class $AutoValue_SyncDailyLogListActionData extends $$AutoValue_SyncDailyLogListActionData {
  $AutoValue_SyncDailyLogListActionData(
      String containerId,
      String lastSyncedTime) {
    super(containerId, lastSyncedTime);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SyncDailyLogListActionData> {
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> lastSyncedTimeAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      // lastSyncedTime is an opaque string; no time format is parsed or checked on either side.
      this.lastSyncedTimeAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, SyncDailyLogListActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("lastSyncedTime");
      lastSyncedTimeAdapter.write(jsonWriter, object.lastSyncedTime());
      jsonWriter.endObject();
    }

    @Override
    public SyncDailyLogListActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      // Stays null when the key is missing or its value is null; both cases produce the same
      // result.
      String lastSyncedTime = null;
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
          // This key is camel case while container_id is snake case; renaming either must change
          // write and read together.
          case "lastSyncedTime": {
            lastSyncedTime = lastSyncedTimeAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
            continue;
          }
        }
      }
      // endObject needs the reader to be at the closing brace, which the loop guarantees by
      // consuming every name and its value.
      jsonReader.endObject();
      return new AutoValue_SyncDailyLogListActionData(
          containerId,
          lastSyncedTime);
    }
  }
}
