/*
 * Gson serialization for LbsAttributes. The abstract class forwards six nullable fields to its
 * parent, and the nested GsonTypeAdapter converts between JSON objects and AutoValue_LbsAttributes
 * instances. The adapter looks up one delegate adapter per field when it is built. read then walks
 * the object key by key, and write emits only the non-null fields.
 */
package com.evrinex.bim.docs.data.model.lbs;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LbsAttributes extends $$AutoValue_LbsAttributes {

  $AutoValue_LbsAttributes(
      String name,
      String nodeType,
      String parentId,
      Integer ordering,
      Integer level,
      Boolean isLeaf) {
    super(name, nodeType, parentId, ordering, level, isLeaf);
  }

  /**
   * Holds delegates fetched once from the Gson passed at construction. The adapters registered on
   * that Gson decide how each field's strings, integers and booleans are parsed and written.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<LbsAttributes> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> nodeTypeAdapter;
    private final TypeAdapter<String> parentIdAdapter;
    private final TypeAdapter<Integer> orderingAdapter;
    private final TypeAdapter<Integer> levelAdapter;
    private final TypeAdapter<Boolean> isLeafAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.nodeTypeAdapter = gson.getAdapter(String.class);
      this.parentIdAdapter = gson.getAdapter(String.class);
      this.orderingAdapter = gson.getAdapter(Integer.class);
      this.levelAdapter = gson.getAdapter(Integer.class);
      this.isLeafAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public LbsAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String name = null;
      String nodeType = null;
      String parentId = null;
      Integer ordering = null;
      Integer level = null;
      Boolean isLeaf = null;
      // Keys may arrive in any order. A repeated key overwrites the earlier value, and a key
      // missing from the input leaves its field null.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Explicit JSON nulls are consumed and skipped, so the field keeps its null default and no
        // delegate adapter sees the null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "name":
            name = this.nameAdapter.read(jsonReader);
            break;
          // The wire key here is hyphenated, unlike the other five keys.
          case "node-type":
            nodeType = this.nodeTypeAdapter.read(jsonReader);
            break;
          case "parentId":
            parentId = this.parentIdAdapter.read(jsonReader);
            break;
          case "ordering":
            ordering = this.orderingAdapter.read(jsonReader);
            break;
          case "level":
            level = this.levelAdapter.read(jsonReader);
            break;
          case "isLeaf":
            isLeaf = this.isLeafAdapter.read(jsonReader);
            break;
          // Unknown keys are skipped whole, including nested objects or arrays, so extra fields do
          // not fail parsing.
          default:
            jsonReader.skipValue();
            break;
        }
      }
      jsonReader.endObject();
      // Example: {"node-type":"x","level":null,"foo":1} yields nodeType "x" and null for the other
      // five fields.
      return new AutoValue_LbsAttributes(name, nodeType, parentId, ordering, level, isLeaf);
    }

    @Override
    public void write(JsonWriter jsonWriter, LbsAttributes object) throws IOException {
      // Null fields are left out entirely rather than written as JSON null, so reading the output
      // back gives the same nulls.
      jsonWriter.beginObject();
      if (object.name() != null) {
        jsonWriter.name("name");
        this.nameAdapter.write(jsonWriter, object.name());
      }
      if (object.nodeType() != null) {
        jsonWriter.name("node-type");
        this.nodeTypeAdapter.write(jsonWriter, object.nodeType());
      }
      if (object.parentId() != null) {
        jsonWriter.name("parentId");
        this.parentIdAdapter.write(jsonWriter, object.parentId());
      }
      if (object.ordering() != null) {
        jsonWriter.name("ordering");
        this.orderingAdapter.write(jsonWriter, object.ordering());
      }
      if (object.level() != null) {
        jsonWriter.name("level");
        this.levelAdapter.write(jsonWriter, object.level());
      }
      if (object.isLeaf() != null) {
        jsonWriter.name("isLeaf");
        this.isLeafAdapter.write(jsonWriter, object.isLeaf());
      }
      jsonWriter.endObject();
    }
  }
}
