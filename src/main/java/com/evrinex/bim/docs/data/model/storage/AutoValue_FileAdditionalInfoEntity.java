/*
 * Converts file additional-info records to and from JSON with a Gson TypeAdapter keyed by
 * file_urn, project_id and extra_view_time. write emits the two strings every time and the view
 * time only when it is set. read walks the object's fields in any order, skips nulls and unknown
 * names, and builds the value from what it found. Any field that never appears stays null.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_FileAdditionalInfoEntity extends $AutoValue_FileAdditionalInfoEntity {

    AutoValue_FileAdditionalInfoEntity(
        String fileUrn,
        String projectId,
        Long viewTime
    ) {
        super(
            fileUrn,
            projectId,
            viewTime
        );
    }

    /**
     * Holds one delegate adapter per property; the constructor fetches them once from the Gson
     * instance, and every read and write reuses them.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<FileAdditionalInfoEntity> {
        private final TypeAdapter<String> fileUrnAdapter;
        private final TypeAdapter<String> projectIdAdapter;
        private final TypeAdapter<Long> viewTimeAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.fileUrnAdapter = gson.getAdapter(String.class);
            this.projectIdAdapter = gson.getAdapter(String.class);
            this.viewTimeAdapter = gson.getAdapter(Long.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, FileAdditionalInfoEntity object) throws IOException {
            jsonWriter.beginObject();
            jsonWriter.name("file_urn");
            fileUrnAdapter.write(jsonWriter, object.fileUrn());
            jsonWriter.name("project_id");
            projectIdAdapter.write(jsonWriter, object.projectId());
            // A null view time leaves the key out entirely, and the reader's initial null
            // reproduces it.
            if (object.viewTime() != null) {
                jsonWriter.name("extra_view_time");
                viewTimeAdapter.write(jsonWriter, object.viewTime());
            }
            jsonWriter.endObject();
        }

        @Override
        public FileAdditionalInfoEntity read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String fileUrn = null;
            String projectId = null;
            Long viewTime = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit JSON null is consumed and ignored. For example, {"file_urn":null}
                // yields a null fileUrn, exactly as if the key were absent.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "file_urn": {
                        fileUrn = fileUrnAdapter.read(jsonReader);
                        break;
                    }
                    case "project_id": {
                        projectId = projectIdAdapter.read(jsonReader);
                        break;
                    }
                    case "extra_view_time": {
                        viewTime = viewTimeAdapter.read(jsonReader);
                        break;
                    }
                    // Skips an unrecognised key together with its whole value, nested objects
                    // included, so extra fields in the input do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The result holds whatever was last read for each key; a repeated key overwrites the
            // earlier value.
            return new AutoValue_FileAdditionalInfoEntity(
                fileUrn,
                projectId,
                viewTime
            );
        }
    }

}
