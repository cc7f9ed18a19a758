/*
 * Converts UpdateDailyLogNoteActionData values to and from a JSON object with the keys
 * container_id, dailyLogId, widgetId and content. The constructor hands its four strings to the
 * superclass. The nested GsonTypeAdapter fetches a String delegate per field from Gson once.
 * read() collects matching keys into locals and builds the concrete AutoValue_ class from them,
 * and write() emits the same four keys in fixed order.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UpdateDailyLogNoteActionData extends $$AutoValue_UpdateDailyLogNoteActionData {

  $AutoValue_UpdateDailyLogNoteActionData(
      final String containerId,
      final String dailyLogId,
      final String widgetId,
      final String content) {
    super(containerId, dailyLogId, widgetId, content);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UpdateDailyLogNoteActionData> {

    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> dailyLogIdAdapter;
    private final TypeAdapter<String> widgetIdAdapter;
    private final TypeAdapter<String> contentAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.dailyLogIdAdapter = gson.getAdapter(String.class);
      this.widgetIdAdapter = gson.getAdapter(String.class);
      this.contentAdapter = gson.getAdapter(String.class);
    }

    @Override
    public UpdateDailyLogNoteActionData read(final JsonReader reader) throws IOException {
      reader.beginObject();
      String containerId = null;
      String dailyLogId = null;
      String widgetId = null;
      // Every local starts null, and any key that is absent or JSON null leaves its field null in
      // the built object.
      String content = null;
      while (reader.hasNext()) {
        final String jsonTag = reader.nextName();
        // A null value is consumed and skipped before dispatch, so no delegate ever sees a JSON
        // null here.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (jsonTag) {
          // Only container_id is snake case; the other three keys must arrive in camelCase to be
          // matched, and snake case variants fall to the default branch.
          case "container_id":
            containerId = this.containerIdAdapter.read(reader);
            break;
          case "dailyLogId":
            dailyLogId = this.dailyLogIdAdapter.read(reader);
            break;
          case "widgetId":
            widgetId = this.widgetIdAdapter.read(reader);
            break;
          case "content":
            content = this.contentAdapter.read(reader);
            break;
          // Unknown keys are skipped whole, including nested objects or arrays.
          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_UpdateDailyLogNoteActionData(containerId, dailyLogId, widgetId, content);
    }

    @Override
    public void write(final JsonWriter writer, final UpdateDailyLogNoteActionData value) throws IOException {
      // All four keys are written unconditionally, in the same order that read() lists them.
      writer.beginObject();
      writer.name("container_id");
      this.containerIdAdapter.write(writer, value.containerId());
      writer.name("dailyLogId");
      this.dailyLogIdAdapter.write(writer, value.dailyLogId());
      writer.name("widgetId");
      this.widgetIdAdapter.write(writer, value.widgetId());
      writer.name("content");
      this.contentAdapter.write(writer, value.content());
      writer.endObject();
    }
  }
}
