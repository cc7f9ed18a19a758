/*
 * Converts ChecklistSignatureEntity to and from JSON, carrying the signature attributes along with
 * a container id, a sync status and three counters. The container id and sync status use the keys
 * "extra_container_id" and "extra_sync_status", while the counters use their Java names. read
 * accepts keys in any order, treats absent and null the same and skips unknown keys. write always
 * emits "id" and "attributes" but leaves out any other field that is null, so a round trip keeps
 * null optional fields null.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ChecklistSignatureEntity extends
        $AutoValue_ChecklistSignatureEntity {

    /**
     * Takes seven values, passed to the superclass in the same order in which read collects them.
     */
    AutoValue_ChecklistSignatureEntity(
            final String id,
            final String containerId,
            final String syncStatus,
            final Integer syncCounter,
            final Integer treeSyncCounter,
            final Integer treeErrorCounter,
            final ChecklistSignatureAttributes attrs) {
        super(id, containerId, syncStatus, syncCounter, treeSyncCounter,
              treeErrorCounter, attrs);
    }

    public static final class GsonTypeAdapter
            extends TypeAdapter<ChecklistSignatureEntity> {
        /**
         * One adapter per property, each fetched from the Gson instance in the constructor. That
         * Gson must be able to supply the ChecklistSignatureAttributes adapter.
         */
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> containerIdAdapter;
        private final TypeAdapter<String> syncStatusAdapter;
        private final TypeAdapter<Integer> syncCounterAdapter;
        private final TypeAdapter<Integer> treeSyncCounterAdapter;
        private final TypeAdapter<Integer> treeErrorCounterAdapter;
        private final TypeAdapter<ChecklistSignatureAttributes> attrsAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.idAdapter = gson.getAdapter(String.class
            );
            this.containerIdAdapter = gson.getAdapter(String.class
            );
            this.syncStatusAdapter = gson.getAdapter(String.class
            );
            this.syncCounterAdapter = gson.getAdapter(Integer.class
            );
            this.treeSyncCounterAdapter = gson.getAdapter(Integer.class
            );
            this.treeErrorCounterAdapter = gson.getAdapter(Integer.class
            );
            this.attrsAdapter =
                    gson.getAdapter(ChecklistSignatureAttributes.class

                    );
        }

        @Override
        public ChecklistSignatureEntity read(final JsonReader in)
                throws IOException {
            in.beginObject();
            // All seven start null, so any key missing from the input yields null for that
            // property.
            String tempId = null;
            String tempContainerId = null;
            String tempSyncStatus = null;
            Integer tempSyncCounter = null;
            Integer tempTreeSyncCounter = null;
            Integer tempTreeErrorCounter = null;
            ChecklistSignatureAttributes tempAttrs = null;
            while (in.hasNext()) {
                final String name = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (name) {
                case "id":
                    tempId = this.idAdapter.read(in
                    );
                    continue;
                // The JSON name carries an "extra_" prefix that the Java property lacks. A plain
                // "containerId" key would be skipped by default.
                case "extra_container_id":
                    tempContainerId = this.containerIdAdapter.read(in
                    );
                    continue;
                case "extra_sync_status":
                    tempSyncStatus = this.syncStatusAdapter.read(in
                    );
                    continue;
                // Counters are read as Integer, so a missing key gives null rather than 0.
                case "syncCounter":
                    tempSyncCounter = this.syncCounterAdapter.read(in
                    );
                    continue;
                case "treeSyncCounter":
                    tempTreeSyncCounter = this.treeSyncCounterAdapter.read(in
                    );
                    continue;
                case "treeErrorCounter":
                    tempTreeErrorCounter = this.treeErrorCounterAdapter.read(in
                    );
                    continue;
                case "attributes":
                    tempAttrs = this.attrsAdapter.read(in
                    );
                    continue;
                // Unknown keys, including nested structures, are skipped entirely so the reader
                // stays aligned on the next name.
                default:
                    in.skipValue();
                }
            }
            in.endObject();
            return new AutoValue_ChecklistSignatureEntity(
                    tempId,
                    tempContainerId,
                    tempSyncStatus,
                    tempSyncCounter,
                    tempTreeSyncCounter,
                    tempTreeErrorCounter,
                    tempAttrs
            );
        }

        @Override
        public void write(final JsonWriter out,
                          final ChecklistSignatureEntity object)
                throws IOException {
            out.beginObject();
            // "id" is written even when it is null, unlike the optional fields below.
            out.name("id");
            this.idAdapter.write(out, object.id());
            // Optional fields are left out when null instead of being written as JSON null. Since
            // read treats absent and null alike, the output reads back the same. For example,
            // syncCounter 3 with treeSyncCounter null produces "syncCounter":3 and no
            // "treeSyncCounter" key.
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
            if (object.treeSyncCounter() != null) {
                out.name("treeSyncCounter");
                this.treeSyncCounterAdapter.write(out,
                                                  object.treeSyncCounter());
            }
            if (object.treeErrorCounter() != null) {
                out.name("treeErrorCounter");
                this.treeErrorCounterAdapter.write(out,
                                                   object.treeErrorCounter());
            }
            // Like "id", "attributes" is written without a null check, so the key is always
            // present.
            out.name("attributes");
            this.attrsAdapter.write(out, object.attrs());
            out.endObject();
        }

    }

}
