/*
 * Creates IssueCommentResponse instances and supplies the Gson adapter that maps them to a JSON
 * object whose "data" key holds the comment. The comment itself is handled by Gson's IssueComment
 * adapter.
 */
package com.evrinex.bim.docs.data.model.issue.activities.response;

import com.evrinex.bim.docs.data.model.issue.activities.IssueComment;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_IssueCommentResponse extends $AutoValue_IssueCommentResponse {

  AutoValue_IssueCommentResponse(IssueComment comment) {
    super(comment);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<IssueCommentResponse> {

    private final TypeAdapter<IssueComment> commentAdapter;

    public GsonTypeAdapter(Gson gson) {
      // A class literal is enough here because IssueComment is not generic, unlike the list-typed
      // responses.
      this.commentAdapter = gson.getAdapter(IssueComment.class);
    }

    @Override
    public IssueCommentResponse read(JsonReader reader) throws IOException {
      reader.beginObject();
      IssueComment comment = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // Null values are dropped before dispatch; with {"data": null, "x": 1} the comment stays
        // null and construction fails with NullPointerException.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "data": {
            comment = this.commentAdapter.read(reader);
            continue;
          }
          // Every key other than "data" is ignored by skipping its whole value, whether nested or
          // not.
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_IssueCommentResponse(comment);
    }

    @Override
    public void write(JsonWriter writer, IssueCommentResponse object) throws IOException {
      writer.beginObject();
      writer.name("data");
      this.commentAdapter.write(writer, object.comment());
      writer.endObject();
    }

  }

}
