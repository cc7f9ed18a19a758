/*
 * Converts a folder metadata response to and from JSON with a Gson TypeAdapter whose only mapped
 * key is attributes, holding a FolderEntity. write nests the folder under that key. read scans the
 * object, hands the attributes value to the FolderEntity adapter fetched from Gson, and skips
 * everything else. If attributes is missing or null, the response is built with a null folder.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_FolderMetadataResponse extends $AutoValue_FolderMetadataResponse {

    AutoValue_FolderMetadataResponse(
        final FolderEntity folder
    ) {
        super(
            folder
        );
    }

    public static final class GsonTypeAdapter extends TypeAdapter<FolderMetadataResponse> {
        private final TypeAdapter<FolderEntity> folderAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.folderAdapter = gson.getAdapter(FolderEntity.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, FolderMetadataResponse object) throws IOException {
            jsonWriter.beginObject();
            // The folder travels under the key attributes rather than a name matching the
            // property, so read must look for this same key.
            jsonWriter.name("attributes");
            folderAdapter.write(jsonWriter, object.folder());
            jsonWriter.endObject();
        }

        @Override
        public FolderMetadataResponse read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            FolderEntity folder = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is skipped here before the switch, so the nested FolderEntity
                // adapter is never asked to read a null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "attributes": {
                        folder = folderAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_FolderMetadataResponse(
                folder
            );
        }
    }

}
