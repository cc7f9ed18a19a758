/*
 * Converts MarkupAttributes to and from JSON using Gson's streaming API. GsonTypeAdapter looks up
 * one delegate TypeAdapter per attribute when it is built. read walks the object's keys, sends
 * each to its delegate through a switch, and builds an AutoValue_MarkupAttributes from the
 * collected values; write emits the same keys back. Key names mix snake_case (created_at,
 * permitted_statuses) with camelCase (createdByName, deletionStatus). read and write spell each
 * key identically, so every key written here is recognised by read. The outer class only forwards
 * its constructor arguments up the class chain.
 */
package com.evrinex.bim.docs.data.model.markup;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_MarkupAttributes extends $$AutoValue_MarkupAttributes {

    /**
     * The delegates are resolved once and reused for every read and write. This means the adapters
     * registered on the Gson instance for ResourceUrns, MarkupTags and JsonElementStringWrapper
     * decide how those nested values are parsed and written.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<MarkupAttributes> {

        private final TypeAdapter<String> createdAtAdapter;
        private final TypeAdapter<String> syncedAtAdapter;
        private final TypeAdapter<String> updatedAtAdapter;
        private final TypeAdapter<String> createdByAdapter;
        private final TypeAdapter<String> createdByNameAdapter;
        private final TypeAdapter<String> descriptionAdapter;
        private final TypeAdapter<String> targetUrnAdapter;
        private final TypeAdapter<String> targetUrnPageAdapter;
        private final TypeAdapter<String> collectionUrnAdapter;
        private final TypeAdapter<ResourceUrns> resourceUrnsAdapter;
        private final TypeAdapter<Integer> startingVersionAdapter;
        private final TypeAdapter<Integer> closeVersionAdapter;
        private final TypeAdapter<String> closedAtAdapter;
        private final TypeAdapter<String> closedByAdapter;
        private final TypeAdapter<JsonElementStringWrapper> markupMetadataAdapter;
        private final TypeAdapter<String> sheetGuidAdapter;
        private final TypeAdapter<String> sheetNameAdapter;
        private final TypeAdapter<MarkupTags> tagsAdapter;
        private final TypeAdapter<Boolean> closableAdapter;
        private final TypeAdapter<String> statusAdapter;
        /**
         * This field needs the generic type List<String>, which a Class literal cannot express, so
         * the constructor obtains it through a TypeToken.
         */
        private final TypeAdapter<List<String>> permittedStatusesAdapter;
        private final TypeAdapter<String> deletionStatusAdapter;

        /**
         * Each getAdapter call asks the given Gson for the adapter of that field's declared type.
         * The String fields each get their own reference even though Gson may return the same
         * adapter for all of them.
         */
        public GsonTypeAdapter(Gson gson) {
            this.createdAtAdapter = gson.getAdapter(String.class);
            this.syncedAtAdapter = gson.getAdapter(String.class);
            this.updatedAtAdapter = gson.getAdapter(String.class);
            this.createdByAdapter = gson.getAdapter(String.class);
            this.createdByNameAdapter = gson.getAdapter(String.class);
            this.descriptionAdapter = gson.getAdapter(String.class);
            this.targetUrnAdapter = gson.getAdapter(String.class);
            this.targetUrnPageAdapter = gson.getAdapter(String.class);
            this.collectionUrnAdapter = gson.getAdapter(String.class);
            this.resourceUrnsAdapter = gson.getAdapter(ResourceUrns.class);
            this.startingVersionAdapter = gson.getAdapter(Integer.class);
            this.closeVersionAdapter = gson.getAdapter(Integer.class);
            this.closedAtAdapter = gson.getAdapter(String.class);
            this.closedByAdapter = gson.getAdapter(String.class);
            this.markupMetadataAdapter = gson.getAdapter(JsonElementStringWrapper.class);
            this.sheetGuidAdapter = gson.getAdapter(String.class);
            this.sheetNameAdapter = gson.getAdapter(String.class);
            this.tagsAdapter = gson.getAdapter(MarkupTags.class);
            this.closableAdapter = gson.getAdapter(Boolean.class);
            this.statusAdapter = gson.getAdapter(String.class);
            // The anonymous TypeToken subclass keeps the element type String at runtime, which
            // List.class alone would erase, so Gson returns an adapter for a list of strings.
            this.permittedStatusesAdapter = gson.getAdapter(new com.google.gson.reflect.TypeToken<List<String>>() {
            });
            this.deletionStatusAdapter = gson.getAdapter(String.class);
        }

        @Override
        public MarkupAttributes read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
            // beginObject throws if the next token is not the start of an object. A JSON array or
            // primitive here therefore fails with an exception instead of yielding empty
            // attributes.
            jsonReader.beginObject();
            // Every local starts as null and stays null when its key is absent. For example,
            // {"status":"open"} produces attributes with only status set and the other 21 values
            // null.
            String createdAt = null;
            String syncedAt = null;
            String updatedAt = null;
            String createdBy = null;
            String createdByName = null;
            String description = null;
            String targetUrn = null;
            String targetUrnPage = null;
            String collectionUrn = null;
            ResourceUrns resourceUrns = null;
            Integer startingVersion = null;
            Integer closeVersion = null;
            String closedAt = null;
            String closedBy = null;
            JsonElementStringWrapper markupMetadata = null;
            String sheetGuid = null;
            String sheetName = null;
            MarkupTags tags = null;
            Boolean closable = null;
            String status = null;
            List<String> permittedStatuses = null;
            String deletionStatus = null;

            // hasNext turns false at the object's closing brace, so the loop consumes exactly the
            // members of this object. For an empty object {}, all values remain null.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();

                // JSON null values are skipped before the switch, so delegates never see a null
                // token. An explicit null and a missing key both leave the field null.
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                // Keys are matched case-sensitively and exactly. A key that appears twice
                // overwrites the earlier value because each case simply reassigns its local; for
                // example, {"status":"a","status":"b"} yields status "b".
                switch (_name) {
                    case "created_at": {
                        createdAt = this.createdAtAdapter.read(jsonReader);
                        break;
                    }
                    case "synced_at": {
                        syncedAt = this.syncedAtAdapter.read(jsonReader);
                        break;
                    }
                    case "updated_at": {
                        updatedAt = this.updatedAtAdapter.read(jsonReader);
                        break;
                    }
                    case "created_by": {
                        createdBy = this.createdByAdapter.read(jsonReader);
                        break;
                    }
                    // This key is camelCase while the neighbouring created_by is snake_case. A
                    // payload spelling it created_by_name would fall to default and be skipped.
                    case "createdByName": {
                        createdByName = this.createdByNameAdapter.read(jsonReader);
                        break;
                    }
                    case "description": {
                        description = this.descriptionAdapter.read(jsonReader);
                        break;
                    }
                    case "target_urn": {
                        targetUrn = this.targetUrnAdapter.read(jsonReader);
                        break;
                    }
                    case "target_urn_page": {
                        targetUrnPage = this.targetUrnPageAdapter.read(jsonReader);
                        break;
                    }
                    case "collection_urn": {
                        collectionUrn = this.collectionUrnAdapter.read(jsonReader);
                        break;
                    }
                    // The JSON key is resource_urns, while toContentValues stores the same field
                    // under resourceUrns.
                    case "resource_urns": {
                        resourceUrns = this.resourceUrnsAdapter.read(jsonReader);
                        break;
                    }
                    case "starting_version": {
                        startingVersion = this.startingVersionAdapter.read(jsonReader);
                        break;
                    }
                    case "close_version": {
                        closeVersion = this.closeVersionAdapter.read(jsonReader);
                        break;
                    }
                    case "closed_at": {
                        closedAt = this.closedAtAdapter.read(jsonReader);
                        break;
                    }
                    case "closed_by": {
                        closedBy = this.closedByAdapter.read(jsonReader);
                        break;
                    }
                    // markup_metadata is read into a JsonElementStringWrapper by its delegate, so
                    // any JSON value shape accepted by that adapter is allowed here.
                    case "markup_metadata": {
                        markupMetadata = this.markupMetadataAdapter.read(jsonReader);
                        break;
                    }
                    case "sheet_guid": {
                        sheetGuid = this.sheetGuidAdapter.read(jsonReader);
                        break;
                    }
                    case "sheet_name": {
                        sheetName = this.sheetNameAdapter.read(jsonReader);
                        break;
                    }
                    case "tags": {
                        tags = this.tagsAdapter.read(jsonReader);
                        break;
                    }
                    case "closable": {
                        closable = this.closableAdapter.read(jsonReader);
                        break;
                    }
                    case "status": {
                        status = this.statusAdapter.read(jsonReader);
                        break;
                    }
                    // Each case ends in break, including these two without braces, so a recognised
                    // key never falls through into default.
                    case "permitted_statuses":
                        permittedStatuses = this.permittedStatusesAdapter.read(jsonReader);
                        break;
                    // The JSON key is deletionStatus, while the database column for the same field
                    // is extra_deletion_status.
                    case "deletionStatus":
                        deletionStatus = this.deletionStatusAdapter.read(jsonReader);
                        break;

                    // Unknown keys are skipped whole, including nested objects and arrays, so
                    // extra fields are tolerated. For example, {"foo":{"a":1},"status":"x"} still
                    // yields status "x".
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }

            // endObject consumes the closing brace and leaves the reader just past this object,
            // which an enclosing parser such as the MarkupEntity adapter relies on to continue
            // with its next key.
            jsonReader.endObject();
            // Arguments must follow the constructor's parameter order exactly. Most of them are
            // Strings, so swapping two of them would compile and silently store values in the
            // wrong fields.
            return new AutoValue_MarkupAttributes(createdAt, syncedAt, updatedAt, createdBy, createdByName, description, targetUrn, targetUrnPage, collectionUrn, resourceUrns, startingVersion, closeVersion, closedAt, closedBy, markupMetadata, sheetGuid, sheetName, tags, closable, status, permittedStatuses, deletionStatus);
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, MarkupAttributes object) throws IOException {
            // Keys are written with the same spellings read accepts, so output from write parses
            // back through read.
            jsonWriter.beginObject();

            // Null fields are left out entirely rather than written as JSON null. Since read
            // treats a missing key like a null, a null field is still null after a round trip.
            if (object.createdAt() != null) {
                jsonWriter.name("created_at");
                this.createdAtAdapter.write(jsonWriter, object.createdAt());
            }

            if (object.syncedAt() != null) {
                jsonWriter.name("synced_at");
                this.syncedAtAdapter.write(jsonWriter, object.syncedAt());
            }

            if (object.updatedAt() != null) {
                jsonWriter.name("updated_at");
                this.updatedAtAdapter.write(jsonWriter, object.updatedAt());
            }

            if (object.createdBy() != null) {
                jsonWriter.name("created_by");
                this.createdByAdapter.write(jsonWriter, object.createdBy());
            }

            if (object.createdByName() != null) {
                jsonWriter.name("createdByName");
                this.createdByNameAdapter.write(jsonWriter, object.createdByName());
            }

            if (object.description() != null) {
                jsonWriter.name("description");
                this.descriptionAdapter.write(jsonWriter, object.description());
            }

            if (object.targetUrn() != null) {
                jsonWriter.name("target_urn");
                this.targetUrnAdapter.write(jsonWriter, object.targetUrn());
            }

            if (object.targetUrnPage() != null) {
                jsonWriter.name("target_urn_page");
                this.targetUrnPageAdapter.write(jsonWriter, object.targetUrnPage());
            }

            if (object.collectionUrn() != null) {
                jsonWriter.name("collection_urn");
                this.collectionUrnAdapter.write(jsonWriter, object.collectionUrn());
            }

            // Unlike every other field, resource_urns has no null check. The key is always
            // present, and its value is whatever resourceUrnsAdapter writes for
            // object.resourceUrns(), including when that is null.
            jsonWriter.name("resource_urns");
            this.resourceUrnsAdapter.write(jsonWriter, object.resourceUrns());

            if (object.startingVersion() != null) {
                jsonWriter.name("starting_version");
                this.startingVersionAdapter.write(jsonWriter, object.startingVersion());
            }

            if (object.closeVersion() != null) {
                jsonWriter.name("close_version");
                this.closeVersionAdapter.write(jsonWriter, object.closeVersion());
            }

            if (object.closedAt() != null) {
                jsonWriter.name("closed_at");
                this.closedAtAdapter.write(jsonWriter, object.closedAt());
            }

            if (object.closedBy() != null) {
                jsonWriter.name("closed_by");
                this.closedByAdapter.write(jsonWriter, object.closedBy());
            }

            if (object.markupMetadata() != null) {
                jsonWriter.name("markup_metadata");
                this.markupMetadataAdapter.write(jsonWriter, object.markupMetadata());
            }

            if (object.sheetGuid() != null) {
                jsonWriter.name("sheet_guid");
                this.sheetGuidAdapter.write(jsonWriter, object.sheetGuid());
            }

            if (object.sheetName() != null) {
                jsonWriter.name("sheet_name");
                this.sheetNameAdapter.write(jsonWriter, object.sheetName());
            }

            if (object.tags() != null) {
                jsonWriter.name("tags");
                this.tagsAdapter.write(jsonWriter, object.tags());
            }

            // Because closable is boxed, null is omitted while false is written as false, so the
            // two stay distinguishable.
            if (object.closable() != null) {
                jsonWriter.name("closable");
                this.closableAdapter.write(jsonWriter, object.closable());
            }

            if (object.status() != null) {
                jsonWriter.name("status");
                this.statusAdapter.write(jsonWriter, object.status());
            }

            // The list is written by the TypeToken-based delegate as a JSON array of strings; an
            // empty list is written as [] rather than omitted.
            if (object.permittedStatuses() != null) {
                jsonWriter.name("permitted_statuses");
                this.permittedStatusesAdapter.write(jsonWriter, object.permittedStatuses());
            }

            if (object.deletionStatus() != null) {
                jsonWriter.name("deletionStatus");
                this.deletionStatusAdapter.write(jsonWriter, object.deletionStatus());
            }

            // Each name call above is followed by exactly one value write, which keeps the writer
            // in a valid state before the object is closed.
            jsonWriter.endObject();
        }

    }

    $AutoValue_MarkupAttributes(final String createdAt, final String syncedAt, final String updatedAt, final String createdBy, final String createdByName, final String description, final String targetUrn, final String targetUrnPage, final String collectionUrn, final ResourceUrns resourceUrns, final Integer startingVersion, final Integer closeVersion, final String closedAt, final String closedBy, final JsonElementStringWrapper markupMetadata, final String sheetGuid, final String sheetName, final MarkupTags tags, final Boolean closable, final String status, final List<String> permittedStatuses, final String deletionStatus) {
        super(createdAt, syncedAt, updatedAt, createdBy, createdByName, description, targetUrn, targetUrnPage, collectionUrn, resourceUrns, startingVersion, closeVersion, closedAt, closedBy, markupMetadata, sheetGuid, sheetName, tags, closable, status, permittedStatuses, deletionStatus);
    }

}
