/*
 * Reads and writes EditChecklistSignatureBatchResponseDataAttributes as a JSON object with an
 * integer "instanceId" and a nested "update" object. The "update" key feeds the data field, which
 * is parsed as an EditChecklistSignatureResponseData. Because the JSON name and the Java name
 * differ, read and write must be kept in step whenever either one changes.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_EditChecklistSignatureBatchResponseDataAttributes extends $$AutoValue_EditChecklistSignatureBatchResponseDataAttributes {

    $AutoValue_EditChecklistSignatureBatchResponseDataAttributes(
            final Integer instanceId,
            final EditChecklistSignatureResponseData data) {
        super(instanceId, data);
    }

    public static final class GsonTypeAdapter
            extends TypeAdapter<EditChecklistSignatureBatchResponseDataAttributes> {
        /**
         * Uses Integer rather than int, so an absent or null "instanceId" stays null instead of
         * turning into zero.
         */
        private final TypeAdapter<Integer> instanceIdAdapter;
        private final TypeAdapter<EditChecklistSignatureResponseData>
                dataAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.instanceIdAdapter = gson.getAdapter(Integer.class
            );
            this.dataAdapter =
                    gson.getAdapter(EditChecklistSignatureResponseData.class

                    );
        }

        @Override
        public EditChecklistSignatureBatchResponseDataAttributes read(
                final JsonReader in)
                throws IOException {
            in.beginObject();
            Integer tempInstanceId = null;
            EditChecklistSignatureResponseData tempData = null;
            while (in.hasNext()) {
                final String name = in.nextName();
                // Null values are consumed here before the switch, so the Integer and nested
                // adapters are never asked to read a JSON null.
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (name) {
                case "instanceId":
                    tempInstanceId = this.instanceIdAdapter.read(in
                    );
                    continue;
                // This key fills the data field. A JSON key literally named "data" at this level
                // would fall through to default and be ignored.
                case "update":
                    tempData = this.dataAdapter.read(in
                    );
                    continue;
                default:
                    in.skipValue();
                }
            }
            in.endObject();
            return new AutoValue_EditChecklistSignatureBatchResponseDataAttributes(
                    tempInstanceId,
                    tempData
            );
        }

        @Override
        public void write(final JsonWriter out,
                          final EditChecklistSignatureBatchResponseDataAttributes object)
                throws IOException {
            out.beginObject();
            out.name("instanceId");
            this.instanceIdAdapter.write(out, object.instanceId());
            // Written under "update" to match read, so the output parses back into the same
            // fields.
            out.name("update");
            this.dataAdapter.write(out, object.data());
            out.endObject();
        }

    }

}
