/*
 * Converts LaborWidgetItemEntity to and from JSON, delegating the nested "attributes" and
 * "relationships" objects to the LaborWidgetItemAttributes and LaborWidgetItemRelationships
 * adapters, the latter delegating further to LaborRelationship. Besides id, containerId and
 * dailyLogId, the item has parentWidgetId and relationships and no sync fields. containerId uses
 * the key "extra_container_id", the same spelling as the widget entity adapter.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LaborWidgetItemEntity extends $$AutoValue_LaborWidgetItemEntity {

  $AutoValue_LaborWidgetItemEntity(
      String id,
      String containerId,
      String dailyLogId,
      String parentWidgetId,
      LaborWidgetItemAttributes attrs,
      LaborWidgetItemRelationships relationships) {
    super(id, containerId, dailyLogId, parentWidgetId, attrs, relationships);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LaborWidgetItemEntity> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> dailyLogIdAdapter;
    private final TypeAdapter<String> parentWidgetIdAdapter;
    private final TypeAdapter<LaborWidgetItemAttributes> attrsAdapter;
    private final TypeAdapter<LaborWidgetItemRelationships> relationshipsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.dailyLogIdAdapter = gson.getAdapter(String.class);
      this.parentWidgetIdAdapter = gson.getAdapter(String.class);
      this.attrsAdapter = gson.getAdapter(LaborWidgetItemAttributes.class);
      this.relationshipsAdapter = gson.getAdapter(LaborWidgetItemRelationships.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, LaborWidgetItemEntity object) throws IOException {
      jsonWriter.beginObject();
      // The "id" and "attributes" keys are written unconditionally; containerId, dailyLogId,
      // parentWidgetId and relationships are written only when non-null.
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      if (object.containerId() != null) {
        jsonWriter.name("extra_container_id");
        containerIdAdapter.write(jsonWriter, object.containerId());
      }
      if (object.dailyLogId() != null) {
        jsonWriter.name("dailyLogId");
        dailyLogIdAdapter.write(jsonWriter, object.dailyLogId());
      }
      if (object.parentWidgetId() != null) {
        jsonWriter.name("parentWidgetId");
        parentWidgetIdAdapter.write(jsonWriter, object.parentWidgetId());
      }
      // attributes is written between parentWidgetId and relationships; key order does not matter
      // to read, which matches on names.
      jsonWriter.name("attributes");
      attrsAdapter.write(jsonWriter, object.attrs());
      // Dropping a null relationships object means the output has no "relationships" key, and read
      // then leaves relationships null.
      if (object.relationships() != null) {
        jsonWriter.name("relationships");
        relationshipsAdapter.write(jsonWriter, object.relationships());
      }
      jsonWriter.endObject();
    }

    @Override
    public LaborWidgetItemEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String containerId = null;
      String dailyLogId = null;
      String parentWidgetId = null;
      LaborWidgetItemAttributes attrs = null;
      LaborWidgetItemRelationships relationships = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key, including "attributes", is skipped, so that field stays null in
        // the returned item; e.g. {"id":"a","attributes":null} yields null attrs.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id":
            id = idAdapter.read(jsonReader);
            break;
          case "extra_container_id":
            containerId = containerIdAdapter.read(jsonReader);
            break;
          case "dailyLogId":
            dailyLogId = dailyLogIdAdapter.read(jsonReader);
            break;
          case "parentWidgetId":
            parentWidgetId = parentWidgetIdAdapter.read(jsonReader);
            break;
          case "attributes":
            attrs = attrsAdapter.read(jsonReader);
            break;
          // The nested object is read entirely by the relationships adapter, which consumes it
          // from its opening to its closing brace before the loop continues.
          case "relationships":
            relationships = relationshipsAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Every local is passed whether or not its key appeared, so keys missing from the input
      // arrive as null.
      return new AutoValue_LaborWidgetItemEntity(
          id,
          containerId,
          dailyLogId,
          parentWidgetId,
          attrs,
          relationships);
    }
  }
}
