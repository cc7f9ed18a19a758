/*
 * Maps the attributes of an issue attachment to and from a JSON object with Gson's streaming API.
 * The constructor forwards its seventeen arguments, in order, to the parent. The nested adapter
 * takes one delegate per field from the Gson instance up front. Write emits a fixed set of keys
 * plus any non-null optional ones, and read walks the object key by key, fills locals and builds
 * an AutoValue_IssueAttachmentAttributes from them. A key that is absent, null or unknown in the
 * input leaves the matching field null.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

abstract class $AutoValue_IssueAttachmentAttributes extends $$AutoValue_IssueAttachmentAttributes {

    /**
     * The parameter order is createdAt, syncedAt, createdBy, updatedAt, which differs from the
     * comment attributes constructor. Callers passing arguments by position must follow this list,
     * because neighbouring strings share a type and a swap compiles without complaint.
     */
    $AutoValue_IssueAttachmentAttributes(String createdAt,
            String syncedAt,
            String createdBy,
            String updatedAt,
            String issueId,
            String attachmentType,
            String markupMetadata,
            String name,
            String resourceUrns,
            String url,
            String urn,
            String urnPage,
            String urnType,
            String urnVersion,
            Boolean isRemoved,
            String syncStatus,
            String deletionStatus) {
        // Arguments go up in the order they arrive. Reordering either list without the other would
        // silently swap values between same-typed fields.
        super(createdAt, syncedAt, createdBy, updatedAt, issueId, attachmentType, markupMetadata, name, resourceUrns,
                url, urn, urnPage, urnType, urnVersion, isRemoved, syncStatus, deletionStatus);
    }

    /**
     * Each field has its own delegate even though most share the String type. Write and read must
     * use identical key strings, because read recognises exactly the names that write emits.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<IssueAttachmentAttributes> {
        private final TypeAdapter<String> createdAtAdapter;
        private final TypeAdapter<String> syncedAtAdapter;
        private final TypeAdapter<String> createdByAdapter;
        private final TypeAdapter<String> updatedAtAdapter;
        private final TypeAdapter<String> issueIdAdapter;
        private final TypeAdapter<String> attachmentTypeAdapter;
        private final TypeAdapter<String> markupMetadataAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> resourceUrnsAdapter;
        private final TypeAdapter<String> urlAdapter;
        private final TypeAdapter<String> urnAdapter;
        private final TypeAdapter<String> urnPageAdapter;
        private final TypeAdapter<String> urnTypeAdapter;
        private final TypeAdapter<String> urnVersionAdapter;
        /**
         * isRemoved is boxed, so it has three states: true, false or null. Write omits the null
         * state, and read yields it when the key is absent.
         */
        private final TypeAdapter<Boolean> isRemovedAdapter;
        private final TypeAdapter<String> syncStatusAdapter;
        private final TypeAdapter<String> deletionStatusAdapter;

        /**
         * Delegates are fetched once per adapter instance, so the lookup is not repeated for every
         * object read or written.
         */
        public GsonTypeAdapter(Gson gson) {
            createdAtAdapter = gson.getAdapter(String.class);
            syncedAtAdapter = gson.getAdapter(String.class);
            createdByAdapter = gson.getAdapter(String.class);
            updatedAtAdapter = gson.getAdapter(String.class);
            issueIdAdapter = gson.getAdapter(String.class);
            attachmentTypeAdapter = gson.getAdapter(String.class);
            markupMetadataAdapter = gson.getAdapter(String.class);
            nameAdapter = gson.getAdapter(String.class);
            resourceUrnsAdapter = gson.getAdapter(String.class);
            urlAdapter = gson.getAdapter(String.class);
            urnAdapter = gson.getAdapter(String.class);
            urnPageAdapter = gson.getAdapter(String.class);
            urnTypeAdapter = gson.getAdapter(String.class);
            urnVersionAdapter = gson.getAdapter(String.class);
            isRemovedAdapter = gson.getAdapter(Boolean.class);
            syncStatusAdapter = gson.getAdapter(String.class);
            deletionStatusAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, IssueAttachmentAttributes object)
                throws IOException {
            jsonWriter.beginObject();
            // created_at, created_by, issue_id and attachment_type are always written, and for a
            // null value the delegate decides what goes out. The other thirteen fields are left
            // out entirely when null.
            jsonWriter.name("created_at");
            createdAtAdapter.write(jsonWriter, object.createdAt());
            // Example: an object with syncedAt null and updatedAt "t" writes an updated_at key but
            // no synced_at key.
            if (object.syncedAt() != null) {
                jsonWriter.name("synced_at");
                syncedAtAdapter.write(jsonWriter, object.syncedAt());
            }
            jsonWriter.name("created_by");
            createdByAdapter.write(jsonWriter, object.createdBy());
            if (object.updatedAt() != null) {
                jsonWriter.name("updated_at");
                updatedAtAdapter.write(jsonWriter, object.updatedAt());
            }
            jsonWriter.name("issue_id");
            issueIdAdapter.write(jsonWriter, object.issueId());
            jsonWriter.name("attachment_type");
            attachmentTypeAdapter.write(jsonWriter, object.attachmentType());
            if (object.markupMetadata() != null) {
                jsonWriter.name("markup_metadata");
                markupMetadataAdapter.write(jsonWriter, object.markupMetadata());
            }
            if (object.name() != null) {
                jsonWriter.name("name");
                nameAdapter.write(jsonWriter, object.name());
            }
            if (object.resourceUrns() != null) {
                jsonWriter.name("resource_urns");
                resourceUrnsAdapter.write(jsonWriter, object.resourceUrns());
            }
            if (object.url() != null) {
                jsonWriter.name("url");
                urlAdapter.write(jsonWriter, object.url());
            }
            if (object.urn() != null) {
                jsonWriter.name("urn");
                urnAdapter.write(jsonWriter, object.urn());
            }
            if (object.urnPage() != null) {
                jsonWriter.name("urn_page");
                urnPageAdapter.write(jsonWriter, object.urnPage());
            }
            if (object.urnType() != null) {
                jsonWriter.name("urn_type");
                urnTypeAdapter.write(jsonWriter, object.urnType());
            }
            if (object.urnVersion() != null) {
                jsonWriter.name("urn_version");
                urnVersionAdapter.write(jsonWriter, object.urnVersion());
            }
            if (object.isRemoved() != null) {
                // The removal flag travels under "extra_is_removed", and read looks for that same
                // name.
                jsonWriter.name("extra_is_removed");
                isRemovedAdapter.write(jsonWriter, object.isRemoved());
            }
            if (object.syncStatus() != null) {
                // These two keys are camel case, unlike the snake case names above, and read must
                // keep the exact spelling.
                jsonWriter.name("syncStatus");
                syncStatusAdapter.write(jsonWriter, object.syncStatus());
            }
            if (object.deletionStatus() != null) {
                jsonWriter.name("deletionStatus");
                deletionStatusAdapter.write(jsonWriter, object.deletionStatus());
            }
            jsonWriter.endObject();
        }

        @Override
        public IssueAttachmentAttributes read(com.google.gson.stream.JsonReader jsonReader)
                throws IOException {
            // beginObject throws unless the next token opens an object, so the reader must be
            // positioned at the attributes value.
            jsonReader.beginObject();
            // Every local starts null, so any field whose key never appears reaches the
            // constructor as null.
            String createdAt = null;
            String syncedAt = null;
            String createdBy = null;
            String updatedAt = null;
            String issueId = null;
            String attachmentType = null;
            String markupMetadata = null;
            String name = null;
            String resourceUrns = null;
            String url = null;
            String urn = null;
            String urnPage = null;
            String urnType = null;
            String urnVersion = null;
            Boolean isRemoved = null;
            String syncStatus = null;
            String deletionStatus = null;
            while (jsonReader.hasNext()) {
                // The name is read first and the value peeked next, so a null value is dropped
                // before the switch, whatever the key.
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                // Keys are matched by exact, case-sensitive string equality, so "Created_At" would
                // fall through to default.
                switch (_name) {
                    case "created_at": {
                        createdAt = createdAtAdapter.read(jsonReader);
                        break;
                    }
                    case "synced_at": {
                        syncedAt = syncedAtAdapter.read(jsonReader);
                        break;
                    }
                    case "created_by": {
                        createdBy = createdByAdapter.read(jsonReader);
                        break;
                    }
                    case "updated_at": {
                        updatedAt = updatedAtAdapter.read(jsonReader);
                        break;
                    }
                    case "issue_id": {
                        issueId = issueIdAdapter.read(jsonReader);
                        break;
                    }
                    case "attachment_type": {
                        attachmentType = attachmentTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "markup_metadata": {
                        markupMetadata = markupMetadataAdapter.read(jsonReader);
                        break;
                    }
                    case "name": {
                        name = nameAdapter.read(jsonReader);
                        break;
                    }
                    case "resource_urns": {
                        resourceUrns = resourceUrnsAdapter.read(jsonReader);
                        break;
                    }
                    case "url": {
                        url = urlAdapter.read(jsonReader);
                        break;
                    }
                    case "urn": {
                        urn = urnAdapter.read(jsonReader);
                        break;
                    }
                    case "urn_page": {
                        urnPage = urnPageAdapter.read(jsonReader);
                        break;
                    }
                    case "urn_type": {
                        urnType = urnTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "urn_version": {
                        urnVersion = urnVersionAdapter.read(jsonReader);
                        break;
                    }
                    // Example: "extra_is_removed": false sets isRemoved to FALSE.
                    // "extra_is_removed": null is dropped earlier and leaves isRemoved null.
                    case "extra_is_removed": {
                        isRemoved = isRemovedAdapter.read(jsonReader);
                        break;
                    }
                    case "syncStatus": {
                        syncStatus = syncStatusAdapter.read(jsonReader);
                        break;
                    }
                    case "deletionStatus": {
                        deletionStatus = deletionStatusAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys, including ones holding nested objects or arrays, are skipped
                    // whole, so the loop resumes at the next key.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject consumes the closing brace and leaves the reader just past this object for
            // the caller.
            jsonReader.endObject();
            // A field repeated in the input keeps its last non-null value, because each case
            // overwrites its local.
            return new AutoValue_IssueAttachmentAttributes(createdAt, syncedAt, createdBy, updatedAt, issueId,
                    attachmentType, markupMetadata, name, resourceUrns, url, urn, urnPage, urnType, urnVersion,
                    isRemoved, syncStatus, deletionStatus);
        }
    }

}
