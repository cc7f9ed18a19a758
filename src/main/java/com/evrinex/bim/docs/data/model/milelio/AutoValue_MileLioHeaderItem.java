/*
 * Gson serialization for MileLioHeaderItem, which wraps one MileLioEntity. Reading looks only for
 * the key "mileLioEntity" and passes the nested object to Gson's adapter for MileLioEntity.
 * Unknown keys are skipped, and a missing or null entity gives a header whose entity is null.
 * Writing always emits that one key.
 */
package com.evrinex.bim.docs.data.model.milelio;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MileLioHeaderItem extends $AutoValue_MileLioHeaderItem {
    /**
     * Passes the single entity to the superclass unchanged.
     */
    AutoValue_MileLioHeaderItem(MileLioEntity mileLioEntity) {
        super(mileLioEntity);
    }

    /**
     * Wraps a single entity under the JSON key "mileLioEntity".
     */
    public static final class GsonTypeAdapter extends TypeAdapter<MileLioHeaderItem> {

        private final TypeAdapter<MileLioEntity> mileLioEntityAdapter;

        public GsonTypeAdapter(Gson gson) {
            // Nested entity parsing is handed to whatever adapter Gson resolves for MileLioEntity.
            this.mileLioEntityAdapter = gson.getAdapter(MileLioEntity.class);
        }

        @Override
        public MileLioHeaderItem read(JsonReader reader) throws IOException {
            // Throws if the input is not a JSON object, so an entity given without this wrapper
            // cannot be read here.
            reader.beginObject();
            MileLioEntity mileLioEntity = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A null value leaves mileLioEntity null, as if the key were absent.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                // Only the exact key "mileLioEntity" is used; every other key's value is skipped.
                switch (_name) {
                    case "mileLioEntity":
                        mileLioEntity = this.mileLioEntityAdapter.read(reader);
                        continue;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            // If the key never appeared, null is passed here.
            return new AutoValue_MileLioHeaderItem(
                    mileLioEntity);
        }

        @Override
        public void write(JsonWriter writer, MileLioHeaderItem object) throws IOException {
            writer.beginObject();
            // The key is always written, even when the entity is null, with null handling left to
            // the entity adapter.
            writer.name("mileLioEntity");
            this.mileLioEntityAdapter.write(writer, object.mileLioEntity());
            writer.endObject();
        }

    }
}
