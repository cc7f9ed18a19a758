/*
 * Converts RelationshipList values to and from a JSON object whose "data" key holds an array of
 * Relationship objects. The abstract class forwards the list to its parent. The nested adapter
 * passes each array element to the adapter Gson resolves for Relationship.
 */
package com.evrinex.bim.docs.data.model.base;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_RelationshipList extends $$AutoValue_RelationshipList {
  $AutoValue_RelationshipList(List<Relationship> data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RelationshipList> {
    private final TypeAdapter<List<Relationship>> dataAdapter;
    public GsonTypeAdapter(Gson gson) {
      // The anonymous TypeToken subclass keeps the generic element type, so Gson builds a list
      // adapter that parses each element as a Relationship.
      this.dataAdapter = gson.getAdapter(new TypeToken<List<Relationship>>() { });
    }

    @Override
    @SuppressWarnings("unchecked")
    public RelationshipList read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      List<Relationship> data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null "data" leaves the list null rather than empty; only a JSON [] gives an empty
        // list.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RelationshipList(data);
    }

    @Override
    public void write(JsonWriter jsonWriter, RelationshipList object) throws IOException {
      jsonWriter.beginObject();
      // A null list leaves out the "data" key entirely, so reading that output back gives a null
      // list again.
      if (object.data() != null) {
        jsonWriter.name("data");
        dataAdapter.write(jsonWriter, object.data());
      }
      jsonWriter.endObject();
    }
  }
}
