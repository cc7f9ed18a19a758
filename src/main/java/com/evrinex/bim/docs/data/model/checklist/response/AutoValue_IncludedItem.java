/*
 * Converts the side-loaded entries of a checklist response to and from JSON, keeping each entry's
 * attributes as a raw JsonObject tree so entries of any kind can share this one class. The JSON
 * key type is stored in the typeRaw field, so whatever reads the entry later can choose how to
 * interpret attributes by that string. Relationships are passed to whatever adapter Gson has for
 * ChecklistRelationships, so the nested lists are not parsed here.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Side-loaded entry of a checklist response, identified by id and type, with optional attributes
 * of type JsonObject and optional relationships.
 */
final class AutoValue_IncludedItem extends $AutoValue_IncludedItem {

  AutoValue_IncludedItem(
      String id,
      String typeRaw,
      JsonObject attributes,
      ChecklistRelationships relationships) {
    super(id, typeRaw, attributes, relationships);
  }

  /**
   * Four delegates are fetched once at construction; id and typeRaw each get their own String
   * adapter from Gson, though both serve the same type.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<IncludedItem> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> typeRawAdapter;
    private final TypeAdapter<JsonObject> attributesAdapter;
    private final TypeAdapter<ChecklistRelationships> relationshipsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.typeRawAdapter = gson.getAdapter(String.class);
      this.attributesAdapter = gson.getAdapter(JsonObject.class);
      this.relationshipsAdapter = gson.getAdapter(ChecklistRelationships.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, IncludedItem object) throws IOException {
      jsonWriter.beginObject();
      // id and type are always written, even when null; attributes and relationships only when
      // non-null.
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      // The JSON key is type while the field is typeRaw; renaming either side of this mapping
      // breaks the round trip.
      jsonWriter.name("type");
      typeRawAdapter.write(jsonWriter, object.typeRaw());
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

    @Override
    public IncludedItem read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String typeRaw = null;
      JsonObject attributes = null;
      ChecklistRelationships relationships = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is discarded, so {"attributes":null} leaves attributes null, the
        // same as a missing key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "type": {
            typeRaw = typeRawAdapter.read(jsonReader);
            break;
          }
          // attributes is parsed into a JsonObject tree with no field-level interpretation, so new
          // attribute names need no change here.
          case "attributes": {
            attributes = attributesAdapter.read(jsonReader);
            break;
          }
          case "relationships": {
            relationships = relationshipsAdapter.read(jsonReader);
            break;
          }
          // Keys other than id, type, attributes and relationships are skipped.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Missing keys reach the constructor as null; no required-field check is made.
      return new AutoValue_IncludedItem(
          id,
          typeRaw,
          attributes,
          relationships);
    }
  }
}
