/*
 * Converts a paginated JSON object with "pagination" and "results" keys into an LbsV2Response and
 * back. The Gson adapter looks up delegate adapters for the page object and the typed result list
 * once, at construction. read walks the object's keys in any order and fills the two fields
 * through those delegates. write emits both keys through the same delegates.
 */
package com.evrinex.bim.docs.data.model.lbs;

import com.evrinex.bim.docs.data.model.base.PaginationPage;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_LbsV2Response extends $AutoValue_LbsV2Response {

  AutoValue_LbsV2Response(
      PaginationPage pagination,
      List<LbsEntityInsertionOnlyV2> results) {
    super(pagination, results);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LbsV2Response> {
    private final TypeAdapter<PaginationPage> paginationAdapter;
    private final TypeAdapter<List<LbsEntityInsertionOnlyV2>> resultsAdapter;

    public GsonTypeAdapter(Gson gson) {
      paginationAdapter = gson.getAdapter(PaginationPage.class);
      // The anonymous TypeToken subclass keeps the List's element type, so the delegate parses
      // each result as an LbsEntityInsertionOnlyV2.
      resultsAdapter = gson.getAdapter(new TypeToken<List<LbsEntityInsertionOnlyV2>>() {});
    }

    @Override
    public LbsV2Response read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      PaginationPage paginationPage = null;
      List<LbsEntityInsertionOnlyV2> entities = null;
      String fieldName;
      while (jsonReader.hasNext()) {
        fieldName = jsonReader.nextName();
        // A JSON null is skipped and leaves that field null. Unknown keys fall to the default
        // branch and are skipped too, so extra fields in the payload are ignored.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
        } else {
          switch (fieldName) {
            case "pagination":
              paginationPage = paginationAdapter.read(jsonReader);
              break;
            case "results":
              entities = resultsAdapter.read(jsonReader);
              break;
            default:
              jsonReader.skipValue();
              break;
          }
        }
      }
      jsonReader.endObject();
      // Key order in the input does not matter, and a missing key stays null. For example,
      // {"results":[...]} alone reaches this call with paginationPage still null.
      return new AutoValue_LbsV2Response(paginationPage, entities);
    }

    @Override
    public void write(JsonWriter jsonWriter, LbsV2Response object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("pagination");
      paginationAdapter.write(jsonWriter, object.pagination());
      jsonWriter.name("results");
      resultsAdapter.write(jsonWriter, object.results());

      jsonWriter.endObject();
    }
  }

}
