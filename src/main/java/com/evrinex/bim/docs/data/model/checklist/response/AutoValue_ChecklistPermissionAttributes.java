/*
 * Holds the attributes of a checklist permission, made of optional pagination metadata and a list
 * of permitted action strings, and maps them to and from JSON with a nested Gson adapter. The
 * adapter gets its two delegates from Gson at construction. It writes meta only when present and
 * always writes permittedActions, and on read it fills fields from matching keys in any order.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ChecklistPermissionAttributes extends $AutoValue_ChecklistPermissionAttributes {

  AutoValue_ChecklistPermissionAttributes(
      PaginationMetadata meta,
      List<String> permittedActions) {
    super(meta, permittedActions);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistPermissionAttributes> {
    private final TypeAdapter<PaginationMetadata> metaAdapter;
    private final TypeAdapter<List<String>> permittedActionsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.metaAdapter = gson.getAdapter(PaginationMetadata.class);
      // The anonymous TypeToken subclass keeps the List<String> element type at runtime, so Gson
      // returns an adapter for a list of strings rather than for a raw List.
      this.permittedActionsAdapter = gson.getAdapter(
          new TypeToken<List<String>>() {});
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistPermissionAttributes object) throws IOException {
      jsonWriter.beginObject();
      if (object.meta() != null) {
        jsonWriter.name("meta");
        metaAdapter.write(jsonWriter, object.meta());
      }
      // permittedActions is written even when null, unlike meta, which is dropped when absent.
      jsonWriter.name("permittedActions");
      permittedActionsAdapter.write(jsonWriter, object.permittedActions());
      jsonWriter.endObject();
    }

    @Override
    public ChecklistPermissionAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      PaginationMetadata meta = null;
      List<String> permittedActions = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped, so {"permittedActions":null} and a missing key both give a null
        // list, not an empty one.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "meta": {
            meta = metaAdapter.read(jsonReader);
            break;
          }
          case "permittedActions": {
            permittedActions = permittedActionsAdapter.read(jsonReader);
            break;
          }
          // Any other key is skipped with its whole value, nested arrays or objects included.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ChecklistPermissionAttributes(meta, permittedActions);
    }
  }
}
