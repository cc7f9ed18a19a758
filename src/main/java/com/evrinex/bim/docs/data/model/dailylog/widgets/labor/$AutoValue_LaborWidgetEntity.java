/*
 * Converts LaborWidgetEntity to and from JSON, with one Gson adapter per field fetched once in the
 * constructor. The JSON keys mostly follow the accessor names, but containerId travels as
 * "extra_container_id", matching its column name in the base entity, and attrs travels as
 * "attributes", delegating to the LaborWidgetAttributes adapter. write and read must use the same
 * key strings, since a key that read does not recognise is skipped and its field stays null.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LaborWidgetEntity extends $$AutoValue_LaborWidgetEntity {

  $AutoValue_LaborWidgetEntity(
      String id,
      String containerId,
      String dailyLogId,
      String syncStatus,
      Integer syncCounter,
      LaborWidgetAttributes attrs) {
    super(id, containerId, dailyLogId, syncStatus, syncCounter, attrs);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LaborWidgetEntity> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> dailyLogIdAdapter;
    private final TypeAdapter<String> syncStatusAdapter;
    private final TypeAdapter<Integer> syncCounterAdapter;
    private final TypeAdapter<LaborWidgetAttributes> attrsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.dailyLogIdAdapter = gson.getAdapter(String.class);
      this.syncStatusAdapter = gson.getAdapter(String.class);
      this.syncCounterAdapter = gson.getAdapter(Integer.class);
      this.attrsAdapter = gson.getAdapter(LaborWidgetAttributes.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, LaborWidgetEntity object) throws IOException {
      jsonWriter.beginObject();
      // The "id" and "attributes" keys are always written; the four optional fields between them
      // are written only when non-null.
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      // Omitting null optionals keeps absent and null equivalent on the way back in, since read
      // skips JSON nulls and leaves the local at null.
      if (object.containerId() != null) {
        jsonWriter.name("extra_container_id");
        containerIdAdapter.write(jsonWriter, object.containerId());
      }
      if (object.dailyLogId() != null) {
        jsonWriter.name("dailyLogId");
        dailyLogIdAdapter.write(jsonWriter, object.dailyLogId());
      }
      if (object.syncStatus() != null) {
        jsonWriter.name("syncStatus");
        syncStatusAdapter.write(jsonWriter, object.syncStatus());
      }
      if (object.syncCounter() != null) {
        jsonWriter.name("syncCounter");
        syncCounterAdapter.write(jsonWriter, object.syncCounter());
      }
      jsonWriter.name("attributes");
      attrsAdapter.write(jsonWriter, object.attrs());
      jsonWriter.endObject();
    }

    @Override
    public LaborWidgetEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String containerId = null;
      String dailyLogId = null;
      String syncStatus = null;
      Integer syncCounter = null;
      LaborWidgetAttributes attrs = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed without changing the local, so each field keeps its initial
        // null; e.g. "syncCounter": null yields a null syncCounter, which getSyncStatus in the
        // base entity then has to interpret.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id":
            id = idAdapter.read(jsonReader);
            break;
          case "extra_container_id":
            containerId = containerIdAdapter.read(jsonReader);
            break;
          case "dailyLogId":
            dailyLogId = dailyLogIdAdapter.read(jsonReader);
            break;
          case "syncStatus":
            syncStatus = syncStatusAdapter.read(jsonReader);
            break;
          case "syncCounter":
            syncCounter = syncCounterAdapter.read(jsonReader);
            break;
          case "attributes":
            attrs = attrsAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Argument order must match the constructor's parameter order, id through attrs, since
      // several of them share the String type and a swap would still compile.
      return new AutoValue_LaborWidgetEntity(
          id,
          containerId,
          dailyLogId,
          syncStatus,
          syncCounter,
          attrs);
    }
  }
}
