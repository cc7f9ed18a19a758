/*
 * Converts CreateChecklistItemAttachmentActionData to and from JSON using the nested Gson
 * TypeAdapter. The nested ChecklistItemAttachmentEntity is handled by whatever adapter the
 * supplied Gson provides for that class. Keys mix camelCase (containerId, itemId, capturedAt) with
 * snake_case (file_path, local_id, local_attachment), and path travels as file_path. read treats
 * null and absent keys alike. write always emits the first four keys, but adds local_attachment
 * and capturedAt only when they are non-null.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CreateChecklistItemAttachmentActionData extends $AutoValue_CreateChecklistItemAttachmentActionData {

  AutoValue_CreateChecklistItemAttachmentActionData(
      String containerId,
      String itemId,
      String path,
      String localId,
      ChecklistItemAttachmentEntity localAttachment,
      String capturedAt) {
    super(containerId, itemId, path, localId, localAttachment, capturedAt);
  }

  /**
   * Holds one adapter per field, all resolved from a single Gson in the constructor and shared by
   * read and write.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CreateChecklistItemAttachmentActionData> {
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> itemIdAdapter;
    private final TypeAdapter<String> pathAdapter;
    private final TypeAdapter<String> localIdAdapter;
    private final TypeAdapter<ChecklistItemAttachmentEntity> localAttachmentAdapter;
    private final TypeAdapter<String> capturedAtAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.itemIdAdapter = gson.getAdapter(String.class);
      this.pathAdapter = gson.getAdapter(String.class);
      this.localIdAdapter = gson.getAdapter(String.class);
      // This adapter comes from the Gson passed in, so how the entity is parsed and written
      // depends on that Gson's configuration. The lookup happens once, at construction.
      this.localAttachmentAdapter = gson.getAdapter(ChecklistItemAttachmentEntity.class);
      this.capturedAtAdapter = gson.getAdapter(String.class);
    }

    @Override
    public CreateChecklistItemAttachmentActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      String itemId = null;
      String path = null;
      String localId = null;
      ChecklistItemAttachmentEntity localAttachment = null;
      String capturedAt = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped so the local stays null, matching the result for a missing key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "containerId": {
            containerId = containerIdAdapter.read(jsonReader);
            break;
          }
          case "itemId": {
            itemId = itemIdAdapter.read(jsonReader);
            break;
          }
          case "file_path": {
            path = pathAdapter.read(jsonReader);
            break;
          }
          case "local_id": {
            localId = localIdAdapter.read(jsonReader);
            break;
          }
          // The whole value under local_attachment is handed to the entity adapter. That adapter
          // must consume exactly this value so the loop resumes at the next key.
          case "local_attachment": {
            localAttachment = localAttachmentAdapter.read(jsonReader);
            break;
          }
          case "capturedAt": {
            capturedAt = capturedAtAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys are consumed and ignored, so their presence never changes the six
          // values built below.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CreateChecklistItemAttachmentActionData(
          containerId,
          itemId,
          path,
          localId,
          localAttachment,
          capturedAt);
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateChecklistItemAttachmentActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("containerId");
      this.containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("itemId");
      this.itemIdAdapter.write(jsonWriter, object.itemId());
      // path is written under file_path even when it is null, so this writer always emits that
      // key. CreateAttachmentActionData's writer drops it instead.
      jsonWriter.name("file_path");
      this.pathAdapter.write(jsonWriter, object.path());
      jsonWriter.name("local_id");
      this.localIdAdapter.write(jsonWriter, object.localId());
      // The last two keys are written only when set. An object with both null produces just
      // containerId, itemId, file_path and local_id.
      if (object.localAttachment() != null) {
        jsonWriter.name("local_attachment");
        this.localAttachmentAdapter.write(jsonWriter, object.localAttachment());
      }
      if (object.capturedAt() != null) {
        jsonWriter.name("capturedAt");
        this.capturedAtAdapter.write(jsonWriter, object.capturedAt());
      }
      jsonWriter.endObject();
    }
  }
}
