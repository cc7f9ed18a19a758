/*
 * Final PaginationPage implementation that adds a Gson TypeAdapter mapping the JSON keys "offset",
 * "limit", "total" and "totalResults" to the four Integer properties of the same names. Reading
 * fills any subset of them and leaves the rest null. Writing emits only the non-null ones, so a
 * key that was absent or null on input is also absent on output.
 */
package com.evrinex.bim.docs.data.model.base;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("auto")
final class AutoValue_PaginationPage extends $AutoValue_PaginationPage {
    AutoValue_PaginationPage(
      Integer offset,
      Integer limit,
      Integer total,
      Integer totalResults) {
    super(offset, limit, total, totalResults);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PaginationPage> {
    private final TypeAdapter<Integer> offsetAdapter;
    private final TypeAdapter<Integer> limitAdapter;
    private final TypeAdapter<Integer> totalAdapter;
    private final TypeAdapter<Integer> totalResultsAdapter;
    public GsonTypeAdapter(Gson gson) {
      // Each property uses the Integer adapter from the Gson instance. With Gson's built-in
      // Integer adapter, a number with a fractional part or outside int range fails the read with
      // JsonSyntaxException.
      this.offsetAdapter = gson.getAdapter(Integer.class);
      this.limitAdapter = gson.getAdapter(Integer.class);
      this.totalAdapter = gson.getAdapter(Integer.class);
      this.totalResultsAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public PaginationPage read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Integer offset = null;
      Integer limit = null;
      Integer total = null;
      Integer totalResults = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is skipped, so {"offset":null,"limit":20} yields offset null and limit 20.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "offset": {
            offset = offsetAdapter.read(jsonReader);
            break;
          }
          case "limit": {
            limit = limitAdapter.read(jsonReader);
            break;
          }
          case "total": {
            total = totalAdapter.read(jsonReader);
            break;
          }
          // This key is the camel case "totalResults", unlike the snake case "record_count" used
          // for PaginationMetadata.
          case "totalResults": {
            totalResults = totalResultsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PaginationPage(offset, limit, total, totalResults);
    }

    @Override
    public void write(JsonWriter jsonWriter, PaginationPage object) throws IOException {
      jsonWriter.beginObject();
      // Only non-null properties are written, so a page with offset 0, limit 20 and nothing else
      // writes {"offset":0,"limit":20}.
      if (object.offset() != null) {
        jsonWriter.name("offset");
        offsetAdapter.write(jsonWriter, object.offset());
      }
      if (object.limit() != null) {
        jsonWriter.name("limit");
        limitAdapter.write(jsonWriter, object.limit());
      }
      if (object.total() != null) {
        jsonWriter.name("total");
        totalAdapter.write(jsonWriter, object.total());
      }
      if (object.totalResults() != null) {
        jsonWriter.name("totalResults");
        totalResultsAdapter.write(jsonWriter, object.totalResults());
      }
      jsonWriter.endObject();
    }
  }
}
