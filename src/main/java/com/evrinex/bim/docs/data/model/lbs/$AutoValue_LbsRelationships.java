/*
 * Adds Gson JSON reading and writing for relationship values, mapping the keys "root-node" and
 * "children" to the root node and the child list. The adapter looks up both nested adapters once
 * from the Gson instance and reuses them on every call. Read fills two locals from whichever keys
 * appear and builds an AutoValue_LbsRelationships from them.
 */
package com.evrinex.bim.docs.data.model.lbs;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LbsRelationships extends $$AutoValue_LbsRelationships {

  $AutoValue_LbsRelationships(
      LbsChild rootNode,
      LbsChildren children) {
    super(rootNode, children);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LbsRelationships> {
    private final TypeAdapter<LbsChild> rootNodeAdapter;
    private final TypeAdapter<LbsChildren> childrenAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.rootNodeAdapter = gson.getAdapter(LbsChild.class);
      this.childrenAdapter = gson.getAdapter(LbsChildren.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, LbsRelationships object) throws IOException {
      jsonWriter.beginObject();
      // A null field is left out of the JSON entirely rather than written as a JSON null, so an
      // object with neither field is written as {}.
      if (object.rootNode() != null) {
        jsonWriter.name("root-node");
        rootNodeAdapter.write(jsonWriter, object.rootNode());
      }
      if (object.children() != null) {
        jsonWriter.name("children");
        childrenAdapter.write(jsonWriter, object.children());
      }
      jsonWriter.endObject();
    }

    @Override
    public LbsRelationships read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      LbsChild rootNode = null;
      LbsChildren children = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed and skipped, so the matching local keeps its
        // starting null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Keys match exactly; if a key repeats, the later value overwrites the earlier one.
        switch (_name) {
          case "root-node": {
            rootNode = rootNodeAdapter.read(jsonReader);
            break;
          }
          case "children": {
            children = childrenAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped along with their whole value, nested objects included, so
          // extra keys do not break parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_LbsRelationships(rootNode, children);
    }
  }

}
