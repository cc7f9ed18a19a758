/*
 * Reads and writes one entry of a response's "included" array: an id, a raw "type" string, an
 * untyped attributes object and an optional relationships object. Each key is delegated to its own
 * adapter, and attributes stays a JsonObject so that its shape can vary by type. Reading tolerates
 * missing, null and unknown keys. Writing always emits id and type and emits attributes and
 * relationships only when they are present.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_IncludedItem
    extends $AutoValue_IncludedItem
  {

  AutoValue_IncludedItem(
    String id,
    String typeRaw,
    JsonObject attributes,
    DailyLogIncludedItemRelationships relationships) {
    super(id, typeRaw, attributes, relationships);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<IncludedItem> {
    private final TypeAdapter<String> idAdapter;
    /**
     * A separate String adapter for type mirrors idAdapter; both come from
     * gson.getAdapter(String.class).
     */
    private final TypeAdapter<String> typeRawAdapter;
    private final TypeAdapter<JsonObject> attributesAdapter;
    private final TypeAdapter<DailyLogIncludedItemRelationships> relationshipsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.typeRawAdapter = gson.getAdapter(String.class);
      // Keeping attributes as a JsonObject defers its interpretation, since included items of
      // different types carry different attribute fields.
      this.attributesAdapter = gson.getAdapter(JsonObject.class);
      this.relationshipsAdapter = gson.getAdapter(DailyLogIncludedItemRelationships.class);
    }

    @Override
    public IncludedItem read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String typeRaw = null;
      JsonObject attributes = null;
      DailyLogIncludedItemRelationships relationships = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null for any key is skipped, leaving that field null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          // The "type" string is stored raw as typeRaw; IncludedItem.getType maps it to the enum
          // later, so unknown types survive parsing.
          case "type": {
            typeRaw = typeRawAdapter.read(jsonReader);
            break;
          }
          case "attributes": {
            attributes = attributesAdapter.read(jsonReader);
            break;
          }
          case "relationships": {
            // Relationships go through the DailyLogIncludedItemRelationships adapter resolved from
            // the same Gson instance.
            relationships = relationshipsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Any key that never appeared reaches the constructor as null.
      return new AutoValue_IncludedItem(id, typeRaw, attributes, relationships);
    }

    @Override
    public void write(JsonWriter jsonWriter, IncludedItem object) throws IOException {
      jsonWriter.beginObject();
      // id and type are written even when null; their output then depends on the String adapters.
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("type");
      typeRawAdapter.write(jsonWriter, object.typeRaw());
      // Optional fields are left out of the JSON when null instead of being written as null.
      if (object.attributes() != null) {
        jsonWriter.name("attributes");
        attributesAdapter.write(jsonWriter, object.attributes());
      }
      if (object.relationships() != null) {
        jsonWriter.name("relationships");
        relationshipsAdapter.write(jsonWriter, object.relationships());
      }
      jsonWriter.endObject();
    }
  }

}
