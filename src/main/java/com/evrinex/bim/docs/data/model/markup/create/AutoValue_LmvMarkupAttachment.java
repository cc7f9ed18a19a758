/*
 * Gives the markup attachment, a value with no properties, a JSON form. Write always produces an
 * empty object, and read accepts any object, discards every key and returns a new empty instance.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LmvMarkupAttachment extends $AutoValue_LmvMarkupAttachment {

    public static final class GsonTypeAdapter extends TypeAdapter<LmvMarkupAttachment> {

        public GsonTypeAdapter(Gson gson) {
        }

        @Override
        public void write(JsonWriter out, LmvMarkupAttachment object) throws IOException {
            out.beginObject();
            out.endObject();
        }

        @Override
        public LmvMarkupAttachment read(JsonReader in) throws IOException {
            in.beginObject();
            // The loop must still consume each name and value, because endObject needs the reader
            // positioned at the closing brace; null and non-null values alike are skipped.
            while (in.hasNext()) {
                String _name = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (_name) {
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new AutoValue_LmvMarkupAttachment();
        }
    }
}
