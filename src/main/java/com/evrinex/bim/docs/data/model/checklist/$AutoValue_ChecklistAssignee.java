/*
 * Maps ChecklistAssignee to a JSON object and back with a nested Gson TypeAdapter, which takes one
 * delegate adapter per field from the Gson instance when it is constructed. Writing emits only the
 * fields that are non-null. Reading starts every field at null, fills in those whose keys appear
 * with non-null values, and passes all four to AutoValue_ChecklistAssignee in constructor order.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ChecklistAssignee extends $$AutoValue_ChecklistAssignee {

  /**
   * Arguments go to the superclass constructor in the order oxygenId, type, name, isInherited, and
   * the read method uses the same order when it constructs the result.
   */
  $AutoValue_ChecklistAssignee(
      String oxygenId,
      ChecklistAssigneeType type,
      String name,
      Boolean isInherited) {
    super(oxygenId, type, name, isInherited);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistAssignee> {
    private final TypeAdapter<String> oxygenIdAdapter;
    private final TypeAdapter<ChecklistAssigneeType> typeAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<Boolean> isInheritedAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.oxygenIdAdapter = gson.getAdapter(String.class);
      // The type field is nested JSON whose shape is set by whatever adapter this Gson instance
      // returns for ChecklistAssigneeType.
      this.typeAdapter = gson.getAdapter(ChecklistAssigneeType.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.isInheritedAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistAssignee object) throws IOException {
      jsonWriter.beginObject();
      if (object.oxygenId() != null) {
        // The oxygenId property is stored under the JSON key "assigneeId" and read back from that
        // same key, so renaming either side breaks round trips.
        jsonWriter.name("assigneeId");
        oxygenIdAdapter.write(jsonWriter, object.oxygenId());
      }
      if (object.type() != null) {
        jsonWriter.name("type");
        typeAdapter.write(jsonWriter, object.type());
      }
      if (object.name() != null) {
        jsonWriter.name("name");
        nameAdapter.write(jsonWriter, object.name());
      }
      if (object.isInherited() != null) {
        jsonWriter.name("isInherited");
        isInheritedAdapter.write(jsonWriter, object.isInherited());
      }
      jsonWriter.endObject();
    }

    @Override
    public ChecklistAssignee read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String oxygenId = null;
      ChecklistAssigneeType type = null;
      String name = null;
      Boolean isInherited = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped before the switch, so an explicit null and a missing key give
        // the same result, and unknown keys fall to default and are skipped.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "assigneeId": {
            oxygenId = oxygenIdAdapter.read(jsonReader);
            break;
          }
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "isInherited": {
            isInherited = isInheritedAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ChecklistAssignee(oxygenId, type, name, isInherited);
    }
  }

}
