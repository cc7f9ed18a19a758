/*
 * Gson TypeAdapter that maps IssueCommentRequestData to a JSON object with keys "type" and
 * "attributes". Writing emits both keys in that order; reading walks the keys in any order, keeps
 * the last value seen for each and ignores the rest. The nested attributes go through the adapter
 * that Gson supplies for IssueCommentRequestDataAttrs.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_IssueCommentRequestData extends $$AutoValue_IssueCommentRequestData {

  $AutoValue_IssueCommentRequestData(
      String type,
      IssueCommentRequestDataAttrs attributes) {
    super(type, attributes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<IssueCommentRequestData> {
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<IssueCommentRequestDataAttrs> attributesAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Both adapters are resolved once here rather than on every call.
      this.typeAdapter = gson.getAdapter(String.class);
      this.attributesAdapter = gson.getAdapter(IssueCommentRequestDataAttrs.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, IssueCommentRequestData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("attributes");
      attributesAdapter.write(jsonWriter, object.attributes());
      jsonWriter.endObject();
    }

    @Override
    public IssueCommentRequestData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String type = null;
      IssueCommentRequestDataAttrs attributes = null;
      // Keys may arrive in any order; a duplicate key overwrites the earlier value.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null leaves the local at its initial null, the same as a missing key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "attributes": {
            attributes = attributesAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Absent or null keys arrive here as null arguments; nothing in this method checks for them.
      return new AutoValue_IssueCommentRequestData(type, attributes);
    }
  }
}
