/*
 * Final PaginationMetadata implementation that adds a Gson TypeAdapter mapping the JSON keys
 * "page" and "record_count" to the page and recordCount properties. Null properties are left out
 * when writing. The page value goes through the adapter Gson resolves for PaginationPage, so a
 * nested page object follows that adapter's rules.
 */
package com.evrinex.bim.docs.data.model.base;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("auto")
final class AutoValue_PaginationMetadata extends $AutoValue_PaginationMetadata {
    AutoValue_PaginationMetadata(
      PaginationPage page,
      Integer recordCount) {
    super(page, recordCount);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PaginationMetadata> {
    private final TypeAdapter<PaginationPage> pageAdapter;
    private final TypeAdapter<Integer> recordCountAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.pageAdapter = gson.getAdapter(PaginationPage.class);
      this.recordCountAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public PaginationMetadata read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      PaginationPage page = null;
      Integer recordCount = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "page": {
            page = pageAdapter.read(jsonReader);
            break;
          }
          // The JSON key is the snake case "record_count", while the cursor mapping in the parent
          // class reads a column named "recordCount"; the two sources use different names for the
          // same property.
          case "record_count": {
            recordCount = recordCountAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PaginationMetadata(page, recordCount);
    }

    @Override
    public void write(JsonWriter jsonWriter, PaginationMetadata object) throws IOException {
      jsonWriter.beginObject();
      // Null properties are left out instead of being written as null, so metadata with only
      // recordCount 5 writes {"record_count":5}.
      if (object.page() != null) {
        jsonWriter.name("page");
        pageAdapter.write(jsonWriter, object.page());
      }
      if (object.recordCount() != null) {
        jsonWriter.name("record_count");
        recordCountAdapter.write(jsonWriter, object.recordCount());
      }
      jsonWriter.endObject();
    }
  }
}
