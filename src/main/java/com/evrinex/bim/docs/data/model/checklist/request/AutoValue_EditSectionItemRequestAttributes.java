/*
 * Concrete item-attributes value plus its Gson adapter, which keeps whatever object sits under the
 * JSON key json as a JsonObject tree.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_EditSectionItemRequestAttributes extends
    $AutoValue_EditSectionItemRequestAttributes {

  AutoValue_EditSectionItemRequestAttributes(
    final JsonObject json) {
    super(
    json);

  }

  public static final class GsonTypeAdapter extends TypeAdapter<EditSectionItemRequestAttributes> {
    private final TypeAdapter<JsonObject> jsonAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The json value is read as a JsonObject tree, so its inner keys pass through without being
      // mapped to any model type.
      this.jsonAdapter = gson.getAdapter(
      JsonObject.class);
    }

    @Override
    public EditSectionItemRequestAttributes read(JsonReader _in) throws IOException {
      // Initialize and define variables based on the type of Json
      JsonObject json = null;

      _in.beginObject();
      while (_in.hasNext()) {
        String _name = _in.nextName();
        // A missing or null json entry leaves json null, and the superclass constructor then
        // throws NullPointerException with message Null json, so decoding fails rather than
        // producing an empty object.
        if (_in.peek() == JsonToken.NULL) {
          _in.skipValue();
          continue;
        }
        switch (_name) {
          case "json":
            json = jsonAdapter.read(_in);
            break;
          default:
            _in.skipValue();
        }
      }
      _in.endObject();

      // Create a AutoObject based on data and return
      return new AutoValue_EditSectionItemRequestAttributes(json);
    }

    @Override
    public void write(JsonWriter _out, EditSectionItemRequestAttributes object)
        throws IOException {
      _out.beginObject();
      _out.name("json");
      jsonAdapter.write(_out, object.json());
      _out.endObject();
    }
  }

}
