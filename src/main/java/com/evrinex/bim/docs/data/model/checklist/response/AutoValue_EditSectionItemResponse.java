/*
 * Holds the outcome of editing a checklist section item, an optional updated item entity and an
 * optional list of BimFieldError, and converts it to and from JSON under the keys data and errors.
 * The nested Gson adapter resolves one delegate per field at construction. Neither field is
 * required in either direction, so callers get no guarantee that at least one is set.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity;
import com.evrinex.bim.docs.data.model.error.BimFieldError;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_EditSectionItemResponse extends $AutoValue_EditSectionItemResponse {

  AutoValue_EditSectionItemResponse(
      ChecklistSectionItemEntity data,
      List<BimFieldError> errors) {
    super(data, errors);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EditSectionItemResponse> {
    private final TypeAdapter<ChecklistSectionItemEntity> dataAdapter;
    private final TypeAdapter<List<BimFieldError>> errorsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.getAdapter(ChecklistSectionItemEntity.class);
      // The TypeToken subclass keeps the BimFieldError element type so Gson builds a typed list
      // adapter.
      this.errorsAdapter = gson.getAdapter(
          new TypeToken<List<BimFieldError>>() {});
    }

    @Override
    public void write(JsonWriter jsonWriter, EditSectionItemResponse object) throws IOException {
      jsonWriter.beginObject();
      // Both fields are optional on write: a null one is left out, so an object with neither value
      // writes {}.
      if (object.data() != null) {
        jsonWriter.name("data");
        dataAdapter.write(jsonWriter, object.data());
      }
      if (object.errors() != null) {
        jsonWriter.name("errors");
        errorsAdapter.write(jsonWriter, object.errors());
      }
      jsonWriter.endObject();
    }

    @Override
    public EditSectionItemResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      ChecklistSectionItemEntity data = null;
      List<BimFieldError> errors = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored; reading {} or {"data":null} gives an object whose
        // data() and errors() are both null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          case "errors": {
            errors = errorsAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys are skipped whole.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Arguments are passed in constructor order: data, then errors.
      return new AutoValue_EditSectionItemResponse(data, errors);
    }
  }
}
