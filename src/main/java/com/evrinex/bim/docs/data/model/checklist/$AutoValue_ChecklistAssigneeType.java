/*
 * Reads and writes ChecklistAssigneeType as a JSON object with a single integer "id", using a
 * nested Gson TypeAdapter that passes the value to Gson's Integer adapter.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ChecklistAssigneeType extends $$AutoValue_ChecklistAssigneeType {

  $AutoValue_ChecklistAssigneeType(
      Integer id) {
    super(id);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistAssigneeType> {
    private final TypeAdapter<Integer> idAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistAssigneeType object) throws IOException {
      jsonWriter.beginObject();
      // The id is written even when null because no check guards it, unlike the optional fields in
      // the assignee and attachment adapters.
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.endObject();
    }

    @Override
    public ChecklistAssigneeType read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Integer id = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null or an absent "id" both leave id null, and any other key is skipped; for
        // {"id":3,"x":1} the result is built with id 3.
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
      return new AutoValue_ChecklistAssigneeType(id);
    }
  }

}
