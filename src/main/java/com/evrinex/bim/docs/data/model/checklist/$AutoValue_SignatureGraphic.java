/*
 * Maps a SignatureGraphic to and from a JSON object with string keys "type" and "content". Reading
 * fills both from whichever keys are present and builds AutoValue_SignatureGraphic; writing emits
 * only the non-null ones.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Abstract; the constructor forwards type and content to $$AutoValue_SignatureGraphic.
 */
abstract class $AutoValue_SignatureGraphic extends $$AutoValue_SignatureGraphic {

    $AutoValue_SignatureGraphic(
            String type,
            String content) {
        super(type, content);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<SignatureGraphic> {
        private final TypeAdapter<String> typeAdapter;
        private final TypeAdapter<String> contentAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.typeAdapter = gson.getAdapter(String.class);
            this.contentAdapter = gson.getAdapter(String.class);
        }

        /**
         * For {"type":"png","content":null}, type is "png" and content stays null.
         */
        @Override
        public SignatureGraphic read(final JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String type = null;
            String content = null;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // The null token is consumed here, so the local keeps null and the loop stays
                // aligned on the next key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case "type":
                        type = this.typeAdapter.read(jsonReader);
                        continue;
                    case "content":
                        content = this.contentAdapter.read(jsonReader);
                        continue;
                    default:
                        // Unknown keys are skipped, including any nested object or array.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_SignatureGraphic(
                    type,
                    content);
        }

        @Override
        public void write(final JsonWriter jsonWriter, final SignatureGraphic object) throws IOException {
            jsonWriter.beginObject();
            // Each key is written only when non-null, so a graphic with both fields null writes
            // {}.
            if (object.type() != null) {
                jsonWriter.name("type");
                this.typeAdapter.write(jsonWriter, object.type());
            }
            if (object.content() != null) {
                jsonWriter.name("content");
                this.contentAdapter.write(jsonWriter, object.content());
            }
            jsonWriter.endObject();
        }
    }
}
