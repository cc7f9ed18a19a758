/*
 * Serialises the top-level request as an object whose only member is "data", and reads it back.
 * The nested value is handled by the adapter that Gson supplies for CreateMarkupRequestDataOld.
 */
package com.evrinex.bim.docs.data.model.markup.create.old;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CreateMarkupRequestOld extends $AutoValue_CreateMarkupRequestOld {

  AutoValue_CreateMarkupRequestOld(
      final CreateMarkupRequestDataOld data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CreateMarkupRequestOld> {
    private final TypeAdapter<CreateMarkupRequestDataOld> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.getAdapter(CreateMarkupRequestDataOld.class);
    }

    @Override
    public void write(JsonWriter writer, CreateMarkupRequestOld object) throws IOException {
      // The output is always a single-member object, {"data": ...}, with the nested object written
      // by dataAdapter.
      writer.beginObject();
      writer.name("data");
      dataAdapter.write(writer, object.data());
      writer.endObject();
    }

    @Override
    public CreateMarkupRequestOld read(JsonReader reader) throws IOException {
      // If "data" is missing or null, data stays null and is passed as null to the super
      // constructor.
      reader.beginObject();
      CreateMarkupRequestDataOld data = null;
      while (reader.hasNext()) {
        String name = reader.nextName();
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (name) {
          case "data": {
            data = dataAdapter.read(reader);
            break;
          }
          default: {
            // Members other than "data" are skipped, so extra keys do not stop parsing.
            reader.skipValue();
            break;
          }
        }
      }
      reader.endObject();
      return new AutoValue_CreateMarkupRequestOld(data);
    }
  }

}
