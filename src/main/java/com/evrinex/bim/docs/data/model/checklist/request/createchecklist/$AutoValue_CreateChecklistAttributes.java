/*
 * Maps the attributes block of a create-checklist request to and from JSON with a Gson
 * TypeAdapter. The block holds title, scheduled date, location and uuid as strings, plus lists of
 * assignees and of offline section data. read gathers each recognised key into a local and builds
 * an AutoValue_CreateChecklistAttributes once the object closes. write emits only the non-null
 * fields, so absent values never reach the output, even when the writer serializes nulls. The list
 * adapters pass each element to the adapters Gson resolves for CreateChecklistAssignee and
 * OfflineChecklistSectionData.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CreateChecklistAttributes extends $$AutoValue_CreateChecklistAttributes {

    $AutoValue_CreateChecklistAttributes(
            String title,
            String scheduledDate,
            java.util.List<CreateChecklistAssignee> assignees,
            String location,
            String uuid,
            java.util.List<OfflineChecklistSectionData> sections) {
        super(title, scheduledDate, assignees, location, uuid, sections);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CreateChecklistAttributes> {
        private final TypeAdapter<String> titleAdapter;
        private final TypeAdapter<String> scheduledDateAdapter;
        private final TypeAdapter<java.util.List<CreateChecklistAssignee>> assigneesAdapter;
        private final TypeAdapter<String> locationAdapter;
        private final TypeAdapter<String> uuidAdapter;
        private final TypeAdapter<java.util.List<OfflineChecklistSectionData>> sectionsAdapter;

        /**
         * The anonymous TypeToken subclasses carry the full generic list types, which a plain
         * List.class literal cannot. Gson therefore picks the proper element adapters rather than
         * reading items as untyped maps.
         */
        public GsonTypeAdapter(Gson gson) {
            this.titleAdapter = gson.getAdapter(String.class);
            this.scheduledDateAdapter = gson.getAdapter(String.class);
            this.assigneesAdapter = gson.getAdapter(new TypeToken<java.util.List<CreateChecklistAssignee>>() {
            });
            this.locationAdapter = gson.getAdapter(String.class);
            this.uuidAdapter = gson.getAdapter(String.class);
            this.sectionsAdapter = gson.getAdapter(new TypeToken<java.util.List<OfflineChecklistSectionData>>() {
            });
        }

        @SuppressWarnings("unchecked")
        @Override
        public CreateChecklistAttributes read(JsonReader in) throws IOException {
            in.beginObject();
            String title = null;
            String scheduledDate = null;
            java.util.List<CreateChecklistAssignee> assignees = null;
            String location = null;
            String uuid = null;
            java.util.List<OfflineChecklistSectionData> sections = null;
            // Keys may arrive in any order. Each recognised key overwrites its local, so with a
            // duplicated "title" the last value wins.
            while (in.hasNext()) {
                String _name = in.nextName();
                // A null value is consumed here, so "location": null leaves location null and the
                // object is built without it.
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (_name) {
                    case "title":
                        title = titleAdapter.read(in);
                        continue;
                    case "scheduledDate":
                        scheduledDate = scheduledDateAdapter.read(in);
                        continue;
                    case "assignees":
                        assignees = assigneesAdapter.read(in);
                        continue;
                    case "location":
                        location = locationAdapter.read(in);
                        continue;
                    case "uuid":
                        uuid = uuidAdapter.read(in);
                        continue;
                    case "sections":
                        sections = sectionsAdapter.read(in);
                        continue;
                    // Unrecognised keys, including whole nested objects or arrays, are skipped so
                    // parsing carries on with the next key.
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new AutoValue_CreateChecklistAttributes(title, scheduledDate, assignees, location, uuid, sections);
        }

        @Override
        public void write(JsonWriter out, CreateChecklistAttributes object) throws IOException {
            // Each field is guarded separately, so an instance with only title and uuid set
            // produces {"title":...,"uuid":...} and nothing else. Key order follows these checks,
            // not the order in which the keys were read.
            out.beginObject();
            if(object.title() != null) {
                out.name("title");
                titleAdapter.write(out, object.title());
            }
            if(object.scheduledDate() != null) {
                out.name("scheduledDate");
                scheduledDateAdapter.write(out, object.scheduledDate());
            }
            // An empty list is still non-null and is written as [].
            if(object.assignees() != null) {
                out.name("assignees");
                assigneesAdapter.write(out, object.assignees());
            }
            if(object.location() != null) {
                out.name("location");
                locationAdapter.write(out, object.location());
            }
            if(object.uuid() != null) {
                out.name("uuid");
                uuidAdapter.write(out, object.uuid());
            }
            if(object.sections() != null) {
                out.name("sections");
                sectionsAdapter.write(out, object.sections());
            }
            out.endObject();
        }
    }

}
