/*
 * Holds an immutable role record with seven properties; `ColumnName` annotations map six of its
 * accessors to cursor columns. The constructor rejects null for id, nameRaw, projectId, eaRoleId
 * and status, while oxygenId and isInherited may be null. `equals`, `hashCode` and `toString`
 * cover all seven fields. The nested `Builder` starts empty or as a copy via `toBuilder`. Its
 * `build` verifies the five required fields before constructing `AutoValue_RoleEntity`.
 */
package com.evrinex.bim.docs.data.model.user;

import androidx.annotation.Nullable;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $$$$AutoValue_RoleEntity extends RoleEntity {

  private final String id;

  private final String nameRaw;

  private final String projectId;

  private final String eaRoleId;

  private final @Nullable String oxygenId;

  private final String status;

  private final @Nullable Boolean isInherited;

   /**
    * isInherited comes first here, unlike the field order, and `Builder.build` relies on this
    * exact order. Each required argument is null-checked before it is stored, so construction
    * fails at the first null with that field's name in the message.
    */
   $$$$AutoValue_RoleEntity(
      @Nullable Boolean isInherited,
      String id,
      String nameRaw,
      String projectId,
      String eaRoleId,
      @Nullable String oxygenId,
      String status) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (nameRaw == null) {
      throw new NullPointerException("Null nameRaw");
    }
    this.nameRaw = nameRaw;
    if (projectId == null) {
      throw new NullPointerException("Null projectId");
    }
    this.projectId = projectId;
    if (eaRoleId == null) {
      throw new NullPointerException("Null eaRoleId");
    }
    this.eaRoleId = eaRoleId;
    this.oxygenId = oxygenId;
    // status is required even though it is checked after the optional oxygenId, which is stored
    // unchecked.
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.isInherited = isInherited;
  }

  @ColumnName("id")
  @Override
  public String id() {
    return id;
  }

  @ColumnName("name")
  @Override
  public String nameRaw() {
    return nameRaw;
  }

  @ColumnName("project_id")
  @Override
  public String projectId() {
    return projectId;
  }

  @ColumnName("ea_role_id")
  @Override
  public String eaRoleId() {
    return eaRoleId;
  }

  @ColumnName("oxygen_id")
  @Nullable
  @Override
  public String oxygenId() {
    return oxygenId;
  }

  @ColumnName("status")
  @Override
  public String status() {
    return status;
  }

  @Nullable
  @Override
  public Boolean isInherited() {
    return isInherited;
  }

  @Override
  public String toString() {
    return "RoleEntity{"
         + "isInherited=" + isInherited + ", "
         + "id=" + id + ", "
         + "nameRaw=" + nameRaw + ", "
         + "projectId=" + projectId + ", "
         + "eaRoleId=" + eaRoleId + ", "
         + "oxygenId=" + oxygenId + ", "
         + "status=" + status
        + "}";
  }

  /**
   * Matches any `RoleEntity` through its accessors. oxygenId and isInherited use a null-safe
   * comparison, while the five required fields compare directly because they can never be null
   * here.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RoleEntity) {
      RoleEntity that = (RoleEntity) o;
      return (this.isInherited == null ? that.isInherited() == null : this.isInherited.equals(that.isInherited()))
           && (this.id.equals(that.id()))
           && (this.nameRaw.equals(that.nameRaw()))
           && (this.projectId.equals(that.projectId()))
           && (this.eaRoleId.equals(that.eaRoleId()))
           && (this.oxygenId == null ? that.oxygenId() == null : this.oxygenId.equals(that.oxygenId()))
           && (this.status.equals(that.status()));
    }
    return false;
  }

  /**
   * Uses the same multiply-by-1000003-then-XOR step for each of the seven fields in turn, ending
   * with status; a null optional field contributes 0. Any change to the fields compared in
   * `equals` must be mirrored here so that equal roles keep equal hashes.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= isInherited == null ? 0 : this.isInherited.hashCode();
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= nameRaw.hashCode();
    h$ *= 1000003;
    h$ ^= projectId.hashCode();
    h$ *= 1000003;
    h$ ^= eaRoleId.hashCode();
    h$ *= 1000003;
    h$ ^= oxygenId == null ? 0 : oxygenId.hashCode();
    h$ *= 1000003;
    h$ ^= status.hashCode();
    return h$;
  }

  /**
   * Returns a `Builder` preloaded with every current value, leaving this instance untouched.
   */
  @Override
  public RoleEntity.Builder toBuilder() {
    return new $$$$AutoValue_RoleEntity.Builder(this);
  }

  /**
   * Starts with every field null. The five required setters throw on null immediately, and `build`
   * reports any required field left unset.
   */
  static class Builder extends RoleEntity.Builder {
    private String id;
    private String nameRaw;
    private String projectId;
    private String eaRoleId;
    private String oxygenId;
    private String status;
    private Boolean isInherited;
    Builder() {
    }
    private Builder(RoleEntity source) {
      this.id = source.id();
      this.nameRaw = source.nameRaw();
      this.projectId = source.projectId();
      this.eaRoleId = source.eaRoleId();
      this.oxygenId = source.oxygenId();
      this.status = source.status();
      this.isInherited = source.isInherited();
    }
    @Override
    public RoleEntity.Builder setId(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public RoleEntity.Builder setNameRaw(String nameRaw) {
      if (nameRaw == null) {
        throw new NullPointerException("Null nameRaw");
      }
      this.nameRaw = nameRaw;
      return this;
    }
    @Override
    public RoleEntity.Builder setProjectId(String projectId) {
      if (projectId == null) {
        throw new NullPointerException("Null projectId");
      }
      this.projectId = projectId;
      return this;
    }
    @Override
    public RoleEntity.Builder setEaRoleId(String eaRoleId) {
      if (eaRoleId == null) {
        throw new NullPointerException("Null eaRoleId");
      }
      this.eaRoleId = eaRoleId;
      return this;
    }
    @Override
    public RoleEntity.Builder setOxygenId(String oxygenId) {
      this.oxygenId = oxygenId;
      return this;
    }
    @Override
    public RoleEntity.Builder setStatus(String status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }
    @Override
    public RoleEntity.Builder setIsInherited(@Nullable Boolean isInherited) {
      this.isInherited = isInherited;
      return this;
    }
    @Override
    public RoleEntity build() {
      // Missing names accumulate with a leading space each. If only status is unset, the message
      // is "Missing required properties: status".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.nameRaw == null) {
        missing += " nameRaw";
      }
      if (this.projectId == null) {
        missing += " projectId";
      }
      if (this.eaRoleId == null) {
        missing += " eaRoleId";
      }
      if (this.status == null) {
        missing += " status";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The argument order mirrors the constructor, isInherited first and status last.
      return new AutoValue_RoleEntity(
          this.isInherited,
          this.id,
          this.nameRaw,
          this.projectId,
          this.eaRoleId,
          this.oxygenId,
          this.status);
    }
  }

}
