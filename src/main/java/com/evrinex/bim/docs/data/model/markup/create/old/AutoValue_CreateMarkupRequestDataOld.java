/*
 * Converts the data wrapper to and from a JSON object with two members, type and attributes. The
 * attributes member is delegated to whatever adapter the supplied Gson returns for
 * CreateMarkupRequestAttributesOld. read skips nulls and unknown names, and relies on the
 * constructor to reject a missing member.
 */
package com.evrinex.bim.docs.data.model.markup.create.old;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CreateMarkupRequestDataOld extends $AutoValue_CreateMarkupRequestDataOld {

  AutoValue_CreateMarkupRequestDataOld(
      final String type,
      final CreateMarkupRequestAttributesOld attributes) {
    super(type, attributes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CreateMarkupRequestDataOld> {
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<CreateMarkupRequestAttributesOld> attributesAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.typeAdapter = gson.getAdapter(String.class);
      // This lookup happens once, at construction. The given Gson must already be able to produce
      // an attributes adapter at that point.
      this.attributesAdapter = gson.getAdapter(CreateMarkupRequestAttributesOld.class);
    }

    @Override
    public void write(JsonWriter writer, CreateMarkupRequestDataOld object) throws IOException {
      // type is always written first, then attributes as a nested object.
      writer.beginObject();
      writer.name("type");
      typeAdapter.write(writer, object.type());
      writer.name("attributes");
      attributesAdapter.write(writer, object.attributes());
      writer.endObject();
    }

    @Override
    public CreateMarkupRequestDataOld read(JsonReader reader) throws IOException {
      // read keeps whatever type string arrives and does not check it against any expected value.
      reader.beginObject();
      String type = null;
      CreateMarkupRequestAttributesOld attributes = null;
      while (reader.hasNext()) {
        String name = reader.nextName();
        // A JSON null for either member is treated as absent.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (name) {
          case "type": {
            type = typeAdapter.read(reader);
            break;
          }
          case "attributes": {
            attributes = attributesAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
            break;
          }
        }
      }
      reader.endObject();
      // If type or attributes is missing, the super constructor throws NullPointerException, for
      // example "Null type" for {"attributes":{...}}.
      return new AutoValue_CreateMarkupRequestDataOld(type, attributes);
    }
  }

}
