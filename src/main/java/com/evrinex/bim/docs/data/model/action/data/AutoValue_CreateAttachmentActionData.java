/*
 * Converts CreateAttachmentActionData's seven strings to and from JSON, using the nested Gson
 * TypeAdapter, and forwards constructor arguments unchanged to the parent. The JSON keys do not
 * all match the field names: containerId stays camelCase, path travels as file_path, stateRaw
 * travels as state, and the rest are snake_case. read fills whichever keys are present and treats
 * null and absent alike. write emits every key in a fixed order, except file_path, which it leaves
 * out when path is null.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CreateAttachmentActionData extends $AutoValue_CreateAttachmentActionData {

  AutoValue_CreateAttachmentActionData(
      String attachment,
      String containerId,
      String projectId,
      String localId,
      String path,
      String stateRaw,
      String issueType) {
    super(attachment, containerId, projectId, localId, path, stateRaw, issueType);
  }

  /**
   * One String adapter per field, looked up once from the Gson passed to the constructor and
   * reused by every read and write.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CreateAttachmentActionData> {
    private final TypeAdapter<String> attachmentAdapter;
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> projectIdAdapter;
    private final TypeAdapter<String> localIdAdapter;
    private final TypeAdapter<String> pathAdapter;
    private final TypeAdapter<String> stateRawAdapter;
    private final TypeAdapter<String> issueTypeAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.attachmentAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.projectIdAdapter = gson.getAdapter(String.class);
      this.localIdAdapter = gson.getAdapter(String.class);
      this.pathAdapter = gson.getAdapter(String.class);
      this.stateRawAdapter = gson.getAdapter(String.class);
      this.issueTypeAdapter = gson.getAdapter(String.class);
    }

    @Override
    public CreateAttachmentActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String attachment = null;
      String containerId = null;
      String projectId = null;
      String localId = null;
      String path = null;
      String stateRaw = null;
      String issueType = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped and leaves the local null, the same outcome as a missing key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "attachment": {
            attachment = attachmentAdapter.read(jsonReader);
            break;
          }
          // This key is camelCase while its neighbours are snake_case. read and write must keep
          // the same spelling; otherwise a value written under one spelling would be dropped as
          // unknown on read.
          case "containerId": {
            containerId = containerIdAdapter.read(jsonReader);
            break;
          }
          case "project_id": {
            projectId = projectIdAdapter.read(jsonReader);
            break;
          }
          case "local_id": {
            localId = localIdAdapter.read(jsonReader);
            break;
          }
          // The JSON key file_path fills path, and further down state fills stateRaw, so renaming
          // a field does not change the wire format, but changing a key here requires the same
          // change in write.
          case "file_path": {
            path = pathAdapter.read(jsonReader);
            break;
          }
          case "state": {
            stateRaw = stateRawAdapter.read(jsonReader);
            break;
          }
          case "issue_type": {
            issueType = issueTypeAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped. A snake_case "container_id", for example, would land here
          // and leave containerId null.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CreateAttachmentActionData(
          attachment,
          containerId,
          projectId,
          localId,
          path,
          stateRaw,
          issueType);
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateAttachmentActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("attachment");
      this.attachmentAdapter.write(jsonWriter, object.attachment());
      jsonWriter.name("containerId");
      this.containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("project_id");
      this.projectIdAdapter.write(jsonWriter, object.projectId());
      jsonWriter.name("local_id");
      this.localIdAdapter.write(jsonWriter, object.localId());
      // path is the only value left out when null. With path null the output has six keys, and
      // reading it back leaves path null, just as an explicit null would.
      if (object.path() != null) {
        jsonWriter.name("file_path");
        this.pathAdapter.write(jsonWriter, object.path());
      }
      // stateRaw is written under "state", the key that read maps back to stateRaw.
      jsonWriter.name("state");
      this.stateRawAdapter.write(jsonWriter, object.stateRaw());
      jsonWriter.name("issue_type");
      this.issueTypeAdapter.write(jsonWriter, object.issueType());
      jsonWriter.endObject();
    }
  }
}
