/*
 * Converts SyncDailyLogsActionData values to and from a JSON object keyed container_id, date and
 * include_widgets. The constructor only forwards its values to the superclass. The nested
 * GsonTypeAdapter gets a String or Boolean delegate from Gson per field at construction. It uses
 * those delegates to read known keys into locals before building the concrete AutoValue_ class,
 * and to write the same keys back out.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SyncDailyLogsActionData extends $$AutoValue_SyncDailyLogsActionData {

  $AutoValue_SyncDailyLogsActionData(
      final String containerId,
      final String date,
      final Boolean includeWidgets) {
    super(containerId, date, includeWidgets);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SyncDailyLogsActionData> {

    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> dateAdapter;
    private final TypeAdapter<Boolean> includeWidgetsAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.dateAdapter = gson.getAdapter(String.class);
      this.includeWidgetsAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public SyncDailyLogsActionData read(final JsonReader reader) throws IOException {
      reader.beginObject();
      String containerId = null;
      String date = null;
      // includeWidgets is a Boolean rather than a boolean, so a missing or null include_widgets
      // leaves it null, not false, and includeWidgets() can return null after a read.
      Boolean includeWidgets = null;
      while (reader.hasNext()) {
        final String jsonTag = reader.nextName();
        // Null values are skipped for every key, so a JSON null and an absent key produce the same
        // result.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (jsonTag) {
          case "container_id":
            containerId = this.containerIdAdapter.read(reader);
            break;
          case "date":
            date = this.dateAdapter.read(reader);
            break;
          case "include_widgets":
            includeWidgets = this.includeWidgetsAdapter.read(reader);
            break;
          // Keys other than the three listed are skipped along with their values.
          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_SyncDailyLogsActionData(containerId, date, includeWidgets);
    }

    @Override
    public void write(final JsonWriter writer, final SyncDailyLogsActionData value) throws IOException {
      // Every key is written even when its value is null, so a null includeWidgets still reaches
      // the Boolean delegate under the include_widgets name.
      writer.beginObject();
      writer.name("container_id");
      this.containerIdAdapter.write(writer, value.containerId());
      writer.name("date");
      this.dateAdapter.write(writer, value.date());
      writer.name("include_widgets");
      this.includeWidgetsAdapter.write(writer, value.includeWidgets());
      writer.endObject();
    }
  }
}
