/*
 * Reads and writes one metadata record as a JSON object with keys "id", "description" and
 * "relationships" using Gson. The adapters for the strings and for the nested relationships are
 * looked up once in the constructor. Read fills three locals from whichever keys appear and passes
 * them to the constructor, which rejects a null id or null relationships.
 */
package com.evrinex.bim.docs.data.model.lbs;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LbsMetadataResponseData extends $AutoValue_LbsMetadataResponseData {

  AutoValue_LbsMetadataResponseData(
      String id,
      String description,
      LbsRelationships relationships) {
    super(id, description, relationships);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LbsMetadataResponseData> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<LbsRelationships> relationshipsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.relationshipsAdapter = gson.getAdapter(LbsRelationships.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, LbsMetadataResponseData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      // Only the description is optional on output; the id and the relationships are always
      // written, because the value type never holds them as null.
      if (object.description() != null) {
        jsonWriter.name("description");
        descriptionAdapter.write(jsonWriter, object.description());
      }
      jsonWriter.name("relationships");
      relationshipsAdapter.write(jsonWriter, object.relationships());
      jsonWriter.endObject();
    }

    @Override
    public LbsMetadataResponseData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String description = null;
      LbsRelationships relationships = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped, so {"id":null} leaves id null and the construction below throws
        // a NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "description": {
            description = descriptionAdapter.read(jsonReader);
            break;
          }
          case "relationships": {
            relationships = relationshipsAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped along with their whole value, so extra keys in the record are
          // ignored.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Arguments go in the order id, description, relationships; only the description may be null
      // here without the constructor throwing.
      return new AutoValue_LbsMetadataResponseData(id, description, relationships);
    }
  }

}
