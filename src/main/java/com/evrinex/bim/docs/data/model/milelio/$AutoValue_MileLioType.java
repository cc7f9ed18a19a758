/*
 * Reads and writes MileLioType as JSON through Gson. write omits a null id or name. read accepts
 * either key in any order, skips explicit nulls and unknown keys, and returns an
 * AutoValue_MileLioType with null for anything missing. For example, {"id":"a","name":null,"x":1}
 * reads as id "a" and name null. The constructor only passes both values to the superclass.
 */
package com.evrinex.bim.docs.data.model.milelio;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_MileLioType extends $$AutoValue_MileLioType {

  $AutoValue_MileLioType(
      String id,
      String name) {
    super(id, name);
  }

  /**
   * Gson adapter for MileLioType. Both id and name are optional in the JSON.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<MileLioType> {

    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> nameAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter writer,
        MileLioType object) throws IOException {
      writer.beginObject();
      if (object.id() != null) {
        writer.name("id");
        idAdapter.write(writer, object.id());
      }
      if (object.name() != null) {
        writer.name("name");
        nameAdapter.write(writer, object.name());
      }
      writer.endObject();
    }

    @Override
    public MileLioType read(JsonReader reader) throws IOException {
      reader.beginObject();
      String id = null;
      String name = null;
      // Each pass reads or skips exactly one value. That keeps the reader aligned so that
      // endObject below finds the closing brace.
      while (reader.hasNext()) {
        String _name = reader.nextName();
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(reader);
            break;
          }
          case "name": {
            name = nameAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_MileLioType(id, name);
    }
  }

}
