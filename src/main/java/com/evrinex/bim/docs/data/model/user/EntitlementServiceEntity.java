/*
 * One service entitlement for a project, parsed from JSON, built directly, or read from a cursor,
 * and stored in the projects_entitlements table. The raw service_type string is turned into the
 * nested ServiceType enum on demand, which the field and project management checks compare
 * against.
 */
package com.evrinex.bim.docs.data.model.user;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class EntitlementServiceEntity implements DbEntity {

  /**
   * Sets both values directly, unlike JSON parsing where projectId is filled in later by
   * ProjectEntitlementEntity's adapter.
   */
  public static EntitlementServiceEntity create(String projectId, String serviceType) {
    return new AutoValue_EntitlementServiceEntity(projectId, serviceType);
  }

  public static EntitlementServiceEntity create(Cursor cursor) {
    return $$AutoValue_EntitlementServiceEntity.createFromCursor(cursor);
  }

  public static TypeAdapter<EntitlementServiceEntity> typeAdapter(Gson gson) {
    return new AutoValue_EntitlementServiceEntity.GsonTypeAdapter(gson);
  }

  // region API Data

  @Nullable
  public abstract String projectId();

  /**
   * The raw string is kept as received; unknown values are allowed and simply map to no
   * ServiceType.
   */
  @com.google.gson.annotations.SerializedName("service_type")
  public abstract String serviceType();

  public abstract Builder toBuilder();

  // endregion

  public static final String SERVICE_CATEGORY_NEXT_GEN = "next_gen";

  /**
   * Looked up on every call; for example "pm" gives PROJECT_MANAGEMENT_SERVICE_TYPE, while "PM" or
   * "next_gen" give null.
   */
  @Nullable
  public ServiceType getServiceType() {
    return ServiceType.findByValue(serviceType());
  }

  public boolean isFieldService() {
    // The constant is on the left of equals, so an unrecognised type gives false instead of
    // throwing.
    return ServiceType.FIELD_SERVICE_TYPE.equals(getServiceType());
  }

  public boolean isProjectManagementService() {
    return ServiceType.PROJECT_MANAGEMENT_SERVICE_TYPE.equals(getServiceType());
  }

  @Override
  public String tableName() {
    return "projects_entitlements";
  }

  @Override
  public abstract ContentValues toContentValues();

  /**
   * Package-private mapping from raw service_type strings to the two known service kinds.
   */
  enum ServiceType {
    FIELD_SERVICE_TYPE("fng"),
    PROJECT_MANAGEMENT_SERVICE_TYPE("pm");

    private final String mRawName;

    ServiceType(final String rawName) {
      mRawName = rawName;
    }

    @Nullable
    static ServiceType findByValue(final String value) {
      for (ServiceType type : values()) {
        // Case-sensitive exact match; a null value never matches, so it returns null.
        if (type.mRawName.equals(value)) {
          return type;
        }
      }
      return null;
    }
  }

  public abstract static class Builder {

    public abstract Builder setProjectId(String projectId);

    public abstract Builder setServiceType(String serviceType);

    public abstract EntitlementServiceEntity build();
  }

}
