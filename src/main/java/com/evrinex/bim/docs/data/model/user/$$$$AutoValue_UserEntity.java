/*
 * Holds one user's details as an immutable value. The constructor stores sixteen fields, and id is
 * the only required one; each accessor returns its field unchanged. Most accessors carry a
 * @ColumnName naming the cursor column they map to, so the Java name and the column can differ, as
 * with projectId and extra_project_id or profileImageSmall and profile_img_20. equals and hashCode
 * cover every field with null-aware checks. toBuilder copies the values into a mutable Builder,
 * whose setters can change any field before build() checks id and creates a new
 * AutoValue_UserEntity.
 */
package com.evrinex.bim.docs.data.model.user;

import androidx.annotation.Nullable;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

/**
 * Abstract, so a subclass is the concrete type; build() below instantiates AutoValue_UserEntity
 * with the same sixteen values in declaration order.
 */
abstract class $$$$AutoValue_UserEntity extends UserEntity {

  /**
   * Tri-state flag: null is allowed and is kept distinct from both true and false in equals and
   * hashCode.
   */
  @Nullable
  private final Boolean isInherited;

  private final String id;

  @Nullable
  private final String projectId;

  @Nullable
  private final String nameRaw;

  @Nullable
  private final String firstName;

  @Nullable
  private final String lastName;

  @Nullable
  private final String email;

  @Nullable
  private final String oxygenId;

  @Nullable
  private final String profileImageSmall;

  @Nullable
  private final String profileImageLarge;

  @Nullable
  private final String accessType;

  @Nullable
  private final String statusInProject;

  @Nullable
  private final String analyticsId;

  @Nullable
  private final UserCompany company;

  @Nullable
  private final List<String> roleIds;

  @Nullable
  private final List<RoleEntity> roles;

  /**
   * Arguments follow field declaration order and build() passes them positionally, so adding or
   * reordering a field means changing both places in step. Lists are stored as the references
   * received, so if a caller later mutates its list, this instance reports the change.
   */
  $$$$AutoValue_UserEntity(
      @Nullable Boolean isInherited,
      String id,
      @Nullable String projectId,
      @Nullable String nameRaw,
      @Nullable String firstName,
      @Nullable String lastName,
      @Nullable String email,
      @Nullable String oxygenId,
      @Nullable String profileImageSmall,
      @Nullable String profileImageLarge,
      @Nullable String accessType,
      @Nullable String statusInProject,
      @Nullable String analyticsId,
      @Nullable UserCompany company,
      @Nullable List<String> roleIds,
      @Nullable List<RoleEntity> roles) {
    this.isInherited = isInherited;
    // Fails fast with NullPointerException before anything is stored, which keeps id non-null for
    // every instance.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.projectId = projectId;
    this.nameRaw = nameRaw;
    this.firstName = firstName;
    this.lastName = lastName;
    this.email = email;
    this.oxygenId = oxygenId;
    this.profileImageSmall = profileImageSmall;
    this.profileImageLarge = profileImageLarge;
    this.accessType = accessType;
    this.statusInProject = statusInProject;
    this.analyticsId = analyticsId;
    this.company = company;
    this.roleIds = roleIds;
    this.roles = roles;
  }

  @Nullable
  @Override
  public Boolean isInherited() {
    return isInherited;
  }

  @ColumnName("id")
  @Override
  public String id() {
    return id;
  }

  @ColumnName("extra_project_id")
  @Nullable
  @Override
  public String projectId() {
    return projectId;
  }

  @ColumnName("name")
  @Nullable
  @Override
  public String nameRaw() {
    return nameRaw;
  }

  @ColumnName("first_name")
  @Nullable
  @Override
  public String firstName() {
    return firstName;
  }

  @ColumnName("last_name")
  @Nullable
  @Override
  public String lastName() {
    return lastName;
  }

  @ColumnName("email")
  @Nullable
  @Override
  public String email() {
    return email;
  }

  @ColumnName("oxygen_id")
  @Nullable
  @Override
  public String oxygenId() {
    return oxygenId;
  }

  @ColumnName("profile_img_20")
  @Nullable
  @Override
  public String profileImageSmall() {
    return profileImageSmall;
  }

  @ColumnName("profile_img_50")
  @Nullable
  @Override
  public String profileImageLarge() {
    return profileImageLarge;
  }

  @ColumnName("access_type")
  @Nullable
  @Override
  public String accessType() {
    return accessType;
  }

  @ColumnName("project_status")
  @Nullable
  @Override
  public String statusInProject() {
    return statusInProject;
  }

  @ColumnName("analytics_id")
  @Nullable
  @Override
  public String analyticsId() {
    return analyticsId;
  }

  @ColumnName("company")
  @Nullable
  @Override
  public UserCompany company() {
    return company;
  }

  @Nullable
  @Override
  public List<String> roleIds() {
    return roleIds;
  }

  @ColumnName("roles")
  @Nullable
  @Override
  public List<RoleEntity> roles() {
    return roles;
  }

