/*
 * Converts one inserted entity record between JSON and its value form with Gson. The adapter looks
 * up a String, Integer or Boolean adapter for each of the twelve fields once in its constructor.
 * Write emits a JSON object under the JSON key names. Read walks the object's keys in any order,
 * fills locals that start as null, and then builds the value. Two JSON keys differ from the field
 * names: containerId is "extra_container_id" and nodeType is "type".
 */
package com.evrinex.bim.docs.data.model.lbs;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LbsEntityInsertionOnlyV2 extends $AutoValue_LbsEntityInsertionOnlyV2 {

  AutoValue_LbsEntityInsertionOnlyV2(
      String id,
      String containerId,
      String name,
      String description,
      String nodeType,
      String parentId,
      Integer order,
      Integer level,
      Boolean isLeaf,
      String code,
      String changeStatus,
      String changeTime) {
    // Passes all twelve fields on in declaration order, so this argument list must match the
    // parent constructor's parameters one for one.
    super(id, containerId, name, description, nodeType, parentId, order, level, isLeaf, code, changeStatus, changeTime);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LbsEntityInsertionOnlyV2> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<String> nodeTypeAdapter;
    private final TypeAdapter<String> parentIdAdapter;
    private final TypeAdapter<Integer> orderAdapter;
    private final TypeAdapter<Integer> levelAdapter;
    private final TypeAdapter<Boolean> isLeafAdapter;
    private final TypeAdapter<String> codeAdapter;
    private final TypeAdapter<String> changeStatusAdapter;
    private final TypeAdapter<String> changeTimeAdapter;

    /**
     * Every adapter is looked up once here and then reused by each read and write call, so a Gson
     * instance must be supplied when the adapter is created.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.nodeTypeAdapter = gson.getAdapter(String.class);
      this.parentIdAdapter = gson.getAdapter(String.class);
      this.orderAdapter = gson.getAdapter(Integer.class);
      this.levelAdapter = gson.getAdapter(Integer.class);
      this.isLeafAdapter = gson.getAdapter(Boolean.class);
      this.codeAdapter = gson.getAdapter(String.class);
      this.changeStatusAdapter = gson.getAdapter(String.class);
      this.changeTimeAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, LbsEntityInsertionOnlyV2 object) throws IOException {
      jsonWriter.beginObject();
      // The id is written even when it is null, while every other field is left out when null.
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      if (object.containerId() != null) {
        // The container id goes out under "extra_container_id", the same key that read expects, so
        // the two must change together.
        jsonWriter.name("extra_container_id");
        containerIdAdapter.write(jsonWriter, object.containerId());
      }
      if (object.name() != null) {
        jsonWriter.name("name");
        nameAdapter.write(jsonWriter, object.name());
      }
      if (object.description() != null) {
        jsonWriter.name("description");
        descriptionAdapter.write(jsonWriter, object.description());
      }
      if (object.nodeType() != null) {
        // The node type is stored under the JSON key "type".
        jsonWriter.name("type");
        nodeTypeAdapter.write(jsonWriter, object.nodeType());
      }
      if (object.parentId() != null) {
        jsonWriter.name("parentId");
        parentIdAdapter.write(jsonWriter, object.parentId());
      }
      // Order, level and isLeaf are boxed, so only null means absent and is skipped; a value of 0
      // or false is still written.
      if (object.order() != null) {
        jsonWriter.name("order");
        orderAdapter.write(jsonWriter, object.order());
      }
      if (object.level() != null) {
        jsonWriter.name("level");
        levelAdapter.write(jsonWriter, object.level());
      }
      if (object.isLeaf() != null) {
        jsonWriter.name("isLeaf");
        isLeafAdapter.write(jsonWriter, object.isLeaf());
      }
      if (object.code() != null) {
        jsonWriter.name("code");
        codeAdapter.write(jsonWriter, object.code());
      }
      if (object.changeStatus() != null) {
        jsonWriter.name("changeStatus");
        changeStatusAdapter.write(jsonWriter, object.changeStatus());
      }
      if (object.changeTime() != null) {
        jsonWriter.name("changeTime");
        changeTimeAdapter.write(jsonWriter, object.changeTime());
      }
      jsonWriter.endObject();
    }

    @Override
    public LbsEntityInsertionOnlyV2 read(JsonReader jsonReader) throws IOException {
      // A key that is missing from the JSON leaves its local at null, so the built value can hold
      // null in any field.
      jsonReader.beginObject();
      String id = null;
      String containerId = null;
      String name = null;
      String description = null;
      String nodeType = null;
      String parentId = null;
      Integer order = null;
      Integer level = null;
      Boolean isLeaf = null;
      String code = null;
      String changeStatus = null;
      String changeTime = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON null values are consumed here so the switch never sees them; for example
        // {"name":null} leaves name null just as if the key were absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Key matching is exact and case-sensitive, and a repeated key overwrites the earlier
        // value, so the last one wins.
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "extra_container_id": {
            containerId = containerIdAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "description": {
            description = descriptionAdapter.read(jsonReader);
            break;
          }
          // Reads "type" into nodeType, mirroring the key used by write.
          case "type": {
            nodeType = nodeTypeAdapter.read(jsonReader);
            break;
          }
          case "parentId": {
            parentId = parentIdAdapter.read(jsonReader);
            break;
          }
          case "order": {
            // Order and level go through Gson's Integer adapter, so a value that is not an integer
            // makes it throw and aborts the whole read.
            order = orderAdapter.read(jsonReader);
            break;
          }
          case "level": {
            level = levelAdapter.read(jsonReader);
            break;
          }
          case "isLeaf": {
            isLeaf = isLeafAdapter.read(jsonReader);
            break;
          }
          case "code": {
            code = codeAdapter.read(jsonReader);
            break;
          }
          case "changeStatus": {
            changeStatus = changeStatusAdapter.read(jsonReader);
            break;
          }
          case "changeTime": {
            changeTime = changeTimeAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped along with their whole value, nested objects or arrays
          // included, so new JSON fields do not break parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Most arguments share the String type, so swapping two of them would still compile; keep
      // this order identical to the constructor's parameters.
      return new AutoValue_LbsEntityInsertionOnlyV2(id, containerId, name, description, nodeType, parentId, order, level, isLeaf, code, changeStatus, changeTime);
    }
  }
}
