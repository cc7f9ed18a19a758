/*
 * Converts BribeRiaEntity to and from JSON through a nested Gson TypeAdapter. The adapter fetches
 * one Gson adapter per field when it is built. read then walks the object's keys, sends each
 * non-null value to the matching field adapter and constructs the entity. write emits the fields
 * back under the same keys that read accepts.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

/**
 * Adds JSON conversion on top of the cursor and ContentValues layers it extends.
 */
abstract class $AutoValue_BribeRiaEntity extends $$AutoValue_BribeRiaEntity {

    $AutoValue_BribeRiaEntity(
            java.lang.String type,
            java.lang.String id,
            java.lang.String containerId,
            java.lang.String syncStatus,
            java.lang.Integer syncCounter,
            java.lang.String tmpLocalId,
            com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaAttributes attrs,
            com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships relationships) {
        super(type, id, containerId, syncStatus, syncCounter, tmpLocalId, attrs, relationships);
    }

    /**
     * Gson adapter for BribeRiaEntity. Its JSON keys are not all the same as the DB column
     * names. attrs uses "attributes" and syncCounter uses "syncCounter", while the cursor code
     * uses "attrs" and "extra_sync_counter".
     */
    public static final class GsonTypeAdapter extends com.google.gson.TypeAdapter<BribeRiaEntity> {

        /**
         * Holds one adapter per field, all fixed at construction. The String and Integer fields
         * use whatever adapters Gson returns for those types.
         */
        private final com.google.gson.TypeAdapter<java.lang.String> typeAdapter;
        private final com.google.gson.TypeAdapter<java.lang.String> idAdapter;
        private final com.google.gson.TypeAdapter<java.lang.String> containerIdAdapter;
        private final com.google.gson.TypeAdapter<java.lang.String> syncStatusAdapter;
        private final com.google.gson.TypeAdapter<java.lang.Integer> syncCounterAdapter;
        private final com.google.gson.TypeAdapter<java.lang.String> tmpLocalIdAdapter;
        private final com.google.gson.TypeAdapter<com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaAttributes> attrsAdapter;
        private final com.google.gson.TypeAdapter<com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships> relationshipsAdapter;

        /**
         * Fetches every field adapter once, so read and write reuse them. The attrs and
         * relationships adapters are whatever the given Gson resolves for those classes.
         */
        public GsonTypeAdapter(com.google.gson.Gson gson) {
            this.typeAdapter = gson.getAdapter(java.lang.String.class);
            this.idAdapter = gson.getAdapter(java.lang.String.class);
            this.containerIdAdapter = gson.getAdapter(java.lang.String.class);
            this.syncStatusAdapter = gson.getAdapter(java.lang.String.class);
            this.syncCounterAdapter = gson.getAdapter(java.lang.Integer.class);
            this.tmpLocalIdAdapter = gson.getAdapter(java.lang.String.class);
            this.attrsAdapter = gson.getAdapter(com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaAttributes.class);
            this.relationshipsAdapter = gson.getAdapter(com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships.class);
        }

        /**
         * Expects a JSON object and fills locals that start as null. For example,
         * {"id":"a1","syncCounter":4,"attributes":null,"x":true} gives id a1, syncCounter 4 and
         * every other field null, because the null attributes value and the unknown key x are
         * skipped.
         */
        @Override
        public BribeRiaEntity read(com.google.gson.stream.JsonReader in) throws java.io.IOException {
            in.beginObject();
            java.lang.String type = null;
            java.lang.String id = null;
            java.lang.String containerId = null;
            java.lang.String syncStatus = null;
            java.lang.Integer syncCounter = null;
            java.lang.String tmpLocalId = null;
            com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaAttributes attrs = null;
            com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships relationships = null;
            while (in.hasNext()) {
                java.lang.String _name = in.nextName();
                // Skips a JSON null before the switch, so field adapters never see a null token
                // and the field keeps its initial null. A null value and a missing key give the
                // same result.
                if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                // If a key repeats, its last non-null value wins, because each case simply
                // overwrites its local.
                switch (_name) {
                    case "type": {
                        type = this.typeAdapter.read(in);
                        break;
                    }
                    case "id": {
                        id = this.idAdapter.read(in);
                        break;
                    }
                    case "extra_container_id": {
                        containerId = this.containerIdAdapter.read(in);
                        break;
                    }
                    case "extra_sync_status": {
                        syncStatus = this.syncStatusAdapter.read(in);
                        break;
                    }
                    case "syncCounter": {
                        syncCounter = this.syncCounterAdapter.read(in);
                        break;
                    }
                    case "extra_tmp_local_id": {
                        tmpLocalId = this.tmpLocalIdAdapter.read(in);
                        break;
                    }
                    case "attributes": {
                        attrs = this.attrsAdapter.read(in);
                        break;
                    }
                    case "relationships": {
                        relationships = this.relationshipsAdapter.read(in);
                        break;
                    }
                    // Consumes unknown keys whole, including nested objects or arrays, so the loop
                    // stays aligned on the next key.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // Checks no field for presence, so any key never seen reaches the constructor as null.
            return new AutoValue_BribeRiaEntity(
                    type,
                    id,
                    containerId,
                    syncStatus,
                    syncCounter,
                    tmpLocalId,
                    attrs,
                    relationships);
        }

        /**
         * Writes keys in a fixed order and leaves out each null field except attributes. Every key
         * written is one that read accepts.
         */
        @Override
        public void write(com.google.gson.stream.JsonWriter out, BribeRiaEntity object) throws java.io.IOException {
            out.beginObject();
            if (object.type() != null) {
                out.name("type");
                this.typeAdapter.write(out, object.type());
            }
            if (object.id() != null) {
                out.name("id");
                this.idAdapter.write(out, object.id());
            }
            if (object.containerId() != null) {
                out.name("extra_container_id");
                this.containerIdAdapter.write(out, object.containerId());
            }
            if (object.syncStatus() != null) {
                out.name("extra_sync_status");
                this.syncStatusAdapter.write(out, object.syncStatus());
            }
            if (object.syncCounter() != null) {
                out.name("syncCounter");
                this.syncCounterAdapter.write(out, object.syncCounter());
            }
            if (object.tmpLocalId() != null) {
                out.name("extra_tmp_local_id");
                this.tmpLocalIdAdapter.write(out, object.tmpLocalId());
            }
            // Writes attributes with no null check, so a null attrs is passed straight to
            // attrsAdapter.
            out.name("attributes");
            this.attrsAdapter.write(out, object.attrs());
            if (object.relationships() != null) {
                out.name("relationships");
                this.relationshipsAdapter.write(out, object.relationships());
            }
            out.endObject();
        }
    }
}
