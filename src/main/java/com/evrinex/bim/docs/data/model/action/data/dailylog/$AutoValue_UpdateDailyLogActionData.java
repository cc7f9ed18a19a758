/*
 * Converts UpdateDailyLogActionData values to and from a JSON object with the keys container_id,
 * daily_log_id and data, all three held as strings. The nested GsonTypeAdapter takes a String
 * delegate from Gson for each field once, in its constructor. read() fills locals from the
 * matching keys and passes them to the concrete AutoValue_ constructor. write() emits all three
 * keys in a fixed order.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UpdateDailyLogActionData extends $$AutoValue_UpdateDailyLogActionData {

  $AutoValue_UpdateDailyLogActionData(
      final String containerId,
      final String dailyLogId,
      final String data) {
    super(containerId, dailyLogId, data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UpdateDailyLogActionData> {

    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> dailyLogIdAdapter;
    private final TypeAdapter<String> dataAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.dailyLogIdAdapter = gson.getAdapter(String.class);
      this.dataAdapter = gson.getAdapter(String.class);
    }

    @Override
    public UpdateDailyLogActionData read(final JsonReader reader) throws IOException {
      reader.beginObject();
      String containerId = null;
      String dailyLogId = null;
      // data is held as a String, so the value under "data" is read through a String delegate as a
      // JSON string, not parsed as a nested object.
      String data = null;
      while (reader.hasNext()) {
        final String jsonTag = reader.nextName();
        // A JSON null for any key is skipped, leaving that local null exactly as if the key were
        // absent.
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
          case "data":
            data = this.dataAdapter.read(reader);
            break;
          default:
            // Unrecognised keys are skipped so that extra input fields are tolerated.
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_UpdateDailyLogActionData(containerId, dailyLogId, data);
    }

    @Override
    public void write(final JsonWriter writer, final UpdateDailyLogActionData value) throws IOException {
      // All three keys are written without null checks, in the order container_id, daily_log_id,
      // data.
      writer.beginObject();
      writer.name("container_id");
      this.containerIdAdapter.write(writer, value.containerId());
      writer.name("daily_log_id");
      this.dailyLogIdAdapter.write(writer, value.dailyLogId());
      writer.name("data");
      this.dataAdapter.write(writer, value.data());
      writer.endObject();
    }
  }
}
