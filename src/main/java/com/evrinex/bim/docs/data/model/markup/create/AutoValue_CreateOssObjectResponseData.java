/*
 * Handles the data element of the storage-object creation response: an id, a type and the nested
 * attributes object that carries the URN and bucket key. Write emits all three keys in the fixed
 * order id, type, attributes, each without a null check. Read collects them by key and hands
 * attributes to Gson's adapter for CreateOssObjectResponseAttributes.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CreateOssObjectResponseData extends $AutoValue_CreateOssObjectResponseData {

    AutoValue_CreateOssObjectResponseData(
            String id,
            String type,
            CreateOssObjectResponseAttributes attributes) {
        super(id, type, attributes);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CreateOssObjectResponseData> {
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> typeAdapter;
        private final TypeAdapter<CreateOssObjectResponseAttributes> attributesAdapter;

        public GsonTypeAdapter(Gson gson) {
            // id and type share the String type but get separate delegate fields, while attributes
            // uses whatever adapter Gson resolves for its class.
            this.idAdapter = gson.getAdapter(String.class);
            this.typeAdapter = gson.getAdapter(String.class);
            this.attributesAdapter = gson.getAdapter(CreateOssObjectResponseAttributes.class);
        }

        @Override
        public void write(JsonWriter out, CreateOssObjectResponseData object) throws IOException {
            out.beginObject();
            out.name("id");
            idAdapter.write(out, object.id());
            out.name("type");
            typeAdapter.write(out, object.type());
            out.name("attributes");
            attributesAdapter.write(out, object.attributes());
            out.endObject();
        }

        @Override
        public CreateOssObjectResponseData read(JsonReader in) throws IOException {
            in.beginObject();
            String id = null;
            String type = null;
            CreateOssObjectResponseAttributes attributes = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A null id, type or attributes in the input is skipped and stays null in the
                // result.
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        id = idAdapter.read(in);
                        break;
                    }
                    case "type": {
                        type = typeAdapter.read(in);
                        break;
                    }
                    case "attributes": {
                        // The delegate reads the entire nested object, so the loop resumes at the
                        // next key of this object, not inside attributes.
                        attributes = attributesAdapter.read(in);
                        break;
                    }
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // The constructor argument order is id, type, attributes; a mismatch would silently
            // swap id and type because both are strings.
            return new AutoValue_CreateOssObjectResponseData(
                    id,
                    type,
                    attributes);
        }
    }
}
