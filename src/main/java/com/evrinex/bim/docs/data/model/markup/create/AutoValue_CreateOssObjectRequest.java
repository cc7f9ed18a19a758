/*
 * Wraps CreateOssObjectRequestData under a single data key for JSON. Write emits that key followed
 * by the delegate's output, and read pulls the key back while ignoring any other key.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CreateOssObjectRequest extends $AutoValue_CreateOssObjectRequest {

    AutoValue_CreateOssObjectRequest(
            CreateOssObjectRequestData data) {
        super(data);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CreateOssObjectRequest> {
        private final TypeAdapter<CreateOssObjectRequestData> dataAdapter;

        /**
         * The delegate is whatever Gson resolves for CreateOssObjectRequestData, so the nested
         * object's format is decided there, not here.
         */
        public GsonTypeAdapter(Gson gson) {
            this.dataAdapter = gson.getAdapter(CreateOssObjectRequestData.class);
        }

        @Override
        public void write(JsonWriter out, CreateOssObjectRequest object) throws IOException {
            out.beginObject();
            out.name("data");
            dataAdapter.write(out, object.data());
            out.endObject();
        }

        @Override
        public CreateOssObjectRequest read(JsonReader in) throws IOException {
            in.beginObject();
            CreateOssObjectRequestData data = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null for data, or no data key at all, yields a request whose data is
                // null; a repeated data key keeps its last value.
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (_name) {
                    case "data": {
                        data = dataAdapter.read(in);
                        break;
                    }
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new AutoValue_CreateOssObjectRequest(
                    data);
        }
    }
}
