/*
 * Converts WeatherWidgetEntity to and from JSON with Gson, handing the nested attributes to
 * whatever adapter Gson returns for WeatherWidgetAttributes. write always emits id and attributes,
 * and emits the other four fields only when non-null. read accepts keys in any order, skips nulls
 * and unknown keys, and leaves any field it did not see as null. The keys mix styles: the
 * container id travels as extra_container_id, the other fields in camelCase, and attrs under
 * attributes.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.weather;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_WeatherWidgetEntity extends $$AutoValue_WeatherWidgetEntity {

  $AutoValue_WeatherWidgetEntity(
      final String id,
      final String containerId,
      final String dailyLogId,
      final String syncStatus,
      final Integer syncCounter,
      final WeatherWidgetAttributes attrs) {
    super(id, containerId, dailyLogId, syncStatus, syncCounter, attrs);
  }

  /**
   * The delegates are resolved once in the constructor. The attributes delegate is whatever this
   * Gson instance has for that type.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<WeatherWidgetEntity> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> dailyLogIdAdapter;
    private final TypeAdapter<String> syncStatusAdapter;
    private final TypeAdapter<Integer> syncCounterAdapter;
    private final TypeAdapter<WeatherWidgetAttributes> attrsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.dailyLogIdAdapter = gson.getAdapter(String.class);
      this.syncStatusAdapter = gson.getAdapter(String.class);
      this.syncCounterAdapter = gson.getAdapter(Integer.class);
      this.attrsAdapter = gson.getAdapter(WeatherWidgetAttributes.class);
    }

    /**
     * id and attrs are written even when null. Whether such a null shows up as an explicit JSON
     * null depends on the writer's serializeNulls setting.
     */
    @Override
    public void write(JsonWriter jsonWriter, WeatherWidgetEntity object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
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

    /**
     * The keys matched here are the same ones write emits. Example: {"id":"a1","syncCounter":3}
     * gives syncCounter 3 and leaves containerId, dailyLogId, syncStatus and attrs null.
     */
    @Override
    public WeatherWidgetEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String containerId = null;
      String dailyLogId = null;
      String syncStatus = null;
      Integer syncCounter = null;
      WeatherWidgetAttributes attrs = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // An explicit null is consumed and skipped, so the field stays null as if the key were
        // absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (name) {
          case "id":
            id = this.idAdapter.read(jsonReader);
            break;
          case "extra_container_id":
            containerId = this.containerIdAdapter.read(jsonReader);
            break;
          case "dailyLogId":
            dailyLogId = this.dailyLogIdAdapter.read(jsonReader);
            break;
          case "syncStatus":
            syncStatus = this.syncStatusAdapter.read(jsonReader);
            break;
          case "syncCounter":
            syncCounter = this.syncCounterAdapter.read(jsonReader);
            break;
          case "attributes":
            attrs = this.attrsAdapter.read(jsonReader);
            break;
          // Any other key, such as a camelCase containerId, is skipped, so only extra_container_id
          // fills containerId.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_WeatherWidgetEntity(id, containerId, dailyLogId, syncStatus, syncCounter, attrs);
    }
  }
}
