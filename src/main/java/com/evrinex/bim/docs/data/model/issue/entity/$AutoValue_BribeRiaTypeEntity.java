/*
 * Converts BribeRiaTypeEntity to and from a two-key JSON object through a nested Gson TypeAdapter.
 * read fills id and attrs from the keys id and attributes, and write emits those same two keys.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaMetadataAttributes;

/**
 * Adds JSON conversion on top of the cursor and ContentValues layers it extends.
 */
abstract class $AutoValue_BribeRiaTypeEntity extends $$AutoValue_BribeRiaTypeEntity {

    $AutoValue_BribeRiaTypeEntity(
            java.lang.String id,
            com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaMetadataAttributes attrs) {
        super(id, attrs);
    }

    /**
     * Gson adapter for BribeRiaTypeEntity. attrs uses the JSON key "attributes", not the "attrs"
     * column name used with the cursor.
     */
    public static final class GsonTypeAdapter extends com.google.gson.TypeAdapter<BribeRiaTypeEntity> {

        private final com.google.gson.TypeAdapter<java.lang.String> idAdapter;
        private final com.google.gson.TypeAdapter<BribeRiaMetadataAttributes> attrsAdapter;

        /**
         * Takes both adapters from the given Gson once, and every read and write reuses them.
         */
        public GsonTypeAdapter(com.google.gson.Gson gson) {
            this.idAdapter = gson.getAdapter(java.lang.String.class);
            this.attrsAdapter = gson.getAdapter(com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaMetadataAttributes.class);
        }

        /**
         * Skips null values and unknown keys, and a missing key leaves its field null. For
         * example, {"id":"t1","extra":5} gives id t1 and a null attrs.
         */
        @Override
        public BribeRiaTypeEntity read(com.google.gson.stream.JsonReader in) throws java.io.IOException {
            in.beginObject();
            java.lang.String id = null;
            com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaMetadataAttributes attrs = null;
            while (in.hasNext()) {
                java.lang.String _name = in.nextName();
                if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        id = this.idAdapter.read(in);
                        break;
                    }
                    case "attributes": {
                        // Hands the whole nested value to attrsAdapter, which consumes it before
                        // the loop reads the next key.
                        attrs = this.attrsAdapter.read(in);
                        break;
                    }
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // Checks neither field before construction, so an empty object {} yields both id and
            // attrs as null.
            return new AutoValue_BribeRiaTypeEntity(
                    id,
                    attrs);
        }

        /**
         * Keeps nulls as nulls across a round trip: read skips a JSON null, so a null field
         * written here reads back as null.
         */
        @Override
        public void write(com.google.gson.stream.JsonWriter out, BribeRiaTypeEntity object) throws java.io.IOException {
            // Both keys are always written, with no null checks, unlike the BribeRiaEntity
            // adapter, which leaves null fields out.
            out.beginObject();
            out.name("id");
            this.idAdapter.write(out, object.id());
            out.name("attributes");
            this.attrsAdapter.write(out, object.attrs());
            out.endObject();
        }
    }
}
