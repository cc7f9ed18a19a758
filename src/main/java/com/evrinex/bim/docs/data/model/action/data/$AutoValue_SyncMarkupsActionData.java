/*
 * Carries the inputs for a markup sync: container id, file URN, a sync-data flag and an optional
 * pull-to-refresh flag. The nested Gson adapter writes and reads a flat object keyed container_id,
 * file_urn, sync_data and isPullToRefresh. When reading, it collects values into locals and hands
 * them to AutoValue_SyncMarkupsActionData's constructor once the object ends. The constructor here
 * only forwards its arguments to the superclass.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SyncMarkupsActionData extends $$AutoValue_SyncMarkupsActionData {

  $AutoValue_SyncMarkupsActionData(
      String containerId,
      String fileUrn,
      Boolean syncData,
      Boolean isPullToRefresh) {
    super(containerId, fileUrn, syncData, isPullToRefresh);
  }

  static public final class GsonTypeAdapter extends TypeAdapter<SyncMarkupsActionData> {
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> fileUrnAdapter;
    private final TypeAdapter<Boolean> syncDataAdapter;
    private final TypeAdapter<Boolean> isPullToRefreshAdapter;
    /**
     * Adapters are looked up once per Gson instance and reused for every write and read. The two
     * String fields share one type, as do the two Boolean fields.
     */
    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.fileUrnAdapter = gson.getAdapter(String.class);
      this.syncDataAdapter = gson.getAdapter(Boolean.class);
      this.isPullToRefreshAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, SyncMarkupsActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("file_urn");
      fileUrnAdapter.write(jsonWriter, object.fileUrn());
      jsonWriter.name("sync_data");
      syncDataAdapter.write(jsonWriter, object.syncData());
      // Only isPullToRefresh is left out when null; the other three keys are always named before
      // their values are handed to their adapters.
      if (object.isPullToRefresh() != null) {
        jsonWriter.name("isPullToRefresh");
        isPullToRefreshAdapter.write(jsonWriter, object.isPullToRefresh());
      }
      jsonWriter.endObject();
    }

    @Override
    public SyncMarkupsActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      String fileUrn = null;
      Boolean syncData = null;
      Boolean isPullToRefresh = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed and ignored, so that field keeps its null default,
        // just as when the key is absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "container_id": {
            containerId = containerIdAdapter.read(jsonReader);
            break;
          }
          case "file_urn": {
            fileUrn = fileUrnAdapter.read(jsonReader);
            break;
          }
          case "sync_data": {
            syncData = syncDataAdapter.read(jsonReader);
            break;
          }
          case "isPullToRefresh": {
            isPullToRefresh = isPullToRefreshAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped, so extra fields in the input do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SyncMarkupsActionData(containerId, fileUrn, syncData, isPullToRefresh);
    }
  }

}
