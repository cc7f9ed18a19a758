/*
 * Converts a markup resource, a type plus an optional data string, to and from JSON. Write always
 * emits type and adds data only when it is non-null; read takes both keys in any order and skips
 * nulls and unknown keys.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LmvMarkupResource extends $AutoValue_LmvMarkupResource {

    AutoValue_LmvMarkupResource(
            String type,
            String data) {
        super(type, data);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<LmvMarkupResource> {
        private final TypeAdapter<String> typeAdapter;
        private final TypeAdapter<String> dataAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.typeAdapter = gson.getAdapter(String.class);
            this.dataAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter out, LmvMarkupResource object) throws IOException {
            out.beginObject();
            out.name("type");
            typeAdapter.write(out, object.type());
            // Leaving out a null data lets {"type": "t"} round-trip: read finds no data key and
            // rebuilds the resource with null data.
            if (object.data() != null) {
                out.name("data");
                dataAdapter.write(out, object.data());
            }
            out.endObject();
        }

        @Override
        public LmvMarkupResource read(JsonReader in) throws IOException {
            in.beginObject();
            String type = null;
            String data = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null is consumed here, so the delegates only ever see non-null values.
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (_name) {
                    case "type": {
                        type = typeAdapter.read(in);
                        break;
                    }
                    case "data": {
                        data = dataAdapter.read(in);
                        break;
                    }
                    // Unknown keys are skipped, so the switch reacts only to type and data.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // The arguments go in the order type then data, the order of the constructor's
            // parameters.
            return new AutoValue_LmvMarkupResource(
                    type,
                    data);
        }
    }
}
