/*
 * Concrete data class and its Gson adapter for the object with "type", "id" and "attributes" keys
 * that sits under "data". read collects the three keys, treating JSON null like an absent key and
 * skipping unknown ones, then calls the constructor, which throws NullPointerException if any of
 * the three is still null. write always emits all three keys in the order type, id, attributes,
 * delegating attributes to the adapter Gson supplies for UpdateMarkupRequestAttributes.
 */
package com.evrinex.bim.docs.data.model.markup.update;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UpdateMarkupRequestData extends $AutoValue_UpdateMarkupRequestData {

  AutoValue_UpdateMarkupRequestData(
      String type,
      String id,
      UpdateMarkupRequestAttributes attributes) {
    super(type, id, attributes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UpdateMarkupRequestData> {

    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<UpdateMarkupRequestAttributes> attributesAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.typeAdapter = gson.getAdapter(String.class);
      this.idAdapter = gson.getAdapter(String.class);
      // Resolved through Gson, so attribute parsing uses whatever adapter Gson has registered for
      // that type.
      this.attributesAdapter = gson.getAdapter(UpdateMarkupRequestAttributes.class);
    }

    @Override
    public UpdateMarkupRequestData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String type = null;
      String id = null;
      UpdateMarkupRequestAttributes attributes = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "type":
            type = typeAdapter.read(jsonReader);
            break;
          case "id":
            id = idAdapter.read(jsonReader);
            break;
          case "attributes":
            attributes = attributesAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // For example, a body with "id" and "attributes" but no "type" fails here with "Null type".
      return new AutoValue_UpdateMarkupRequestData(type, id, attributes);
    }

    @Override
    public void write(JsonWriter jsonWriter, UpdateMarkupRequestData object) throws IOException {
      jsonWriter.beginObject();
      // No null guards are needed because the constructor forbids nulls in all three fields.
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("attributes");
      attributesAdapter.write(jsonWriter, object.attributes());
      jsonWriter.endObject();
    }
  }

}
