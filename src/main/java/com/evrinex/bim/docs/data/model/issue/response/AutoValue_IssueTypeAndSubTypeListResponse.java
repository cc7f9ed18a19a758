/*
 * Turns a JSON object with "pagination" and "results" keys into an IssueTypeAndSubTypeListResponse
 * and back again. The outer class only forwards both values to its superclass. The nested
 * GsonTypeAdapter does the work: it gets one delegate adapter per field from the Gson it is built
 * with and reuses them on every read and write. Reading fills two locals and builds the value only
 * once the object ends, so the order of keys in the input does not matter.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.base.PaginationPage;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_IssueTypeAndSubTypeListResponse extends $AutoValue_IssueTypeAndSubTypeListResponse {

  AutoValue_IssueTypeAndSubTypeListResponse(
      final PaginationPage pagination,
      final List<IssueTypeAndSubTypesResponse> typeAndSubTypeList) {
    super(pagination, typeAndSubTypeList);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<IssueTypeAndSubTypeListResponse> {

    private final TypeAdapter<PaginationPage> paginationAdapter;
    private final TypeAdapter<List<IssueTypeAndSubTypesResponse>> typeAndSubTypeListAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.paginationAdapter = gson.getAdapter(PaginationPage.class);
      this.typeAndSubTypeListAdapter =
          gson.getAdapter(new TypeToken<List<IssueTypeAndSubTypesResponse>>() {
          });
    }

    @Override
    public IssueTypeAndSubTypeListResponse read(JsonReader reader) throws IOException {
      reader.beginObject();
      PaginationPage pagination = null;
      List<IssueTypeAndSubTypesResponse> typeAndSubTypeList = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null is skipped, not handed to a delegate, so the field keeps its null starting
        // value, the same result as a missing key.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "pagination": {
            pagination = this.paginationAdapter.read(reader);
            continue;
          }
          case "results": {
            typeAndSubTypeList = this.typeAndSubTypeListAdapter.read(reader);
            continue;
          }
          // Unknown keys are consumed whole so that the reader stays positioned at the next name.
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_IssueTypeAndSubTypeListResponse(
          pagination,
          typeAndSubTypeList);
    }

    @Override
    public void write(JsonWriter writer, IssueTypeAndSubTypeListResponse object) throws IOException {
      writer.beginObject();
      if (object.pagination() != null) {
        writer.name("pagination");
        this.paginationAdapter.write(writer, object.pagination());
      }
      // Unlike pagination, "results" is written even when the list is null, which leaves the list
      // adapter to decide how a null is written.
      writer.name("results");
      this.typeAndSubTypeListAdapter.write(writer, object.typeAndSubTypeList());
      writer.endObject();
    }
  }
}
