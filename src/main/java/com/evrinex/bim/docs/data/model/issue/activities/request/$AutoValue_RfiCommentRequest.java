/*
 * Gson TypeAdapter that maps RfiCommentRequest to and from a JSON object with the single key
 * "data", delegating the nested value to the adapter Gson supplies for RfiCommentRequestData. The
 * constructor only forwards data to the parent.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_RfiCommentRequest extends $$AutoValue_RfiCommentRequest {

  $AutoValue_RfiCommentRequest(
      RfiCommentRequestData data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RfiCommentRequest> {
    private final TypeAdapter<RfiCommentRequestData> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Resolved once per GsonTypeAdapter and reused on every call.
      this.dataAdapter = gson.getAdapter(RfiCommentRequestData.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, RfiCommentRequest object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }

    @Override
    public RfiCommentRequest read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      RfiCommentRequestData data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped, so data stays null as if the key were missing, and is then
        // passed on unchanged.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          // Any other key's value is skipped whole, however deeply nested.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RfiCommentRequest(data);
    }
  }
}
