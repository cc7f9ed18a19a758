/*
 * Reads and writes a daily-log note update body as a JSON object with one key, "data", whose
 * NoteWidgetEntity value is encoded by the adapter Gson supplies for that entity type.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UpdateDailyLogNoteRequestBody
    extends $$AutoValue_UpdateDailyLogNoteRequestBody {

  $AutoValue_UpdateDailyLogNoteRequestBody(
      NoteWidgetEntity data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UpdateDailyLogNoteRequestBody> {
    private final TypeAdapter<NoteWidgetEntity> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Looked up once from Gson and reused for every call.
      this.dataAdapter = gson.getAdapter(NoteWidgetEntity.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, UpdateDailyLogNoteRequestBody object)
        throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("data");
      // The key is always emitted; no null check is made on data().
      dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }

    @Override
    public UpdateDailyLogNoteRequestBody read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      NoteWidgetEntity data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Nulls are skipped before dispatch, so the note adapter never sees a JSON null and data
        // stays null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys are consumed with their whole value; a repeated "data" key keeps the
          // last one.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UpdateDailyLogNoteRequestBody(data);
    }
  }

}
