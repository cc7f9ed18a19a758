/*
 * Concrete BubblesResponse holding progress, status and a list of BubbleChild children, with a
 * Gson adapter that reads and writes it as a JSON object. All three properties are optional on
 * both sides: write leaves out null ones and read ignores missing, null or unknown keys, so {}
 * becomes a response whose three values are null. The children list is decoded through Gson's
 * adapter for List<BubbleChild>, which in turn uses whatever adapter that Gson holds for
 * BubbleChild.
 */
package com.evrinex.bim.docs.data.model.viewer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_BubblesResponse extends $AutoValue_BubblesResponse {

  AutoValue_BubblesResponse(
      final String progress,
      final String status,
      final List<BubbleChild> children) {
    super(
        progress,
        status,
        children);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BubblesResponse> {
    private final TypeAdapter<String> progressAdapter;
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<List<BubbleChild>> childrenAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.progressAdapter = gson.getAdapter(String.class);
      this.statusAdapter = gson.getAdapter(String.class);
      // The anonymous TypeToken subclass keeps the generic element type at runtime, so each list
      // element is decoded as a BubbleChild rather than as a generic map.
      this.childrenAdapter =
          gson.getAdapter(new TypeToken<List<BubbleChild>>() {});
    }

    @Override
    public void write(JsonWriter jsonWriter, BubblesResponse object)
        throws IOException {
      jsonWriter.beginObject();
      if (object.progress() != null) {
        jsonWriter.name("progress");
        progressAdapter.write(jsonWriter, object.progress());
      }
      if (object.status() != null) {
        jsonWriter.name("status");
        statusAdapter.write(jsonWriter, object.status());
      }
      if (object.children() != null) {
        jsonWriter.name("children");
        childrenAdapter.write(jsonWriter, object.children());
      }
      jsonWriter.endObject();
    }

    @Override
    public BubblesResponse read(JsonReader jsonReader)
        throws IOException {
      jsonReader.beginObject();
      String progress = null;
      String status = null;
      List<BubbleChild> children = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Each case ends with continue, which goes straight to the next key; break would have the
        // same effect here.
        switch (_name) {
          case "progress":
            progress = progressAdapter.read(jsonReader);
            continue;
          case "status":
            status = statusAdapter.read(jsonReader);
            continue;
          case "children":
            children = childrenAdapter.read(jsonReader);
            continue;
          default:
            jsonReader.skipValue();
            continue;
        }
      }
      // Consumes the closing brace so a caller can keep reading after this object.
      jsonReader.endObject();
      return new AutoValue_BubblesResponse(
          progress,
          status,
          children);
    }
  }
}
