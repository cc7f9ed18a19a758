/*
 * Adds a Gson TypeAdapter that maps IssueCommentRequest to and from a JSON object with the single
 * key "data", handing the nested value to whatever adapter the Gson instance supplies for
 * IssueCommentRequestData. The constructor only passes data up to the parent.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_IssueCommentRequest extends $$AutoValue_IssueCommentRequest {

  $AutoValue_IssueCommentRequest(
      IssueCommentRequestData data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<IssueCommentRequest> {
    private final TypeAdapter<IssueCommentRequestData> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The nested adapter is looked up once per GsonTypeAdapter and reused for every write and
      // read.
      this.dataAdapter = gson.getAdapter(IssueCommentRequestData.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, IssueCommentRequest object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }

    @Override
    public IssueCommentRequest read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      IssueCommentRequestData data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, so data stays null exactly as when the key is
        // absent; that null is then passed on unchanged.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          // Unknown keys have their whole value skipped, nested objects included, so extra fields
          // in the input do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_IssueCommentRequest(data);
    }
  }
}
