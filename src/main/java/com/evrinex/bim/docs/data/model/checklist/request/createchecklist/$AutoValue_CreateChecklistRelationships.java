/*
 * Converts the relationships block of a create-checklist request to and from JSON through a Gson
 * TypeAdapter. The block holds two DataTypeIdContainer references, container and createdFrom. Both
 * keys share one value type, so two adapters of the same kind are fetched, one per field. read
 * fills whichever keys are present and non-null and builds an
 * AutoValue_CreateChecklistRelationships. write emits both keys in fixed order without null
 * checks.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import com.evrinex.bim.docs.data.model.base.DataTypeIdContainer;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CreateChecklistRelationships extends $$AutoValue_CreateChecklistRelationships {

    $AutoValue_CreateChecklistRelationships(
            DataTypeIdContainer container,
            DataTypeIdContainer createdFrom) {
        super(container, createdFrom);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CreateChecklistRelationships> {
        private final TypeAdapter<DataTypeIdContainer> containerAdapter;
        private final TypeAdapter<DataTypeIdContainer> createdFromAdapter;

        /**
         * Both getAdapter calls ask for the same type. Gson caches adapters per type, so both
         * fields normally share one instance.
         */
        public GsonTypeAdapter(Gson gson) {
            this.containerAdapter = gson.getAdapter(DataTypeIdContainer.class);
            this.createdFromAdapter = gson.getAdapter(DataTypeIdContainer.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public CreateChecklistRelationships read(JsonReader in) throws IOException {
            in.beginObject();
            DataTypeIdContainer container = null;
            DataTypeIdContainer createdFrom = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                // Field names are matched case-sensitively, so "CreatedFrom" would fall to the
                // default branch and createdFrom would stay null.
                switch (_name) {
                    case "container":
                        container = containerAdapter.read(in);
                        continue;
                    case "createdFrom":
                        createdFrom = createdFromAdapter.read(in);
                        continue;
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new AutoValue_CreateChecklistRelationships(container, createdFrom);
        }

        @Override
        public void write(JsonWriter out, CreateChecklistRelationships object) throws IOException {
            // Unlike the attributes writer, nothing here is skipped when a reference is null.
            out.beginObject();
            out.name("container");
            containerAdapter.write(out, object.container());
            out.name("createdFrom");
            createdFromAdapter.write(out, object.createdFrom());
            out.endObject();
        }
    }

}
