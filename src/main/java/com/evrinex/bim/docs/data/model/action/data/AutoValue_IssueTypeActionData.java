/*
 * Converts a record holding a single issue-type string to and from a JSON object with one key,
 * issue_type, using Gson streaming.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_IssueTypeActionData extends $AutoValue_IssueTypeActionData {

  AutoValue_IssueTypeActionData(
      String issueType) {
    super(issueType);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<IssueTypeActionData> {
    private final TypeAdapter<String> issueTypeAdapter;

    /**
     * The String adapter comes from the supplied Gson and is reused for both directions.
     */
    public GsonTypeAdapter(Gson gson) {
      this.issueTypeAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, IssueTypeActionData object) throws IOException {
      // The issue_type name is always written, even when issueType is null.
      jsonWriter.beginObject();
      jsonWriter.name("issue_type");
      issueTypeAdapter.write(jsonWriter, object.issueType());
      jsonWriter.endObject();
    }

    @Override
    public IssueTypeActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String issueType = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value, or any key other than issue_type, leaves issueType unset. For example, an
        // empty object {} reads back as an instance whose issueType is null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "issue_type": {
            issueType = issueTypeAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_IssueTypeActionData(
          issueType);
    }
  }
}
