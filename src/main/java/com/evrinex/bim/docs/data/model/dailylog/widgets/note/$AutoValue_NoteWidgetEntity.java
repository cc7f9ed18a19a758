/*
 * Adds Gson JSON support to NoteWidgetEntity. GsonTypeAdapter resolves one delegate adapter per
 * property from the Gson instance, writes all six properties as a single JSON object, and reads
 * them back by key. The read path builds AutoValue_NoteWidgetEntity directly, so the non-null
 * checks on id and attrs in the base constructor still apply.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.note;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_NoteWidgetEntity extends $$AutoValue_NoteWidgetEntity {

  $AutoValue_NoteWidgetEntity(
      String id,
      @Nullable String containerId,
      @Nullable String dailyLogId,
      @Nullable String syncStatus,
      @Nullable Integer syncCounter,
      NoteWidgetAttributes attrs) {
    super(id, containerId, dailyLogId, syncStatus, syncCounter, attrs);
  }

  /**
   * The JSON keys differ from the database column names: containerId uses extra_container_id,
   * attrs uses attributes, and the rest use camelCase names.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<NoteWidgetEntity> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> dailyLogIdAdapter;
    private final TypeAdapter<String> syncStatusAdapter;
    private final TypeAdapter<Integer> syncCounterAdapter;
    private final TypeAdapter<NoteWidgetAttributes> attrsAdapter;

    /**
     * Delegates are looked up once per adapter instance, so any custom adapter that Gson has
     * registered for NoteWidgetAttributes is used for the nested object.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.dailyLogIdAdapter = gson.getAdapter(String.class);
      this.syncStatusAdapter = gson.getAdapter(String.class);
      this.syncCounterAdapter = gson.getAdapter(Integer.class);
      this.attrsAdapter = gson.getAdapter(NoteWidgetAttributes.class);
    }

    /**
     * Every property is written, including nulls, because this writer has no null check. What a
     * null value produces depends on the delegate adapter and the writer's serializeNulls setting.
     */
    @Override
    public void write(JsonWriter jsonWriter, NoteWidgetEntity object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("extra_container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("dailyLogId");
      dailyLogIdAdapter.write(jsonWriter, object.dailyLogId());
      jsonWriter.name("syncStatus");
      syncStatusAdapter.write(jsonWriter, object.syncStatus());
      jsonWriter.name("syncCounter");
      syncCounterAdapter.write(jsonWriter, object.syncCounter());
      jsonWriter.name("attributes");
      attrsAdapter.write(jsonWriter, object.attrs());
      jsonWriter.endObject();
    }

    @Override
    public NoteWidgetEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String containerId = null;
      String dailyLogId = null;
      String syncStatus = null;
      Integer syncCounter = null;
      NoteWidgetAttributes attrs = null;
      // Keys may arrive in any order; each matching key overwrites the local variable, so a
      // duplicated key keeps its last value.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped, which leaves the variable null. For example, {"id":null} reads
        // the same as a missing id.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "extra_container_id": {
            containerId = containerIdAdapter.read(jsonReader);
            break;
          }
          case "dailyLogId": {
            dailyLogId = dailyLogIdAdapter.read(jsonReader);
            break;
          }
          case "syncStatus": {
            syncStatus = syncStatusAdapter.read(jsonReader);
            break;
          }
          case "syncCounter": {
            syncCounter = syncCounterAdapter.read(jsonReader);
            break;
          }
          case "attributes": {
            attrs = attrsAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped, so extra members in the input do not fail parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If id or attributes was missing or null, this constructor throws NullPointerException
      // ("Null id" or "Null attrs") rather than returning a partial entity.
      return new AutoValue_NoteWidgetEntity(id, containerId, dailyLogId, syncStatus, syncCounter, attrs);
    }
  }
}
