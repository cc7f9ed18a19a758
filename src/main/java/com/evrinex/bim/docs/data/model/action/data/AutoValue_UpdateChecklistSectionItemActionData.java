/*
 * Turns an UpdateChecklistSectionItemActionData into a JSON object with eight members and reads it
 * back. Most accessors map to snake_case keys such as "container_id" and "section_index", while
 * lineageUrn keeps the key "lineageUrn". Each value goes through an adapter taken once from the
 * supplied Gson: six String adapters, one Integer adapter and one EditSectionItemRequest adapter.
 * On write, "issue_tmp_id" and "lineageUrn" are omitted when null, and every other member is
 * always handed to its adapter. On read, keys may come in any order, unknown keys and JSON nulls
 * are skipped, and absent members stay null.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequest;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UpdateChecklistSectionItemActionData extends $AutoValue_UpdateChecklistSectionItemActionData {
  public static final class GsonTypeAdapter extends TypeAdapter<UpdateChecklistSectionItemActionData> {
    private final TypeAdapter<String> containerIdAdapter;

    private final TypeAdapter<String> checklistIdAdapter;

    private final TypeAdapter<String> sectionIdAdapter;

    /**
     * Integer rather than int, so a missing or null section_index can be carried as null instead
     * of failing.
     */
    private final TypeAdapter<Integer> sectionIndexAdapter;

    private final TypeAdapter<String> idAdapter;

    /**
     * Encodes the nested request through the EditSectionItemRequest adapter that the supplied Gson
     * provides.
     */
    private final TypeAdapter<EditSectionItemRequest> requestAdapter;

    private final TypeAdapter<String> issueTmpIdAdapter;

    private final TypeAdapter<String> lineageUrnAdapter;

    public GsonTypeAdapter(Gson gson) {
      containerIdAdapter = gson.getAdapter(String.class);
      checklistIdAdapter = gson.getAdapter(String.class);
      sectionIdAdapter = gson.getAdapter(String.class);
      sectionIndexAdapter = gson.getAdapter(Integer.class);
      idAdapter = gson.getAdapter(String.class);
      requestAdapter = gson.getAdapter(EditSectionItemRequest.class);
      issueTmpIdAdapter = gson.getAdapter(String.class);
      lineageUrnAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, UpdateChecklistSectionItemActionData object) throws IOException {
      jsonWriter.beginObject();
      // The six required keys are always written in this order, and a null value is still passed
      // to its adapter.
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("checklist_id");
      checklistIdAdapter.write(jsonWriter, object.checklistId());
      jsonWriter.name("section_id");
      sectionIdAdapter.write(jsonWriter, object.sectionId());
      jsonWriter.name("section_index");
      // sectionIndex() is boxed, so a null index reaches the Integer adapter rather than being
      // unboxed here.
      sectionIndexAdapter.write(jsonWriter, object.sectionIndex());
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("request");
      requestAdapter.write(jsonWriter, object.request());
      // Optional member: when issueTmpId is null, neither key nor value is written. For example,
      // issueTmpId "t1" with lineageUrn null adds "issue_tmp_id" but no "lineageUrn".
      if (object.issueTmpId() != null) {
        jsonWriter.name("issue_tmp_id");
        issueTmpIdAdapter.write(jsonWriter, object.issueTmpId());
      }
      if (object.lineageUrn() != null) {
        // This key is camel case, unlike the snake_case keys above, and read matches it with the
        // same spelling.
        jsonWriter.name("lineageUrn");
        lineageUrnAdapter.write(jsonWriter, object.lineageUrn());
      }
      jsonWriter.endObject();
    }

    @Override
    public UpdateChecklistSectionItemActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      String checklistId = null;
      String sectionId = null;
      // Each local starts null and is set only when its key appears with a non-null value, so any
      // member missing from the JSON reaches the constructor as null.
      Integer sectionIndex = null;
      String id = null;
      EditSectionItemRequest request = null;
      String issueTmpId = null;
      String lineageUrn = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped before the switch, so the adapters never receive a null token.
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
          case "section_id": {
            sectionId = sectionIdAdapter.read(jsonReader);
            break;
          }
          case "section_index": {
            // A non-integer value under "section_index" is handled by the Integer adapter, not
            // here.
            sectionIndex = sectionIndexAdapter.read(jsonReader);
            break;
          }
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "request": {
            // The nested request object is read entirely by its adapter before the loop moves to
            // the next key.
            request = requestAdapter.read(jsonReader);
            break;
          }
          case "issue_tmp_id": {
            issueTmpId = issueTmpIdAdapter.read(jsonReader);
            break;
          }
          case "lineageUrn": {
            lineageUrn = lineageUrnAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unmatched keys, including camel-case spellings of the snake_case names, are skipped
            // and their values discarded.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The arguments are in the same order as the constructor parameters. issueTmpId and
      // lineageUrn are null when they were omitted on write.
      return new AutoValue_UpdateChecklistSectionItemActionData(containerId, checklistId, sectionId, sectionIndex, id, request, issueTmpId, lineageUrn);
    }
  }

  AutoValue_UpdateChecklistSectionItemActionData(
      String containerId,
      String checklistId,
      String sectionId,
      Integer sectionIndex,
      String id,
      EditSectionItemRequest request,
      String issueTmpId,
      String lineageUrn) {
    super(containerId, checklistId, sectionId, sectionIndex, id, request, issueTmpId, lineageUrn);
  }
}
