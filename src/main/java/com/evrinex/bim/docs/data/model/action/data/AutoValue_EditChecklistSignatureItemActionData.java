/*
 * Converts a checklist signature-item edit record of six string fields to and from a JSON object
 * with Gson streaming. write always emits container_id, checklist_id, signature_id and section_id,
 * and adds request and svg_content only when they are non-null. read walks the object's keys in
 * whatever order they come, fills the matching locals, and builds the instance from them. Any key
 * missing from the input, or present with a JSON null, ends up as null in the result.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_EditChecklistSignatureItemActionData extends $AutoValue_EditChecklistSignatureItemActionData {

  AutoValue_EditChecklistSignatureItemActionData(
      String containerId,
      String checklistId,
      String signatureId,
      String request,
      String sectionId,
      String svgContent) {
    super(containerId, checklistId, signatureId, request, sectionId, svgContent);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EditChecklistSignatureItemActionData> {
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> checklistIdAdapter;
    private final TypeAdapter<String> signatureIdAdapter;
    private final TypeAdapter<String> requestAdapter;
    private final TypeAdapter<String> sectionIdAdapter;
    private final TypeAdapter<String> svgContentAdapter;

    /**
     * All six are String adapters from the same Gson, fetched once here so that write and read do
     * not look them up on each call.
     */
    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.checklistIdAdapter = gson.getAdapter(String.class);
      this.signatureIdAdapter = gson.getAdapter(String.class);
      this.requestAdapter = gson.getAdapter(String.class);
      this.sectionIdAdapter = gson.getAdapter(String.class);
      this.svgContentAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, EditChecklistSignatureItemActionData object)
        throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("checklist_id");
      checklistIdAdapter.write(jsonWriter, object.checklistId());
      jsonWriter.name("signature_id");
      signatureIdAdapter.write(jsonWriter, object.signatureId());
      // request sits between signature_id and section_id in the output. Because read dispatches by
      // name, the order of keys in the JSON does not matter when parsing.
      if (object.request() != null) {
        jsonWriter.name("request");
        requestAdapter.write(jsonWriter, object.request());
      }
      jsonWriter.name("section_id");
      sectionIdAdapter.write(jsonWriter, object.sectionId());
      // svg_content is left out when null. For example, an object with the four ids and no request
      // or svgContent writes exactly four keys.
      if (object.svgContent() != null) {
        jsonWriter.name("svg_content");
        svgContentAdapter.write(jsonWriter, object.svgContent());
      }
      jsonWriter.endObject();
    }

    @Override
    public EditChecklistSignatureItemActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      String checklistId = null;
      String signatureId = null;
      String request = null;
      String sectionId = null;
      String svgContent = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // This check runs before the switch so that a null never reaches an adapter. nextName has
        // already consumed the key and skipValue consumes its value, leaving the reader at the
        // next name.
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
          case "section_id": {
            sectionId = sectionIdAdapter.read(jsonReader);
            break;
          }
          case "svg_content": {
            svgContent = svgContentAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys are discarded, so extra fields in the payload do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EditChecklistSignatureItemActionData(
          containerId,
          checklistId,
          signatureId,
          request,
          sectionId,
          svgContent);
    }
  }
}
