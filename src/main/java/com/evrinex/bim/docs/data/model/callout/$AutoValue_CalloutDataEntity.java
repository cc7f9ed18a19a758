/*
 * Gson TypeAdapter for CalloutDataEntity that maps it to a JSON object with documentUrn and
 * parentFolderUrn keys. write always emits documentUrn and leaves out parentFolderUrn when it is
 * null. read accepts the keys in any order, skips JSON nulls and unknown keys, and passes what it
 * found to the AutoValue_CalloutDataEntity constructor.
 */
package com.evrinex.bim.docs.data.model.callout;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CalloutDataEntity extends $$AutoValue_CalloutDataEntity {
  $AutoValue_CalloutDataEntity(
      String documentUrn,
      String parentFolderUrn) {
    super(
        documentUrn,
        parentFolderUrn);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CalloutDataEntity> {
    private final TypeAdapter<String> documentUrnAdapter;
    private final TypeAdapter<String> parentFolderUrnAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.documentUrnAdapter = gson.getAdapter(String.class);
      this.parentFolderUrnAdapter = gson.getAdapter(String.class);
    }
    @Override
    public void write(JsonWriter jsonWriter, CalloutDataEntity object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("documentUrn");
      documentUrnAdapter.write(jsonWriter, object.documentUrn());
      // Leaving the key out on null round-trips, because read keeps its default of null when the
      // key is absent.
      if (object.parentFolderUrn() != null) {
        jsonWriter.name("parentFolderUrn");
        parentFolderUrnAdapter.write(jsonWriter, object.parentFolderUrn());
      }
      jsonWriter.endObject();
    }
    @Override
    public CalloutDataEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String documentUrn = null;
      String parentFolderUrn = null;
      // Each key found overwrites its local, so if a key repeats the last value wins.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped and the field keeps its default null; {"documentUrn":null}
        // therefore gives a null documentUrn to the constructor.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "documentUrn": {
            documentUrn = documentUrnAdapter.read(jsonReader);
            break;
          }
          case "parentFolderUrn": {
            parentFolderUrn = parentFolderUrnAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped with their whole value, including nested objects and
            // arrays.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CalloutDataEntity(
          documentUrn,
          parentFolderUrn);
    }
  }
}
