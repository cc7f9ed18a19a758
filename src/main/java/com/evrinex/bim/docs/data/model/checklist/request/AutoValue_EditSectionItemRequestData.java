/*
 * Concrete item-request data value plus its Gson adapter, which maps a JSON object with an
 * attributes key to EditSectionItemRequestData.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_EditSectionItemRequestData extends $AutoValue_EditSectionItemRequestData {

  AutoValue_EditSectionItemRequestData(
    final EditSectionItemRequestAttributes attributes) {
    super(
    attributes);

  }

  public static final class GsonTypeAdapter extends TypeAdapter<EditSectionItemRequestData> {
    private final TypeAdapter<EditSectionItemRequestAttributes> attributesAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The inner attributes object is delegated to the adapter Gson resolves for
      // EditSectionItemRequestAttributes, keeping this adapter unaware of the json payload beneath
      // it.
      this.attributesAdapter = gson.getAdapter(EditSectionItemRequestAttributes.class);
    }

    @Override
    public EditSectionItemRequestData read(JsonReader _in) throws IOException {
      // Initialize and define variables based on the type of Json
      EditSectionItemRequestAttributes attributes = null;

      _in.beginObject();
      while (_in.hasNext()) {
        String _name = _in.nextName();
        // Skipping null values means {"attributes":null} and {} behave alike: attributes stays
        // null and the superclass constructor throws NullPointerException with message Null
        // attributes.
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
      return new AutoValue_EditSectionItemRequestData(attributes);
    }

    @Override
    public void write(JsonWriter _out, EditSectionItemRequestData object)
        throws IOException {
      _out.beginObject();
      // The attributes key is always written; the non-null check at construction means
      // object.attributes() has a value here.
      _out.name("attributes");
      attributesAdapter.write(_out, object.attributes());
      _out.endObject();
    }
  }

}
