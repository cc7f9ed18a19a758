/*
 * Converts the markup-creation attributes to and from a JSON object with snake_case keys such as
 * target_urn and markup_metadata. The nested adapter resolves one delegate per property from Gson
 * once. Write then emits the properties in a fixed order, and read gathers them by key in any
 * order before building a new instance. Six of the seven properties are written only when
 * non-null; status is written without a null check.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.evrinex.bim.docs.data.model.markup.ResourceUrns;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CreateMarkupRequestAttributes extends $AutoValue_CreateMarkupRequestAttributes {

    /**
     * Package-private, and the parameter order must match the read method's call at the end of
     * this file. Three parameters share the String type, so a swap would still compile.
     */
    AutoValue_CreateMarkupRequestAttributes(
            String targetUrn,
            Integer startingVersion,
            ResourceUrns resourceUrns,
            String description,
            CreateMarkupRequestAttributesTags tags,
            JsonObject markupMetadata,
            String status) {
        super(targetUrn, startingVersion, resourceUrns, description, tags, markupMetadata, status);
    }

    /**
     * The resolved delegates are kept in final fields and reused for every write and read.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<CreateMarkupRequestAttributes> {
        private final TypeAdapter<String> targetUrnAdapter;
        private final TypeAdapter<Integer> startingVersionAdapter;
        private final TypeAdapter<ResourceUrns> resourceUrnsAdapter;
        private final TypeAdapter<String> descriptionAdapter;
        private final TypeAdapter<CreateMarkupRequestAttributesTags> tagsAdapter;
        private final TypeAdapter<JsonObject> markupMetadataAdapter;
        private final TypeAdapter<String> statusAdapter;

        /**
         * Delegates come from the given Gson, so any adapters registered there for ResourceUrns,
         * the tags type or JsonObject are used for those properties.
         */
        public GsonTypeAdapter(Gson gson) {
            this.targetUrnAdapter = gson.getAdapter(String.class);
            this.startingVersionAdapter = gson.getAdapter(Integer.class);
            this.resourceUrnsAdapter = gson.getAdapter(ResourceUrns.class);
            this.descriptionAdapter = gson.getAdapter(String.class);
            this.tagsAdapter = gson.getAdapter(CreateMarkupRequestAttributesTags.class);
            this.markupMetadataAdapter = gson.getAdapter(JsonObject.class);
            this.statusAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter out, CreateMarkupRequestAttributes object) throws IOException {
            // With only status set, the output is an object holding just the status key, because
            // every other property is skipped when null.
            out.beginObject();
            if (object.targetUrn() != null) {
                out.name("target_urn");
                targetUrnAdapter.write(out, object.targetUrn());
            }
            if (object.startingVersion() != null) {
                out.name("starting_version");
                startingVersionAdapter.write(out, object.startingVersion());
            }
            if (object.resourceUrns() != null) {
                out.name("resource_urns");
                resourceUrnsAdapter.write(out, object.resourceUrns());
            }
            if (object.description() != null) {
                out.name("description");
                descriptionAdapter.write(out, object.description());
            }
            if (object.tags() != null) {
                out.name("tags");
                tagsAdapter.write(out, object.tags());
            }
            if (object.markupMetadata() != null) {
                out.name("markup_metadata");
                markupMetadataAdapter.write(out, object.markupMetadata());
            }
            out.name("status");
            statusAdapter.write(out, object.status());
            out.endObject();
        }

        @Override
        public CreateMarkupRequestAttributes read(JsonReader in) throws IOException {
            // Locals start as null, so any key absent from the input leaves that property null.
            in.beginObject();
            String targetUrn = null;
            Integer startingVersion = null;
            ResourceUrns resourceUrns = null;
            String description = null;
            CreateMarkupRequestAttributesTags tags = null;
            JsonObject markupMetadata = null;
            String status = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null is consumed without calling a delegate, which gives the same result
                // as a missing key; for example {"description": null} yields a null description.
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                // Keys may come in any order, and a repeated key keeps its last value.
                switch (_name) {
                    case "target_urn": {
                        targetUrn = targetUrnAdapter.read(in);
                        break;
                    }
                    case "starting_version": {
                        startingVersion = startingVersionAdapter.read(in);
                        break;
                    }
                    case "resource_urns": {
                        resourceUrns = resourceUrnsAdapter.read(in);
                        break;
                    }
                    case "description": {
                        description = descriptionAdapter.read(in);
                        break;
                    }
                    case "tags": {
                        tags = tagsAdapter.read(in);
                        break;
                    }
                    case "markup_metadata": {
                        markupMetadata = markupMetadataAdapter.read(in);
                        break;
                    }
                    case "status": {
                        status = statusAdapter.read(in);
                        break;
                    }
                    // Unknown keys are skipped together with their whole value, nested objects and
                    // arrays included.
                    default: {
                        in.skipValue();
                    }
                }
            }
            // Consumes the closing brace, which leaves the reader just past this object for
            // whatever the caller reads next.
            in.endObject();
            return new AutoValue_CreateMarkupRequestAttributes(
                    targetUrn,
                    startingVersion,
                    resourceUrns,
                    description,
                    tags,
                    markupMetadata,
                    status);
        }
    }
}
