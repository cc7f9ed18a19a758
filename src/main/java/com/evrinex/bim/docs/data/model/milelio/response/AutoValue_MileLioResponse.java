/*
 * Concrete single-entity response with a Gson adapter that reads the entity from the "data" key
 * and writes it back there. Other keys are ignored on input, and the parent constructor rejects a
 * response with no entity.
 */
package com.evrinex.bim.docs.data.model.milelio.response;

import com.evrinex.bim.docs.data.model.milelio.MileLioEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MileLioResponse extends $AutoValue_MileLioResponse {

  AutoValue_MileLioResponse(
      MileLioEntity template) {
    super(template);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MileLioResponse> {
    private final TypeAdapter<MileLioEntity> templateAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.templateAdapter = gson.getAdapter(MileLioEntity.class);
    }

    @Override
    public MileLioResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      MileLioEntity template = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A "data" key holding null is skipped, so template stays null and construction fails.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "data": {
            template = this.templateAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Throws NullPointerException when no non-null "data" value was seen, e.g. for {} or
      // {"data":null}.
      return new AutoValue_MileLioResponse(template);
    }

    @Override
    public void write(JsonWriter jsonWriter, MileLioResponse object) throws IOException {
      jsonWriter.beginObject();
      // "data" is always written because template is guaranteed non-null.
      jsonWriter.name("data");
      this.templateAdapter.write(jsonWriter, object.template());
      jsonWriter.endObject();
    }
  }

}
