/*
 * Converts EditChecklistSignatureBatchResponseData to and from a JSON object that holds "type" as
 * a string and "attributes" as a nested object. The accessor attrs() is bound to the JSON name
 * "attributes", so renaming either side means changing the read case and the written name
 * together. The nested attributes are parsed and emitted by the adapter that Gson returns for
 * EditChecklistSignatureBatchResponseDataAttributes.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_EditChecklistSignatureBatchResponseData extends $$AutoValue_EditChecklistSignatureBatchResponseData {

    $AutoValue_EditChecklistSignatureBatchResponseData(
            final String type,
            final EditChecklistSignatureBatchResponseDataAttributes attrs) {
        super(type, attrs);
    }

    public static final class GsonTypeAdapter
            extends TypeAdapter<EditChecklistSignatureBatchResponseData> {
        /**
         * Both adapters come from the given Gson in the constructor, so that Gson must be able to
         * supply an adapter for the attributes type.
         */
        private final TypeAdapter<String> typeAdapter;
        private final TypeAdapter<EditChecklistSignatureBatchResponseDataAttributes>
                attrsAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.typeAdapter = gson.getAdapter(String.class
            );
            this.attrsAdapter =
                    gson.getAdapter(EditChecklistSignatureBatchResponseDataAttributes.class

                    );
        }

        @Override
        public EditChecklistSignatureBatchResponseData read(
                final JsonReader in)
                throws IOException {
            in.beginObject();
            // Each value starts null, so a key that is missing or null in the JSON reaches the
            // constructor as null.
            String tempType = null;
            EditChecklistSignatureBatchResponseDataAttributes tempAttrs = null;
            while (in.hasNext()) {
                final String name = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (name) {
                case "type":
                    tempType = this.typeAdapter.read(in
                    );
                    continue;
                case "attributes":
                    tempAttrs = this.attrsAdapter.read(in
                    );
                    continue;
                default:
                    // The value of any other key, including nested objects or arrays, is skipped
                    // whole so the reader stays positioned on the next name.
                    in.skipValue();
                }
            }
            in.endObject();
            return new AutoValue_EditChecklistSignatureBatchResponseData(
                    tempType,
                    tempAttrs
            );
        }

        @Override
        public void write(final JsonWriter out,
                          final EditChecklistSignatureBatchResponseData object)
                throws IOException {
            out.beginObject();
            out.name("type");
            this.typeAdapter.write(out, object.type());
            // Both names are written in this fixed order without a null check. read matches by
            // name, so it also accepts the keys in the other order.
            out.name("attributes");
            this.attrsAdapter.write(out, object.attrs());
            out.endObject();
        }

    }

}
