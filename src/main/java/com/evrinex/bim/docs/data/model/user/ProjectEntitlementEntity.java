/*
 * Project entitlement with its project id, service list, and optional container and scope lists.
 * Its Gson adapter wraps the generated one and, after each read, copies the project id into every
 * service through the builders, because services carry no project id of their own in the JSON.
 */
package com.evrinex.bim.docs.data.model.user;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class ProjectEntitlementEntity {

  // region API Data

  @com.google.gson.annotations.SerializedName("project_id")
  public abstract String projectId();

  @com.google.gson.annotations.SerializedName("services")
  public abstract List<EntitlementServiceEntity> services();

  @Nullable
  @com.google.gson.annotations.SerializedName("containers")
  public abstract List<EntitlementContainerEntity> containers();

  @Nullable
  @com.google.gson.annotations.SerializedName("project_scope")
  public abstract List<String> scopes();

  // endregion

  public static ProjectEntitlementEntity create(final String projectId,
                                                final List<EntitlementServiceEntity> entitlementServiceEntity,
                                                final List<EntitlementContainerEntity> entitlementContainerEntities,
                                                final List<String> projectScopes) {
    // Arguments map positionally to projectId, services, containers and scopes.
    return new AutoValue_ProjectEntitlementEntity(projectId, entitlementServiceEntity,
        entitlementContainerEntities, projectScopes);
  }

  public static TypeAdapter<ProjectEntitlementEntity> typeAdapter(Gson gson) {
    return new TypeAdapter<ProjectEntitlementEntity>() {
      // One base adapter is built per call to typeAdapter and reused for every read and write
      // through the returned adapter.
      final AutoValue_ProjectEntitlementEntity.GsonTypeAdapter baseAdapter = new AutoValue_ProjectEntitlementEntity.GsonTypeAdapter(gson);

      @Override
      public void write(final JsonWriter jsonWriter, final ProjectEntitlementEntity object) throws IOException {
        // Writing adds nothing; the service project ids are not moved back anywhere.
        baseAdapter.write(jsonWriter, object);
      }

      @Override
      public ProjectEntitlementEntity read(final JsonReader jsonReader) throws IOException {
        // For example, {"project_id":"p1","services":[{"service_type":"pm"}]} parses to one
        // service whose projectId is still unset here.
        ProjectEntitlementEntity result = baseAdapter.read(jsonReader);
        final List<EntitlementServiceEntity> newServices = new ArrayList<>();
        for (EntitlementServiceEntity entity : result.services()) {
          // Each service is rebuilt with the parent id, so the example service ends up with
          // projectId "p1".
          newServices.add(entity.toBuilder().setProjectId(result.projectId()).build());
        }
        // Returns a new instance with only services replaced; containers and scopes carry over
        // from the parsed result.
        return result.toBuilder().setServices(newServices).build();
      }
    };
  }


  public abstract Builder toBuilder();

  public abstract static class Builder {
    public abstract Builder setProjectId(String projectId);

    public abstract Builder setServices(List<EntitlementServiceEntity> services);

    public abstract Builder setContainers(List<EntitlementContainerEntity> containers);

    public abstract Builder setScopes(List<String> scopes);

    public abstract ProjectEntitlementEntity build();
  }
}
