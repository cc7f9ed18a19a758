/*
 * Converts an issue-attachment deletion record to and from a JSON object of three string fields,
 * using Gson streaming. The nested adapter writes every field under the keys issue_type,
 * containerId and attachmentId. read rebuilds an instance from whichever of those keys appear, in
 * any order.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DeleteIssueAttachmentActionData extends $AutoValue_DeleteIssueAttachmentActionData {

  AutoValue_DeleteIssueAttachmentActionData(
      String issueType,
      String containerId,
      String attachmentId) {
    super(issueType, containerId, attachmentId);
  }

  /**
   * Holds one String adapter per field, taken from the Gson passed to the constructor, so an
   * instance needs a Gson before write or read can be called.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<DeleteIssueAttachmentActionData> {
    private final TypeAdapter<String> issueTypeAdapter;
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> attachmentIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.issueTypeAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.attachmentIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, DeleteIssueAttachmentActionData object)
        throws IOException {
      // All three names are written even when a value is null. The keys mix snake and camel case,
      // and read matches them exactly as written here.
      jsonWriter.beginObject();
      jsonWriter.name("issue_type");
      issueTypeAdapter.write(jsonWriter, object.issueType());
      jsonWriter.name("containerId");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("attachmentId");
      attachmentIdAdapter.write(jsonWriter, object.attachmentId());
      jsonWriter.endObject();
    }

    @Override
    public DeleteIssueAttachmentActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String issueType = null;
      String containerId = null;
      String attachmentId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped, which leaves the local at null, the same result as
        // a missing key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Unknown keys are skipped. A repeated key overwrites the earlier value, so the last
        // occurrence wins.
        switch (_name) {
          case "issue_type": {
            issueType = issueTypeAdapter.read(jsonReader);
            break;
          }
          case "containerId": {
            containerId = containerIdAdapter.read(jsonReader);
            break;
          }
          case "attachmentId": {
            attachmentId = attachmentIdAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DeleteIssueAttachmentActionData(
          issueType,
          containerId,
          attachmentId);
    }
  }
}
