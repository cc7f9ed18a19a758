/*
 * Reads and writes MileLioMeta as JSON through Gson. write emits only properties that are
 * non-null. read accepts keys in any order, skips explicit nulls and unknown keys, and builds an
 * AutoValue_MileLioMeta with null for anything absent. For example, {"totalItems":3,"other":[1]}
 * reads as totalItems 3, with totalSections and sharedFromStatus null. The constructor only passes
 * the three values to the superclass.
 */
package com.evrinex.bim.docs.data.model.milelio;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_MileLioMeta extends $$AutoValue_MileLioMeta {

  $AutoValue_MileLioMeta(
      Integer totalItems,
      Integer totalSections,
      String sharedFromStatus) {
    super(totalItems, totalSections, sharedFromStatus);
  }

  /**
   * Gson adapter for MileLioMeta. All three properties are optional in the JSON and may
   * read back as null.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<MileLioMeta> {

    private final TypeAdapter<Integer> totalItemsAdapter;
    private final TypeAdapter<Integer> totalSectionsAdapter;
    private final TypeAdapter<String> sharedFromStatusAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.totalItemsAdapter = gson.getAdapter(Integer.class);
      this.totalSectionsAdapter = gson.getAdapter(Integer.class);
      this.sharedFromStatusAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter writer,
        MileLioMeta object) throws IOException {
      writer.beginObject();
      // A null property is left out entirely rather than written as JSON null, so reading the
      // output back gives null for it again.
      if (object.totalItems() != null) {
        writer.name("totalItems");
        totalItemsAdapter.write(writer, object.totalItems());
      }
      if (object.totalSections() != null) {
        writer.name("totalSections");
        totalSectionsAdapter.write(writer, object.totalSections());
      }
      if (object.sharedFromStatus() != null) {
        writer.name("sharedFromStatus");
        sharedFromStatusAdapter.write(writer, object.sharedFromStatus());
      }
      writer.endObject();
    }

    @Override
    public MileLioMeta read(JsonReader reader) throws IOException {
      reader.beginObject();
      Integer totalItems = null;
      Integer totalSections = null;
      String sharedFromStatus = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // An explicit null must be consumed with skipValue before the loop continues. Otherwise
        // the reader would still sit on the null token and the next nextName call would fail.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "totalItems": {
            // If a key appears twice, the later value overwrites the earlier one.
            totalItems = totalItemsAdapter.read(reader);
            break;
          }
          case "totalSections": {
            totalSections = totalSectionsAdapter.read(reader);
            break;
          }
          case "sharedFromStatus": {
            sharedFromStatus = sharedFromStatusAdapter.read(reader);
            break;
          }
          // skipValue consumes the whole value under an unknown key, including a nested object or
          // array, so the reader stays aligned on the next name.
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_MileLioMeta(totalItems, totalSections, sharedFromStatus);
    }
  }

}
