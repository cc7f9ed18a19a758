/*
 * Maps a SectionItemPossibleAnswerMetadata to and from a JSON object whose only known key is
 * "listResponse". That key's value is handed whole to the adapter Gson resolves for
 * SectionItemPossibleAnswerListResponse, so this type only adds one level of nesting around that
 * list response.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Abstract; read constructs AutoValue_SectionItemPossibleAnswerMetadata, and the constructor
 * forwards its one argument to $$AutoValue_SectionItemPossibleAnswerMetadata.
 */
abstract class $AutoValue_SectionItemPossibleAnswerMetadata extends $$AutoValue_SectionItemPossibleAnswerMetadata {
    $AutoValue_SectionItemPossibleAnswerMetadata(
            SectionItemPossibleAnswerListResponse listResponse) {
        super(listResponse);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<SectionItemPossibleAnswerMetadata> {
        private final TypeAdapter<SectionItemPossibleAnswerListResponse> listResponseAdapter;

        public GsonTypeAdapter(final Gson gson) {
            // The delegate is looked up once, so every read and write of the nested object uses
            // the same adapter.
            this.listResponseAdapter = gson.getAdapter(SectionItemPossibleAnswerListResponse.class);
        }

        @Override
        public SectionItemPossibleAnswerMetadata read(final JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            SectionItemPossibleAnswerListResponse listResponse = null;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A missing key and a JSON null both leave listResponse null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case "listResponse":
                        listResponse = this.listResponseAdapter.read(jsonReader);
                        continue;
                    default:
                        // Any other key is skipped, so {"listResponse":{...},"x":1} parses the
                        // same as it would without "x".
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_SectionItemPossibleAnswerMetadata(
                    listResponse);
        }

        @Override
        public void write(final JsonWriter jsonWriter, final SectionItemPossibleAnswerMetadata object) throws IOException {
            jsonWriter.beginObject();
            // Written without a null check, so a null listResponse is passed to the delegate
            // adapter.
            jsonWriter.name("listResponse");
            this.listResponseAdapter.write(jsonWriter, object.listResponse());
            jsonWriter.endObject();
        }
    }
}
