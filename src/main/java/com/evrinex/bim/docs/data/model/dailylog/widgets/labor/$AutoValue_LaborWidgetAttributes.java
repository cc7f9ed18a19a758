/*
 * Converts LaborWidgetAttributes to and from a JSON object with an "index" number and an optional
 * "title" string, looking up the Integer and String adapters once in the constructor and reusing
 * them for every call. read returns the concrete AutoValue_LaborWidgetAttributes.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LaborWidgetAttributes extends $$AutoValue_LaborWidgetAttributes {

  $AutoValue_LaborWidgetAttributes(
      int index,
      String title) {
    super(index, title);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LaborWidgetAttributes> {
    private final TypeAdapter<Integer> indexAdapter;
    private final TypeAdapter<String> titleAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.indexAdapter = gson.getAdapter(Integer.class);
      this.titleAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, LaborWidgetAttributes object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("index");
      indexAdapter.write(jsonWriter, object.index());
      // A null title is left out of the output entirely rather than written as null, and read
      // treats that absence as null again.
      if (object.title() != null) {
        jsonWriter.name("title");
        titleAdapter.write(jsonWriter, object.title());
      }
      jsonWriter.endObject();
    }

    @Override
    public LaborWidgetAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // index starts at 0, so input without an "index" key or with "index": null yields 0; a
      // present value is unboxed from the Integer the adapter returns.
      int index = 0;
      String title = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "index":
            index = indexAdapter.read(jsonReader);
            break;
          case "title":
            title = titleAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_LaborWidgetAttributes(
          index,
          title);
    }
  }
}
