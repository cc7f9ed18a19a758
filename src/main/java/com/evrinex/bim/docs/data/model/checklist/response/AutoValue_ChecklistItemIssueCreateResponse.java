/*
 * Concrete ChecklistItemIssueCreateResponse pairing an IssueCreateStatus with a BribeRiaResponse,
 * plus a Gson adapter that maps them to the JSON keys "issueCreateStatus" and "issueApiResponse".
 * Both keys are optional: on reading, absent or null keys leave the field null, and on writing,
 * null fields are omitted. The constructor forwards the pair to the superclass.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.evrinex.bim.docs.data.model.issue.response.BribeRiaResponse;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ChecklistItemIssueCreateResponse extends $AutoValue_ChecklistItemIssueCreateResponse {
  AutoValue_ChecklistItemIssueCreateResponse(
      IssueCreateStatus issueCreateStatus,
      BribeRiaResponse issueApiResponse) {
    super(issueCreateStatus, issueApiResponse);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistItemIssueCreateResponse> {
    private final TypeAdapter<IssueCreateStatus> issueCreateStatusAdapter;
    private final TypeAdapter<BribeRiaResponse> issueApiResponseAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Both adapters come from Gson by class. Whatever conversion Gson has for IssueCreateStatus
      // and BribeRiaResponse is used here unchanged.
      this.issueCreateStatusAdapter = gson.getAdapter(IssueCreateStatus.class);
      this.issueApiResponseAdapter = gson.getAdapter(BribeRiaResponse.class);
    }

    @Override
    public ChecklistItemIssueCreateResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      IssueCreateStatus issueCreateStatus = null;
      BribeRiaResponse issueApiResponse = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // peek runs after nextName, so it inspects the value of this key. A null is consumed so
        // the loop can move on to the next name.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "issueCreateStatus": {
            issueCreateStatus = this.issueCreateStatusAdapter.read(jsonReader);
            break;
          }
          case "issueApiResponse": {
            issueApiResponse = this.issueApiResponseAdapter.read(jsonReader);
            break;
          }
          // Keys other than the two known ones are skipped along with any nested content.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // For example, {"issueCreateStatus": ..., "extra": 1} gives an instance whose
      // issueApiResponse is null.
      return new AutoValue_ChecklistItemIssueCreateResponse(issueCreateStatus, issueApiResponse);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistItemIssueCreateResponse object) throws IOException {
      jsonWriter.beginObject();
      // Each field is written only when non-null. An instance with both fields null becomes {},
      // which reads back to the same two nulls.
      if (object.issueCreateStatus() != null) {
        jsonWriter.name("issueCreateStatus");
        this.issueCreateStatusAdapter.write(jsonWriter, object.issueCreateStatus());
      }
      if (object.issueApiResponse() != null) {
        jsonWriter.name("issueApiResponse");
        this.issueApiResponseAdapter.write(jsonWriter, object.issueApiResponse());
      }
      jsonWriter.endObject();
    }
  }

}
