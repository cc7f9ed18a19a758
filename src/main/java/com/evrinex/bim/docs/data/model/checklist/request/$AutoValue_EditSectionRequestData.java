/*
 * Adds Gson reading and writing for the data layer of an edit-section request, a JSON object
 * holding one attributes entry.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_EditSectionRequestData extends $$AutoValue_EditSectionRequestData {

  $AutoValue_EditSectionRequestData(
      final EditSectionRequestAttributes attributes) {
    super(attributes);

  }

  public static final class GsonTypeAdapter extends TypeAdapter<EditSectionRequestData> {
    private final TypeAdapter<EditSectionRequestAttributes> attributesAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The attributes object is read and written by the adapter Gson resolves for
      // EditSectionRequestAttributes, so the JSON shape below this level is decided there.
      this.attributesAdapter = gson.getAdapter(EditSectionRequestAttributes.class);
    }

    @Override
    public EditSectionRequestData read(JsonReader _in) throws IOException {
      // Initialize and define variables based on the type of Json
      EditSectionRequestAttributes attributes = null;

      _in.beginObject();
      while (_in.hasNext()) {
        String _name = _in.nextName();
        // An attributes value of null, a missing attributes key, or any other key is skipped; in
        // the first two cases null is passed on to the constructor.
        if (_in.peek() == JsonToken.NULL) {
          _in.skipValue();
          continue;
        }
        switch (_name) {
          case "attributes":
            attributes = attributesAdapter.read(_in);
            break;
          default:
            _in.skipValue();
        }
      }
      _in.endObject();

      // Create a AutoObject based on data and return
      return new AutoValue_EditSectionRequestData(attributes);
    }

    @Override
    public void write(JsonWriter _out, EditSectionRequestData object)
        throws IOException {
      _out.beginObject();
      // The attributes key is always written, whatever the delegate adapter then emits for the
      // value.
      _out.name("attributes");
      attributesAdapter.write(_out, object.attributes());
      _out.endObject();
    }
  }

}
