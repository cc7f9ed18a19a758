/*
 * Maps an EditChecklistSignatureBatchResponse to and from a JSON object with a single "data" key.
 * The nested value is handled by whatever adapter Gson supplies for
 * EditChecklistSignatureBatchResponseData. read and write use the same key, so an object that is
 * written reads back with the same data.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_EditChecklistSignatureBatchResponse extends $$AutoValue_EditChecklistSignatureBatchResponse {

    $AutoValue_EditChecklistSignatureBatchResponse(
            final EditChecklistSignatureBatchResponseData data) {
        super(data);
    }

    public static final class GsonTypeAdapter
            extends TypeAdapter<EditChecklistSignatureBatchResponse> {
        /**
         * Looked up once in the constructor from the Gson passed in, so every read and write
         * reuses this nested adapter instead of asking Gson again.
         */
        private final TypeAdapter<EditChecklistSignatureBatchResponseData>
                dataAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.dataAdapter =
                    gson.getAdapter(EditChecklistSignatureBatchResponseData.class

                    );
        }

        @Override
        public EditChecklistSignatureBatchResponse read(
                final JsonReader in)
                throws IOException {
            in.beginObject();
            EditChecklistSignatureBatchResponseData tempData = null;
            while (in.hasNext()) {
                final String name = in.nextName();
                // A JSON null is consumed and ignored, so data stays null exactly as if the key
                // were absent.
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (name) {
                case "data":
                    tempData = this.dataAdapter.read(in
                    );
                    continue;
                // Unknown keys are skipped whole so extra fields do not break parsing. A repeated
                // "data" key overwrites the earlier value.
                default:
                    in.skipValue();
                }
            }
            in.endObject();
            return new AutoValue_EditChecklistSignatureBatchResponse(
                    tempData
            );
        }

        @Override
        public void write(final JsonWriter out,
                          final EditChecklistSignatureBatchResponse object)
                throws IOException {
            out.beginObject();
            // The key is written even when data() is null; the nested adapter decides how a null
            // value is emitted.
            out.name("data");
            this.dataAdapter.write(out, object.data());
            out.endObject();
        }

    }

}
