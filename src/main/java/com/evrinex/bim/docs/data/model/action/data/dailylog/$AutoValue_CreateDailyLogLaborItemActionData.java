/*
 * Converts a labor item value of six strings and an int index to and from JSON with Gson. write
 * always emits container_id, dailyLogId, widgetId, itemId and index, but adds companyName and
 * companyOxygenId only when they are non-null, so those two may be absent from the output. read
 * takes keys in any order and skips nulls and unknown keys. It then passes its locals, still null
 * or 0 where nothing was read, to the concrete constructor.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * @see CreateDailyLogLaborItemActionData
 */
abstract class $AutoValue_CreateDailyLogLaborItemActionData extends $$AutoValue_CreateDailyLogLaborItemActionData {
  $AutoValue_CreateDailyLogLaborItemActionData(
      String containerId,
      String dailyLogId,
      String widgetId,
      String itemId,
      String companyName,
      String companyOxygenId,
      int index) {
    // Arguments go to the parent unchanged and in the same order; index is a primitive, so it can
    // never be null here.
    super(containerId, dailyLogId, widgetId, itemId, companyName, companyOxygenId, index);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CreateDailyLogLaborItemActionData> {
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> dailyLogIdAdapter;
    private final TypeAdapter<String> widgetIdAdapter;
    private final TypeAdapter<String> itemIdAdapter;
    private final TypeAdapter<String> companyNameAdapter;
    private final TypeAdapter<String> companyOxygenIdAdapter;
    private final TypeAdapter<Integer> indexAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.dailyLogIdAdapter = gson.getAdapter(String.class);
      this.widgetIdAdapter = gson.getAdapter(String.class);
      this.itemIdAdapter = gson.getAdapter(String.class);
      this.companyNameAdapter = gson.getAdapter(String.class);
      this.companyOxygenIdAdapter = gson.getAdapter(String.class);
      // index uses the boxed Integer adapter; writing autoboxes object.index() and reading unboxes
      // the result.
      this.indexAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateDailyLogLaborItemActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      // Keys mix styles: container_id is snake case while the others are camel case, and read must
      // use exactly the same spellings.
      jsonWriter.name("dailyLogId");
      dailyLogIdAdapter.write(jsonWriter, object.dailyLogId());
      jsonWriter.name("widgetId");
      widgetIdAdapter.write(jsonWriter, object.widgetId());
      jsonWriter.name("itemId");
      itemIdAdapter.write(jsonWriter, object.itemId());
      // Null company fields are left out of the object entirely instead of being written as JSON
      // null.
      if (object.companyName() != null) {
        jsonWriter.name("companyName");
        companyNameAdapter.write(jsonWriter, object.companyName());
      }
      if (object.companyOxygenId() != null) {
        jsonWriter.name("companyOxygenId");
        companyOxygenIdAdapter.write(jsonWriter, object.companyOxygenId());
      }
      jsonWriter.name("index");
      indexAdapter.write(jsonWriter, object.index());
      jsonWriter.endObject();
    }

    @Override
    public CreateDailyLogLaborItemActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      String dailyLogId = null;
      String widgetId = null;
      String itemId = null;
      String companyName = null;
      String companyOxygenId = null;
      // Defaults to 0 when the key is missing or null, so a reader cannot tell an absent index
      // from an explicit 0.
      int index = 0;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // Skipping nulls here is needed for index: the Integer adapter would return null for a
        // JSON null, and assigning that to the int local would throw NullPointerException on
        // unboxing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (name) {
          case "container_id": {
            containerId = containerIdAdapter.read(jsonReader);
            continue;
          }
          case "dailyLogId": {
            dailyLogId = dailyLogIdAdapter.read(jsonReader);
            continue;
          }
          case "widgetId": {
            widgetId = widgetIdAdapter.read(jsonReader);
            continue;
          }
          case "itemId": {
            itemId = itemIdAdapter.read(jsonReader);
            continue;
          }
          case "companyName": {
            companyName = companyNameAdapter.read(jsonReader);
            continue;
          }
          case "companyOxygenId": {
            companyOxygenId = companyOxygenIdAdapter.read(jsonReader);
            continue;
          }
          case "index": {
            index = indexAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
            continue;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CreateDailyLogLaborItemActionData(
          containerId,
          dailyLogId,
          widgetId,
          itemId,
          companyName,
          companyOxygenId,
          index);
    }
  }
}