  /**
   * Lists every field in declaration order; string concatenation renders null fields as the text
   * null rather than throwing.
   */
  @Override
  public String toString() {
    return "UserEntity{"
        + "isInherited=" + isInherited + ", "
        + "id=" + id + ", "
        + "projectId=" + projectId + ", "
        + "nameRaw=" + nameRaw + ", "
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "email=" + email + ", "
        + "oxygenId=" + oxygenId + ", "
        + "profileImageSmall=" + profileImageSmall + ", "
        + "profileImageLarge=" + profileImageLarge + ", "
        + "accessType=" + accessType + ", "
        + "statusInProject=" + statusInProject + ", "
        + "analyticsId=" + analyticsId + ", "
        + "company=" + company + ", "
        + "roleIds=" + roleIds + ", "
        + "roles=" + roles
        + "}";
  }

  /**
   * Accepts any UserEntity, not just this class, and reads the other side through its accessors,
   * so a different subclass holding equal values compares equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserEntity) {
      UserEntity that = (UserEntity) o;
      // Each clause is null-aware: a null field matches only a null accessor result, and otherwise
      // equals is delegated. id is compared directly because it is never null here. Lists compare
      // element by element in order, so [a, b] and [b, a] differ.
      return ((this.isInherited == null) ? (that.isInherited() == null) : this.isInherited.equals(that.isInherited()))
           && (this.id.equals(that.id()))
           && ((this.projectId == null) ? (that.projectId() == null) : this.projectId.equals(that.projectId()))
           && ((this.nameRaw == null) ? (that.nameRaw() == null) : this.nameRaw.equals(that.nameRaw()))
           && ((this.firstName == null) ? (that.firstName() == null) : this.firstName.equals(that.firstName()))
           && ((this.lastName == null) ? (that.lastName() == null) : this.lastName.equals(that.lastName()))
           && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()))
           && ((this.oxygenId == null) ? (that.oxygenId() == null) : this.oxygenId.equals(that.oxygenId()))
           && ((this.profileImageSmall == null) ? (that.profileImageSmall() == null) : this.profileImageSmall.equals(that.profileImageSmall()))
           && ((this.profileImageLarge == null) ? (that.profileImageLarge() == null) : this.profileImageLarge.equals(that.profileImageLarge()))
           && ((this.accessType == null) ? (that.accessType() == null) : this.accessType.equals(that.accessType()))
           && ((this.statusInProject == null) ? (that.statusInProject() == null) : this.statusInProject.equals(that.statusInProject()))
           && ((this.analyticsId == null) ? (that.analyticsId() == null) : this.analyticsId.equals(that.analyticsId()))
           && ((this.company == null) ? (that.company() == null) : this.company.equals(that.company()))
           && ((this.roleIds == null) ? (that.roleIds() == null) : this.roleIds.equals(that.roleIds()))
           && ((this.roles == null) ? (that.roles() == null) : this.roles.equals(that.roles()));
    }
    return false;
  }

  /**
   * Mixes fields in the same order and with the same null handling as equals, so equal objects
   * produce equal hashes.
   */
  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, using
    // 0 for null, and int overflow wraps silently. For example, with isInherited null the first
    // step gives 1 * 1000003 ^ 0 = 1000003, and the next multiplication already wraps to
    // -721379959 before id is mixed in.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (isInherited == null) ? 0 : this.isInherited.hashCode();
    h$ *= 1000003;
    h$ ^= this.id.hashCode();
    h$ *= 1000003;
    h$ ^= (projectId == null) ? 0 : this.projectId.hashCode();
    h$ *= 1000003;
    h$ ^= (nameRaw == null) ? 0 : this.nameRaw.hashCode();
    h$ *= 1000003;
    h$ ^= (firstName == null) ? 0 : this.firstName.hashCode();
    h$ *= 1000003;
    h$ ^= (lastName == null) ? 0 : this.lastName.hashCode();
    h$ *= 1000003;
    h$ ^= (email == null) ? 0 : this.email.hashCode();
    h$ *= 1000003;
    h$ ^= (oxygenId == null) ? 0 : this.oxygenId.hashCode();
    h$ *= 1000003;
    h$ ^= (profileImageSmall == null) ? 0 : this.profileImageSmall.hashCode();
    h$ *= 1000003;
    h$ ^= (profileImageLarge == null) ? 0 : this.profileImageLarge.hashCode();
    h$ *= 1000003;
    h$ ^= (accessType == null) ? 0 : this.accessType.hashCode();
    h$ *= 1000003;
    h$ ^= (statusInProject == null) ? 0 : this.statusInProject.hashCode();
    h$ *= 1000003;
    h$ ^= (analyticsId == null) ? 0 : this.analyticsId.hashCode();
    h$ *= 1000003;
    h$ ^= (company == null) ? 0 : this.company.hashCode();
    h$ *= 1000003;
    h$ ^= (roleIds == null) ? 0 : this.roleIds.hashCode();
    h$ *= 1000003;
    h$ ^= (roles == null) ? 0 : this.roles.hashCode();
    return h$;
  }

  /**
   * Returns a Builder already holding this instance's values, so a caller can change a few fields
   * and build a modified copy while the original stays as it is.
   */
  @Override
  public UserEntity.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Mutable counterpart of the entity; fields start null, and each setter returns this so calls
   * can be chained.
   */
  static class Builder extends UserEntity.Builder {

    private Boolean isInherited;

    /**
     * Left null by the no-argument constructor; build() refuses to run until setId has supplied a
     * value.
     */
    private String id;

    private String projectId;

    private String nameRaw;

    private String firstName;

    private String lastName;

    private String email;

    private String oxygenId;

    private String profileImageSmall;

    private String profileImageLarge;

    private String accessType;

    private String statusInProject;

    private String analyticsId;

    private UserCompany company;

    private List<String> roleIds;

    private List<RoleEntity> roles;

    Builder() {
    }

    /**
     * Copies by reading the source's accessors, so it works for any UserEntity; the lists are
     * shared with the source rather than copied.
     */
    private Builder(UserEntity source) {
      this.isInherited = source.isInherited();
      this.id = source.id();
      this.projectId = source.projectId();
      this.nameRaw = source.nameRaw();
      this.firstName = source.firstName();
      this.lastName = source.lastName();
      this.email = source.email();
      this.oxygenId = source.oxygenId();
      this.profileImageSmall = source.profileImageSmall();
      this.profileImageLarge = source.profileImageLarge();
      this.accessType = source.accessType();
      this.statusInProject = source.statusInProject();
      this.analyticsId = source.analyticsId();
      this.company = source.company();
      this.roleIds = source.roleIds();
      this.roles = source.roles();
    }

    @Override
    public UserEntity.Builder setIsInherited(@Nullable Boolean isInherited) {
      this.isInherited = isInherited;
      return this;
    }

    /**
     * Rejects null at the moment of setting, so build() can only see a null id when setId was
     * never called on a fresh Builder.
     */
    @Override
    public UserEntity.Builder setId(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    @Override
    public UserEntity.Builder setProjectId(@Nullable String projectId) {
      this.projectId = projectId;
      return this;
    }

    @Override
    public UserEntity.Builder setNameRaw(@Nullable String nameRaw) {
      this.nameRaw = nameRaw;
      return this;
    }

    @Override
    public UserEntity.Builder setFirstName(@Nullable String firstName) {
      this.firstName = firstName;
      return this;
    }

    @Override
    public UserEntity.Builder setLastName(@Nullable String lastName) {
      this.lastName = lastName;
      return this;
    }

    @Override
    public UserEntity.Builder setEmail(@Nullable String email) {
      this.email = email;
      return this;
    }

    @Override
    public UserEntity.Builder setOxygenId(@Nullable String oxygenId) {
      this.oxygenId = oxygenId;
      return this;
    }

    @Override
    public UserEntity.Builder setProfileImageSmall(@Nullable String profileImageSmall) {
      this.profileImageSmall = profileImageSmall;
      return this;
    }

    @Override
    public UserEntity.Builder setProfileImageLarge(@Nullable String profileImageLarge) {
      this.profileImageLarge = profileImageLarge;
      return this;
    }

    @Override
    public UserEntity.Builder setAccessType(@Nullable String accessType) {
      this.accessType = accessType;
      return this;
    }

    @Override
    public UserEntity.Builder setStatusInProject(@Nullable String statusInProject) {
      this.statusInProject = statusInProject;
      return this;
    }

    @Override
    public UserEntity.Builder setAnalyticsId(@Nullable String analyticsId) {
      this.analyticsId = analyticsId;
      return this;
    }

    @Override
    public UserEntity.Builder setCompany(@Nullable UserCompany company) {
      this.company = company;
      return this;
    }

    @Override
    public UserEntity.Builder setRoleIds(@Nullable List<String> roleIds) {
      this.roleIds = roleIds;
      return this;
    }

    @Override
    public UserEntity.Builder setRoles(@Nullable List<RoleEntity> roles) {
      this.roles = roles;
      return this;
    }

    /**
     * Checks the one required property, then passes every field to the concrete constructor, which
     * repeats the null check on id.
     */
    @Override
    public UserEntity build() {
      if (this.id == null) {
        // The missing name is appended to an empty string, giving the message Missing required
        // properties: id.
        String missing = "";
        missing += " id";
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Each call creates a new instance, so later setter calls on this Builder do not alter
      // objects already built, although list references are shared with them.
      return new AutoValue_UserEntity(
          this.isInherited,
          this.id,
          this.projectId,
          this.nameRaw,
          this.firstName,
          this.lastName,
          this.email,
          this.oxygenId,
          this.profileImageSmall,
          this.profileImageLarge,
          this.accessType,
          this.statusInProject,
          this.analyticsId,
          this.company,
          this.roleIds,
          this.roles);
    }

  }

}
