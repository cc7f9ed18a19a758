/*
 * Converts RfiCommentAttributes to and from a JSON object of six string fields keyed in
 * snake_case: created_at, synced_at, updated_at, created_by, body and rfi_id. The abstract class
 * only forwards its constructor values to $$AutoValue_RfiCommentAttributes. The nested
 * GsonTypeAdapter caches one String adapter per field. read collects keys into locals and builds
 * an AutoValue_RfiCommentAttributes, and write emits the same keys in a fixed order.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_RfiCommentAttributes extends $$AutoValue_RfiCommentAttributes {
     $AutoValue_RfiCommentAttributes(
        final String createdAt,
        final String syncedAt,
        final String updatedAt,
        final String createdBy,
        final String body,
        final String rfiId) {
        super(createdAt , syncedAt , updatedAt , createdBy , body , rfiId);
    }


    public static final class GsonTypeAdapter extends TypeAdapter<RfiCommentAttributes> {

        private final TypeAdapter<String> createdAtAdapter;
        private final TypeAdapter<String> syncedAtAdapter;
        private final TypeAdapter<String> updatedAtAdapter;
        private final TypeAdapter<String> createdByAdapter;
        private final TypeAdapter<String> bodyAdapter;
        private final TypeAdapter<String> rfiIdAdapter;


        /**
         * Every delegate comes from the same String adapter lookup; the separate fields only give
         * each key its own reference.
         */
        public GsonTypeAdapter(final Gson gson) {
            this.createdAtAdapter = gson.getAdapter(String.class);
            this.syncedAtAdapter = gson.getAdapter(String.class);
            this.updatedAtAdapter = gson.getAdapter(String.class);
            this.createdByAdapter = gson.getAdapter(String.class);
            this.bodyAdapter = gson.getAdapter(String.class);
            this.rfiIdAdapter = gson.getAdapter(String.class);
        }


        @Override
        public RfiCommentAttributes read(final JsonReader reader) throws IOException {
            reader.beginObject();
            String createdAt = null;
            String syncedAt = null;
            String updatedAt = null;
            String createdBy = null;
            String body = null;
            String rfiId = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // Null values are consumed and ignored, so "synced_at": null reads exactly like a
                // missing synced_at and leaves that local null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                // Only the six exact snake_case keys are taken. A camelCase key such as createdAt
                // falls to default and is skipped, so that field stays null.
                switch (_name) {
                    case "created_at" : {
                        createdAt = createdAtAdapter.read(reader);
                        continue;
                    }
                    case "synced_at" : {
                        syncedAt = syncedAtAdapter.read(reader);
                        continue;
                    }
                    case "updated_at" : {
                        updatedAt = updatedAtAdapter.read(reader);
                        continue;
                    }
                    case "created_by" : {
                        createdBy = createdByAdapter.read(reader);
                        continue;
                    }
                    case "body" : {
                        body = bodyAdapter.read(reader);
                        continue;
                    }
                    case "rfi_id" : {
                        rfiId = rfiIdAdapter.read(reader);
                        continue;
                    }
                    default : {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            return new AutoValue_RfiCommentAttributes(
                createdAt,
                syncedAt,
                updatedAt,
                createdBy,
                body,
                rfiId
            );
        }


        @Override
        public void write(final JsonWriter writer, final RfiCommentAttributes object) throws IOException {
            writer.beginObject();

            // created_at, created_by, body and rfi_id are always named. synced_at and updated_at
            // are written only when non-null, so a record never synced carries no synced_at key.
            writer.name("created_at");
            createdAtAdapter.write(writer, object.createdAt());

            if (object.syncedAt() != null) {
                writer.name("synced_at");
                syncedAtAdapter.write(writer, object.syncedAt());
            }

            if (object.updatedAt() != null) {
                writer.name("updated_at");
                updatedAtAdapter.write(writer, object.updatedAt());
            }

            writer.name("created_by");
            createdByAdapter.write(writer, object.createdBy());

            writer.name("body");
            bodyAdapter.write(writer, object.body());

            // rfi_id comes last, but read matches keys by name, so the order written here does not
            // affect reading it back.
            writer.name("rfi_id");
            rfiIdAdapter.write(writer, object.rfiId());

            writer.endObject();
        }

    }

}
