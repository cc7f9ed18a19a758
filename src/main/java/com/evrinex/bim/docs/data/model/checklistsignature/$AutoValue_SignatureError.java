/*
 * Converts SignatureError to and from a JSON object with a string "status", an integer "code" and
 * a string "title". Every field is optional on input: missing or null keys give null, unknown keys
 * are skipped, and a repeated key keeps its last value. On output all three names are always
 * written, in the order status, code, title.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SignatureError extends $$AutoValue_SignatureError {

    $AutoValue_SignatureError(
            final String status,
            final Integer code,
            final String title) {
        super(status, code, title);
    }

    public static final class GsonTypeAdapter
            extends TypeAdapter<SignatureError> {
        private final TypeAdapter<String> statusAdapter;
        /**
         * Boxed Integer, so a missing code stays null. A number that is not whole, such as 1.5,
         * makes the Integer adapter throw and fails the whole read.
         */
        private final TypeAdapter<Integer> codeAdapter;
        private final TypeAdapter<String> titleAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.statusAdapter = gson.getAdapter(String.class
            );
            this.codeAdapter = gson.getAdapter(Integer.class
            );
            this.titleAdapter = gson.getAdapter(String.class
            );
        }

        @Override
        public SignatureError read(final JsonReader in)
                throws IOException {
            in.beginObject();
            // These locals collect values as the keys arrive, in any order. The object is built
            // only after endObject, so a truncated stream throws before any SignatureError is
            // created.
            String tempStatus = null;
            Integer tempCode = null;
            String tempTitle = null;
            while (in.hasNext()) {
                final String name = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                // Matching is exact and case-sensitive: a key "Title" falls to default and is
                // skipped.
                switch (name) {
                case "status":
                    tempStatus = this.statusAdapter.read(in
                    );
                    continue;
                case "code":
                    tempCode = this.codeAdapter.read(in
                    );
                    continue;
                case "title":
                    tempTitle = this.titleAdapter.read(in
                    );
                    continue;
                default:
                    in.skipValue();
                }
            }
            in.endObject();
            return new AutoValue_SignatureError(
                    tempStatus,
                    tempCode,
                    tempTitle
            );
        }

        @Override
        public void write(final JsonWriter out,
                          final SignatureError object)
                throws IOException {
            out.beginObject();
            out.name("status");
            this.statusAdapter.write(out, object.status());
            out.name("code");
            this.codeAdapter.write(out, object.code());
            out.name("title");
            this.titleAdapter.write(out, object.title());
            out.endObject();
        }

    }

}
