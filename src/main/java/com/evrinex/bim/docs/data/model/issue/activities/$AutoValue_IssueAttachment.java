/*
 * Reads and writes an issue attachment as a JSON object through Gson's streaming API. The nested
 * adapter looks up one delegate per field once, in its constructor, and reuses it for every
 * object. Write emits the fields, and read rebuilds an AutoValue_IssueAttachment from whatever
 * keys are present. The outer constructor only forwards its arguments to the parent. Optional
 * string fields are left out when null and come back as null when absent, so they keep their
 * values across a write followed by a read.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

abstract class $AutoValue_IssueAttachment extends $$AutoValue_IssueAttachment {

    $AutoValue_IssueAttachment(String issueTypeRaw, String containerId,
            String id,
            IssueAttachmentAttributes attrs,
            String tmpLocalId) {
        super(issueTypeRaw, containerId, id, attrs, tmpLocalId);
    }

    /**
     * JSON names differ from field names: attrs travels as "attributes" and tmpLocalId as
     * "extra_tmp_local_id". If a key is renamed on only one side, read skips the values stored
     * under the old name.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<IssueAttachment> {
        private final TypeAdapter<String> issueTypeRawAdapter;
        private final TypeAdapter<String> containerIdAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<IssueAttachmentAttributes> attrsAdapter;
        private final TypeAdapter<String> tmpLocalIdAdapter;

        public GsonTypeAdapter(Gson gson) {
            issueTypeRawAdapter = gson.getAdapter(String.class);
            containerIdAdapter = gson.getAdapter(String.class);
            idAdapter = gson.getAdapter(String.class);
            attrsAdapter = gson.getAdapter(IssueAttachmentAttributes.class);
            tmpLocalIdAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, IssueAttachment object)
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
            // id and attributes are written unconditionally, even when null, while the three other
            // fields are omitted when null.
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("attributes");
            attrsAdapter.write(jsonWriter, object.attrs());
            if (object.tmpLocalId() != null) {
                jsonWriter.name("extra_tmp_local_id");
                tmpLocalIdAdapter.write(jsonWriter, object.tmpLocalId());
            }
            jsonWriter.endObject();
        }

        @Override
        public IssueAttachment read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String issueTypeRaw = null;
            String containerId = null;
            String id = null;
            IssueAttachmentAttributes attrs = null;
            String tmpLocalId = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and skipped, which leaves that local at null, exactly as
                // if the key were missing.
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
                    case "attributes": {
                        attrs = attrsAdapter.read(jsonReader);
                        break;
                    }
                    case "extra_tmp_local_id": {
                        tmpLocalId = tmpLocalIdAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped along with their whole value, nested objects
                    // included. A repeated key overwrites the earlier value unless the repeat is
                    // null.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Example: {"id":"a1","attributes":{...},"extra_tmp_local_id":null,"x":3} yields id
            // "a1" and the parsed attributes, with issueTypeRaw, containerId and tmpLocalId all
            // null.
            return new AutoValue_IssueAttachment(issueTypeRaw, containerId, id, attrs, tmpLocalId);
        }
    }

}
