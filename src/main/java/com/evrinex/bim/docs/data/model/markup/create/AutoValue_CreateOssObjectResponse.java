/*
 * Unwraps the storage-object creation response, whose single data key holds the
 * CreateOssObjectResponseData; read extracts it and write wraps it again.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CreateOssObjectResponse extends $AutoValue_CreateOssObjectResponse {

    AutoValue_CreateOssObjectResponse(
            CreateOssObjectResponseData data) {
        super(data);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CreateOssObjectResponse> {
        private final TypeAdapter<CreateOssObjectResponseData> dataAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.dataAdapter = gson.getAdapter(CreateOssObjectResponseData.class);
        }

        @Override
        public void write(JsonWriter out, CreateOssObjectResponse object) throws IOException {
            out.beginObject();
            // The data key is written unconditionally, which matches read: read recognises only
            // data and discards any other top-level key.
            out.name("data");
            dataAdapter.write(out, object.data());
            out.endObject();
        }

        @Override
        public CreateOssObjectResponse read(JsonReader in) throws IOException {
            in.beginObject();
            CreateOssObjectResponseData data = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                // Null values are skipped before the switch, so a data key holding null yields a
                // null data property.
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (_name) {
                    case "data": {
                        // Parsing of the nested id, type and attributes is left to the delegate;
                        // for input like {"data": {...}, "meta": {...}} only the data part is
                        // kept.
                        data = dataAdapter.read(in);
                        break;
                    }
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new AutoValue_CreateOssObjectResponse(
                    data);
        }
    }
}
