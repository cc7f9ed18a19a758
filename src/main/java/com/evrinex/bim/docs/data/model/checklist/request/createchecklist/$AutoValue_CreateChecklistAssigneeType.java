/*
 * Reads and writes the assignee type, a wrapper around one Integer id, as a JSON object of the
 * form {"id": 3} through a Gson TypeAdapter. read leaves id null when the key is missing, is null,
 * or only unknown keys appear. write always emits the id key.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CreateChecklistAssigneeType extends $$AutoValue_CreateChecklistAssigneeType {

    $AutoValue_CreateChecklistAssigneeType(
            Integer id) {
        super(id);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CreateChecklistAssigneeType> {
        private final TypeAdapter<Integer> idAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Integer.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public CreateChecklistAssigneeType read(JsonReader in) throws IOException {
            in.beginObject();
            Integer id = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                // Skipping a JSON null keeps id null instead of asking the Integer adapter to
                // parse it.
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (_name) {
                    case "id":
                        id = idAdapter.read(in);
                        continue;
                    // Any other key is skipped, so {"id":3,"name":"x"} still ends with id 3.
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new AutoValue_CreateChecklistAssigneeType(id);
        }

        @Override
        public void write(JsonWriter out, CreateChecklistAssigneeType object) throws IOException {
            out.beginObject();
            out.name("id");
            idAdapter.write(out, object.id());
            out.endObject();
        }
    }

}
