/*
 * Maps a SectionItemPossibleAnswer (string id, integer index, string value, integer
 * conformanceType) to and from a JSON object under those same four key names. Reading builds
 * AutoValue_SectionItemPossibleAnswer from whatever keys are present. Writing differs from the
 * sibling adapters: it emits all four keys without checking for null.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Abstract; the constructor only passes its four arguments to
 * $$AutoValue_SectionItemPossibleAnswer in the same order.
 */
abstract class $AutoValue_SectionItemPossibleAnswer extends $$AutoValue_SectionItemPossibleAnswer {

    $AutoValue_SectionItemPossibleAnswer(
            String id,
            Integer index,
            String value,
            Integer conformanceType) {
        super(id, index, value, conformanceType);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<SectionItemPossibleAnswer> {
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<Integer> indexAdapter;
        private final TypeAdapter<String> valueAdapter;
        private final TypeAdapter<Integer> conformanceTypeAdapter;

        /**
         * Index and conformanceType share the Integer adapter type, so either reads any JSON
         * number Gson's Integer adapter accepts.
         */
        public GsonTypeAdapter(final Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            this.indexAdapter = gson.getAdapter(Integer.class);
            this.valueAdapter = gson.getAdapter(String.class);
            this.conformanceTypeAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * For {"index":2,"value":"Yes"}, index is 2, value is "Yes", and id and conformanceType
         * stay null.
         */
        @Override
        public SectionItemPossibleAnswer read(final JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String id = null;
            Integer index = null;
            String value = null;
            Integer conformanceType = null;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A JSON null is consumed and leaves the local at null instead of reaching the
                // Integer or String adapter.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case "id":
                        id = this.idAdapter.read(jsonReader);
                        continue;
                    case "index":
                        index = this.indexAdapter.read(jsonReader);
                        continue;
                    case "value":
                        value = this.valueAdapter.read(jsonReader);
                        continue;
                    case "conformanceType":
                        conformanceType = this.conformanceTypeAdapter.read(jsonReader);
                        continue;
                    default:
                        // Keys other than the four handled above are skipped with their whole
                        // value.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_SectionItemPossibleAnswer(
                    id,
                    index,
                    value,
                    conformanceType);
        }

        /**
         * Names and values are written unconditionally, so a null property reaches its delegate
         * adapter, and the writer's null setting decides whether that key shows up as null or is
         * dropped.
         */
        @Override
        public void write(final JsonWriter jsonWriter, final SectionItemPossibleAnswer object) throws IOException {
            jsonWriter.beginObject();
            jsonWriter.name("id");
            this.idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("index");
            this.indexAdapter.write(jsonWriter, object.index());
            jsonWriter.name("value");
            this.valueAdapter.write(jsonWriter, object.value());
            jsonWriter.name("conformanceType");
            this.conformanceTypeAdapter.write(jsonWriter, object.conformanceType());
            jsonWriter.endObject();
        }
    }
}
