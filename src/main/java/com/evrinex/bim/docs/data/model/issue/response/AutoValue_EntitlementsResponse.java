/*
 * Converts EntitlementsResponse to and from JSON with Gson, mapping the entitlements list to the
 * "projects" key and the optional string to "next". GsonTypeAdapter resolves both delegate
 * adapters once. write always emits "projects" and emits "next" only when it is non-null. read
 * fills locals from keys in any order before building the response.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.user.ProjectEntitlementEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_EntitlementsResponse extends $AutoValue_EntitlementsResponse {

  AutoValue_EntitlementsResponse(
      List<ProjectEntitlementEntity> projectsEntitlements,
      String next) {
    super(projectsEntitlements, next);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EntitlementsResponse> {

    private final TypeAdapter<List<ProjectEntitlementEntity>> projectsEntitlementsAdapter;
    private final TypeAdapter<String> nextAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.projectsEntitlementsAdapter =
          gson.getAdapter(new TypeToken<List<ProjectEntitlementEntity>>() {});
      this.nextAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, EntitlementsResponse object) throws IOException {
      jsonWriter.beginObject();
      // The JSON key is "projects", not the accessor name, which matches the column name on
      // projectsEntitlements().
      jsonWriter.name("projects");
      projectsEntitlementsAdapter.write(jsonWriter, object.projectsEntitlements());
      if (object.next() != null) {
        jsonWriter.name("next");
        nextAdapter.write(jsonWriter, object.next());
      }
      jsonWriter.endObject();
    }

    @Override
    public EntitlementsResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      List<ProjectEntitlementEntity> projectsEntitlements = null;
      String next = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit "next": null gives the same result as leaving "next" out: both leave next
        // null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "projects":
            projectsEntitlements = projectsEntitlementsAdapter.read(jsonReader);
            break;
          case "next":
            next = nextAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // If "projects" was missing or null, the superclass constructor throws
      // NullPointerException("Null projectsEntitlements"), whereas a missing "next" is accepted.
      return new AutoValue_EntitlementsResponse(projectsEntitlements, next);
    }
  }
}
