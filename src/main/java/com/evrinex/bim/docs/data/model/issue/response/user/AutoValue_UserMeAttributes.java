/*
 * Concrete attributes value plus its Gson adapter, which maps the single JSON key "quality_issues"
 * to the permission container. Reading scans one object, passes that key's value to the container
 * adapter, and skips every other key and any JSON null. Writing always emits the key and passes
 * the container on to its own adapter.
 */
package com.evrinex.bim.docs.data.model.issue.response.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserMeAttributes extends $AutoValue_UserMeAttributes {

  AutoValue_UserMeAttributes(
      com.evrinex.bim.docs.data.model.issue.response.user.QualityIssuePermissionContainer entity) {
    super(entity);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserMeAttributes> {
    private final TypeAdapter<QualityIssuePermissionContainer> entityAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.entityAdapter = gson.getAdapter(QualityIssuePermissionContainer.class);
    }

    @Override
    public UserMeAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      com.evrinex.bim.docs.data.model.issue.response.user.QualityIssuePermissionContainer entity = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null "quality_issues" is treated like a missing one, so the later constructor call
        // rejects it with a NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "quality_issues": {
            entity = this.entityAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Because the nested container may hold null permissions, {"quality_issues": {}} still reads
      // successfully.
      return new AutoValue_UserMeAttributes(entity);
    }

    @Override
    public void write(JsonWriter jsonWriter, UserMeAttributes object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("quality_issues");
      this.entityAdapter.write(jsonWriter, object.entity());
      jsonWriter.endObject();
    }
  }

}
