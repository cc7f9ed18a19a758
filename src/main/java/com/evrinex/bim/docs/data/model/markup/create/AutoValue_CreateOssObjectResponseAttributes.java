/*
 * Maps the created storage object's attributes, a URN and a bucket key, to and from JSON, with
 * bucketKey serialized under the key bucket_key. Write always emits both keys in the order urn
 * then bucket_key, and read accepts them in any order.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CreateOssObjectResponseAttributes extends $AutoValue_CreateOssObjectResponseAttributes {

    AutoValue_CreateOssObjectResponseAttributes(
            String urn,
            String bucketKey) {
        super(urn, bucketKey);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CreateOssObjectResponseAttributes> {
        private final TypeAdapter<String> urnAdapter;
        private final TypeAdapter<String> bucketKeyAdapter;

        public GsonTypeAdapter(Gson gson) {
            // Two String delegates come from the same Gson instance, one per property, so a custom
            // String adapter registered on that Gson applies to both.
            this.urnAdapter = gson.getAdapter(String.class);
            this.bucketKeyAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter out, CreateOssObjectResponseAttributes object) throws IOException {
            out.beginObject();
            out.name("urn");
            urnAdapter.write(out, object.urn());
            out.name("bucket_key");
            bucketKeyAdapter.write(out, object.bucketKey());
            out.endObject();
        }

        @Override
        public CreateOssObjectResponseAttributes read(JsonReader in) throws IOException {
            in.beginObject();
            String urn = null;
            String bucketKey = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                // Null values are skipped and the local stays null, so {"urn": null, "bucket_key":
                // "b"} gives a null urn and a bucket key of b.
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (_name) {
                    case "urn": {
                        urn = urnAdapter.read(in);
                        break;
                    }
                    case "bucket_key": {
                        bucketKey = bucketKeyAdapter.read(in);
                        break;
                    }
                    // Any other key is skipped together with its whole value, even when that value
                    // is a nested object.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // The arguments must keep the order urn then bucketKey, the order in which the
            // constructor declares them.
            return new AutoValue_CreateOssObjectResponseAttributes(
                    urn,
                    bucketKey);
        }
    }
}
