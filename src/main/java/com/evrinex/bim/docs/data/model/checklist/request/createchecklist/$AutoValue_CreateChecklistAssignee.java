/*
 * Converts checklist assignees between JSON objects and value instances through a Gson
 * TypeAdapter, on top of a value base class that holds the three fields. read walks the object key
 * by key, fills local variables and builds an AutoValue_CreateChecklistAssignee once the object
 * closes. write emits the keys assigneeId, type and name in that fixed order. The nested type
 * field is handed to whatever adapter Gson resolves for CreateChecklistAssigneeType.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CreateChecklistAssignee extends $$AutoValue_CreateChecklistAssignee {

    $AutoValue_CreateChecklistAssignee(
            String assigneeId,
            CreateChecklistAssigneeType type,
            String name) {
        super(assigneeId, type, name);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CreateChecklistAssignee> {
        private final TypeAdapter<String> assigneeIdAdapter;
        private final TypeAdapter<CreateChecklistAssigneeType> typeAdapter;
        private final TypeAdapter<String> nameAdapter;

        /**
         * The field adapters are looked up once here and reused by every read and write, instead
         * of being resolved again for each object.
         */
        public GsonTypeAdapter(Gson gson) {
            this.assigneeIdAdapter = gson.getAdapter(String.class);
            this.typeAdapter = gson.getAdapter(CreateChecklistAssigneeType.class);
            this.nameAdapter = gson.getAdapter(String.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public CreateChecklistAssignee read(JsonReader in) throws IOException {
            in.beginObject();
            String assigneeId = null;
            CreateChecklistAssigneeType type = null;
            String name = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null is consumed and ignored, so that field keeps its null default, which
                // is the same result as a missing key.
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (_name) {
                    case "assigneeId":
                        assigneeId = assigneeIdAdapter.read(in);
                        continue;
                    case "type":
                        type = typeAdapter.read(in);
                        continue;
                    case "name":
                        name = nameAdapter.read(in);
                        continue;
                    // Unknown keys are skipped whole, nested objects included. A repeated known
                    // key overwrites the earlier value, so the last one wins.
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new AutoValue_CreateChecklistAssignee(assigneeId, type, name);
        }

        @Override
        public void write(JsonWriter out, CreateChecklistAssignee object) throws IOException {
            // Every key is written even when its value is null. With Gson's default writer
            // settings a null value and its name are dropped; otherwise an explicit null is
            // emitted.
            out.beginObject();
            out.name("assigneeId");
            assigneeIdAdapter.write(out, object.assigneeId());
            out.name("type");
            typeAdapter.write(out, object.type());
            out.name("name");
            nameAdapter.write(out, object.name());
            out.endObject();
        }
    }

}
