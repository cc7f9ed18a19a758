/*
 * Gson TypeAdapter for CalloutResponse: the callouts wrapper is written and read under the single
 * key dm_calloutlink. Its contents go through whatever adapter Gson holds for
 * JsonElementStringWrapper.
 */
package com.evrinex.bim.docs.data.model.callout;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CalloutResponse extends $$AutoValue_CalloutResponse {
  $AutoValue_CalloutResponse(
      JsonElementStringWrapper callouts) {
    super(
        callouts);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CalloutResponse> {
    private final TypeAdapter<JsonElementStringWrapper> calloutsAdapter;
    public GsonTypeAdapter(Gson gson) {
      // The wrapper adapter is fetched once, when the adapter is built, and reused for every read
      // and write.
      this.calloutsAdapter = gson.getAdapter(JsonElementStringWrapper.class);
    }
    @Override
    public void write(JsonWriter jsonWriter, CalloutResponse object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("dm_calloutlink");
      calloutsAdapter.write(jsonWriter, object.callouts());
      jsonWriter.endObject();
    }
    @Override
    public CalloutResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      JsonElementStringWrapper callouts = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // If dm_calloutlink is null or absent, callouts stays null when it reaches the
        // AutoValue_CalloutResponse constructor.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "dm_calloutlink": {
            callouts = calloutsAdapter.read(jsonReader);
            break;
          }
          default: {
            // Every key other than dm_calloutlink is skipped with its whole value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CalloutResponse(
          callouts);
    }
  }
}
