/*
 * Converts ChecklistArchiveIdEntity to and from a JSON object that holds one string field, "id",
 * through a nested Gson TypeAdapter. The abstract class only hands its id to the
 * $$AutoValue_ChecklistArchiveIdEntity constructor, and reading builds an
 * AutoValue_ChecklistArchiveIdEntity from the parsed value.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ChecklistArchiveIdEntity extends $$AutoValue_ChecklistArchiveIdEntity {

  $AutoValue_ChecklistArchiveIdEntity(
      String id) {
    super(id);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistArchiveIdEntity> {
    private final TypeAdapter<String> idAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistArchiveIdEntity object) throws IOException {
      jsonWriter.beginObject();
      // The key is written with no null check, so a null id still goes to the String adapter
      // instead of being left out.
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.endObject();
    }

    @Override
    public ChecklistArchiveIdEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped, so id stays null just as when the key is absent,
        // and a repeated key keeps its last non-null value.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ChecklistArchiveIdEntity(id);
    }
  }

}
