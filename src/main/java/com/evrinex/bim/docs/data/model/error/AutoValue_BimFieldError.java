/*
 * Provides the concrete field error class and a Gson adapter that turns it into and out of a JSON
 * object with status, code and detail keys. read accepts the keys in any order, skips nulls and
 * unknown keys, then passes whatever it collected to the constructor; write emits the three keys
 * in a fixed order. Because the constructor rejects nulls, JSON that lacks any of the three keys
 * or holds null for one makes read throw NullPointerException instead of returning a partial
 * error.
 */
package com.evrinex.bim.docs.data.model.error;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_BimFieldError extends $AutoValue_BimFieldError {

    AutoValue_BimFieldError(
            String status,
            String code,
            String detail) {
        super(status, code, detail);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<BimFieldError> {
        private final TypeAdapter<String> statusAdapter;
        private final TypeAdapter<String> codeAdapter;
        private final TypeAdapter<String> detailAdapter;

        /**
         * All three fields hold the String adapter obtained from the given Gson, so they follow
         * any String handling registered on it.
         */
        public GsonTypeAdapter(Gson gson) {
            this.statusAdapter = gson.getAdapter(String.class);
            this.codeAdapter = gson.getAdapter(String.class);
            this.detailAdapter = gson.getAdapter(String.class);
        }

        @Override
        public BimFieldError read(JsonReader in) throws IOException {
            in.beginObject();
            String status = null;
            String code = null;
            String detail = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                // The null token is consumed so the reader stays aligned on the next name, and the
                // field keeps its null default.
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (_name) {
                    case "status": {
                        status = this.statusAdapter.read(in);
                        break;
                    }
                    case "code": {
                        code = this.codeAdapter.read(in);
                        break;
                    }
                    case "detail": {
                        detail = this.detailAdapter.read(in);
                        break;
                    }
                    // Unknown keys are skipped along with their whole value, nested objects
                    // included, so extra fields do not break parsing.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new AutoValue_BimFieldError(
                    status,
                    code,
                    detail);
        }

        @Override
        public void write(JsonWriter out, BimFieldError object) throws IOException {
            out.beginObject();
            out.name("status");
            this.statusAdapter.write(out, object.status());
            out.name("code");
            this.codeAdapter.write(out, object.code());
            out.name("detail");
            this.detailAdapter.write(out, object.detail());
            out.endObject();
        }
    }

}
