/*
 * Adds Gson JSON reading and writing for MileLioTypeRaw on top of a superclass that holds an
 * Integer id and a String name. The nested adapter reads an object key by key, skipping JSON nulls
 * and unrecognised keys, so anything absent stays null before an AutoValue_MileLioTypeRaw is
 * built. Writing always names both "id" and "name" and leaves any null value to the field adapters
 * and the writer.
 */
package com.evrinex.bim.docs.data.model.milelio;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_MileLioTypeRaw extends $$AutoValue_MileLioTypeRaw {

  /**
   * Only passes both values to the superclass, which stores them.
   */
  $AutoValue_MileLioTypeRaw(
      Integer id,
      String name) {
    super(id, name);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MileLioTypeRaw> {

    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<String> nameAdapter;

    /**
     * Field adapters are looked up once here from the supplied Gson instance and reused for every
     * read and write.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.nameAdapter = gson.getAdapter(String.class);
    }

    @Override
    public MileLioTypeRaw read(JsonReader reader) throws IOException {
      reader.beginObject();
      Integer id = null;
      String name = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null under any key, known or not, is consumed here, so the matching local keeps
        // its null default.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "id":
              id = this.idAdapter.read(reader);
              continue;
          case "name":
              name = this.nameAdapter.read(reader);
              continue;
          // Unrecognised keys are skipped whole, including nested objects or arrays, so extra
          // fields in the input do not stop parsing.
          default:
              reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_MileLioTypeRaw(
          id,
          name);
    }

    @Override
    public void write(JsonWriter writer, MileLioTypeRaw object) throws IOException {
      writer.beginObject();
      writer.name("id");
      this.idAdapter.write(writer, object.id());
      writer.name("name");
      this.nameAdapter.write(writer, object.name());
      writer.endObject();
    }

  }

}
