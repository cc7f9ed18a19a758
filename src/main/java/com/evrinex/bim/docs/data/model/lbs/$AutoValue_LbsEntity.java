/*
 * Gson mapping for LbsEntity, which combines an id, an optional container id, an LbsAttributes
 * object and an LbsRelationships object. The nested adapter fetches a delegate for each of the
 * four when it is built. The two nested objects go to the adapters Gson provides for their types.
 * read tolerates missing, null and unknown keys, while write always emits id and attributes and
 * adds the other two only when present.
 */
package com.evrinex.bim.docs.data.model.lbs;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LbsEntity extends $$AutoValue_LbsEntity {

  $AutoValue_LbsEntity(
      String id,
      String containerId,
      LbsAttributes attrs,
      LbsRelationships relationships) {
    super(id, containerId, attrs, relationships);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LbsEntity> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<LbsAttributes> attrsAdapter;
    private final TypeAdapter<LbsRelationships> relationshipsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.attrsAdapter = gson.getAdapter(LbsAttributes.class);
      this.relationshipsAdapter = gson.getAdapter(LbsRelationships.class);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public LbsEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String containerId = null;
      LbsAttributes attrs = null;
      LbsRelationships relationships = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id":
            id = this.idAdapter.read(jsonReader);
            break;
          // The JSON key extra_container_id maps to containerId. LbsEntityInsertionOnlyV2 writes
          // its container id to a column of the same name.
          case "extra_container_id":
            containerId = this.containerIdAdapter.read(jsonReader);
            break;
          case "attributes":
            attrs = this.attrsAdapter.read(jsonReader);
            break;
          case "relationships":
            relationships = this.relationshipsAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
            break;
        }
      }
      jsonReader.endObject();
      // Any of the four values may be null here. For example, {"id":"a"} gives null containerId,
      // attrs and relationships.
      return new AutoValue_LbsEntity(id, containerId, attrs, relationships);
    }

    @Override
    public void write(JsonWriter jsonWriter, LbsEntity object) throws IOException {
      jsonWriter.beginObject();
      // id and attributes are written even when null, while containerId and relationships are
      // omitted when null.
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.id());
      if (object.containerId() != null) {
        jsonWriter.name("extra_container_id");
        this.containerIdAdapter.write(jsonWriter, object.containerId());
      }
      jsonWriter.name("attributes");
      this.attrsAdapter.write(jsonWriter, object.attrs());
      if (object.relationships() != null) {
        jsonWriter.name("relationships");
        this.relationshipsAdapter.write(jsonWriter, object.relationships());
      }
      jsonWriter.endObject();
    }
  }
}
