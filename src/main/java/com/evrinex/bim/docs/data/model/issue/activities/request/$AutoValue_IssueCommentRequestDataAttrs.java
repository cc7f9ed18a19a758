/*
 * Gson TypeAdapter between IssueCommentRequestDataAttrs and a JSON object whose keys are "body",
 * "created_at" and "issue_id". The JSON names for the last two differ from the Java accessors, and
 * each direction spells them the same way. Reading accepts keys in any order, skips unknown keys
 * and JSON nulls, and passes whatever was found to the constructor.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_IssueCommentRequestDataAttrs extends $$AutoValue_IssueCommentRequestDataAttrs {

  $AutoValue_IssueCommentRequestDataAttrs(
      String body,
      String createdAt,
      String issueId) {
    super(body, createdAt, issueId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<IssueCommentRequestDataAttrs> {
    private final TypeAdapter<String> bodyAdapter;
    private final TypeAdapter<String> createdAtAdapter;
    private final TypeAdapter<String> issueIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Three handles to the same String adapter type are kept, one per property.
      this.bodyAdapter = gson.getAdapter(String.class);
      this.createdAtAdapter = gson.getAdapter(String.class);
      this.issueIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, IssueCommentRequestDataAttrs object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("body");
      bodyAdapter.write(jsonWriter, object.body());
      // Snake_case key here, while the accessor is createdAt; renaming either side alone breaks
      // the round trip.
      jsonWriter.name("created_at");
      createdAtAdapter.write(jsonWriter, object.createdAt());
      jsonWriter.name("issue_id");
      issueIdAdapter.write(jsonWriter, object.issueId());
      jsonWriter.endObject();
    }

    @Override
    public IssueCommentRequestDataAttrs read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String body = null;
      String createdAt = null;
      String issueId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is skipped, so e.g. {"body":null} leaves body null just as if it were
        // absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Key matching is exact and case-sensitive, so "createdAt" or "Issue_id" fall to the
        // default branch and are ignored.
        switch (_name) {
          case "body": {
            body = bodyAdapter.read(jsonReader);
            break;
          }
          case "created_at": {
            createdAt = createdAtAdapter.read(jsonReader);
            break;
          }
          case "issue_id": {
            issueId = issueIdAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // For {"body":"x","issue_id":"7"} this passes body "x", createdAt null and issueId "7".
      return new AutoValue_IssueCommentRequestDataAttrs(body, createdAt, issueId);
    }
  }
}
