/*
 * Maps an attachment reference to and from a JSON object with a single key: the value class's urn
 * is stored under the wire name "lineageUrn". The nested adapter writes only that key, and when
 * reading it keeps that key and skips every other property.
 */
package com.evrinex.bim.docs.data.model.milelio;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MileLioSectionItemAttachment extends $AutoValue_MileLioSectionItemAttachment {
  AutoValue_MileLioSectionItemAttachment(
      final String urn) {
    super(urn);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MileLioSectionItemAttachment> {
    private final TypeAdapter<String> urnAdapter;
    public GsonTypeAdapter(final Gson gson) {
      this.urnAdapter = gson.getAdapter(String.class);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void write(final JsonWriter jsonWriter, final MileLioSectionItemAttachment object) throws IOException {
      jsonWriter.beginObject();
      // The wire key differs from the accessor name, and read() matches the same "lineageUrn"
      // string, so the two must stay identical.
      jsonWriter.name("lineageUrn");
      this.urnAdapter.write(jsonWriter, object.urn());
      jsonWriter.endObject();
    }

    @Override
    public MileLioSectionItemAttachment read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String urn = null;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A JSON null, or the lineageUrn key being absent, leaves urn null in the constructed
        // value.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "lineageUrn": {
            urn = this.urnAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_MileLioSectionItemAttachment(urn);
    }
  }
}
