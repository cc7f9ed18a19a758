/*
 * Concrete FileVersionEntity plus a Gson TypeAdapter that writes and reads it as a JSON object
 * keyed urn, lineage_urn, version_number and revision_number, the same names used for the database
 * columns. The adapter takes its String and Integer adapters from the Gson instance once and then
 * streams the fields without reflection.
 */
package com.evrinex.bim.docs.data.model.version;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_FileVersionEntity extends $AutoValue_FileVersionEntity {

  AutoValue_FileVersionEntity(
      String urn,
      String lineageUrn,
      Integer versionNumber,
      @Nullable Integer revisionNumber) {
    super(urn, lineageUrn, versionNumber, revisionNumber);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<FileVersionEntity> {
    private final TypeAdapter<String> urnAdapter;
    private final TypeAdapter<String> lineageUrnAdapter;
    private final TypeAdapter<Integer> versionNumberAdapter;
    private final TypeAdapter<Integer> revisionNumberAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.urnAdapter = gson.getAdapter(String.class);
      this.lineageUrnAdapter = gson.getAdapter(String.class);
      this.versionNumberAdapter = gson.getAdapter(Integer.class);
      this.revisionNumberAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, FileVersionEntity object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("urn");
      urnAdapter.write(jsonWriter, object.urn());
      jsonWriter.name("lineage_urn");
      lineageUrnAdapter.write(jsonWriter, object.lineageUrn());
      jsonWriter.name("version_number");
      versionNumberAdapter.write(jsonWriter, object.versionNumber());
      jsonWriter.name("revision_number");
      revisionNumberAdapter.write(jsonWriter, object.revisionNumber());
      jsonWriter.endObject();
    }

    @Override
    public FileVersionEntity read(JsonReader jsonReader) throws IOException {
      // Keys may arrive in any order; each field starts as null and is filled only if its key is
      // present.
      jsonReader.beginObject();
      String urn = null;
      String lineageUrn = null;
      Integer versionNumber = null;
      Integer revisionNumber = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped and leaves the field null, so {"urn":null} gives the same result
        // as leaving urn out.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "urn": {
            urn = urnAdapter.read(jsonReader);
            break;
          }
          case "lineage_urn": {
            lineageUrn = lineageUrnAdapter.read(jsonReader);
            break;
          }
          case "version_number": {
            versionNumber = versionNumberAdapter.read(jsonReader);
            break;
          }
          case "revision_number": {
            revisionNumber = revisionNumberAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped, so extra fields in the object do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Keys missing from the JSON reach the constructor as null, because this loop requires none
      // of them.
      return new AutoValue_FileVersionEntity(urn, lineageUrn, versionNumber, revisionNumber);
    }
  }
}
