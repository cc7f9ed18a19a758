/*
 * Reads and writes an issue comment as a JSON object with Gson's streaming API. The nested adapter
 * gets one delegate per field from the Gson instance in its constructor. Write emits id and
 * attributes every time and the other three fields only when non-null. Read fills locals from the
 * keys it finds and builds an AutoValue_IssueComment. The outer constructor only forwards its five
 * arguments.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

abstract class $AutoValue_IssueComment extends $$AutoValue_IssueComment {

    $AutoValue_IssueComment(String issueTypeRaw, String containerId,
            String id,
            String syncStatus,
            IssueCommentAttributes attrs) {
        super(issueTypeRaw, containerId, id, syncStatus, attrs);
    }

    /**
     * syncStatus travels under "extra_sync_status" and attrs under "attributes". Write and read
     * must keep these names in step, or read will skip what write produced.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<IssueComment> {
        private final TypeAdapter<String> issueTypeRawAdapter;
        private final TypeAdapter<String> containerIdAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> syncStatusAdapter;
        private final TypeAdapter<IssueCommentAttributes> attrsAdapter;

        public GsonTypeAdapter(Gson gson) {
            issueTypeRawAdapter = gson.getAdapter(String.class);
            containerIdAdapter = gson.getAdapter(String.class);
            idAdapter = gson.getAdapter(String.class);
            syncStatusAdapter = gson.getAdapter(String.class);
            attrsAdapter = gson.getAdapter(IssueCommentAttributes.class);
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, IssueComment object)
                throws IOException {
            jsonWriter.beginObject();
            if (object.issueTypeRaw() != null) {
                jsonWriter.name("issueTypeRaw");
                issueTypeRawAdapter.write(jsonWriter, object.issueTypeRaw());
            }
            if (object.containerId() != null) {
                jsonWriter.name("containerId");
                containerIdAdapter.write(jsonWriter, object.containerId());
            }
            // id is written even when null, so the output always has an "id" key, and the same
            // holds for "attributes".
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            // A null syncStatus is left out rather than written as null. Read then sees no key and
            // still gets null, so the value survives the round trip.
            if (object.syncStatus() != null) {
                jsonWriter.name("extra_sync_status");
                syncStatusAdapter.write(jsonWriter, object.syncStatus());
            }
            jsonWriter.name("attributes");
            attrsAdapter.write(jsonWriter, object.attrs());
            jsonWriter.endObject();
        }

        @Override
        public IssueComment read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String issueTypeRaw = null;
            String containerId = null;
            String id = null;
            String syncStatus = null;
            IssueCommentAttributes attrs = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null for any key, known or not, is skipped here and leaves the matching
                // local at its starting null.
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "issueTypeRaw": {
                        issueTypeRaw = issueTypeRawAdapter.read(jsonReader);
                        break;
                    }
                    case "containerId": {
                        containerId = containerIdAdapter.read(jsonReader);
                        break;
                    }
                    case "id": {
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    case "extra_sync_status": {
                        syncStatus = syncStatusAdapter.read(jsonReader);
                        break;
                    }
                    case "attributes": {
                        attrs = attrsAdapter.read(jsonReader);
                        break;
                    }
                    // Unrecognised keys are skipped with their whole value, so extra fields do not
                    // stop parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Example: {"id":"c7","extra_sync_status":"x","attributes":{...}} gives id "c7",
            // syncStatus "x" and the parsed attributes, with issueTypeRaw and containerId null.
            return new AutoValue_IssueComment(issueTypeRaw, containerId, id, syncStatus, attrs);
        }
    }

}
