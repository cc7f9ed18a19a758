/*
 * Converts BribeRiaResponse to and from JSON with Gson, with the single issue under the "data" key
 * beside optional "meta" and "included". The concrete class passes its values straight to the
 * superclass constructor. GsonTypeAdapter resolves one delegate adapter per field up front, and
 * write leaves out null optional fields. read gathers fields in any order before building the
 * response, so a missing issue surfaces as a NullPointerException at construction.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.issue.activities.IssueIncludedActivity;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_BribeRiaResponse extends $AutoValue_BribeRiaResponse {

  AutoValue_BribeRiaResponse(
      PaginationMetadata meta,
      BribeRiaEntity issue,
      List<IssueIncludedActivity> included) {
    super(meta, issue, included);
  }

  /**
   * The Gson adapter for BribeRiaResponse, mapping "meta", "data" and "included". Only "data" is
   * required.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<BribeRiaResponse> {

    private final TypeAdapter<PaginationMetadata> metaAdapter;
    private final TypeAdapter<BribeRiaEntity> issueAdapter;
    private final TypeAdapter<List<IssueIncludedActivity>> includedAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.metaAdapter = gson.getAdapter(PaginationMetadata.class);
      // A plain Class lookup is enough for the single entity; only the included list needs a
      // TypeToken to keep its element type.
      this.issueAdapter = gson.getAdapter(BribeRiaEntity.class);
      this.includedAdapter = gson.getAdapter(new TypeToken<List<IssueIncludedActivity>>() {});
    }

    @Override
    public void write(JsonWriter jsonWriter, BribeRiaResponse object) throws IOException {
      jsonWriter.beginObject();
      if (object.meta() != null) {
        jsonWriter.name("meta");
        metaAdapter.write(jsonWriter, object.meta());
      }
      jsonWriter.name("data");
      issueAdapter.write(jsonWriter, object.issue());
      if (object.included() != null) {
        jsonWriter.name("included");
        includedAdapter.write(jsonWriter, object.included());
      }
      jsonWriter.endObject();
    }

    @Override
    public BribeRiaResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      PaginationMetadata meta = null;
      BribeRiaEntity issue = null;
      List<IssueIncludedActivity> included = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Treats an explicit null the same as an absent key: the value is consumed and the local
        // keeps its current value.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "meta":
            meta = metaAdapter.read(jsonReader);
            break;
          case "data":
            issue = issueAdapter.read(jsonReader);
            break;
          case "included":
            included = includedAdapter.read(jsonReader);
            break;
          // Skips any other key whole, including nested objects or arrays, so the reader stays
          // positioned at the next name.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_BribeRiaResponse(meta, issue, included);
    }
  }
}
