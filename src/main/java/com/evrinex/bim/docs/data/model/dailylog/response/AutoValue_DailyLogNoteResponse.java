/*
 * Converts DailyLogNoteResponse to and from a JSON object with a single "data" key. The read loop
 * fills a local from that key, skips every other key and every null value, and then builds the
 * value class. The write side always emits the key and hands the value to the adapter that Gson
 * resolves for NoteWidgetEntity.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DailyLogNoteResponse
    extends $AutoValue_DailyLogNoteResponse
  {

  AutoValue_DailyLogNoteResponse(
      NoteWidgetEntity data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DailyLogNoteResponse> {

        /**
         * Resolved once in the constructor and reused for every read and write.
         */
        private final TypeAdapter<NoteWidgetEntity> dataAdapter;

        public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.getAdapter(NoteWidgetEntity.class);
        }

        @Override
        public DailyLogNoteResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
            NoteWidgetEntity data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, so "data": null leaves data null, the same as a
        // missing key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
                    // If "data" appears twice, the later value overwrites the earlier one.
                    case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped so that extra server fields don't break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DailyLogNoteResponse(data);
    }

        @Override
        public void write(JsonWriter jsonWriter, DailyLogNoteResponse object) throws IOException {
      jsonWriter.beginObject();
      // The key is written even when data() is null; what is then emitted depends on dataAdapter.
      jsonWriter.name("data");
            dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }
  }

}
