/*
 * Concrete value class for a response carrying a list of FileEntity items, with a Gson adapter
 * that maps it to and from a JSON object keyed by "project_documents". Reading walks every key,
 * skips null values and unknown keys, and builds the instance from whatever list it found.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ProjectDocumentsResponse extends $AutoValue_ProjectDocumentsResponse {
  AutoValue_ProjectDocumentsResponse(List<FileEntity> documents) {
    super(documents);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ProjectDocumentsResponse> {
    private final TypeAdapter<List<FileEntity>> documentsAdapter;
    public GsonTypeAdapter(Gson gson) {
      documentsAdapter = gson.getAdapter(new com.google.gson.reflect.TypeToken<List<FileEntity>>(){});
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, ProjectDocumentsResponse object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("project_documents");
      // The key is always written, even when documents() is null, and the list adapter decides how
      // that value is written.
      documentsAdapter.write(jsonWriter, object.documents());
      jsonWriter.endObject();
    }

    @Override
    public ProjectDocumentsResponse read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      List<FileEntity> _documents = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is skipped like a missing key, so either case leaves _documents
        // null in the built response.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "project_documents": {
            _documents = documentsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ProjectDocumentsResponse(_documents);
    }
  }

}
