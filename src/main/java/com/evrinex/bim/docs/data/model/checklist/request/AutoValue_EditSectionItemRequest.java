/*
 * Concrete edit-item request plus its Gson adapter, which maps a top-level JSON object with a data
 * key to EditSectionItemRequest.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_EditSectionItemRequest extends $AutoValue_EditSectionItemRequest {

  AutoValue_EditSectionItemRequest(
    final EditSectionItemRequestData data) {
    super(
    data);

  }

  public static final class GsonTypeAdapter extends TypeAdapter<EditSectionItemRequest> {
    private final TypeAdapter<EditSectionItemRequestData> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The nested data object is handled by the adapter Gson holds for
      // EditSectionItemRequestData, so with the adapters in this package the full shape is
      // {"data":{"attributes":{"json":{...}}}}.
      this.dataAdapter = gson.getAdapter(EditSectionItemRequestData.class);
    }

    @Override
    public EditSectionItemRequest read(JsonReader _in) throws IOException {
      // Initialize and define variables based on the type of Json
      EditSectionItemRequestData data = null;

      _in.beginObject();
      while (_in.hasNext()) {
        String _name = _in.nextName();
        // A null data value or an unknown key is skipped; if data never appears, null is handed to
        // the constructor, and a repeated data key keeps its last value.
        if (_in.peek() == JsonToken.NULL) {
          _in.skipValue();
          continue;
        }
        switch (_name) {
          case "data":
            data = dataAdapter.read(_in);
            break;
          default:
            _in.skipValue();
        }
      }
      _in.endObject();

      // Create a AutoObject based on data and return
      return new AutoValue_EditSectionItemRequest(data);
    }

    @Override
    public void write(JsonWriter _out, EditSectionItemRequest object)
        throws IOException {
      _out.beginObject();
      _out.name("data");
      dataAdapter.write(_out, object.data());
      _out.endObject();
    }
  }

}
