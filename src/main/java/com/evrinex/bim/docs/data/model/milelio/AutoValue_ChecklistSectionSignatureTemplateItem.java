/*
 * Gson serialization for ChecklistSectionSignatureTemplateItem, which has five nullable fields:
 * index, sectionIndex, requiredBy, isRequired and instructions. Reading accepts keys in any order,
 * treats a JSON null the same as a missing key, ignores unknown keys, and hands whatever was found
 * to the superclass constructor. Writing always emits "index" but drops each of the other four
 * keys when its value is null, so the output for an object with empty optional fields is just an
 * object holding the index.
 */
package com.evrinex.bim.docs.data.model.milelio;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ChecklistSectionSignatureTemplateItem extends $AutoValue_ChecklistSectionSignatureTemplateItem {
    AutoValue_ChecklistSectionSignatureTemplateItem(Integer index, Integer sectionIndex, String requiredBy, Boolean isRequired, String instructions) {
        super(index, sectionIndex, requiredBy, isRequired, instructions);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ChecklistSectionSignatureTemplateItem> {

        /**
         * Each field gets its own adapter reference even where two fields share a type, one per
         * field in the same order as the properties.
         */
        private final TypeAdapter<Integer> indexAdapter;
        private final TypeAdapter<Integer> sectionIndexAdapter;
        private final TypeAdapter<String> requiredByAdapter;
        private final TypeAdapter<Boolean> isRequiredAdapter;
        private final TypeAdapter<String> instructionsAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.indexAdapter = gson.getAdapter(Integer.class);
            this.sectionIndexAdapter = gson.getAdapter(Integer.class);
            this.requiredByAdapter = gson.getAdapter(String.class);
            this.isRequiredAdapter = gson.getAdapter(Boolean.class);
            this.instructionsAdapter = gson.getAdapter(String.class);
        }

        @Override
        public ChecklistSectionSignatureTemplateItem read(JsonReader reader) throws IOException {
            // Throws if the next token is not the start of a JSON object.
            reader.beginObject();
            Integer index = null;
            Integer sectionIndex = null;
            String requiredBy = null;
            Boolean isRequired = null;
            String instructions = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A null value is consumed and skipped, leaving the field null exactly as if its
                // key had not appeared.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                // Case labels are the exact, case-sensitive JSON keys; if a key appears twice, the
                // later value overwrites the earlier one.
                switch (_name) {
                    case "index":
                        index = this.indexAdapter.read(reader);
                        continue;
                    case "sectionIndex":
                        sectionIndex = this.sectionIndexAdapter.read(reader);
                        continue;
                    case "requiredBy":
                        requiredBy = this.requiredByAdapter.read(reader);
                        continue;
                    case "isRequired":
                        isRequired = this.isRequiredAdapter.read(reader);
                        continue;
                    case "instructions":
                        instructions = this.instructionsAdapter.read(reader);
                        continue;
                    // Any other key has its value skipped without being read.
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            // Arguments are positional; index and sectionIndex are both Integer, so swapping them
            // would still compile but would silently swap the values.
            return new AutoValue_ChecklistSectionSignatureTemplateItem(
                    index,
                    sectionIndex,
                    requiredBy,
                    isRequired,
                    instructions);
        }

        @Override
        public void write(JsonWriter writer, ChecklistSectionSignatureTemplateItem object) throws IOException {
            writer.beginObject();
            // Unlike the fields that follow, index is written with no null check, so a null index
            // is passed straight to indexAdapter.
            writer.name("index");
            this.indexAdapter.write(writer, object.index());
            // Optional fields are omitted when null: index 2 with only instructions set writes
            // just the "index" and "instructions" keys.
            if (object.sectionIndex() != null) {
                writer.name("sectionIndex");
                this.sectionIndexAdapter.write(writer, object.sectionIndex());
            }
            if (object.requiredBy() != null) {
                writer.name("requiredBy");
                this.requiredByAdapter.write(writer, object.requiredBy());
            }
            if (object.isRequired() != null) {
                writer.name("isRequired");
                this.isRequiredAdapter.write(writer, object.isRequired());
            }
            if (object.instructions() != null) {
                writer.name("instructions");
                this.instructionsAdapter.write(writer, object.instructions());
            }
            writer.endObject();
        }

    }

}
