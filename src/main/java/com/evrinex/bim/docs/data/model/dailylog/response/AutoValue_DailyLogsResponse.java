/*
 * Maps the paged daily-log list response. The JSON keys "meta", "data" and "included" go to meta,
 * dailyLogs and includedItems. The read loop fills three locals in whatever order the keys arrive,
 * skips unknown keys and nulls, and builds the value class at the end. Write emits "data" always
 * but emits "meta" and "included" only when they are non-null, so a round trip drops null optional
 * keys instead of writing them as null.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_DailyLogsResponse
    extends $AutoValue_DailyLogsResponse
  {

  AutoValue_DailyLogsResponse(
      PaginationMetadata meta,
      List<DailyLogEntity> dailyLogs,
      List<IncludedItem> includedItems) {
    super(meta, dailyLogs, includedItems);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DailyLogsResponse> {
    private final TypeAdapter<PaginationMetadata> metaAdapter;
    /**
     * List adapters need TypeTokens because a plain List.class would lose the element type to
     * erasure, and the elements would not be parsed as DailyLogEntity or IncludedItem.
     */
    private final TypeAdapter<List<DailyLogEntity>> dailyLogsAdapter;
    private final TypeAdapter<List<IncludedItem>> includedItemsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.metaAdapter = gson.getAdapter(PaginationMetadata.class);
      this.dailyLogsAdapter = gson.getAdapter(new TypeToken<List<DailyLogEntity>>() {});
      this.includedItemsAdapter = gson.getAdapter(new TypeToken<List<IncludedItem>>() {});
    }

    @Override
    public DailyLogsResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      PaginationMetadata meta = null;
      List<DailyLogEntity> dailyLogs = null;
      List<IncludedItem> includedItems = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed here, so any of the three keys set to null leaves its field
        // null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "meta": {
            meta = metaAdapter.read(jsonReader);
            break;
          }
          // The server's "data" array becomes dailyLogs; each element goes through the
          // DailyLogEntity adapter.
          case "data": {
            dailyLogs = dailyLogsAdapter.read(jsonReader);
            break;
          }
          // Each "included" element is parsed by IncludedItem's adapter, keeping its attributes as
          // a raw JsonObject.
          case "included": {
            includedItems = includedItemsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Keys absent from the JSON reach the constructor as null, so callers must tolerate a null
      // meta or dailyLogs as well as the nullable includedItems.
      return new AutoValue_DailyLogsResponse(meta, dailyLogs, includedItems);
    }

    @Override
    public void write(JsonWriter jsonWriter, DailyLogsResponse object) throws IOException {
      jsonWriter.beginObject();
      // meta is optional on output; a null meta omits the key entirely.
      if (object.meta() != null) {
        jsonWriter.name("meta");
        metaAdapter.write(jsonWriter, object.meta());
      }
      // "data" is written even when null, unlike the two optional keys around it.
      jsonWriter.name("data");
      dailyLogsAdapter.write(jsonWriter, object.dailyLogs());
      if (object.includedItems() != null) {
        jsonWriter.name("included");
        includedItemsAdapter.write(jsonWriter, object.includedItems());
      }
      jsonWriter.endObject();
    }
  }

}
