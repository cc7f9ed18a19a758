/*
 * Translates a paged folder listing between JSON and FolderResponse with Gson. folders and
 * documents are lists of FolderEntity and FileEntity, handled by list adapters Gson builds for
 * those element types, and has_next_page is a boolean. read fills in whichever keys it finds,
 * skipping nulls and unknown keys, then constructs the response. write emits all three keys in a
 * fixed order.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_FolderResponse extends $AutoValue_FolderResponse {

    AutoValue_FolderResponse(
        final List<FolderEntity> folders,
        final List<FileEntity> documents,
        final boolean hasNextPage
    ) {
        super(
            folders,
            documents,
            hasNextPage
        );
    }

    public static final class GsonTypeAdapter extends TypeAdapter<FolderResponse> {
        private final TypeAdapter<List<FolderEntity>> foldersAdapter;
        private final TypeAdapter<List<FileEntity>> documentsAdapter;
        private final TypeAdapter<Boolean> hasNextPageAdapter;

        public GsonTypeAdapter(Gson gson) {
            // Anonymous TypeToken subclasses capture the full generic types List<FolderEntity> and
            // List<FileEntity>, so Gson resolves adapters for those element types instead of
            // treating them as raw lists.
            this.foldersAdapter = gson.getAdapter(new TypeToken<List<FolderEntity>>() { });
            this.documentsAdapter = gson.getAdapter(new TypeToken<List<FileEntity>>() { });
            this.hasNextPageAdapter = gson.getAdapter(Boolean.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, FolderResponse object) throws IOException {
            jsonWriter.beginObject();
            jsonWriter.name("folders");
            foldersAdapter.write(jsonWriter, object.folders());
            jsonWriter.name("documents");
            documentsAdapter.write(jsonWriter, object.documents());
            jsonWriter.name("has_next_page");
            // The primitive hasNextPage is boxed to Boolean for the adapter, so it is always
            // written as true or false, never null.
            hasNextPageAdapter.write(jsonWriter, object.hasNextPage());
            jsonWriter.endObject();
        }

        @Override
        public FolderResponse read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            List<FolderEntity> folders = null;
            List<FileEntity> documents = null;
            // When has_next_page is absent or null, the response reports false, while folders and
            // documents stay null rather than becoming empty lists.
            boolean hasNextPage = false;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "folders": {
                        folders = foldersAdapter.read(jsonReader);
                        break;
                    }
                    case "documents": {
                        documents = documentsAdapter.read(jsonReader);
                        break;
                    }
                    case "has_next_page": {
                        // The Boolean from the adapter is unboxed into the primitive; a JSON null
                        // never reaches this point because the peek above skips it.
                        hasNextPage = hasNextPageAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_FolderResponse(
                folders,
                documents,
                hasNextPage
            );
        }
    }

}
