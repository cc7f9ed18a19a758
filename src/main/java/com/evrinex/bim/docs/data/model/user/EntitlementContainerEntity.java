/*
 * Immutable pair of a container id and type read from the container_id and container_type JSON
 * keys.
 */
package com.evrinex.bim.docs.data.model.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class EntitlementContainerEntity {

  // region API Data

  @com.google.gson.annotations.SerializedName("container_id")
  public abstract String containerId();

  @com.google.gson.annotations.SerializedName("container_type")
  public abstract String containerType();

  // endregion

  public static EntitlementContainerEntity create(final String containerId, final String containerType) {
    // Both values are passed through unchanged to the generated constructor.
    return new AutoValue_EntitlementContainerEntity(containerId, containerType);
  }

  public static TypeAdapter<EntitlementContainerEntity> typeAdapter(Gson gson) {
    return new AutoValue_EntitlementContainerEntity.GsonTypeAdapter(gson);
  }
}
