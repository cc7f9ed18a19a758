/*
 * Converts SyncChecklistListActionData to and from JSON through Gson and forwards the four values
 * to the superclass constructor. write always emits container_id, while selectedIds, isPartialSync
 * and isDownloadTabClicked appear only when they are non-null. read collects values by key in any
 * order and builds an AutoValue_SyncChecklistListActionData. A key that is absent on read maps
 * back to null, so optional values keep their null state across a round trip.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_SyncChecklistListActionData extends $$AutoValue_SyncChecklistListActionData {

  $AutoValue_SyncChecklistListActionData(
      String containerId,
      List<String> selectedIds,
      Boolean isPartialSync,
      Boolean isDownloadTabClicked) {
    super(containerId, selectedIds, isPartialSync, isDownloadTabClicked);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SyncChecklistListActionData> {
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<List<String>> selectedIdsAdapter;
    private final TypeAdapter<Boolean> isPartialSyncAdapter;
    private final TypeAdapter<Boolean> isDownloadTabClickedAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      // The anonymous TypeToken subclass records the full type List<String>, so Gson can supply an
      // adapter that reads each array element as a string; List.class alone would lose the element
      // type.
      this.selectedIdsAdapter = gson.getAdapter(new TypeToken<List<String>>() { });
      this.isPartialSyncAdapter = gson.getAdapter(Boolean.class);
      this.isDownloadTabClickedAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, SyncChecklistListActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      // Example: with containerId "p1", selectedIds ["a","b"] and both flags null, the output is
      // {"container_id":"p1","selectedIds":["a","b"]}.
      if (object.selectedIds() != null) {
        jsonWriter.name("selectedIds");
        selectedIdsAdapter.write(jsonWriter, object.selectedIds());
      }
      if (object.isPartialSync() != null) {
        jsonWriter.name("isPartialSync");
        isPartialSyncAdapter.write(jsonWriter, object.isPartialSync());
      }
      if (object.isDownloadTabClicked() != null) {
        jsonWriter.name("isDownloadTabClicked");
        isDownloadTabClickedAdapter.write(jsonWriter, object.isDownloadTabClicked());
      }
      jsonWriter.endObject();
    }

    @Override
    public SyncChecklistListActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      List<String> selectedIds = null;
      Boolean isPartialSync = null;
      Boolean isDownloadTabClicked = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is skipped before dispatch, so "selectedIds":null leaves selectedIds null,
        // the same as a missing key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "container_id": {
            containerId = containerIdAdapter.read(jsonReader);
            break;
          }
          case "selectedIds": {
            // The whole JSON array is read in one call; an empty array [] gives an empty list, not
            // null.
            selectedIds = selectedIdsAdapter.read(jsonReader);
            break;
          }
          case "isPartialSync": {
            isPartialSync = isPartialSyncAdapter.read(jsonReader);
            break;
          }
          case "isDownloadTabClicked": {
            isDownloadTabClicked = isDownloadTabClickedAdapter.read(jsonReader);
            break;
          }
          // Keys other than the four known ones are consumed and ignored.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SyncChecklistListActionData(
          containerId,
          selectedIds,
          isPartialSync,
          isDownloadTabClicked);
    }
  }
}
