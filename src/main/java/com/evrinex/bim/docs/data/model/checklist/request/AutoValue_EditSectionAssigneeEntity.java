/*
 * Concrete assignee value plus its Gson adapter, which maps the JSON key assigneeId to oxygenId
 * and the key name to name.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_EditSectionAssigneeEntity extends $AutoValue_EditSectionAssigneeEntity {

  AutoValue_EditSectionAssigneeEntity(
    final java.lang.String oxygenId,
    final java.lang.String name) {
    super(
    oxygenId,
    name);

  }

  public static final class GsonTypeAdapter extends TypeAdapter<EditSectionAssigneeEntity> {
    private final TypeAdapter<java.lang.String> oxygenIdAdapter;
    private final TypeAdapter<java.lang.String> nameAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.oxygenIdAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
    }

    @Override
    public EditSectionAssigneeEntity read(JsonReader _in) throws IOException {
      // Initialize and define variables based on the type of Json
      java.lang.String oxygenId = null;
      java.lang.String name = null;

      _in.beginObject();
      while (_in.hasNext()) {
        String _name = _in.nextName();
        // Null values and unknown keys are skipped, so a payload without a non-null assigneeId
        // leaves oxygenId null and the superclass constructor throws NullPointerException with
        // message Null oxygenId; for example {"name":"A"} fails, while {"assigneeId":"1"} yields a
        // null name.
        if (_in.peek() == JsonToken.NULL) {
          _in.skipValue();
          continue;
        }
        switch (_name) {
          case "assigneeId":
            oxygenId = oxygenIdAdapter.read(_in);
            break;
          case "name":
            name = nameAdapter.read(_in);
            break;
          default:
            _in.skipValue();
        }
      }
      _in.endObject();

      // Create a AutoObject based on data and return
      return new AutoValue_EditSectionAssigneeEntity(oxygenId, name);
    }

    @Override
    public void write(JsonWriter _out, EditSectionAssigneeEntity object)
        throws IOException {
      _out.beginObject();
      // assigneeId is always written because oxygenId is never null, while name is written only
      // when present, so reading and writing {"assigneeId":"1"} gives back the same JSON.
      _out.name("assigneeId");
      oxygenIdAdapter.write(_out, object.oxygenId());
      if (object.name() != null) {
        _out.name("name");
        nameAdapter.write(_out, object.name());
      }
      _out.endObject();
    }
  }

}
