/*
 * Concrete list response plus its Gson adapter, which turns a JSON object with "meta" and "data"
 * keys into an instance and back. Reading collects each known key into a local, then builds the
 * object once the closing brace is reached, so the non-null check in the parent constructor runs
 * last.
 */
package com.evrinex.bim.docs.data.model.milelio.response;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.milelio.MileLioEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_MileLioListResponse extends $AutoValue_MileLioListResponse {

  AutoValue_MileLioListResponse(
      PaginationMetadata meta,
      List<MileLioEntity> templateList) {
    super(meta, templateList);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MileLioListResponse> {
    private final TypeAdapter<PaginationMetadata> metaAdapter;
    private final TypeAdapter<List<MileLioEntity>> templateListAdapter;

    /**
     * Child adapters are looked up once from the supplied Gson and reused for every read and
     * write.
     */
    public GsonTypeAdapter(Gson gson) {
      this.metaAdapter = gson.getAdapter(PaginationMetadata.class);
      this.templateListAdapter = gson.getAdapter(new TypeToken<List<MileLioEntity>>() { });
    }

    @Override
    public MileLioListResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      PaginationMetadata meta = null;
      List<MileLioEntity> templateList = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key with a JSON null value is skipped, leaving its local at null.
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
            templateList = this.templateListAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped, so extra server fields do not break parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // If "data" was absent or null, templateList is still null and the constructor throws
      // NullPointerException; a missing "meta" is allowed.
      return new AutoValue_MileLioListResponse(meta, templateList);
    }

    @Override
    public void write(JsonWriter jsonWriter, MileLioListResponse object) throws IOException {
      jsonWriter.beginObject();
      // meta is written only when present, while "data" is always written, so output such as
      // {"data":[]} round-trips through read.
      if (object.meta() != null) {
        jsonWriter.name("meta");
        this.metaAdapter.write(jsonWriter, object.meta());
      }
      jsonWriter.name("data");
      this.templateListAdapter.write(jsonWriter, object.templateList());
      jsonWriter.endObject();
    }
  }

}
