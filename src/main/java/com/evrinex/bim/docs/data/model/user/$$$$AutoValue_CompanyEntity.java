/*
 * Holds an immutable company record with six properties; `ColumnName` annotations map five of its
 * accessors to cursor columns. The constructor rejects null for id, nameRaw, projectId and
 * eaCompanyId, while oxygenId and isInherited may be null. `equals`, `hashCode` and `toString`
 * cover all six fields. The nested `Builder` is filled either from scratch or from an existing
 * entity via `toBuilder`. Its `build` checks the four required fields before constructing
 * `AutoValue_CompanyEntity`.
 */
package com.evrinex.bim.docs.data.model.user;

import androidx.annotation.Nullable;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $$$$AutoValue_CompanyEntity extends CompanyEntity {

  private final String id;

  private final String nameRaw;

  private final String projectId;

  private final String eaCompanyId;

  private final @Nullable String oxygenId;

  private final @Nullable Boolean isInherited;

   /**
    * The parameters come in a different order from the fields, with isInherited first.
    * `Builder.build` passes them in this same order, so the two must change together. Each
    * required value is checked before it is assigned, so a null throws a `NullPointerException`
    * naming that field.
    */
   $$$$AutoValue_CompanyEntity(
      @Nullable Boolean isInherited,
      String id,
      String nameRaw,
      String projectId,
      String eaCompanyId,
      @Nullable String oxygenId) {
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
    if (eaCompanyId == null) {
      throw new NullPointerException("Null eaCompanyId");
    }
    this.eaCompanyId = eaCompanyId;
    this.oxygenId = oxygenId;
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

  @ColumnName("ea_company_id")
  @Override
  public String eaCompanyId() {
    return eaCompanyId;
  }

  @ColumnName("oxygen_id")
  @Nullable
  @Override
  public String oxygenId() {
    return oxygenId;
  }

  @Nullable
  @Override
  public Boolean isInherited() {
    return isInherited;
  }

  @Override
  public String toString() {
    return "CompanyEntity{"
         + "isInherited=" + isInherited + ", "
         + "id=" + id + ", "
         + "nameRaw=" + nameRaw + ", "
         + "projectId=" + projectId + ", "
         + "eaCompanyId=" + eaCompanyId + ", "
         + "oxygenId=" + oxygenId
        + "}";
  }

  /**
   * Accepts any `CompanyEntity`, not only this class, and compares through its accessors. The two
   * nullable fields count as equal when both are null. The others call `equals` directly because
   * the constructor keeps them non-null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CompanyEntity) {
      CompanyEntity that = (CompanyEntity) o;
      return (this.isInherited == null ? that.isInherited() == null : this.isInherited.equals(that.isInherited()))
           && (this.id.equals(that.id()))
           && (this.nameRaw.equals(that.nameRaw()))
           && (this.projectId.equals(that.projectId()))
           && (this.eaCompanyId.equals(that.eaCompanyId()))
           && (this.oxygenId == null ? that.oxygenId() == null : this.oxygenId.equals(that.oxygenId()));
    }
    return false;
  }

  /**
   * Folds the fields in the order isInherited, id, nameRaw, projectId, eaCompanyId, oxygenId. At
   * each step the running value is multiplied by 1000003 and XORed with the field's hash, with
   * null counting as 0. Objects that are equal under `equals` therefore get the same hash, and int
   * overflow simply wraps.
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
    h$ ^= eaCompanyId.hashCode();
    h$ *= 1000003;
    h$ ^= oxygenId == null ? 0 : oxygenId.hashCode();
    return h$;
  }

  /**
   * Copies every field of this instance into a new `Builder`, so a caller can change a few and
   * build a fresh object while this one stays as it is.
   */
  @Override
  public CompanyEntity.Builder toBuilder() {
    return new $$$$AutoValue_CompanyEntity.Builder(this);
  }

  /**
   * All fields start as null. Setters for required fields reject null at once, while `build`
   * catches required fields that were never set.
   */
  static class Builder extends CompanyEntity.Builder {
    private String id;
    private String nameRaw;
    private String projectId;
    private String eaCompanyId;
    private String oxygenId;
    private Boolean isInherited;
    Builder() {
    }
    private Builder(CompanyEntity source) {
      this.id = source.id();
      this.nameRaw = source.nameRaw();
      this.projectId = source.projectId();
      this.eaCompanyId = source.eaCompanyId();
      this.oxygenId = source.oxygenId();
      this.isInherited = source.isInherited();
    }
    @Override
    public CompanyEntity.Builder setId(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public CompanyEntity.Builder setNameRaw(String nameRaw) {
      if (nameRaw == null) {
        throw new NullPointerException("Null nameRaw");
      }
      this.nameRaw = nameRaw;
      return this;
    }
    @Override
    public CompanyEntity.Builder setProjectId(String projectId) {
      if (projectId == null) {
        throw new NullPointerException("Null projectId");
      }
      this.projectId = projectId;
      return this;
    }
    @Override
    public CompanyEntity.Builder setEaCompanyId(String eaCompanyId) {
      if (eaCompanyId == null) {
        throw new NullPointerException("Null eaCompanyId");
      }
      this.eaCompanyId = eaCompanyId;
      return this;
    }
    @Override
    public CompanyEntity.Builder setOxygenId(String oxygenId) {
      this.oxygenId = oxygenId;
      return this;
    }
    @Override
    public CompanyEntity.Builder setIsInherited(@Nullable Boolean isInherited) {
      this.isInherited = isInherited;
      return this;
    }
    @Override
    public CompanyEntity build() {
      // Each missing field name is appended with a leading space. With id and projectId unset, the
      // message reads "Missing required properties: id projectId".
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
      if (this.eaCompanyId == null) {
        missing += " eaCompanyId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // isInherited goes first to match the constructor's parameter order, not the order in which
      // the fields are declared.
      return new AutoValue_CompanyEntity(
          this.isInherited,
          this.id,
          this.nameRaw,
          this.projectId,
          this.eaCompanyId,
          this.oxygenId);
    }
  }

}
