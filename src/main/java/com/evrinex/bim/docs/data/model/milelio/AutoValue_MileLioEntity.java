/*
 * Gson serialization for MileLioEntity, made of a String id, a MileLioAttributes object carried
 * under the JSON key "attributes", and an optional MileLioMeta. Reading walks the object's keys
 * and hands each nested object to the adapter that Gson provides for its type. Writing always
 * emits "id" and "attributes", and emits "meta" only when it is present.
 */
package com.evrinex.bim.docs.data.model.milelio;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MileLioEntity extends $AutoValue_MileLioEntity {
    /**
     * Only forwards the three values to the superclass.
     */
    AutoValue_MileLioEntity(String id, MileLioAttributes attrs, MileLioMeta meta) {
      super(id, attrs, meta);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<MileLioEntity> {

        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<MileLioAttributes> attrsAdapter;
        private final TypeAdapter<MileLioMeta> metaAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            // Nested attributes and meta are resolved by class, so their parsing rules live in
            // whatever adapters Gson returns for those types.
            this.attrsAdapter = gson.getAdapter(MileLioAttributes.class);
            this.metaAdapter = gson.getAdapter(MileLioMeta.class);
        }

        @Override
        public MileLioEntity read(JsonReader reader) throws IOException {
            reader.beginObject();
            String id = null;
            MileLioAttributes attrs = null;
            MileLioMeta meta = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A null value for any key is skipped, leaving that field null in the built
                // entity.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "id":
                        id = this.idAdapter.read(reader);
                        continue;
                    // The property is named attrs, but its JSON key is "attributes" in both read
                    // and write.
                    case "attributes":
                        attrs = this.attrsAdapter.read(reader);
                        continue;
                    case "meta":
                        meta = this.metaAdapter.read(reader);
                        continue;
                    // Unknown keys are skipped without being read.
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            return new AutoValue_MileLioEntity(
                    id,
                    attrs,
                    meta);
        }

        @Override
        public void write(JsonWriter writer, MileLioEntity object) throws IOException {
            writer.beginObject();
            // id is written without a null check, so a null id is left to idAdapter.
            writer.name("id");
            this.idAdapter.write(writer, object.id());
            writer.name("attributes");
            this.attrsAdapter.write(writer, object.attrs());
            // meta is optional and is omitted entirely when null, while attributes above is always
            // written.
            if (object.meta() != null) {
                writer.name("meta");
                this.metaAdapter.write(writer, object.meta());
            }
            writer.endObject();
        }

    }
}
