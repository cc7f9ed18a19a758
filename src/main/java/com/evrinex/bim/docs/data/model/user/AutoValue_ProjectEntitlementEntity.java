/*
 * Concrete project-entitlement type plus a Gson TypeAdapter that maps it to and from a JSON object
 * with the keys project_id, services, containers and project_scope. The adapter's constructor
 * fetches one delegate adapter per field from the supplied Gson instance once, and write and read
 * hand each value to the matching delegate. Reading ends by passing whatever was collected to the
 * package-private constructor, so fields absent from the JSON arrive there as null.
 */
package com.evrinex.bim.docs.data.model.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ProjectEntitlementEntity extends $AutoValue_ProjectEntitlementEntity {

  AutoValue_ProjectEntitlementEntity(
      final String projectId,
      final List<EntitlementServiceEntity> services,
      final List<EntitlementContainerEntity> containers,
      final List<String> scopes) {
    super(projectId, services, containers, scopes);
  }

  /**
   * Holds no state beyond the four delegates, so one instance can be reused for any number of
   * reads and writes.
   */
  public static final class GsonTypeAdapter
      extends TypeAdapter<ProjectEntitlementEntity> {
    private final TypeAdapter<String> projectIdAdapter;
    private final TypeAdapter<List<EntitlementServiceEntity>> servicesAdapter;
    private final TypeAdapter<List<EntitlementContainerEntity>> containersAdapter;
    private final TypeAdapter<List<String>> scopesAdapter;

    /**
     * Anonymous TypeToken subclasses keep the generic element types, so Gson resolves list
     * adapters for the real element classes instead of raw lists.
     */
    public GsonTypeAdapter(final Gson gson) {
      this.projectIdAdapter = gson.getAdapter(String.class);
      this.servicesAdapter =
          gson.getAdapter(
              new TypeToken<List<EntitlementServiceEntity>>() {});
      this.containersAdapter = gson.getAdapter(
              new TypeToken<List<EntitlementContainerEntity>>() {});
      this.scopesAdapter = gson.getAdapter(
              new TypeToken<List<String>>() {});
    }

    @Override
    public void write(final JsonWriter jsonWriter, final ProjectEntitlementEntity object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("project_id");
      projectIdAdapter.write(jsonWriter, object.projectId());
      jsonWriter.name("services");
      servicesAdapter.write(jsonWriter, object.services());
      // containers and scopes are left out entirely when null, while project_id and services are
      // always handed to their delegates.
      if (object.containers() != null) {
        jsonWriter.name("containers");
        containersAdapter.write(jsonWriter, object.containers());
      }
      if (object.scopes() != null) {
        // The accessor is scopes() but the JSON key is project_scope; read matches the same key,
        // so both sides must change together.
        jsonWriter.name("project_scope");
        scopesAdapter.write(jsonWriter, object.scopes());
      }
      jsonWriter.endObject();
    }

    @Override
    public ProjectEntitlementEntity read(final JsonReader jsonReader) throws IOException {
      String projectId = null;
      List<EntitlementServiceEntity> services = null;
      List<EntitlementContainerEntity> containers = null;
      List<String> scopes = null;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A JSON null is skipped before the switch, so a key with a null value leaves the local at
        // null, exactly as if the key were missing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "project_id": {
            projectId = this.projectIdAdapter.read(jsonReader);
            break;
          }
          case "services": {
            services = this.servicesAdapter.read(jsonReader);
            break;
          }
          case "containers": {
            containers = this.containersAdapter.read(jsonReader);
            break;
          }
          case "project_scope": {
            scopes = this.scopesAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are consumed and ignored, so extra fields in the payload do not break
          // parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ProjectEntitlementEntity(projectId, services, containers, scopes);
    }
  }
}
