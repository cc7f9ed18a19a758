/*
 * Converts BribeRiaListResponse to and from JSON with Gson. The concrete class only forwards its
 * three values to the superclass constructor, which enforces a non-null issues list.
 * GsonTypeAdapter looks up one delegate adapter per field when it is built. write emits "meta",
 * "data" and "included"; read collects them into locals in any key order and builds the result
 * once the object closes.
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

final class AutoValue_BribeRiaListResponse extends $AutoValue_BribeRiaListResponse {

  AutoValue_BribeRiaListResponse(
      PaginationMetadata meta,
      List<BribeRiaEntity> issues,
      List<IssueIncludedActivity> included) {
    super(meta, issues, included);
  }

  /**
   * The Gson adapter for BribeRiaListResponse, mapping "meta", "data" and "included". Only
   * "data" must be present and non-null.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<BribeRiaListResponse> {

    private final TypeAdapter<PaginationMetadata> metaAdapter;
    private final TypeAdapter<List<BribeRiaEntity>> issuesAdapter;
    private final TypeAdapter<List<IssueIncludedActivity>> includedAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.metaAdapter = gson.getAdapter(PaginationMetadata.class);
      // The anonymous TypeToken subclass keeps the generic type, so Gson resolves an adapter for
      // List<BribeRiaEntity> with its element type.
      this.issuesAdapter = gson.getAdapter(new TypeToken<List<BribeRiaEntity>>() {});
      this.includedAdapter = gson.getAdapter(new TypeToken<List<IssueIncludedActivity>>() {});
    }

    @Override
    public void write(JsonWriter jsonWriter, BribeRiaListResponse object) throws IOException {
      jsonWriter.beginObject();
      // Null optional fields are left out rather than written as JSON null, while "data" is
      // written on every call.
      if (object.meta() != null) {
        jsonWriter.name("meta");
        metaAdapter.write(jsonWriter, object.meta());
      }
      jsonWriter.name("data");
      issuesAdapter.write(jsonWriter, object.issues());
      if (object.included() != null) {
        jsonWriter.name("included");
        includedAdapter.write(jsonWriter, object.included());
      }
      jsonWriter.endObject();
    }

    @Override
    public BribeRiaListResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      PaginationMetadata meta = null;
      List<BribeRiaEntity> issues = null;
      List<IssueIncludedActivity> included = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Consumes and ignores a JSON null for any key, so the local keeps its previous value,
        // which is null unless the key appeared earlier.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Skips unknown keys; if a key repeats, the later value replaces the earlier one.
        switch (_name) {
          case "meta":
            meta = metaAdapter.read(jsonReader);
            break;
          case "data":
            issues = issuesAdapter.read(jsonReader);
            break;
          case "included":
            included = includedAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // If "data" was absent or null, issues is still null here and this constructor throws
      // NullPointerException.
      return new AutoValue_BribeRiaListResponse(meta, issues, included);
    }
  }
}
