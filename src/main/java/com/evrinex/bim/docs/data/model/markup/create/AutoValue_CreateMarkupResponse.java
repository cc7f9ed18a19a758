/*
 * Reads and writes the markup-creation response, whose JSON holds the created markup under a
 * single data key. Read unwraps it, keeping only data as the markup property and skipping every
 * other key; write wraps it again.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CreateMarkupResponse extends $AutoValue_CreateMarkupResponse {

    AutoValue_CreateMarkupResponse(
            MarkupEntity markup) {
        super(markup);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CreateMarkupResponse> {
        private final TypeAdapter<MarkupEntity> markupAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.markupAdapter = gson.getAdapter(MarkupEntity.class);
        }

        @Override
        public void write(JsonWriter out, CreateMarkupResponse object) throws IOException {
            out.beginObject();
            // The property is called markup but is serialized under data, so reading this output
            // back restores the same value.
            out.name("data");
            markupAdapter.write(out, object.markup());
            out.endObject();
        }

        @Override
        public CreateMarkupResponse read(JsonReader in) throws IOException {
            in.beginObject();
            MarkupEntity markup = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A null data value never reaches the MarkupEntity delegate and leaves markup
                // null, so callers can receive a response with a null markup.
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (_name) {
                    case "data": {
                        markup = markupAdapter.read(in);
                        break;
                    }
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new AutoValue_CreateMarkupResponse(
                    markup);
        }
    }
}
