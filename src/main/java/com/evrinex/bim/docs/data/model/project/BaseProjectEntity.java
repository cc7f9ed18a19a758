/*
 * Holds an immutable project record of nineteen values. Four of them (id, name, title and
 * isNewProject) must be non-null, and the rest may be null. The constructor and the builder both
 * reject a null required value, and the accessors return the stored fields with JSON key names
 * attached. equals and hashCode cover every value and read the other side through the
 * ProjectEntity accessors. toBuilder copies all values into a mutable Builder, whose build checks
 * the required values again and returns a new AutoValue_ProjectEntity. The fields are final, so an
 * instance is never changed in place.
 */
package com.evrinex.bim.docs.data.model.project;

import androidx.annotation.Nullable;

/**
 * Package-private and abstract, so code outside this package sees only ProjectEntity, and
 * instances come from subclasses.
 */
abstract class BaseProjectEntity extends ProjectEntity {

  /**
   * Checks the four required values in declaration order, each before its field is assigned, so
   * with both id and name null the NullPointerException names only id. Optional values, including
   * the Boolean isFolderFullPathEnabled, are stored exactly as passed, null included.
   */
  BaseProjectEntity(
      String id,
      String name,
      String title,
      @Nullable String rootUrn,
      @Nullable String urn,
      @Nullable String normalFolderUrn,
      @Nullable String plansFolderUrn,
      @Nullable String drawingFolderUrn,
      @Nullable String photosFolderUrn,
      @Nullable AccountStatus accountStatus,
      @Nullable String issueContainerId,
      @Nullable String rfiContainerId,
      @Nullable String lbsContainerId,
      @Nullable String checklistContainerId,
      @Nullable String selranexContainerId,
      @Nullable String accountId,
      @Nullable String accountDisplayName,
      Boolean isNewProject,
      @Nullable Boolean isFolderFullPathEnabled) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.rootUrn = rootUrn;
    this.urn = urn;
    this.normalFolderUrn = normalFolderUrn;
    this.plansFolderUrn = plansFolderUrn;
    this.drawingFolderUrn = drawingFolderUrn;
    this.photosFolderUrn = photosFolderUrn;
    this.accountStatus = accountStatus;
    this.issueContainerId = issueContainerId;
    this.rfiContainerId = rfiContainerId;
    this.lbsContainerId = lbsContainerId;
    this.checklistContainerId = checklistContainerId;
    this.selranexContainerId = selranexContainerId;
    this.accountId = accountId;
    this.accountDisplayName = accountDisplayName;
    // isNewProject is a boxed Boolean but required, so equals and hashCode can call its methods
    // without a null check.
    if (isNewProject == null) {
      throw new NullPointerException("Null isNewProject");
    }
    this.isNewProject = isNewProject;
    this.isFolderFullPathEnabled = isFolderFullPathEnabled;
  }

  /**
   * The three required strings are never null after construction, and equals, hashCode and
   * toBuilder rely on that.
   */
  private final String id;

  private final String name;

  private final String title;

  /**
   * From here through accountDisplayName every value is optional: null means absent and is handled
   * explicitly in equals and hashCode.
   */
  @Nullable
  private final String rootUrn;

  @Nullable
  private final String urn;

  @Nullable
  private final String normalFolderUrn;

  @Nullable
  private final String plansFolderUrn;

  @Nullable
  private final String drawingFolderUrn;

  @Nullable
  private final String photosFolderUrn;

  @Nullable
  private final AccountStatus accountStatus;

  @Nullable
  private final String issueContainerId;

  @Nullable
  private final String rfiContainerId;

  @Nullable
  private final String lbsContainerId;

  @Nullable
  private final String checklistContainerId;

  @Nullable
  private final String selranexContainerId;

  @Nullable
  private final String accountId;

  @Nullable
  private final String accountDisplayName;

  private final Boolean isNewProject;

  /**
   * Optional unlike isNewProject, so it has three states: true, false, or null when not set.
   */
  @Nullable
  private final Boolean isFolderFullPathEnabled;

  /**
   * Each accessor returns the stored reference directly. The SerializedName on each gives the
   * snake_case JSON key for that value, while id, name and title carry none.
   */
  @com.google.gson.annotations.SerializedName("account_display_name")
  @Nullable
  @Override
  public String accountDisplayName() {
    return accountDisplayName;
  }

  @com.google.gson.annotations.SerializedName("account_id")
  @Nullable
  @Override
  public String accountId() {
    return accountId;
  }

  @com.google.gson.annotations.SerializedName("account_status")
  @Nullable
  @Override
  public AccountStatus accountStatus() {
    return accountStatus;
  }

  @com.google.gson.annotations.SerializedName("checklist_container_id")
  @Nullable
  @Override
  public String checklistContainerId() {
    return checklistContainerId;
  }

  @com.google.gson.annotations.SerializedName("drawing_folder_urn")
  @Nullable
  @Override
  public String drawingFolderUrn() {
    return drawingFolderUrn;
  }

  @Override
  public String id() {
    return id;
  }

  @com.google.gson.annotations.SerializedName("folder_full_path_enabled")
  @Nullable
  @Override
  public Boolean isFolderFullPathEnabled() {
    return isFolderFullPathEnabled;
  }

  /**
   * The annotated key here is tb_number_only rather than a form of the accessor name, so any code
   * matching JSON keys to this value must use that key.
   */
  @com.google.gson.annotations.SerializedName("tb_number_only")
  @Override
  public Boolean isNewProject() {
    return isNewProject;
  }

  @com.google.gson.annotations.SerializedName("issue_container_id")
  @Nullable
  @Override
  public String issueContainerId() {
    return issueContainerId;
  }

  @com.google.gson.annotations.SerializedName("lbs_container_id")
  @Nullable
  @Override
  public String lbsContainerId() {
    return lbsContainerId;
  }

  @Override
  public String name() {
    return name;
  }

  @com.google.gson.annotations.SerializedName("normal_folder_urn")
  @Nullable
  @Override
  public String normalFolderUrn() {
    return normalFolderUrn;
  }

  @com.google.gson.annotations.SerializedName("photos_folder_urn")
  @Nullable
  @Override
  public String photosFolderUrn() {
    return photosFolderUrn;
  }

  @com.google.gson.annotations.SerializedName("plans_folder_urn")
  @Nullable
  @Override
  public String plansFolderUrn() {
    return plansFolderUrn;
  }

  @com.google.gson.annotations.SerializedName("rfi_container_id")
  @Nullable
  @Override
  public String rfiContainerId() {
    return rfiContainerId;
  }

  @com.google.gson.annotations.SerializedName("root_urn")
  @Nullable
  @Override
  public String rootUrn() {
    return rootUrn;
  }

  @com.google.gson.annotations.SerializedName("selranex_container_id")
  @Nullable
  @Override
  public String selranexContainerId() {
    return selranexContainerId;
  }

  @Override
  public String title() {
    return title;
  }

  @com.google.gson.annotations.SerializedName("urn")
  @Nullable
  @Override
  public String urn() {
    return urn;
  }

  @Override
  public String toString() {
    // Labels the output ProjectEntity rather than the concrete class and prints every value, nulls
    // as null, e.g. ProjectEntity{id=p1, name=n, ..., isFolderFullPathEnabled=null}.
    return "ProjectEntity{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "title=" + title + ", "
        + "rootUrn=" + rootUrn + ", "
        + "urn=" + urn + ", "
        + "normalFolderUrn=" + normalFolderUrn + ", "
        + "plansFolderUrn=" + plansFolderUrn + ", "
        + "drawingFolderUrn=" + drawingFolderUrn + ", "
        + "photosFolderUrn=" + photosFolderUrn + ", "
        + "accountStatus=" + accountStatus + ", "
        + "issueContainerId=" + issueContainerId + ", "
        + "rfiContainerId=" + rfiContainerId + ", "
        + "lbsContainerId=" + lbsContainerId + ", "
        + "checklistContainerId=" + checklistContainerId + ", "
        + "selranexContainerId=" + selranexContainerId + ", "
        + "accountId=" + accountId + ", "
        + "accountDisplayName=" + accountDisplayName + ", "
        + "isNewProject=" + isNewProject + ", "
        + "isFolderFullPathEnabled=" + isFolderFullPathEnabled
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ProjectEntity, not only this class, and reads the other side through its
    // accessors. Two objects of different subclasses holding the same values therefore compare
    // equal.
    if (o instanceof ProjectEntity) {
      ProjectEntity that = (ProjectEntity) o;
      // Required values are compared directly because they are never null here. Each optional
      // value matches when both sides are null, or when equals on this side returns true.
      return (this.id.equals(that.id()))
          && (this.name.equals(that.name()))
          && (this.title.equals(that.title()))
          && ((this.rootUrn == null) ? (that.rootUrn() == null) : this.rootUrn.equals(that.rootUrn()))
          && ((this.urn == null) ? (that.urn() == null) : this.urn.equals(that.urn()))
          && ((this.normalFolderUrn == null) ? (that.normalFolderUrn() == null) : this.normalFolderUrn.equals(that.normalFolderUrn()))
          && ((this.plansFolderUrn == null) ? (that.plansFolderUrn() == null) : this.plansFolderUrn.equals(that.plansFolderUrn()))
          && ((this.drawingFolderUrn == null) ? (that.drawingFolderUrn() == null) : this.drawingFolderUrn.equals(that.drawingFolderUrn()))
          && ((this.photosFolderUrn == null) ? (that.photosFolderUrn() == null) : this.photosFolderUrn.equals(that.photosFolderUrn()))
          && ((this.accountStatus == null) ? (that.accountStatus() == null) : this.accountStatus.equals(that.accountStatus()))
          && ((this.issueContainerId == null) ? (that.issueContainerId() == null) : this.issueContainerId.equals(that.issueContainerId()))
          && ((this.rfiContainerId == null) ? (that.rfiContainerId() == null) : this.rfiContainerId.equals(that.rfiContainerId()))
          && ((this.lbsContainerId == null) ? (that.lbsContainerId() == null) : this.lbsContainerId.equals(that.lbsContainerId()))
          && ((this.checklistContainerId == null) ? (that.checklistContainerId() == null) : this.checklistContainerId.equals(that.checklistContainerId()))
          && ((this.selranexContainerId == null) ? (that.selranexContainerId() == null) : this.selranexContainerId.equals(that.selranexContainerId()))
          && ((this.accountId == null) ? (that.accountId() == null) : this.accountId.equals(that.accountId()))
          && ((this.accountDisplayName == null) ? (that.accountDisplayName() == null) : this.accountDisplayName.equals(that.accountDisplayName()))
          && (this.isNewProject.equals(that.isNewProject()))
          && ((this.isFolderFullPathEnabled == null) ? (that.isFolderFullPathEnabled() == null) : this.isFolderFullPathEnabled.equals(that.isFolderFullPathEnabled()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each value multiplies by 1000003 and XORs in that value's hash, with
    // null giving 0; e.g. after id the hash is 1000003 ^ id.hashCode(). Int overflow wraps
    // silently. Every value that equals compares is fed in, so two BaseProjectEntity objects that
    // are equal hash the same.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.id.hashCode();
    h$ *= 1000003;
    h$ ^= this.name.hashCode();
    h$ *= 1000003;
    h$ ^= this.title.hashCode();
    h$ *= 1000003;
    h$ ^= (rootUrn == null) ? 0 : this.rootUrn.hashCode();
    h$ *= 1000003;
    h$ ^= (urn == null) ? 0 : this.urn.hashCode();
    h$ *= 1000003;
    h$ ^= (normalFolderUrn == null) ? 0 : this.normalFolderUrn.hashCode();
    h$ *= 1000003;
    h$ ^= (plansFolderUrn == null) ? 0 : this.plansFolderUrn.hashCode();
    h$ *= 1000003;
    h$ ^= (drawingFolderUrn == null) ? 0 : this.drawingFolderUrn.hashCode();
    h$ *= 1000003;
    h$ ^= (photosFolderUrn == null) ? 0 : this.photosFolderUrn.hashCode();
    h$ *= 1000003;
    h$ ^= (accountStatus == null) ? 0 : this.accountStatus.hashCode();
    h$ *= 1000003;
    h$ ^= (issueContainerId == null) ? 0 : this.issueContainerId.hashCode();
    h$ *= 1000003;
    h$ ^= (rfiContainerId == null) ? 0 : this.rfiContainerId.hashCode();
    h$ *= 1000003;
    h$ ^= (lbsContainerId == null) ? 0 : this.lbsContainerId.hashCode();
    h$ *= 1000003;
    h$ ^= (checklistContainerId == null) ? 0 : this.checklistContainerId.hashCode();
    h$ *= 1000003;
    h$ ^= (selranexContainerId == null) ? 0 : this.selranexContainerId.hashCode();
    h$ *= 1000003;
    h$ ^= (accountId == null) ? 0 : this.accountId.hashCode();
    h$ *= 1000003;
    h$ ^= (accountDisplayName == null) ? 0 : this.accountDisplayName.hashCode();
    h$ *= 1000003;
    h$ ^= isNewProject.hashCode();
    h$ *= 1000003;
    h$ ^= (isFolderFullPathEnabled == null) ? 0 : this.isFolderFullPathEnabled.hashCode();
    return h$;
  }

  /**
   * Returns a builder preloaded with every current value. Setters change only the copy, and build
   * yields a new object while this one stays unchanged.
   */
  @Override
  public ProjectEntity.Builder toBuilder() {
    return new BaseProjectEntity.Builder(this);
  }

  /**
   * Mutable staging area whose fields all start null, so required values must be set, or copied in
   * by toBuilder, before build.
   */
  static class Builder extends ProjectEntity.Builder {
    private String id;
    private String name;
    private String title;
    private String rootUrn;
    private String urn;
    private String normalFolderUrn;
    private String plansFolderUrn;
    private String drawingFolderUrn;
    private String photosFolderUrn;
    private AccountStatus accountStatus;
    private String issueContainerId;
    private String rfiContainerId;
    private String lbsContainerId;
    private String checklistContainerId;
    private String selranexContainerId;
    private String accountId;
    private String accountDisplayName;
    private Boolean isNewProject;
    private Boolean isFolderFullPathEnabled;
    Builder() {
    }
    /**
     * Copies through the accessors, so source may be any ProjectEntity, and the builder starts
     * with non-null required values.
     */
    private Builder(ProjectEntity source) {
      this.id = source.id();
      this.name = source.name();
      this.title = source.title();
      this.rootUrn = source.rootUrn();
      this.urn = source.urn();
      this.normalFolderUrn = source.normalFolderUrn();
      this.plansFolderUrn = source.plansFolderUrn();
      this.drawingFolderUrn = source.drawingFolderUrn();
      this.photosFolderUrn = source.photosFolderUrn();
      this.accountStatus = source.accountStatus();
      this.issueContainerId = source.issueContainerId();
      this.rfiContainerId = source.rfiContainerId();
      this.lbsContainerId = source.lbsContainerId();
      this.checklistContainerId = source.checklistContainerId();
      this.selranexContainerId = source.selranexContainerId();
      this.accountId = source.accountId();
      this.accountDisplayName = source.accountDisplayName();
      this.isNewProject = source.isNewProject();
      this.isFolderFullPathEnabled = source.isFolderFullPathEnabled();
    }
    @Override
    public ProjectEntity.Builder setAccountDisplayName(String accountDisplayName) {
      this.accountDisplayName = accountDisplayName;
      return this;
    }
    @Override
    public ProjectEntity.Builder setAccountId(String accountId) {
      this.accountId = accountId;
      return this;
    }
    @Override
    public ProjectEntity.Builder setAccountStatus(AccountStatus accountStatus) {
      this.accountStatus = accountStatus;
      return this;
    }
    @Override
    public ProjectEntity.Builder setChecklistContainerId(String checklistContainerId) {
      this.checklistContainerId = checklistContainerId;
      return this;
    }
    @Override
    public ProjectEntity.Builder setDrawingFolderUrn(String drawingFolderUrn) {
      this.drawingFolderUrn = drawingFolderUrn;
      return this;
    }
    /**
     * The required setters (id, isNewProject, name, title) throw at once on null, while the
     * optional setters accept null to clear a value.
     */
    @Override
    public ProjectEntity.Builder setId(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public ProjectEntity.Builder setIsFolderFullPathEnabled(Boolean isFolderFullPathEnabled) {
      this.isFolderFullPathEnabled = isFolderFullPathEnabled;
      return this;
    }
    @Override
    public ProjectEntity.Builder setIsNewProject(Boolean isNewProject) {
      if (isNewProject == null) {
        throw new NullPointerException("Null isNewProject");
      }
      this.isNewProject = isNewProject;
      return this;
    }
    @Override
    public ProjectEntity.Builder setIssueContainerId(String issueContainerId) {
      this.issueContainerId = issueContainerId;
      return this;
    }
    @Override
    public ProjectEntity.Builder setLbsContainerId(String lbsContainerId) {
      this.lbsContainerId = lbsContainerId;
      return this;
    }
    @Override
    public ProjectEntity.Builder setName(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public ProjectEntity.Builder setNormalFolderUrn(String normalFolderUrn) {
      this.normalFolderUrn = normalFolderUrn;
      return this;
    }
    @Override
    public ProjectEntity.Builder setPhotosFolderUrn(String photosFolderUrn) {
      this.photosFolderUrn = photosFolderUrn;
      return this;
    }
    @Override
    public ProjectEntity.Builder setPlansFolderUrn(String plansFolderUrn) {
      this.plansFolderUrn = plansFolderUrn;
      return this;
    }
    @Override
    public ProjectEntity.Builder setRfiContainerId(String rfiContainerId) {
      this.rfiContainerId = rfiContainerId;
      return this;
    }
    @Override
    public ProjectEntity.Builder setRootUrn(String rootUrn) {
      this.rootUrn = rootUrn;
      return this;
    }
    @Override
    public ProjectEntity.Builder setSelranexContainerId(String selranexContainerId) {
      this.selranexContainerId = selranexContainerId;
      return this;
    }
    @Override
    public ProjectEntity.Builder setTitle(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public ProjectEntity.Builder setUrn(String urn) {
      this.urn = urn;
      return this;
    }
    @Override
    public ProjectEntity build() {
      // Catches required values that were never set, which the setters cannot detect because the
      // no-arg constructor leaves them null.
      if (this.id == null
          || this.name == null
          || this.title == null
          || this.isNewProject == null) {
        // Lists each missing name with a leading space, in a fixed order; with id and title unset
        // the message is "Missing required properties: id title".
        StringBuilder missing = new StringBuilder();
        if (this.id == null) {
          missing.append(" id");
        }
        if (this.name == null) {
          missing.append(" name");
        }
        if (this.title == null) {
          missing.append(" title");
        }
        if (this.isNewProject == null) {
          missing.append(" isNewProject");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments follow the constructor's parameter order. Most are Strings, so swapping two
      // would still compile; keep this list aligned with the constructor.
      return new AutoValue_ProjectEntity(
          this.id,
          this.name,
          this.title,
          this.rootUrn,
          this.urn,
          this.normalFolderUrn,
          this.plansFolderUrn,
          this.drawingFolderUrn,
          this.photosFolderUrn,
          this.accountStatus,
          this.issueContainerId,
          this.rfiContainerId,
          this.lbsContainerId,
          this.checklistContainerId,
          this.selranexContainerId,
          this.accountId,
          this.accountDisplayName,
          this.isNewProject,
          this.isFolderFullPathEnabled);
    }
  }

}
