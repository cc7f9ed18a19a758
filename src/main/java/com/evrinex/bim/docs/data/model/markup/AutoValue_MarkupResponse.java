/*
 * Converts a MarkupResponse to and from a JSON object whose one recognised key, "data", holds a
 * single MarkupEntity, leaving the entity itself to Gson's adapter for MarkupEntity.
 */
package com.evrinex.bim.docs.data.model.markup;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MarkupResponse extends $AutoValue_MarkupResponse {

  AutoValue_MarkupResponse(
      MarkupEntity markup) {
    super(markup);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MarkupResponse> {
    private final TypeAdapter<MarkupEntity> markupAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.markupAdapter = gson.getAdapter(MarkupEntity.class);
    }

    @Override
    public MarkupResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      MarkupEntity markup = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null "data" is skipped, so the response is built with a null markup; unrecognised keys
        // are skipped as well.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "data": {
            markup = this.markupAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_MarkupResponse(markup);
    }

    @Override
    public void write(JsonWriter jsonWriter, MarkupResponse object) throws IOException {
      jsonWriter.beginObject();
      // The "data" name is always written; what follows it for a null markup is left to
      // markupAdapter.
      jsonWriter.name("data");
      this.markupAdapter.write(jsonWriter, object.markup());
      jsonWriter.endObject();
    }
  }

}
