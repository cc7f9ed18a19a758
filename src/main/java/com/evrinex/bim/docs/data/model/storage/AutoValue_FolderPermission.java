/*
 * Maps folder permission records between JSON and FolderPermission values with a Gson TypeAdapter
 * over four string keys: urn, folder_type, permission_type and view_option. write emits all four
 * names in that order and passes each value, null or not, to Gson's String adapter. read accepts
 * the keys in any order, ignores explicit nulls and unknown keys, and returns a new instance with
 * any missing key left null. The strings are kept as received, with no check of their contents.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_FolderPermission extends $AutoValue_FolderPermission {

    AutoValue_FolderPermission(
        final String urn,
        final String folderType,
        final String permissionType,
        final String viewOption
    ) {
        super(
            urn,
            folderType,
            permissionType,
            viewOption
        );
    }

    /**
     * A stateless apart from its four delegates, so one instance can serve any number of reads and
     * writes.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<FolderPermission> {
        private final TypeAdapter<String> urnAdapter;
        private final TypeAdapter<String> folderTypeAdapter;
        private final TypeAdapter<String> permissionTypeAdapter;
        private final TypeAdapter<String> viewOptionAdapter;

        /**
         * Requests four String adapters from the same Gson, one per property, in the constructor
         * so they are reused on every call.
         */
        public GsonTypeAdapter(Gson gson) {
            this.urnAdapter = gson.getAdapter(String.class);
            this.folderTypeAdapter = gson.getAdapter(String.class);
            this.permissionTypeAdapter = gson.getAdapter(String.class);
            this.viewOptionAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, FolderPermission object) throws IOException {
            // Writes the keys in a fixed order, but read does not depend on that order.
            jsonWriter.beginObject();
            jsonWriter.name("urn");
            urnAdapter.write(jsonWriter, object.urn());
            jsonWriter.name("folder_type");
            folderTypeAdapter.write(jsonWriter, object.folderType());
            jsonWriter.name("permission_type");
            permissionTypeAdapter.write(jsonWriter, object.permissionType());
            jsonWriter.name("view_option");
            viewOptionAdapter.write(jsonWriter, object.viewOption());
            jsonWriter.endObject();
        }

        @Override
        public FolderPermission read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String urn = null;
            String folderType = null;
            String permissionType = null;
            String viewOption = null;
            // Loops until the object has no more names. A repeated key overwrites the earlier
            // value; for example, two "urn" entries leave only the second.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Peeking before the switch lets this one branch handle an explicit null for all
                // four keys.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "urn": {
                        urn = urnAdapter.read(jsonReader);
                        break;
                    }
                    case "folder_type": {
                        folderType = folderTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "permission_type": {
                        permissionType = permissionTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "view_option": {
                        viewOption = viewOptionAdapter.read(jsonReader);
                        break;
                    }
                    // Skips any other key's value whole, including arrays and objects.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // No key is required: an empty object {} produces an instance with all four properties
            // null.
            return new AutoValue_FolderPermission(
                urn,
                folderType,
                permissionType,
                viewOption
            );
        }
    }

}
