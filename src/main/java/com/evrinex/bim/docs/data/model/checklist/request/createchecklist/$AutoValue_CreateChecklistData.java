/*
 * Serializes the data envelope of a create-checklist request, which pairs an attributes block with
 * a relationships block, through a Gson TypeAdapter. read hands each block to the adapter Gson
 * resolves for its type and assembles an AutoValue_CreateChecklistData. Either side stays null
 * when its key is absent or null. write treats the two sides differently: attributes are left out
 * entirely when null, while relationships are always written.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CreateChecklistData extends $$AutoValue_CreateChecklistData {

    $AutoValue_CreateChecklistData(
            CreateChecklistAttributes attributes,
            CreateChecklistRelationships relationships) {
        super(attributes, relationships);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CreateChecklistData> {
        private final TypeAdapter<CreateChecklistAttributes> attributesAdapter;
        private final TypeAdapter<CreateChecklistRelationships> relationshipsAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.attributesAdapter = gson.getAdapter(CreateChecklistAttributes.class);
            this.relationshipsAdapter = gson.getAdapter(CreateChecklistRelationships.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public CreateChecklistData read(JsonReader in) throws IOException {
            in.beginObject();
            CreateChecklistAttributes attributes = null;
            CreateChecklistRelationships relationships = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                // Skipping null here means the nested adapters never see a JSON null token.
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (_name) {
                    case "attributes":
                        attributes = attributesAdapter.read(in);
                        continue;
                    case "relationships":
                        relationships = relationshipsAdapter.read(in);
                        continue;
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new AutoValue_CreateChecklistData(attributes, relationships);
        }

        @Override
        public void write(JsonWriter out, CreateChecklistData object) throws IOException {
            out.beginObject();
            // With attributes null, the output is just {"relationships":{...}}.
            if(object.attributes() != null) {
                out.name("attributes");
                attributesAdapter.write(out, object.attributes());
            }
            // No null check here: a null relationships value is passed to the nested adapter as
            // is.
            out.name("relationships");
            relationshipsAdapter.write(out, object.relationships());
            out.endObject();
        }
    }

}
