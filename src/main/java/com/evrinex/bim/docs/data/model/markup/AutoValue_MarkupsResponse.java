/*
 * Converts a paged list response to and from JSON, where "meta" carries PaginationMetadata and
 * "data" carries a list of MarkupEntity, each handled by an adapter taken from the same Gson.
 * Reading accepts the keys in any order, skips nulls and unknown keys, and builds the response
 * from whatever was found; writing emits meta only when it is present.
 */
package com.evrinex.bim.docs.data.model.markup;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_MarkupsResponse extends $AutoValue_MarkupsResponse {

  AutoValue_MarkupsResponse(
      PaginationMetadata meta,
      List<MarkupEntity> markups) {
    super(meta, markups);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MarkupsResponse> {
    private final TypeAdapter<PaginationMetadata> metaAdapter;
    private final TypeAdapter<List<MarkupEntity>> markupsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.metaAdapter = gson.getAdapter(PaginationMetadata.class);
      // The anonymous TypeToken subclass keeps the element type MarkupEntity, which a plain
      // List.class would erase, so list items are parsed as entities rather than as generic maps.
      this.markupsAdapter = gson.getAdapter(new TypeToken<List<MarkupEntity>>() {});
    }

    @Override
    public MarkupsResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      PaginationMetadata meta = null;
      List<MarkupEntity> markups = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "meta": {
            meta = this.metaAdapter.read(jsonReader);
            break;
          }
          case "data": {
            markups = this.markupsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_MarkupsResponse(meta, markups);
    }

    @Override
    public void write(JsonWriter jsonWriter, MarkupsResponse object) throws IOException {
      jsonWriter.beginObject();
      // meta is optional on output, while "data" is named below even when markups() is null.
      if (object.meta() != null) {
        jsonWriter.name("meta");
        this.metaAdapter.write(jsonWriter, object.meta());
      }
      jsonWriter.name("data");
      this.markupsAdapter.write(jsonWriter, object.markups());
      jsonWriter.endObject();
    }
  }

}
