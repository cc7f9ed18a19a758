/*
 * Reads and writes a RelationshipList as a JSON object that wraps a single "data" array of
 * Relationship objects. The constructor forwards the list to the superclass, and the nested
 * GsonTypeAdapter does the conversion.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_RelationshipList extends $$AutoValue_RelationshipList {
  $AutoValue_RelationshipList(
      List<Relationship> data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RelationshipList> {
    private final TypeAdapter<List<Relationship>> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The anonymous TypeToken subclass keeps the generic List<Relationship> type at runtime.
      // This lets Gson return an adapter that builds Relationship elements instead of untyped
      // maps.
      this.dataAdapter = gson.getAdapter(new TypeToken<List<Relationship>>() {});
    }

    @Override
    public RelationshipList read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      List<Relationship> data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          // The list adapter reads the whole array in one call, reading each element with the
          // adapter Gson has for Relationship.
          case "data": {
            data = this.dataAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If "data" is absent or null, the list passed here is null.
      return new AutoValue_RelationshipList(data);
    }

    @Override
    public void write(JsonWriter jsonWriter, RelationshipList object) throws IOException {
      jsonWriter.beginObject();
      // A null list is left out, so the output is {} rather than {"data":null}.
      if (object.data() != null) {
        jsonWriter.name("data");
        this.dataAdapter.write(jsonWriter, object.data());
      }
      jsonWriter.endObject();
    }
  }

}
