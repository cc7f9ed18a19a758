/*
 * Converts MarkupTags to and from JSON using two String delegates obtained once from Gson. read
 * accepts the keys resourceEmbed and starting_revision, skips null values and any other key, and
 * builds an AutoValue_MarkupTags. write emits only the non-null fields. The JSON keys differ from
 * the database columns, which $$AutoValue_MarkupTags names tags_resourceEmbed and
 * tags_starting_revision.
 */
package com.evrinex.bim.docs.data.model.markup;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

abstract class $AutoValue_MarkupTags extends $$AutoValue_MarkupTags {

    public static final class GsonTypeAdapter extends TypeAdapter<MarkupTags> {

        private final TypeAdapter<String> resourceEmbedAdapter;
        private final TypeAdapter<String> startingRevisionAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.resourceEmbedAdapter = gson.getAdapter(String.class);
            this.startingRevisionAdapter = gson.getAdapter(String.class);
        }

        @Override
        public MarkupTags read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
            // beginObject requires a JSON object here; a string or array value for tags throws
            // instead of producing empty tags.
            jsonReader.beginObject();
            String resourceEmbed = null;
            String startingRevision = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();

                // An explicit null is skipped, so the field keeps its initial null just as if the
                // key were missing.
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (_name) {
                    // The match is case-sensitive and exact. A key such as resource_embed would
                    // reach default and be skipped.
                    case "resourceEmbed": {
                        resourceEmbed = this.resourceEmbedAdapter.read(jsonReader);
                        break;
                    }
                    case "starting_revision": {
                        startingRevision = this.startingRevisionAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }

            jsonReader.endObject();
            // Input like {} or {"x":1} yields tags with both fields null.
            return new AutoValue_MarkupTags(resourceEmbed, startingRevision);
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, MarkupTags object) throws IOException {
            jsonWriter.beginObject();

            // Null fields are left out, so tags with both fields null are written as {}, and read
            // turns that back into the same all-null value.
            if (object.resourceEmbed() != null) {
                jsonWriter.name("resourceEmbed");
                this.resourceEmbedAdapter.write(jsonWriter, object.resourceEmbed());
            }

            if (object.startingRevision() != null) {
                jsonWriter.name("starting_revision");
                this.startingRevisionAdapter.write(jsonWriter, object.startingRevision());
            }
            jsonWriter.endObject();
        }
    }

    $AutoValue_MarkupTags(final String resourceEmbed, final String startingRevision) {
        super(resourceEmbed, startingRevision);
    }

}
