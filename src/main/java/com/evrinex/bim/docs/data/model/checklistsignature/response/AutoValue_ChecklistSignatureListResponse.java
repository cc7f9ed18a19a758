/*
 * Concrete response class plus a Gson adapter that converts between the response and a JSON object
 * with "meta" and "data" keys. Both field adapters are looked up once, in the adapter's
 * constructor, and reused for every read and write. A read collects the fields in any order and
 * then builds the response through the constructor, which rejects a missing list.
 */
package com.evrinex.bim.docs.data.model.checklistsignature.response;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ChecklistSignatureListResponse extends $AutoValue_ChecklistSignatureListResponse {

  AutoValue_ChecklistSignatureListResponse(
      PaginationMetadata meta,
      List<ChecklistSignatureEntity> signatures) {
    super(meta, signatures);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistSignatureListResponse> {
    private final TypeAdapter<PaginationMetadata> metaAdapter;
    private final TypeAdapter<List<ChecklistSignatureEntity>> signaturesAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.metaAdapter = gson.getAdapter(PaginationMetadata.class);
      // The anonymous TypeToken subclass keeps the generic element type, so Gson returns a list
      // adapter for ChecklistSignatureEntity rather than a raw one.
      this.signaturesAdapter = gson.getAdapter(new TypeToken<List<ChecklistSignatureEntity>>() {});
    }
    @Override
    public void write(JsonWriter jsonWriter, ChecklistSignatureListResponse object) throws IOException {
      jsonWriter.beginObject();
      // A null meta leaves the "meta" key out entirely, while "data" is always written.
      if (object.meta() != null) {
        jsonWriter.name("meta");
        metaAdapter.write(jsonWriter, object.meta());
      }
      jsonWriter.name("data");
      signaturesAdapter.write(jsonWriter, object.signatures());
      jsonWriter.endObject();
    }
    @Override
    public ChecklistSignatureListResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      PaginationMetadata meta = null;
      List<ChecklistSignatureEntity> signatures = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is skipped, which leaves the local variable null exactly as if the
        // key were absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "meta": {
            meta = metaAdapter.read(jsonReader);
            break;
          }
          case "data": {
            signatures = signaturesAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are consumed and ignored, so extra fields from the server do not break
          // parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If "data" was absent or null, signatures is still null here and the constructor throws
      // NullPointerException("Null signatures").
      return new AutoValue_ChecklistSignatureListResponse(
          meta,
          signatures);
    }
  }
}
