/*
 * Concrete permission container plus its Gson adapter, which maps the JSON key "new" to the
 * optional permissions field in both directions. Reading walks one JSON object and hands the "new"
 * value to the permissions adapter taken from the same Gson instance. Writing emits that key only
 * when a value is present, so a null field round-trips as an absent key.
 */
package com.evrinex.bim.docs.data.model.issue.response.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_QualityIssuePermissionContainer extends $AutoValue_QualityIssuePermissionContainer {

  AutoValue_QualityIssuePermissionContainer(
      QualityIssuePermissions permissions) {
    super(permissions);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<QualityIssuePermissionContainer> {
    private final TypeAdapter<QualityIssuePermissions> permissionsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.permissionsAdapter = gson.getAdapter(QualityIssuePermissions.class);
    }

    @Override
    public QualityIssuePermissionContainer read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      QualityIssuePermissions permissions = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, leaving the field null just as if the key were
        // missing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          // If "new" appears twice, the later value replaces the earlier one.
          case "new": {
            permissions = this.permissionsAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, including any nested objects or arrays.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_QualityIssuePermissionContainer(permissions);
    }

    @Override
    public void write(JsonWriter jsonWriter, QualityIssuePermissionContainer object) throws IOException {
      jsonWriter.beginObject();
      if (object.permissions() != null) {
        jsonWriter.name("new");
        this.permissionsAdapter.write(jsonWriter, object.permissions());
      }
      jsonWriter.endObject();
    }
  }

}
