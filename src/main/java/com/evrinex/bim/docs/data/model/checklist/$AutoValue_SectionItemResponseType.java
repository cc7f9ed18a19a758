/*
 * Maps a SectionItemResponseType to and from a JSON object with an integer "id", a string "name"
 * and a "metadata" value read through the adapter Gson resolves for JsonElementStringWrapper.
 * Reading builds AutoValue_SectionItemResponseType from the keys present. Writing always emits id
 * and name, and emits metadata only when it is non-null.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Abstract; the constructor forwards id, name and metadata to $$AutoValue_SectionItemResponseType.
 */
abstract class $AutoValue_SectionItemResponseType extends $$AutoValue_SectionItemResponseType {

    $AutoValue_SectionItemResponseType(
            Integer id,
            String name,
            JsonElementStringWrapper metadata) {
        super(id, name, metadata);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<SectionItemResponseType> {
        private final TypeAdapter<Integer> idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<JsonElementStringWrapper> metadataAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.idAdapter = gson.getAdapter(Integer.class);
            this.nameAdapter = gson.getAdapter(String.class);
            // How metadata is turned into a JsonElementStringWrapper is entirely up to the adapter
            // gson returns for that type.
            this.metadataAdapter = gson.getAdapter(JsonElementStringWrapper.class);
        }

        @Override
        public SectionItemResponseType read(final JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            Integer id = null;
            String name = null;
            JsonElementStringWrapper metadata = null;
            while (jsonReader.hasNext()) {
                // The key is held in _name because name is already the local for the "name"
                // property.
                String _name = jsonReader.nextName();
                // A JSON null is skipped, so the delegate adapter, the metadata adapter included,
                // is never given a null token.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "id":
                        id = this.idAdapter.read(jsonReader);
                        continue;
                    case "name":
                        name = this.nameAdapter.read(jsonReader);
                        continue;
                    case "metadata":
                        metadata = this.metadataAdapter.read(jsonReader);
                        continue;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_SectionItemResponseType(
                    id,
                    name,
                    metadata);
        }

        @Override
        public void write(final JsonWriter jsonWriter, final SectionItemResponseType object) throws IOException {
            jsonWriter.beginObject();
            // id and name are written even when null, unlike metadata below.
            jsonWriter.name("id");
            this.idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("name");
            this.nameAdapter.write(jsonWriter, object.name());
            // A null metadata is left out of the output, so reading the result back gives null
            // again.
            if (object.metadata() != null) {
                jsonWriter.name("metadata");
                this.metadataAdapter.write(jsonWriter, object.metadata());
            }
            jsonWriter.endObject();
        }
    }
}
