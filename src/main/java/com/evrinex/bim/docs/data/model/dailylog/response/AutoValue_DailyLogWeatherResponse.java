/*
 * Wraps a DailyLogWeatherData under a "data" key, giving a nesting such as
 * {"data":{"attributes":{...}}}. The inner object is handled by whatever adapter Gson resolves for
 * DailyLogWeatherData, so this adapter only manages the outer envelope. Read skips unknown keys
 * and null values; write always emits "data".
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DailyLogWeatherResponse
    extends $AutoValue_DailyLogWeatherResponse
  {

  AutoValue_DailyLogWeatherResponse(
      DailyLogWeatherData data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DailyLogWeatherResponse> {

        private final TypeAdapter<DailyLogWeatherData> dataAdapter;

        public GsonTypeAdapter(Gson gson) {
      // Gson resolves this through its registered factories, so the nested adapter must be
      // available from the same Gson instance.
      this.dataAdapter = gson.getAdapter(DailyLogWeatherData.class);
        }

        @Override
        public DailyLogWeatherResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
            DailyLogWeatherData data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null "data" is skipped, so the resulting response holds null data.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
                    case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          // Envelope keys other than "data" are discarded on read and never written back.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DailyLogWeatherResponse(data);
    }

        @Override
        public void write(JsonWriter jsonWriter, DailyLogWeatherResponse object) throws IOException {
      jsonWriter.beginObject();
      // Emitted even when data() is null.
      jsonWriter.name("data");
            dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }
  }

}
