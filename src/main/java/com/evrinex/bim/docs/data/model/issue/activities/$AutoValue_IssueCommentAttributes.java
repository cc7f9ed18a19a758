/*
 * Reads and writes issue comment attributes as a JSON object with Gson's streaming API. The
 * constructor forwards six strings to the parent in order. The nested adapter fetches six String
 * delegates once. Write always emits created_at, created_by, body and issue_id and adds synced_at
 * and updated_at only when non-null. Read fills locals from matching keys and builds an
 * AutoValue_IssueCommentAttributes.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

abstract class $AutoValue_IssueCommentAttributes extends $$AutoValue_IssueCommentAttributes {

    /**
     * The order is createdAt, syncedAt, updatedAt, createdBy, which differs from the attachment
     * attributes constructor. All six parameters are strings, so a positional mix-up compiles
     * unnoticed.
     */
    $AutoValue_IssueCommentAttributes(String createdAt,
            String syncedAt,
            String updatedAt,
            String createdBy,
            String body,
            String issueId) {
        super(createdAt, syncedAt, updatedAt, createdBy, body, issueId);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<IssueCommentAttributes> {
        private final TypeAdapter<String> createdAtAdapter;
        private final TypeAdapter<String> syncedAtAdapter;
        private final TypeAdapter<String> updatedAtAdapter;
        private final TypeAdapter<String> createdByAdapter;
        private final TypeAdapter<String> bodyAdapter;
        private final TypeAdapter<String> issueIdAdapter;

        public GsonTypeAdapter(Gson gson) {
            createdAtAdapter = gson.getAdapter(String.class);
            syncedAtAdapter = gson.getAdapter(String.class);
            updatedAtAdapter = gson.getAdapter(String.class);
            createdByAdapter = gson.getAdapter(String.class);
            bodyAdapter = gson.getAdapter(String.class);
            issueIdAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, IssueCommentAttributes object)
                throws IOException {
            jsonWriter.beginObject();
            // The four always-written keys appear even when their value is null, and the String
            // delegate decides how that null is written.
            jsonWriter.name("created_at");
            createdAtAdapter.write(jsonWriter, object.createdAt());
            // Example: syncedAt null and updatedAt "u" produce an object with updated_at but no
            // synced_at key.
            if (object.syncedAt() != null) {
                jsonWriter.name("synced_at");
                syncedAtAdapter.write(jsonWriter, object.syncedAt());
            }
            if (object.updatedAt() != null) {
                jsonWriter.name("updated_at");
                updatedAtAdapter.write(jsonWriter, object.updatedAt());
            }
            jsonWriter.name("created_by");
            createdByAdapter.write(jsonWriter, object.createdBy());
            jsonWriter.name("body");
            bodyAdapter.write(jsonWriter, object.body());
            jsonWriter.name("issue_id");
            issueIdAdapter.write(jsonWriter, object.issueId());
            jsonWriter.endObject();
        }

        @Override
        public IssueCommentAttributes read(com.google.gson.stream.JsonReader jsonReader)
                throws IOException {
            // beginObject throws unless the reader is positioned at an object start, so the caller
            // must hand in the attributes value, not its parent.
            jsonReader.beginObject();
            String createdAt = null;
            String syncedAt = null;
            String updatedAt = null;
            String createdBy = null;
            String body = null;
            String issueId = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are skipped before the switch, so a null body reads back the same as
                // a missing one.
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "created_at": {
                        createdAt = createdAtAdapter.read(jsonReader);
                        break;
                    }
                    case "synced_at": {
                        syncedAt = syncedAtAdapter.read(jsonReader);
                        break;
                    }
                    case "updated_at": {
                        updatedAt = updatedAtAdapter.read(jsonReader);
                        break;
                    }
                    case "created_by": {
                        createdBy = createdByAdapter.read(jsonReader);
                        break;
                    }
                    case "body": {
                        body = bodyAdapter.read(jsonReader);
                        break;
                    }
                    case "issue_id": {
                        issueId = issueIdAdapter.read(jsonReader);
                        break;
                    }
                    // Any other key is skipped along with its whole value, nested or not.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // A duplicate key keeps its last non-null value, and missing or null keys arrive here
            // as null.
            return new AutoValue_IssueCommentAttributes(createdAt, syncedAt, updatedAt, createdBy, body, issueId);
        }
    }

}
