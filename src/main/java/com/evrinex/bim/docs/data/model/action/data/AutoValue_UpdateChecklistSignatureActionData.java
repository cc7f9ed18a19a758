/*
 * Converts update-checklist-signature action data to and from JSON with Gson. The concrete class
 * only forwards its five values to its generated parent. The nested adapter reads and writes one
 * JSON object with the keys container_id, checklist_id, signature_id, request and force. On
 * reading, a key that is missing, null or unrecognised leaves its field null, so a partial object
 * still yields an instance.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UpdateChecklistSignatureActionData extends $AutoValue_UpdateChecklistSignatureActionData {

  AutoValue_UpdateChecklistSignatureActionData(String containerId,
      String checklistId,
      String signatureId,
      String request,
      Boolean isForceUpdate) {
    super(containerId, checklistId, signatureId, request, isForceUpdate);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UpdateChecklistSignatureActionData> {
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> checklistIdAdapter;
    private final TypeAdapter<String> signatureIdAdapter;
    private final TypeAdapter<String> requestAdapter;
    private final TypeAdapter<Boolean> isForceUpdateAdapter;

    /**
     * Looks up one delegate adapter per property once, here at construction, so read and write
     * reuse them on every call.
     */
    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.checklistIdAdapter = gson.getAdapter(String.class);
      this.signatureIdAdapter = gson.getAdapter(String.class);
      this.requestAdapter = gson.getAdapter(String.class);
      this.isForceUpdateAdapter = gson.getAdapter(Boolean.class);
    }

    @Override public UpdateChecklistSignatureActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      String checklistId = null;
      String signatureId = null;
      String request = null;
      Boolean isForceUpdate = null;
      // Keys may arrive in any order, because each name is matched on its own; a repeated key
      // overwrites the earlier value.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped, so the field keeps its initial null, exactly as if
        // the key were absent.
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
          case "signature_id": {
            signatureId = signatureIdAdapter.read(jsonReader);
            break;
          }
          case "request": {
            request = requestAdapter.read(jsonReader);
            break;
          }
          // The JSON key is "force" although the property is isForceUpdate; a rename on either
          // side must keep this mapping and the write side in step.
          case "force": {
            isForceUpdate = isForceUpdateAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys are skipped value and all, so extra fields in the input do not stop
          // parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Built even when some fields are still null; nothing here checks that required values were
      // present.
      return new AutoValue_UpdateChecklistSignatureActionData(containerId, checklistId, signatureId, request, isForceUpdate);
    }

    /**
     * Writes all five keys in a fixed order. A null property is handed to its delegate, and the
     * JsonWriter's null setting decides whether that key appears in the output.
     */
    @Override public void write(JsonWriter jsonWriter, UpdateChecklistSignatureActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("checklist_id");
      checklistIdAdapter.write(jsonWriter, object.checklistId());
      jsonWriter.name("signature_id");
      signatureIdAdapter.write(jsonWriter, object.signatureId());
      jsonWriter.name("request");
      requestAdapter.write(jsonWriter, object.request());
      jsonWriter.name("force");
      isForceUpdateAdapter.write(jsonWriter, object.isForceUpdate());
      jsonWriter.endObject();
    }
  }
}
