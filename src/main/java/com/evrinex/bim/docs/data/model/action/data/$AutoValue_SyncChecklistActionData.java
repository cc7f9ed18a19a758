/*
 * Converts SyncChecklistActionData to and from a JSON object through Gson and forwards the four
 * values unchanged to the superclass constructor. GsonTypeAdapter looks up one Gson adapter per
 * property when it is built. write emits container_id, checklist_id and ignore_sections_items, and
 * adds isDownloadAction only when it is set. read walks the object's keys in any order and passes
 * the collected values to the AutoValue_SyncChecklistActionData constructor. The key strings in
 * write and read must stay identical, or a value that was written is silently dropped when it is
 * read back.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SyncChecklistActionData extends $$AutoValue_SyncChecklistActionData {

  $AutoValue_SyncChecklistActionData(
      String containerId,
      String checklistId,
      boolean ignoreSectionsItems,
      Boolean isDownloadAction) {
    super(containerId, checklistId, ignoreSectionsItems, isDownloadAction);
  }

  /**
   * The adapters are fetched once from the Gson instance given to the constructor and reused on
   * every call, so one adapter instance serves any number of objects.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<SyncChecklistActionData> {
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> checklistIdAdapter;
    private final TypeAdapter<Boolean> ignoreSectionsItemsAdapter;
    private final TypeAdapter<Boolean> isDownloadActionAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.checklistIdAdapter = gson.getAdapter(String.class);
      this.ignoreSectionsItemsAdapter = gson.getAdapter(Boolean.class);
      this.isDownloadActionAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, SyncChecklistActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("checklist_id");
      checklistIdAdapter.write(jsonWriter, object.checklistId());
      jsonWriter.name("ignore_sections_items");
      ignoreSectionsItemsAdapter.write(jsonWriter, object.ignoreSectionsItems());
      // The key is left out when the value is null, and read then keeps isDownloadAction at its
      // null default, so a null survives a write and read round trip.
      if (object.isDownloadAction() != null) {
        jsonWriter.name("isDownloadAction");
        isDownloadActionAdapter.write(jsonWriter, object.isDownloadAction());
      }
      jsonWriter.endObject();
    }

    @Override
    public SyncChecklistActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      String checklistId = null;
      // Keys that are absent or null leave these defaults in place, so ignoreSectionsItems comes
      // back false when ignore_sections_items is missing.
      boolean ignoreSectionsItems = false;
      Boolean isDownloadAction = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, so it never overwrites an earlier value: for
        // {"checklist_id":"c1","checklist_id":null} checklistId stays "c1". Two non-null entries
        // for the same key keep the last one.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "container_id": {
            containerId = containerIdAdapter.read(jsonReader);
            break;
          }
          case "checklist_id": {
            checklistId = checklistIdAdapter.read(jsonReader);
            break;
          }
          case "ignore_sections_items": {
            // The Boolean from the adapter is unboxed into the primitive; a JSON null never
            // reaches this point because it was skipped above.
            ignoreSectionsItems = ignoreSectionsItemsAdapter.read(jsonReader);
            break;
          }
          case "isDownloadAction": {
            isDownloadAction = isDownloadActionAdapter.read(jsonReader);
            break;
          }
          default: {
            // An unrecognised key has its value consumed, so extra fields in the input do not stop
            // the parse.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SyncChecklistActionData(
          containerId,
          checklistId,
          ignoreSectionsItems,
          isDownloadAction);
    }
  }
}
