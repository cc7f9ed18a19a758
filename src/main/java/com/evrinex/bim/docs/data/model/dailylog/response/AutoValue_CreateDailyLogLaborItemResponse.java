/*
 * Concrete create-labor-item response plus its Gson adapter. The adapter writes "meta" only when
 * present and always writes "data". Reading collects "meta" and "data" in any member order,
 * ignoring nulls and unknown keys, then passes both to the constructor. Its null check on the item
 * means a response lacking "data" throws instead of returning. Member adapters are looked up once
 * in the adapter's constructor and reused.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("unused")
final class AutoValue_CreateDailyLogLaborItemResponse extends $AutoValue_CreateDailyLogLaborItemResponse {
  AutoValue_CreateDailyLogLaborItemResponse(PaginationMetadata meta, LaborWidgetItemEntity itemEntity) {
    super(meta, itemEntity);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CreateDailyLogLaborItemResponse> {
    private final TypeAdapter<PaginationMetadata> metaAdapter;
    private final TypeAdapter<LaborWidgetItemEntity> itemEntityAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.metaAdapter = gson.getAdapter(PaginationMetadata.class);
      this.itemEntityAdapter = gson.getAdapter(LaborWidgetItemEntity.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateDailyLogLaborItemResponse object) throws IOException {
      jsonWriter.beginObject();
      if (object.meta() != null) {
        jsonWriter.name("meta");
        metaAdapter.write(jsonWriter, object.meta());
      }
      // Written unconditionally because the item can never be null after construction.
      jsonWriter.name("data");
      itemEntityAdapter.write(jsonWriter, object.itemEntity());
      jsonWriter.endObject();
    }

    @Override
    public CreateDailyLogLaborItemResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      PaginationMetadata meta = null;
      LaborWidgetItemEntity itemEntity = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped so the local keeps its null default. A "data": null therefore
        // fails the same way as a missing "data".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "meta": {
            meta = metaAdapter.read(jsonReader);
            break;
          }
          // If "data" appears twice, the later value wins, since each case simply overwrites the
          // local.
          case "data": {
            itemEntity = itemEntityAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // For example, a payload of only {"meta":{...}} reaches here with itemEntity null, and the
      // superclass constructor throws "Null itemEntity".
      return new AutoValue_CreateDailyLogLaborItemResponse(meta, itemEntity);
    }
  }
}
