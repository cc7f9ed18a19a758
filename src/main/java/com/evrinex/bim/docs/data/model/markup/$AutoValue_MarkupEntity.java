/*
 * Reads and writes MarkupEntity as JSON using Gson's streaming API. GsonTypeAdapter resolves four
 * delegates once in its constructor. read collects id, the nested attributes object and two extra_
 * fields, skipping nulls and unknown keys, and write emits them in a fixed order. The nested
 * object is handled by whatever adapter Gson returns for MarkupAttributes, so that adapter's rules
 * apply inside the "attributes" key.
 */
package com.evrinex.bim.docs.data.model.markup;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

abstract class $AutoValue_MarkupEntity extends $$AutoValue_MarkupEntity {

    public static final class GsonTypeAdapter extends TypeAdapter<MarkupEntity> {

        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<MarkupAttributes> attrsAdapter;
        private final TypeAdapter<String> tmpLocalIdAdapter;
        private final TypeAdapter<String> syncStatusAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            // The MarkupAttributes delegate handles the whole nested object, and the reader
            // advances past it before this loop continues with the next key.
            this.attrsAdapter = gson.getAdapter(MarkupAttributes.class);
            this.tmpLocalIdAdapter = gson.getAdapter(String.class);
            this.syncStatusAdapter = gson.getAdapter(String.class);
        }

        @Override
        public MarkupEntity read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String id = null;
            MarkupAttributes attrs = null;
            String tmpLocalId = null;
            String syncStatus = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();

                // A JSON null is skipped before dispatch. For example, {"id":null} leaves id null
                // exactly as if the key were missing.
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (_name) {
                    case "id": {
                        id = this.idAdapter.read(jsonReader);
                        break;
                    }
                    // The JSON key is "attributes", not the field name attrs. A payload using
                    // "attrs" would fall to default and be skipped, leaving attrs null.
                    case "attributes": {
                        attrs = this.attrsAdapter.read(jsonReader);
                        break;
                    }
                    // The extra_ keys here are the same strings used as ContentValues column
                    // names, so JSON and database names agree for these two fields.
                    case "extra_tmp_local_id": {
                        tmpLocalId = this.tmpLocalIdAdapter.read(jsonReader);
                        break;
                    }
                    case "extra_sync_status": {
                        syncStatus = this.syncStatusAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }

            jsonReader.endObject();
            // Any field missing from the JSON reaches the constructor as null; this adapter does
            // no checks of its own.
            return new AutoValue_MarkupEntity(id, attrs, tmpLocalId, syncStatus);
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, MarkupEntity object) throws IOException {
            jsonWriter.beginObject();
            // id and attributes are written without null checks, so both keys are always present.
            // The extra_ fields appear only when they are non-null.
            jsonWriter.name("id");
            this.idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("attributes");
            this.attrsAdapter.write(jsonWriter, object.attrs());

            // Omitting null extras keeps them out of the output, and read restores them as null,
            // so a round trip preserves them either way.
            if (object.tmpLocalId() != null) {
                jsonWriter.name("extra_tmp_local_id");
                this.tmpLocalIdAdapter.write(jsonWriter, object.tmpLocalId());
            }
            if (object.syncStatus() != null) {
                jsonWriter.name("extra_sync_status");
                this.syncStatusAdapter.write(jsonWriter, object.syncStatus());
            }
            jsonWriter.endObject();
        }
    }

    $AutoValue_MarkupEntity(final String id, final MarkupAttributes attrs, final String tmpLocalId, final String syncStatus) {
        super(id, attrs, tmpLocalId, syncStatus);
    }

}
