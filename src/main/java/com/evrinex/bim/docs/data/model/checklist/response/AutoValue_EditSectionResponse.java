/*
 * Holds the outcome of editing a checklist section, an optional updated section entity and an
 * optional list of BimFieldError, and maps it to and from JSON under the keys data and errors. The
 * adapter is built once from a Gson instance, writes only the non-null fields, and reads any
 * subset of the two keys in any order.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.error.BimFieldError;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_EditSectionResponse extends $AutoValue_EditSectionResponse {

  AutoValue_EditSectionResponse(
      ChecklistSectionEntity data,
      List<BimFieldError> errors) {
    super(data, errors);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EditSectionResponse> {
    private final TypeAdapter<ChecklistSectionEntity> dataAdapter;
    private final TypeAdapter<List<BimFieldError>> errorsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.getAdapter(ChecklistSectionEntity.class);
      // Capturing List<BimFieldError> in a TypeToken lets Gson keep the element type when it picks
      // the list adapter.
      this.errorsAdapter = gson.getAdapter(
          new TypeToken<List<BimFieldError>>() {});
    }

    @Override
    public void write(JsonWriter jsonWriter, EditSectionResponse object) throws IOException {
      jsonWriter.beginObject();
      // Each field is written only when non-null, so a response with only errors serialises as
      // {"errors":[...]}.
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
    public EditSectionResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      ChecklistSectionEntity data = null;
      List<BimFieldError> errors = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON nulls are skipped, so the field stays null just as if the key were missing.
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
          // Any other key is skipped so extra server fields don't stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Both values may be null here; nothing is checked before construction.
      return new AutoValue_EditSectionResponse(data, errors);
    }
  }
}
