/*
 * Serializes EditChecklistSignatureResponseData as a JSON object whose only key, "signatures",
 * holds an array of ChecklistSignatureAttributes. The list adapter is obtained from Gson through a
 * TypeToken, so each element is parsed by the element type's own adapter.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_EditChecklistSignatureResponseData extends $$AutoValue_EditChecklistSignatureResponseData {

    $AutoValue_EditChecklistSignatureResponseData(
            final List<ChecklistSignatureAttributes> signatures) {
        super(signatures);
    }

    public static final class GsonTypeAdapter
            extends TypeAdapter<EditChecklistSignatureResponseData> {
        private final TypeAdapter<List<ChecklistSignatureAttributes>>
                signaturesAdapter;

        public GsonTypeAdapter(final Gson gson) {
            // The anonymous TypeToken subclass keeps the generic element type at runtime. Passing
            // List.class would lose it, and the elements would not be read as
            // ChecklistSignatureAttributes.
            this.signaturesAdapter =
                    gson.getAdapter(new TypeToken<List<ChecklistSignatureAttributes>>() {}

                    );
        }

        @Override
        public EditChecklistSignatureResponseData read(
                final JsonReader in)
                throws IOException {
            in.beginObject();
            // Stays null when the key is absent or null, so callers get null rather than an empty
            // list in those cases.
            List<ChecklistSignatureAttributes> tempSignatures = null;
            while (in.hasNext()) {
                final String name = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (name) {
                case "signatures":
                    tempSignatures = this.signaturesAdapter.read(in
                    );
                    continue;
                // Keys other than "signatures" are skipped whole, nested content included.
                default:
                    in.skipValue();
                }
            }
            in.endObject();
            return new AutoValue_EditChecklistSignatureResponseData(
                    tempSignatures
            );
        }

        @Override
        public void write(final JsonWriter out,
                          final EditChecklistSignatureResponseData object)
                throws IOException {
            out.beginObject();
            out.name("signatures");
            // The key is always written; a null list is handed to the list adapter unchanged.
            this.signaturesAdapter.write(out, object.signatures());
            out.endObject();
        }

    }

}
