/*
 * Maps a SectionItemInstructions value to and from a JSON object with the keys "id" and "data",
 * both strings. The abstract class only passes id and data on to
 * $$AutoValue_SectionItemInstructions, and the nested adapter builds
 * AutoValue_SectionItemInstructions on read.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Abstract; read creates the concrete AutoValue_SectionItemInstructions subclass.
 */
abstract class $AutoValue_SectionItemInstructions extends $$AutoValue_SectionItemInstructions {

    $AutoValue_SectionItemInstructions(
            String id,
            String data) {
        super(id, data);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<SectionItemInstructions> {
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> dataAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            this.dataAdapter = gson.getAdapter(String.class);
        }

        /**
         * A missing key, a JSON null, or an unknown key all leave the matching field null. For
         * example, {"data":"x","note":1} gives id null and data "x".
         */
        @Override
        public SectionItemInstructions read(final JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String id = null;
            String data = null;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // The null is skipped before the switch, so the String adapter never sees it.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case "id":
                        id = this.idAdapter.read(jsonReader);
                        continue;
                    case "data":
                        data = this.dataAdapter.read(jsonReader);
                        continue;
                    default:
                        // Unknown keys are consumed whole so parsing can continue.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_SectionItemInstructions(
                    id,
                    data);
        }

        /**
         * Each of the two keys is written only when its value is non-null, so a fully null value
         * writes {}.
         */
        @Override
        public void write(final JsonWriter jsonWriter, final SectionItemInstructions object) throws IOException {
            jsonWriter.beginObject();
            if (object.id() != null) {
                jsonWriter.name("id");
                this.idAdapter.write(jsonWriter, object.id());
            }
            if (object.data() != null) {
                jsonWriter.name("data");
                this.dataAdapter.write(jsonWriter, object.data());
            }
            jsonWriter.endObject();
        }
    }
}
