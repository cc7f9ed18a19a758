/*
 * Converts ChecklistAttributesStatus, which carries a single Integer id, to and from a JSON object
 * of the form {"id":...}. The constructor passes id to the superclass. The nested adapter resolves
 * one Integer delegate from Gson and uses it in both directions.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings({"unchecked", "rawtypes"})
abstract class $AutoValue_ChecklistAttributesStatus extends $$AutoValue_ChecklistAttributesStatus {

  $AutoValue_ChecklistAttributesStatus(Integer id) {
    super(id);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistAttributesStatus> {
    private final TypeAdapter<Integer> idAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public ChecklistAttributesStatus read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Integer id = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ChecklistAttributesStatus(id);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistAttributesStatus object)
        throws IOException {
      // Unlike reading, "id" is always written, so a null id reaches the delegate as a JSON null.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.id());
      jsonWriter.endObject();
    }

  }

}
