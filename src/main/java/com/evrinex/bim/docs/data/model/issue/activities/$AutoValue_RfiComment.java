/*
 * Converts RfiComment values to and from JSON objects with Gson. The abstract class only passes
 * its five values up to $$AutoValue_RfiComment. Its nested GsonTypeAdapter looks up one delegate
 * adapter per field when built. read walks an object's keys into local variables and builds an
 * AutoValue_RfiComment, and write emits the fields back under the same keys. The JSON key
 * extra_sync_status carries syncStatus, and attributes carries the nested RfiCommentAttributes,
 * which is handled by whatever adapter the Gson instance has for that type.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_RfiComment extends $$AutoValue_RfiComment {
     $AutoValue_RfiComment(
        final String issueTypeRaw,
        final String containerId,
        final String id,
        final String syncStatus,
        final RfiCommentAttributes attrs) {
        super(issueTypeRaw , containerId , id , syncStatus, attrs);
    }


    public static final class GsonTypeAdapter extends TypeAdapter<RfiComment> {

        private final TypeAdapter<String> issueTypeRawAdapter;
        private final TypeAdapter<String> containerIdAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> syncStatusAdapter;
        private final TypeAdapter<RfiCommentAttributes> attrsAdapter;


        /**
         * The four String delegates all come from the same gson.getAdapter(String.class) lookup.
         * attrsAdapter depends on what this Gson provides for RfiCommentAttributes, so build the
         * adapter from the Gson that knows that type.
         */
        public GsonTypeAdapter(final Gson gson) {
            this.issueTypeRawAdapter = gson.getAdapter(String.class);
            this.containerIdAdapter = gson.getAdapter(String.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.syncStatusAdapter = gson.getAdapter(String.class);
            this.attrsAdapter = gson.getAdapter(RfiCommentAttributes.class);
        }


        @Override
        public RfiComment read(final JsonReader reader) throws IOException {
            reader.beginObject();
            String issueTypeRaw = null;
            String containerId = null;
            String id = null;
            String syncStatus = null;
            RfiCommentAttributes attrs = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A key whose value is JSON null is consumed and skipped, which leaves its field
                // null exactly as if the key were absent.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                // Every local starts null, so a missing key yields null, and a repeated key keeps
                // its last value. Any other key, such as "type", falls to default and is skipped
                // whole, nested objects included.
                switch (_name) {
                    case "issueTypeRaw" : {
                        issueTypeRaw = issueTypeRawAdapter.read(reader);
                        continue;
                    }
                    case "containerId" : {
                        containerId = containerIdAdapter.read(reader);
                        continue;
                    }
                    case "id" : {
                        id = idAdapter.read(reader);
                        continue;
                    }
                    case "extra_sync_status" : {
                        syncStatus = syncStatusAdapter.read(reader);
                        continue;
                    }
                    case "attributes" : {
                        attrs = attrsAdapter.read(reader);
                        continue;
                    }
                    default : {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            return new AutoValue_RfiComment(
                issueTypeRaw,
                containerId,
                id,
                syncStatus,
                attrs
            );
        }


        @Override
        public void write(final JsonWriter writer, final RfiComment object) throws IOException {
            writer.beginObject();

            // issueTypeRaw, containerId and syncStatus are omitted when null, while id and
            // attributes are always named. A comment with only id and attrs set therefore writes
            // just those two keys, and read turns the omitted keys back into null.
            if (object.issueTypeRaw() != null) {
                writer.name("issueTypeRaw");
                issueTypeRawAdapter.write(writer, object.issueTypeRaw());
            }

            if (object.containerId() != null) {
                writer.name("containerId");
                containerIdAdapter.write(writer, object.containerId());
            }

            writer.name("id");
            idAdapter.write(writer, object.id());

            if (object.syncStatus() != null) {
                writer.name("extra_sync_status");
                syncStatusAdapter.write(writer, object.syncStatus());
            }

            writer.name("attributes");
            attrsAdapter.write(writer, object.attrs());

            writer.endObject();
        }

    }

}
