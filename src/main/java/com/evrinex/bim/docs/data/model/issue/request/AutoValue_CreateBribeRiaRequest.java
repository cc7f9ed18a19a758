/*
 * Reads and writes the BribeRia create request as JSON through Gson, with the entity held under
 * one "data" property. GsonTypeAdapter gets the BribeRiaEntity adapter from the Gson it is built
 * with and hands the nested object to it in both directions. Read constructs this class directly
 * from the parsed value.
 */
package com.evrinex.bim.docs.data.model.issue.request;

import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Request to create a {@link com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity} Field Issue.
 */
final class AutoValue_CreateBribeRiaRequest extends $AutoValue_CreateBribeRiaRequest {
    AutoValue_CreateBribeRiaRequest(final BribeRiaEntity data) {
        super(data);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CreateBribeRiaRequest> {
        private final TypeAdapter<BribeRiaEntity> dataAdapter;

        public GsonTypeAdapter(final Gson gson) {
            dataAdapter = gson.getAdapter(BribeRiaEntity.class);
        }

        @Override
        public CreateBribeRiaRequest read(final JsonReader jsonReader) throws IOException {
            // Stays null when "data" is absent or a JSON null, and is then passed to the
            // constructor as null.
            BribeRiaEntity data = null;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // Nulls are skipped before the switch, so {"data": null} never reaches the entity
                // adapter.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case "data":
                        data = this.dataAdapter.read(jsonReader);
                        break;
                    default:
                        // Unknown properties are skipped whole, so {"id": 1, "data": {...}} reads
                        // only data.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return new AutoValue_CreateBribeRiaRequest(data);
        }

        @Override
        public void write(final JsonWriter jsonWriter, final CreateBribeRiaRequest object) throws IOException {
            jsonWriter.beginObject();
            jsonWriter.name("data");
            this.dataAdapter.write(jsonWriter, object.data());
            jsonWriter.endObject();
        }
    }
}
