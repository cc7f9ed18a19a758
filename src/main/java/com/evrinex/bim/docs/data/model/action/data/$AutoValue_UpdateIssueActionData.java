/*
 * Converts UpdateIssueActionData to and from a JSON object with the keys issue_type, container_id
 * and issue, using the nested Gson TypeAdapter. The package-private constructor passes the three
 * strings unchanged to the parent class. The adapter is built once from a Gson instance. read
 * builds a new AutoValue_UpdateIssueActionData from whichever keys it finds, and write emits all
 * three keys in a fixed order.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UpdateIssueActionData extends $$AutoValue_UpdateIssueActionData {

  $AutoValue_UpdateIssueActionData(
      String issueType,
      String containerId,
      String issue) {
    super(issueType, containerId, issue);
  }

  /**
   * Holds one String adapter per field, all taken from the same Gson in the constructor, so read
   * and write do no adapter lookups per call.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<UpdateIssueActionData> {
    private final TypeAdapter<String> issueTypeAdapter;
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> issueAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.issueTypeAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.issueAdapter = gson.getAdapter(String.class);
    }

    @Override
    public UpdateIssueActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String issueType = null;
      String containerId = null;
      String issue = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and treated like a missing key, so the matching local stays
        // null. The value has to be skipped because the reader must move past it before the next
        // nextName call.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "issue_type": {
            issueType = issueTypeAdapter.read(jsonReader);
            break;
          }
          case "container_id": {
            containerId = containerIdAdapter.read(jsonReader);
            break;
          }
          case "issue": {
            issue = issueAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped, so extra fields in the JSON do not break parsing. A repeated
          // known key overwrites the earlier value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UpdateIssueActionData(
          issueType,
          containerId,
          issue);
    }

    @Override
    public void write(JsonWriter jsonWriter, UpdateIssueActionData object) throws IOException {
      // Unlike read, write does not drop nulls: every key is emitted, and a null value is passed
      // to the String adapter as is.
      jsonWriter.beginObject();
      jsonWriter.name("issue_type");
      this.issueTypeAdapter.write(jsonWriter, object.issueType());
      jsonWriter.name("container_id");
      this.containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("issue");
      this.issueAdapter.write(jsonWriter, object.issue());
      jsonWriter.endObject();
    }
  }
}
