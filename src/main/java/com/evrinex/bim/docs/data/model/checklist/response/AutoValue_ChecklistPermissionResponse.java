/*
 * Wraps one ChecklistPermission under the key data, with optional pagination metadata beside it,
 * and converts this envelope to and from JSON. The nested adapter hands the data value to whatever
 * adapter Gson supplies for ChecklistPermission, so the inner id and attributes are not parsed in
 * this file.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ChecklistPermissionResponse extends $AutoValue_ChecklistPermissionResponse {

  AutoValue_ChecklistPermissionResponse(
      PaginationMetadata meta,
      ChecklistPermission data) {
    super(meta, data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistPermissionResponse> {
    private final TypeAdapter<PaginationMetadata> metaAdapter;
    private final TypeAdapter<ChecklistPermission> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.metaAdapter = gson.getAdapter(PaginationMetadata.class);
      this.dataAdapter = gson.getAdapter(ChecklistPermission.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistPermissionResponse object) throws IOException {
      jsonWriter.beginObject();
      // meta is omitted when null, but data is always written, even when it is null.
      if (object.meta() != null) {
        jsonWriter.name("meta");
        metaAdapter.write(jsonWriter, object.meta());
      }
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }

    @Override
    public ChecklistPermissionResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      PaginationMetadata meta = null;
      ChecklistPermission data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is discarded, leaving the matching local at null; {"data":null} therefore
        // yields a response with no permission.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "meta": {
            meta = metaAdapter.read(jsonReader);
            break;
          }
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped so the envelope tolerates extra fields.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Constructor arguments go in the order meta, data.
      return new AutoValue_ChecklistPermissionResponse(meta, data);
    }
  }
}
