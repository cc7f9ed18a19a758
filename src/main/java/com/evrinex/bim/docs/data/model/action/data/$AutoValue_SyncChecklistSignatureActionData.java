/*
 * Converts SyncChecklistSignatureActionData to and from a three-key JSON object through Gson and
 * forwards the values to the superclass constructor. write always emits container_id, instanceId
 * and forceUpdate in that order. read accepts them in any order, skips nulls and unknown keys, and
 * builds an AutoValue_SyncChecklistSignatureActionData.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SyncChecklistSignatureActionData extends $$AutoValue_SyncChecklistSignatureActionData {

  $AutoValue_SyncChecklistSignatureActionData(
      String containerId,
      String instanceId,
      Boolean forceUpdate) {
    super(containerId, instanceId, forceUpdate);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SyncChecklistSignatureActionData> {
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> instanceIdAdapter;
    private final TypeAdapter<Boolean> forceUpdateAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.instanceIdAdapter = gson.getAdapter(String.class);
      this.forceUpdateAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, SyncChecklistSignatureActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("instanceId");
      instanceIdAdapter.write(jsonWriter, object.instanceId());
      jsonWriter.name("forceUpdate");
      forceUpdateAdapter.write(jsonWriter, object.forceUpdate());
      jsonWriter.endObject();
    }

    @Override
    public SyncChecklistSignatureActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      String instanceId = null;
      // forceUpdate is a boxed Boolean, so a missing or null key leaves it null instead of false,
      // unlike the primitive flags in the issue and checklist adapters.
      Boolean forceUpdate = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping the null keeps the earlier value, or the null default if none came before.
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
          case "forceUpdate": {
            // Any non-null JSON value for forceUpdate goes through the Boolean adapter.
            forceUpdate = forceUpdateAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are consumed so that parsing continues with the next name.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SyncChecklistSignatureActionData(
          containerId,
          instanceId,
          forceUpdate);
    }
  }
}
