/*
 * Adds Gson reading and writing for edit-section attributes, a status string and a list of
 * checklist assignees, both optional in JSON.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_EditSectionRequestAttributes extends
    $$AutoValue_EditSectionRequestAttributes {

  $AutoValue_EditSectionRequestAttributes(
      final String status,
      final List<ChecklistAssignee> assignees) {
    super(status, assignees);

  }

  public static final class GsonTypeAdapter extends TypeAdapter<EditSectionRequestAttributes> {
    private final TypeAdapter<java.lang.String> statusAdapter;
    private final TypeAdapter<List<ChecklistAssignee>> assigneesAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      // A TypeToken lets Gson pick an adapter for List of ChecklistAssignee with its element type,
      // instead of a raw List.
      this.assigneesAdapter = gson.getAdapter(
          new TypeToken<List<ChecklistAssignee>>() {});
    }

    @Override
    public EditSectionRequestAttributes read(JsonReader _in) throws IOException {
      // Initialize and define variables based on the type of Json
      java.lang.String status = null;
      List<ChecklistAssignee> assignees = null;

      _in.beginObject();
      while (_in.hasNext()) {
        String _name = _in.nextName();
        // Null values and unknown keys are skipped, so a field left out or sent as null reaches
        // the constructor as null; for example {"status":"x","assignees":null,"other":1} yields
        // status x and null assignees.
        if (_in.peek() == JsonToken.NULL) {
          _in.skipValue();
          continue;
        }
        switch (_name) {
          case "status":
            status = statusAdapter.read(_in);
            break;
          case "assignees":
            assignees = assigneesAdapter.read(_in);
            break;
          default:
            _in.skipValue();
        }
      }
      _in.endObject();

      // Create a AutoObject based on data and return
      return new AutoValue_EditSectionRequestAttributes(status, assignees);
    }

    @Override
    public void write(JsonWriter _out, EditSectionRequestAttributes object)
        throws IOException {
      _out.beginObject();
      // Null fields are omitted rather than written as JSON null, so an object with only a status
      // produces just a status key.
      if (object.status() != null) {
        _out.name("status");
        statusAdapter.write(_out, object.status());
      }
      if (object.assignees() != null) {
        _out.name("assignees");
        assigneesAdapter.write(_out, object.assignees());
      }
      _out.endObject();
    }
  }

}
