/*
 * Holds the concrete IssueChangeSetAttributes class and its Gson adapter. The adapter maps the
 * JSON keys event, created_at, synced_at and created_by to string fields and the changes object to
 * IssueChanges. The constructor forwards its five values to $AutoValue_IssueChangeSetAttributes.
 * The JSON key event fills the eventRaw field, so the event string is stored as read.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_IssueChangeSetAttributes extends $AutoValue_IssueChangeSetAttributes {
     AutoValue_IssueChangeSetAttributes(
        final String eventRaw,
        final String createdAt,
        final String syncedAt,
        final String createdBy,
        final IssueChanges changes) {
        super(eventRaw , createdAt , syncedAt , createdBy , changes);
    }


    public static final class GsonTypeAdapter extends TypeAdapter<IssueChangeSetAttributes> {

        private final TypeAdapter<String> eventRawAdapter;
        private final TypeAdapter<String> createdAtAdapter;
        private final TypeAdapter<String> syncedAtAdapter;
        private final TypeAdapter<String> createdByAdapter;
        private final TypeAdapter<IssueChanges> changesAdapter;


        /**
         * changesAdapter comes from the passed Gson, so the changes object is parsed by whatever
         * adapter that Gson provides for IssueChanges.
         */
        public GsonTypeAdapter(final Gson gson) {
            this.eventRawAdapter = gson.getAdapter(String.class);
            this.createdAtAdapter = gson.getAdapter(String.class);
            this.syncedAtAdapter = gson.getAdapter(String.class);
            this.createdByAdapter = gson.getAdapter(String.class);
            this.changesAdapter = gson.getAdapter(IssueChanges.class);
        }


        @Override
        public IssueChangeSetAttributes read(final JsonReader reader) throws IOException {
            reader.beginObject();
            String eventRaw = null;
            String createdAt = null;
            String syncedAt = null;
            String createdBy = null;
            IssueChanges changes = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A null value is skipped and the field stays null as if the key were missing; for
                // example, "changes": null gives changes == null without calling changesAdapter.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                // Keys are matched exactly, so a camelCase key such as createdAt does not match
                // and is skipped by default.
                switch (_name) {
                    case "event" : {
                        eventRaw = eventRawAdapter.read(reader);
                        continue;
                    }
                    case "created_at" : {
                        createdAt = createdAtAdapter.read(reader);
                        continue;
                    }
                    case "synced_at" : {
                        syncedAt = syncedAtAdapter.read(reader);
                        continue;
                    }
                    case "created_by" : {
                        createdBy = createdByAdapter.read(reader);
                        continue;
                    }
                    case "changes" : {
                        changes = changesAdapter.read(reader);
                        continue;
                    }
                    default : {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            return new AutoValue_IssueChangeSetAttributes(
                eventRaw,
                createdAt,
                syncedAt,
                createdBy,
                changes
            );
        }


        @Override
        public void write(final JsonWriter writer, final IssueChangeSetAttributes object) throws IOException {
            // Unlike read, write names all five keys every time, in the order event, created_at,
            // synced_at, created_by, changes. read matches by name, so this order does not matter
            // when reading back.
            writer.beginObject();

            writer.name("event");
            eventRawAdapter.write(writer, object.eventRaw());

            writer.name("created_at");
            createdAtAdapter.write(writer, object.createdAt());

            writer.name("synced_at");
            syncedAtAdapter.write(writer, object.syncedAt());

            writer.name("created_by");
            createdByAdapter.write(writer, object.createdBy());

            writer.name("changes");
            // changes is handed to the same IssueChanges adapter that read uses, so that adapter
            // writes its nested shape.
            changesAdapter.write(writer, object.changes());

            writer.endObject();
        }

    }

}
