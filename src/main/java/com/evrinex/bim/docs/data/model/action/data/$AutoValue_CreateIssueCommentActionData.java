/*
 * Converts comment-creation action data for issues to and from JSON with Gson, reading and writing
 * each field by hand rather than by reflection. GsonTypeAdapter looks up one String adapter per
 * property when it is built. write emits all six keys in a fixed order. read collects values into
 * locals and hands them to the AutoValue_CreateIssueCommentActionData constructor in the same
 * order this class's constructor takes them. A value survives a round trip only if its key is
 * spelled the same in write and read.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Only forwards the six values to its superclass in declaration order; the nested Gson adapter is
 * its only addition, and it holds no state of its own.
 */
abstract class $AutoValue_CreateIssueCommentActionData extends $$AutoValue_CreateIssueCommentActionData {

  $AutoValue_CreateIssueCommentActionData(
      String issueType,
      String containerId,
      String issueId,
      String commentText,
      String tmpCommentId,
      String createdAt) {
    super(issueType, containerId, issueId, commentText, tmpCommentId, createdAt);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CreateIssueCommentActionData> {
    private final TypeAdapter<String> issueTypeAdapter;
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> issueIdAdapter;
    private final TypeAdapter<String> commentTextAdapter;
    private final TypeAdapter<String> tmpCommentIdAdapter;
    private final TypeAdapter<String> createdAtAdapter;

    /**
     * Adapters are fetched from the given Gson once here and reused for every write and read, so
     * any String adapter registered on that Gson applies to all six properties.
     */
    public GsonTypeAdapter(Gson gson) {
      this.issueTypeAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.issueIdAdapter = gson.getAdapter(String.class);
      this.commentTextAdapter = gson.getAdapter(String.class);
      this.tmpCommentIdAdapter = gson.getAdapter(String.class);
      this.createdAtAdapter = gson.getAdapter(String.class);
    }

    /**
     * Every key is written even when its accessor returns null; what appears for a null then
     * depends on the String adapter and the writer's null settings.
     */
    @Override
    public void write(JsonWriter jsonWriter, CreateIssueCommentActionData object)
        throws IOException {
      jsonWriter.beginObject();
      // This key is snake case while the other five are camel case; read matches the same
      // spelling, so renaming it on one side alone drops the value on the next read.
      jsonWriter.name("issue_type");
      this.issueTypeAdapter.write(jsonWriter, object.issueType());
      jsonWriter.name("containerId");
      this.containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("issueId");
      this.issueIdAdapter.write(jsonWriter, object.issueId());
      jsonWriter.name("commentText");
      this.commentTextAdapter.write(jsonWriter, object.commentText());
      jsonWriter.name("tmpCommentId");
      this.tmpCommentIdAdapter.write(jsonWriter, object.tmpCommentId());
      jsonWriter.name("createdAt");
      this.createdAtAdapter.write(jsonWriter, object.createdAt());
      jsonWriter.endObject();
    }

    @Override
    public CreateIssueCommentActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String issueType = null;
      String containerId = null;
      String issueId = null;
      String commentText = null;
      String tmpCommentId = null;
      String createdAt = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped, so the matching local keeps its null default
        // instead of going through the adapter.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // If a key appears twice, the later value overwrites the earlier one.
        switch (_name) {
          case "issue_type": {
            issueType = this.issueTypeAdapter.read(jsonReader);
            break;
          }
          case "containerId": {
            containerId = this.containerIdAdapter.read(jsonReader);
            break;
          }
          case "issueId": {
            issueId = this.issueIdAdapter.read(jsonReader);
            break;
          }
          case "commentText": {
            commentText = this.commentTextAdapter.read(jsonReader);
            break;
          }
          case "tmpCommentId": {
            tmpCommentId = this.tmpCommentIdAdapter.read(jsonReader);
            break;
          }
          case "createdAt": {
            createdAt = this.createdAtAdapter.read(jsonReader);
            break;
          }
          // The whole value of an unrecognised key is skipped, nested objects included, so extra
          // fields do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Keys absent from the input reach the constructor as null; for example {"issueId":"7"}
      // yields issueId "7" and five null properties.
      return new AutoValue_CreateIssueCommentActionData(issueType, containerId, issueId, commentText, tmpCommentId, createdAt);
    }
  }
}
