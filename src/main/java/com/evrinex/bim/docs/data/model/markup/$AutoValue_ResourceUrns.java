/*
 * Converts ResourceUrns to and from a JSON object with the keys "svg" and "screencapture" through
 * the nested Gson TypeAdapter, while the outer abstract class only passes its two strings up to
 * its parent constructor. Reading fills local variables as keys arrive and builds an
 * AutoValue_ResourceUrns only after endObject, so the keys may come in any order.
 */
package com.evrinex.bim.docs.data.model.markup;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ResourceUrns extends $$AutoValue_ResourceUrns {

  $AutoValue_ResourceUrns(
      String svg,
      String screenCapture) {
    super(svg, screenCapture);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ResourceUrns> {
    private final TypeAdapter<String> svgAdapter;
    private final TypeAdapter<String> screenCaptureAdapter;

    /**
     * Both adapters are the String adapter of the same Gson instance, so any String adapter
     * registered on that Gson applies to both fields.
     */
    public GsonTypeAdapter(Gson gson) {
      this.svgAdapter = gson.getAdapter(String.class);
      this.screenCaptureAdapter = gson.getAdapter(String.class);
    }

    @Override
    public ResourceUrns read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String svg = null;
      String screenCapture = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null leaves the field at its initial null without calling the String adapter; a
        // repeated key overwrites the earlier value, so the last one wins.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "svg": {
            svg = this.svgAdapter.read(jsonReader);
            break;
          }
          // The key is all lower case and must stay equal to the name used in write, or a round
          // trip would drop the screen capture value.
          case "screencapture": {
            screenCapture = this.screenCaptureAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ResourceUrns(svg, screenCapture);
    }

    @Override
    public void write(JsonWriter jsonWriter, ResourceUrns object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("svg");
      this.svgAdapter.write(jsonWriter, object.svg());
      jsonWriter.name("screencapture");
      this.screenCaptureAdapter.write(jsonWriter, object.screenCapture());
      jsonWriter.endObject();
    }
  }

}
