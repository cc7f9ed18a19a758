/*
 * Converts the request data, a type and an optional target URN, to and from JSON. Write always
 * emits type and emits target_urn only when it is present; read accepts both keys in any order and
 * skips the rest.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CreateOssObjectRequestData extends $AutoValue_CreateOssObjectRequestData {

    /**
     * The parameter order is type then target URN, matching the read method's construction call.
     */
    AutoValue_CreateOssObjectRequestData(
            String type,
            String targetUrn) {
        super(type, targetUrn);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CreateOssObjectRequestData> {
        private final TypeAdapter<String> typeAdapter;
        private final TypeAdapter<String> targetUrnAdapter;

        /**
         * Both delegates are Gson's String adapter, kept as separate fields with one per property.
         */
        public GsonTypeAdapter(Gson gson) {
            this.typeAdapter = gson.getAdapter(String.class);
            this.targetUrnAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter out, CreateOssObjectRequestData object) throws IOException {
            out.beginObject();
            out.name("type");
            typeAdapter.write(out, object.type());
            // Omitting the key when null means a value with only a type serializes as {"type":
            // ...} with no target_urn entry.
            if (object.target_urn() != null) {
                out.name("target_urn");
                targetUrnAdapter.write(out, object.target_urn());
            }
            out.endObject();
        }

        @Override
        public CreateOssObjectRequestData read(JsonReader in) throws IOException {
            in.beginObject();
            String type = null;
            String targetUrn = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A null target_urn in the input is treated the same as an absent one, so a write
                // followed by a read keeps a missing URN missing.
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (_name) {
                    case "type": {
                        type = typeAdapter.read(in);
                        break;
                    }
                    case "target_urn": {
                        targetUrn = targetUrnAdapter.read(in);
                        break;
                    }
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new AutoValue_CreateOssObjectRequestData(
                    type,
                    targetUrn);
        }
    }
}
