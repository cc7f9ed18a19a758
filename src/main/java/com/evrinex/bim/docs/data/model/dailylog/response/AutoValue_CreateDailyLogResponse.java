/*
 * Concrete create-daily-log response and its Gson adapter, pairing the value fields with the JSON
 * keys "meta", "data" and "included". Writing omits the two optional members when null and always
 * writes "data". Reading loops over members in whatever order they arrive, skips nulls and
 * unrecognised keys, and hands the collected values to the constructor, which rejects a missing
 * log entity. The three member adapters are resolved once when the adapter is built and reused for
 * every read and write.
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

@SuppressWarnings("unused")
final class AutoValue_CreateDailyLogResponse extends $AutoValue_CreateDailyLogResponse {
  AutoValue_CreateDailyLogResponse(PaginationMetadata meta, DailyLogEntity dailyLogs, List<IncludedItem> includedItems) {
    super(meta, dailyLogs, includedItems);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CreateDailyLogResponse> {
    private final TypeAdapter<PaginationMetadata> metaAdapter;
    private final TypeAdapter<DailyLogEntity> dailyLogsAdapter;
    private final TypeAdapter<List<IncludedItem>> includedItemsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.metaAdapter = gson.getAdapter(PaginationMetadata.class);
      this.dailyLogsAdapter = gson.getAdapter(DailyLogEntity.class);
      // The anonymous TypeToken subclass keeps the List<IncludedItem> element type at runtime, so
      // Gson parses each element as an IncludedItem rather than a generic map.
      this.includedItemsAdapter = gson.getAdapter(new TypeToken<List<IncludedItem>>() {});
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateDailyLogResponse object) throws IOException {
      jsonWriter.beginObject();
      if (object.meta() != null) {
        jsonWriter.name("meta");
        metaAdapter.write(jsonWriter, object.meta());
      }
      jsonWriter.name("data");
      dailyLogsAdapter.write(jsonWriter, object.dailyLogs());
      // Skipping the key for a null list keeps null distinct from an empty list, which is written
      // as [].
      if (object.includedItems() != null) {
        jsonWriter.name("included");
        includedItemsAdapter.write(jsonWriter, object.includedItems());
      }
      jsonWriter.endObject();
    }

    @Override
    public CreateDailyLogResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      PaginationMetadata meta = null;
      DailyLogEntity dailyLogs = null;
      // Locals start null, so any key absent from the payload stays null; of the three, only
      // dailyLogs is then required by the constructor.
      List<IncludedItem> includedItems = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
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
            dailyLogs = dailyLogsAdapter.read(jsonReader);
            break;
          }
          case "included": {
            // The list adapter consumes the whole JSON array; an empty array yields an empty list,
            // not null.
            includedItems = includedItemsAdapter.read(jsonReader);
            break;
          }
          default: {
            // Skipped values may be whole objects or arrays, which skipValue consumes entirely.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // A payload without "data" throws here with "Null dailyLogs" rather than returning a partial
      // response.
      return new AutoValue_CreateDailyLogResponse(meta, dailyLogs, includedItems);
    }
  }
}
