/*
 * Holds a checklist permission record (optional pagination metadata, an id and an attributes
 * object) and converts it to and from JSON through the nested Gson adapter. The adapter looks up
 * one delegate adapter per field from the Gson instance when it is built. write emits meta, id and
 * attributes in that fixed order, while read accepts the keys in any order and fills only the ones
 * it finds.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ChecklistPermission extends $AutoValue_ChecklistPermission {

  AutoValue_ChecklistPermission(
      PaginationMetadata meta,
      String id,
      ChecklistPermissionAttributes attrs) {
    super(meta, id, attrs);
  }

  /**
   * Delegate adapters are resolved once in the constructor and reused for every read and write,
   * instead of being looked up per object.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistPermission> {
    private final TypeAdapter<PaginationMetadata> metaAdapter;
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<ChecklistPermissionAttributes> attrsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.metaAdapter = gson.getAdapter(PaginationMetadata.class);
      this.idAdapter = gson.getAdapter(String.class);
      this.attrsAdapter = gson.getAdapter(ChecklistPermissionAttributes.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistPermission object) throws IOException {
      jsonWriter.beginObject();
      // Only meta is left out when null; id and attributes are always named and handed to their
      // adapters, even when their values are null.
      if (object.meta() != null) {
        jsonWriter.name("meta");
        metaAdapter.write(jsonWriter, object.meta());
      }
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("attributes");
      attrsAdapter.write(jsonWriter, object.attrs());
      jsonWriter.endObject();
    }

    @Override
    public ChecklistPermission read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      PaginationMetadata meta = null;
      String id = null;
      ChecklistPermissionAttributes attrs = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed and ignored, so that field keeps its null default;
        // for example {"id":null} produces an object whose id() is null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "meta": {
            meta = metaAdapter.read(jsonReader);
            break;
          }
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "attributes": {
            attrs = attrsAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys are skipped whole, so extra fields in a server payload do not break
          // parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Keys that never appeared stay null; no field is checked here before the object is built.
      return new AutoValue_ChecklistPermission(meta, id, attrs);
    }
  }
}
