/*
 * Writes and parses the JSON form of a three-string value (container id, date, title) through a
 * Gson TypeAdapter, while the outer class only forwards its constructor arguments to the parent.
 * write emits the keys container_id, date and title in that order. read accepts them in any order
 * and constructs the concrete value from whatever it found. The key strings in write and read must
 * stay identical for a round trip to work.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * @see CreateDailyLogActionData
 */
abstract class $AutoValue_CreateDailyLogActionData extends $$AutoValue_CreateDailyLogActionData {
  $AutoValue_CreateDailyLogActionData(
      String containerId,
      String date,
      String title) {
    super(containerId, date, title);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CreateDailyLogActionData> {
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> dateAdapter;
    private final TypeAdapter<String> titleAdapter;

    /**
     * Each property gets its own adapter from the supplied Gson, so whatever String adapter that
     * Gson resolves is used for all three fields.
     */
    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.dateAdapter = gson.getAdapter(String.class);
      this.titleAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateDailyLogActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("date");
      dateAdapter.write(jsonWriter, object.date());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      jsonWriter.endObject();
    }

    @Override
    public CreateDailyLogActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      String date = null;
      String title = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // A JSON null is consumed and skipped, leaving the local at null, just as when the key is
        // absent.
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
          case "title": {
            title = titleAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys are skipped along with their whole value, nested objects included, so
          // extra fields do not break parsing; a repeated key keeps its last value.
          default: {
            jsonReader.skipValue();
            continue;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CreateDailyLogActionData(
          containerId,
          date,
          title);
    }
  }
}
