/*
 * Creates RfiCommentResponse instances and provides a Gson adapter that reads and writes a JSON
 * object carrying the RfiComment under the key "data".
 */
package com.evrinex.bim.docs.data.model.issue.activities.response;

import com.evrinex.bim.docs.data.model.issue.activities.RfiComment;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RfiCommentResponse extends $AutoValue_RfiCommentResponse {

  AutoValue_RfiCommentResponse(RfiComment comment) {
    super(comment);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RfiCommentResponse> {

    private final TypeAdapter<RfiComment> commentAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.commentAdapter = gson.getAdapter(RfiComment.class);
    }

    @Override
    public RfiCommentResponse read(JsonReader reader) throws IOException {
      // Expects an object; any other top-level token makes beginObject throw.
      reader.beginObject();
      RfiComment comment = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "data": {
            comment = this.commentAdapter.read(reader);
            // continue ends the handling of this key; without it the switch would fall through to
            // default and skip the next value too.
            continue;
          }
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // A missing or null "data" leaves comment null, so this constructor call throws
      // NullPointerException.
      return new AutoValue_RfiCommentResponse(comment);
    }

    @Override
    public void write(JsonWriter writer, RfiCommentResponse object) throws IOException {
      writer.beginObject();
      writer.name("data");
      this.commentAdapter.write(writer, object.comment());
      writer.endObject();
    }

  }

}
