/*
 * Converts ChecklistAttachmentMeta to and from a JSON object with one optional string,
 * "capturedAt", through a nested Gson TypeAdapter. The abstract class passes that value to the
 * $$AutoValue_ChecklistAttachmentMeta constructor.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ChecklistAttachmentMeta extends $$AutoValue_ChecklistAttachmentMeta {

  $AutoValue_ChecklistAttachmentMeta(
      String capturedAt) {
    super(capturedAt);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistAttachmentMeta> {
    private final TypeAdapter<String> capturedAtAdapter;

    public GsonTypeAdapter(Gson gson) {
      // capturedAt is handled as plain text, and this adapter does no date parsing or format
      // check.
      this.capturedAtAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistAttachmentMeta object) throws IOException {
      jsonWriter.beginObject();
      // When capturedAt is null, the output is the empty object {}.
      if (object.capturedAt() != null) {
        jsonWriter.name("capturedAt");
        capturedAtAdapter.write(jsonWriter, object.capturedAt());
      }
      jsonWriter.endObject();
    }

    @Override
    public ChecklistAttachmentMeta read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String capturedAt = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Reading {} or {"capturedAt":null} both give an AutoValue_ChecklistAttachmentMeta built
        // with a null capturedAt, and any other key is skipped.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "capturedAt": {
            capturedAt = capturedAtAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ChecklistAttachmentMeta(capturedAt);
    }
  }

}
