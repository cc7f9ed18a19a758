/*
 * Holds a checklist section's sync bookkeeping, its parent checklist id and its attributes, and
 * provides a Gson TypeAdapter that maps the value to and from a JSON object. read collects fields
 * by key, skipping null and unknown entries, and builds the value only after the object ends.
 * write always emits id and attributes, and emits the other fields only when they are non-null.
 * Leaving out null fields loses nothing when the JSON is read back, because a missing key and a
 * null one both leave the field null.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ChecklistSectionEntity extends $AutoValue_ChecklistSectionEntity {

  AutoValue_ChecklistSectionEntity(
      String id,
      String containerId,
      String syncStatus,
      Integer syncCounter,
      Integer treeSyncCounter,
      Integer treeErrorCounter,
      String checklistId,
      ChecklistSectionAttributes attrs) {
    super(id, containerId, syncStatus, syncCounter, treeSyncCounter, treeErrorCounter, checklistId,
        attrs);
  }

  /**
   * Looks up one delegate adapter per field from the supplied Gson once, in the constructor, and
   * reuses them for every read and write.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistSectionEntity> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> syncStatusAdapter;
    private final TypeAdapter<Integer> syncCounterAdapter;
    private final TypeAdapter<Integer> treeSyncCounterAdapter;
    private final TypeAdapter<Integer> treeErrorCounterAdapter;
    private final TypeAdapter<String> checklistIdAdapter;
    private final TypeAdapter<ChecklistSectionAttributes> attrsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.syncStatusAdapter = gson.getAdapter(String.class);
      this.syncCounterAdapter = gson.getAdapter(Integer.class);
      this.treeSyncCounterAdapter = gson.getAdapter(Integer.class);
      this.treeErrorCounterAdapter = gson.getAdapter(Integer.class);
      this.checklistIdAdapter = gson.getAdapter(String.class);
      this.attrsAdapter = gson.getAdapter(ChecklistSectionAttributes.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public ChecklistSectionEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String containerId = null;
      String syncStatus = null;
      Integer syncCounter = null;
      Integer treeSyncCounter = null;
      Integer treeErrorCounter = null;
      String checklistId = null;
      ChecklistSectionAttributes attrs = null;
      // Keys may arrive in any order. A repeated key overwrites the earlier value, and a key that
      // never appears leaves its local variable null.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped, so the field keeps its null default and the
        // delegate adapter never sees a null token.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id":
            id = idAdapter.read(jsonReader);
            break;
          // The JSON key extra_container_id maps to containerId, and extra_sync_status below maps
          // to syncStatus. write uses the same names, so both sides must change together.
          case "extra_container_id":
            containerId = containerIdAdapter.read(jsonReader);
            break;
          case "extra_sync_status":
            syncStatus = syncStatusAdapter.read(jsonReader);
            break;
          case "syncCounter":
            syncCounter = syncCounterAdapter.read(jsonReader);
            break;
          case "treeSyncCounter":
            treeSyncCounter = treeSyncCounterAdapter.read(jsonReader);
            break;
          case "treeErrorCounter":
            treeErrorCounter = treeErrorCounterAdapter.read(jsonReader);
            break;
          case "checklistId":
            checklistId = checklistIdAdapter.read(jsonReader);
            break;
          case "attributes":
            attrs = attrsAdapter.read(jsonReader);
            break;
          // Unknown keys are skipped together with their whole value, nested objects included, so
          // extra fields do not break parsing.
          default:
            jsonReader.skipValue();
            break;
        }
      }
      jsonReader.endObject();
      // Fields whose keys were absent or null are passed on to the constructor as null.
      return new AutoValue_ChecklistSectionEntity(
          id,
          containerId,
          syncStatus,
          syncCounter,
          treeSyncCounter,
          treeErrorCounter,
          checklistId,
          attrs);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, ChecklistSectionEntity object) throws IOException {
      jsonWriter.beginObject();
      // id and attributes are written without a null check, unlike the optional fields between
      // them.
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      // Optional fields are emitted only when non-null. For example, a value with only id,
      // checklistId and attrs set produces exactly the keys id, checklistId and attributes.
      if (object.containerId() != null) {
        jsonWriter.name("extra_container_id");
        containerIdAdapter.write(jsonWriter, object.containerId());
      }
      if (object.syncStatus() != null) {
        jsonWriter.name("extra_sync_status");
        syncStatusAdapter.write(jsonWriter, object.syncStatus());
      }
      if (object.syncCounter() != null) {
        jsonWriter.name("syncCounter");
        syncCounterAdapter.write(jsonWriter, object.syncCounter());
      }
      if (object.treeSyncCounter() != null) {
        jsonWriter.name("treeSyncCounter");
        treeSyncCounterAdapter.write(jsonWriter, object.treeSyncCounter());
      }
      if (object.treeErrorCounter() != null) {
        jsonWriter.name("treeErrorCounter");
        treeErrorCounterAdapter.write(jsonWriter, object.treeErrorCounter());
      }
      if (object.checklistId() != null) {
        jsonWriter.name("checklistId");
        checklistIdAdapter.write(jsonWriter, object.checklistId());
      }
      jsonWriter.name("attributes");
      attrsAdapter.write(jsonWriter, object.attrs());
      jsonWriter.endObject();
    }
  }
}
