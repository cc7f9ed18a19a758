/*
 * Converts SyncChecklistIssueMetadataActionData to and from a two-key JSON object through Gson and
 * forwards both strings to the superclass constructor. write emits container_id and then
 * instanceId, mixing a snake case key with a camel case one, and both names must match the cases
 * in read. read accepts the keys in any order, skips unknown keys and null values, and builds an
 * AutoValue_SyncChecklistIssueMetadataActionData from whatever it found.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SyncChecklistIssueMetadataActionData extends $$AutoValue_SyncChecklistIssueMetadataActionData {

  $AutoValue_SyncChecklistIssueMetadataActionData(
      String containerId,
      String instanceId) {
    super(containerId, instanceId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SyncChecklistIssueMetadataActionData> {
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> instanceIdAdapter;

    /**
     * Both fields hold a String adapter from the same Gson instance, looked up once here instead
     * of on each read or write.
     */
    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.instanceIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, SyncChecklistIssueMetadataActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("instanceId");
      instanceIdAdapter.write(jsonWriter, object.instanceId());
      jsonWriter.endObject();
    }

    @Override
    public SyncChecklistIssueMetadataActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      String instanceId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped, so a missing key and a key holding null both leave the variable
        // null when it reaches the constructor.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "container_id": {
            containerId = containerIdAdapter.read(jsonReader);
            break;
          }
          case "instanceId": {
            instanceId = instanceIdAdapter.read(jsonReader);
            break;
          }
          // An unrecognised key has its value consumed rather than rejected, which keeps the
          // reader positioned at the next name.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SyncChecklistIssueMetadataActionData(
          containerId,
          instanceId);
    }
  }
}
