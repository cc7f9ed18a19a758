/*
 * Holds one folder's eighteen properties as an immutable value with field-by-field equality and
 * hashing, plus a Builder for creating and editing instances. Of the reference properties only urn
 * and folderTypeRaw are required non-null. The four primitives deleted, hasSubFolders, isRoot and
 * lastModified are required too, and since a primitive cannot be null the Builder records each
 * setter call as a bit of setFlags. toBuilder copies every value and marks all four bits, so a
 * caller can change one field and call build(), while a fresh Builder needs all six required
 * values first.
 */
package com.evrinex.bim.docs.data.model.storage;

import androidx.annotation.Nullable;

import java.util.List;

abstract class BaseFolderEntity extends FolderEntity {
  /**
   * Only urn and folderTypeRaw are checked for null, each throwing NullPointerException with its
   * name; the other references are stored as given. The parents list is kept as the same
   * reference, so later changes made to that list elsewhere show in this object and in its equals
   * and hashCode.
   */
  BaseFolderEntity(String urn, @Nullable String parentUrn, @Nullable String title,
                   @Nullable String docTypeRaw, @Nullable String projectId, boolean deleted,
                   boolean hasSubFolders, String folderTypeRaw,
                   @Nullable String permissionTypeRaw, @Nullable String parentPermissionTypeRaw,
                   boolean isRoot, long lastModified, @Nullable String path,
                   @Nullable String viewOption, @Nullable String syncStatus, @Nullable Integer fileSyncProgress, @Nullable List<ParentFolder> parents,
                   @Nullable StorageAdapterItem.StorageSortType storageSortType) {
    if (urn == null) {
      throw new NullPointerException("Null urn");
    }
    this.urn = urn;
    this.parentUrn = parentUrn;
    this.title = title;
    this.docTypeRaw = docTypeRaw;
    this.projectId = projectId;
    this.deleted = deleted;
    this.hasSubFolders = hasSubFolders;
    if (folderTypeRaw == null) {
      throw new NullPointerException("Null folderTypeRaw");
    }
    this.folderTypeRaw = folderTypeRaw;
    this.permissionTypeRaw = permissionTypeRaw;
    this.parentPermissionTypeRaw = parentPermissionTypeRaw;
    this.isRoot = isRoot;
    this.lastModified = lastModified;
    this.path = path;
    this.viewOption = viewOption;
    this.syncStatus = syncStatus;
    this.fileSyncProgress = fileSyncProgress;
    this.parents = parents;
    this.storageSortType = storageSortType;
  }

  private final String urn;
  @Nullable private final String parentUrn;
  @Nullable private final String title;
  @Nullable private final String docTypeRaw;
  @Nullable private final String projectId;
  private final boolean deleted;
  private final boolean hasSubFolders;
  private final String folderTypeRaw;
  @Nullable private final String permissionTypeRaw;
  @Nullable private final String parentPermissionTypeRaw;
  private final boolean isRoot;
  private final long lastModified;
  @Nullable private final String path;
  @Nullable private final String viewOption;
  @Nullable private final String syncStatus;
  @Nullable private final Integer fileSyncProgress;
  @Nullable private final List<ParentFolder> parents;
  @Nullable private final StorageAdapterItem.StorageSortType storageSortType;

  @Override
  @com.google.gson.annotations.SerializedName("urn")
  public String urn() {
    return urn;
  }

  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("parent_urn")
  public String parentUrn() {
    return parentUrn;
  }

  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("title")
  public String title() {
    return title;
  }

  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("doc_type")
  public String docTypeRaw() {
    return docTypeRaw;
  }

  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("project_id")
  public String projectId() {
    return projectId;
  }

  @Override
  @com.google.gson.annotations.SerializedName("deleted")
  public boolean deleted() {
    return deleted;
  }

  @Override
  @com.google.gson.annotations.SerializedName("has_subfolders")
  public boolean hasSubFolders() {
    return hasSubFolders;
  }

  @Override
  @com.google.gson.annotations.SerializedName("folder_type")
  public String folderTypeRaw() {
    return folderTypeRaw;
  }

  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("permission_type")
  public String permissionTypeRaw() {
    return permissionTypeRaw;
  }

  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("extra_parent_permission_type")
  public String parentPermissionTypeRaw() {
    return parentPermissionTypeRaw;
  }

  @Override
  @com.google.gson.annotations.SerializedName("is_root")
  public boolean isRoot() {
    return isRoot;
  }

  @Override
  @com.google.gson.annotations.SerializedName("last_modified_timestamp")
  public long lastModified() {
    return lastModified;
  }

  @Nullable
  @com.google.gson.annotations.SerializedName("path")
  @Override
  public String path() {
    return path;
  }

  @Nullable
  @com.google.gson.annotations.SerializedName("view_option")
  @Override
  public String viewOption() {
    return viewOption;
  }

  /**
   * syncStatus, fileSyncProgress and storageSortType are the only accessors without a
   * SerializedName annotation.
   */
  @Nullable
  @Override
  public String syncStatus() {
    return syncStatus;
  }

  @Nullable
  @Override
  public Integer fileSyncProgress() {
    return fileSyncProgress;
  }

  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("parents")
  public List<ParentFolder> parents() {
    return parents;
  }

  @Nullable
  @Override
  public StorageAdapterItem.StorageSortType storageSortType() {
    return storageSortType;
  }

  @Override
  public String toString() {
    return "FolderEntity{"
        + "urn=" + urn + ", "
        + "parentUrn=" + parentUrn + ", "
        + "title=" + title + ", "
        + "docTypeRaw=" + docTypeRaw + ", "
        + "projectId=" + projectId + ", "
        + "deleted=" + deleted + ", "
        + "hasSubFolders=" + hasSubFolders + ", "
        + "folderTypeRaw=" + folderTypeRaw + ", "
        + "permissionTypeRaw=" + permissionTypeRaw + ", "
        + "parentPermissionTypeRaw=" + parentPermissionTypeRaw + ", "
        + "isRoot=" + isRoot + ", "
        + "lastModified=" + lastModified + ", "
        + "path=" + path + ", "
        + "viewOption=" + viewOption + ", "
        + "syncStatus=" + syncStatus + ", "
        + "fileSyncProgress=" + fileSyncProgress + ", "
        + "parents=" + parents + ", "
        + "storageSortType=" + storageSortType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any FolderEntity and compares through the other side's accessors: nullable fields
    // match when both are null or equal, primitives by ==, and parents by List.equals, which needs
    // the same elements in the same order.
    if (o instanceof FolderEntity) {
      FolderEntity that = (FolderEntity) o;
      return (this.urn.equals(that.urn()))
           && (this.parentUrn == null ? that.parentUrn() == null : this.parentUrn.equals(that.parentUrn()))
           && (this.title == null ? that.title() == null : this.title.equals(that.title()))
           && (this.docTypeRaw == null ? that.docTypeRaw() == null : this.docTypeRaw.equals(that.docTypeRaw()))
           && (this.projectId == null ? that.projectId() == null : this.projectId.equals(that.projectId()))
           && (this.deleted == that.deleted())
           && (this.hasSubFolders == that.hasSubFolders())
           && (this.folderTypeRaw.equals(that.folderTypeRaw()))
           && (this.permissionTypeRaw == null ? that.permissionTypeRaw() == null : this.permissionTypeRaw.equals(that.permissionTypeRaw()))
           && (this.parentPermissionTypeRaw == null ? that.parentPermissionTypeRaw() == null : this.parentPermissionTypeRaw.equals(that.parentPermissionTypeRaw()))
           && (this.isRoot == that.isRoot())
           && (this.lastModified == that.lastModified())
           && (this.path == null ? that.path() == null : this.path.equals(that.path()))
           && (this.viewOption == null ? that.viewOption() == null : this.viewOption.equals(that.viewOption()))
           && (this.syncStatus == null ? that.syncStatus() == null : this.syncStatus.equals(that.syncStatus()))
           && (this.fileSyncProgress == null ? that.fileSyncProgress() == null : this.fileSyncProgress.equals(that.fileSyncProgress()))
           && (this.parents == null ? that.parents() == null : this.parents.equals(that.parents()))
           && (this.storageSortType == null ? that.storageSortType() == null : this.storageSortType.equals(that.storageSortType()));
    }
    // Null and any object that is not a FolderEntity are unequal.
    return false;
  }

  @Override
  public int hashCode() {
    // Follows the same field order as equals: start at 1, then for each of the eighteen fields
    // multiply by 1000003 and XOR in its hash, with 0 for a null reference.
    int h = 1;
    h *= 1000003;
    h ^= urn.hashCode();
    h *= 1000003;
    h ^= (parentUrn == null) ? 0 : parentUrn.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (docTypeRaw == null) ? 0 : docTypeRaw.hashCode();
    h *= 1000003;
    h ^= (projectId == null) ? 0 : projectId.hashCode();
    h *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h ^= deleted ? 1231 : 1237;
    h *= 1000003;
    h ^= hasSubFolders ? 1231 : 1237;
    h *= 1000003;
    h ^= folderTypeRaw.hashCode();
    h *= 1000003;
    h ^= (permissionTypeRaw == null) ? 0 : permissionTypeRaw.hashCode();
    h *= 1000003;
    h ^= (parentPermissionTypeRaw == null) ? 0 : parentPermissionTypeRaw.hashCode();
    h *= 1000003;
    h ^= isRoot ? 1231 : 1237;
    h *= 1000003;
    // Folds the long into an int by XORing its high and low 32 bits, as Long.hashCode does; for
    // lastModified 0x100000002 this is 1 ^ 0x100000002, which truncates to 3.
    h ^= (int) ((lastModified >>> 32) ^ lastModified);
    h *= 1000003;
    h ^= (path == null) ? 0 : path.hashCode();
    h *= 1000003;
    h ^= (viewOption == null) ? 0 : viewOption.hashCode();
    h *= 1000003;
    h ^= (syncStatus == null) ? 0 : syncStatus.hashCode();
    h *= 1000003;
    h ^= (fileSyncProgress == null) ? 0 : fileSyncProgress.hashCode();
    h *= 1000003;
    h ^= (parents == null) ? 0 : parents.hashCode();
    h *= 1000003;
    h ^= (storageSortType == null) ? 0 : storageSortType.hashCode();
    return h;
  }

  /**
   * Returns a builder preloaded with this object's values; building from it yields a new
   * FolderEntity and leaves this one unchanged.
   */
  @Override
  public FolderEntity.Builder toBuilder() {
    return new BaseFolderEntity.Builder(this);
  }

  /**
   * Mutable builder whose reference fields start null and whose primitive fields start false or 0,
   * which is why setFlags is needed to tell an explicit false or 0 apart from a value never set.
   */
  static class Builder extends FolderEntity.Builder {
    private String urn;
    private String parentUrn;
    private String title;
    private String docTypeRaw;
    private String projectId;
    private boolean deleted;
    private boolean hasSubFolders;
    private String folderTypeRaw;
    private String permissionTypeRaw;
    private String parentPermissionTypeRaw;
    private boolean isRoot;
    private long lastModified;
    private String path;
    private String viewOption;
    private String syncStatus;
    private Integer fileSyncProgress;
    private List<ParentFolder> parents;
    private StorageAdapterItem.StorageSortType storageSortType;
    // One bit per required primitive: deleted, hasSubFolders, isRoot, lastModified
    private byte setFlags;
    /**
     * A new builder starts with setFlags at 0, so all four primitives must be set before build()
     * will succeed.
     */
    Builder() {
    }
    /**
     * Copy constructor used by toBuilder; it reads every value through the source's accessors.
     */
    private Builder(FolderEntity source) {
      this.urn = source.urn();
      this.parentUrn = source.parentUrn();
      this.title = source.title();
      this.docTypeRaw = source.docTypeRaw();
      this.projectId = source.projectId();
      this.deleted = source.deleted();
      this.hasSubFolders = source.hasSubFolders();
      this.folderTypeRaw = source.folderTypeRaw();
      this.permissionTypeRaw = source.permissionTypeRaw();
      this.parentPermissionTypeRaw = source.parentPermissionTypeRaw();
      this.isRoot = source.isRoot();
      this.lastModified = source.lastModified();
      this.path = source.path();
      this.viewOption = source.viewOption();
      this.syncStatus = source.syncStatus();
      this.fileSyncProgress = source.fileSyncProgress();
      this.parents = source.parents();
      this.storageSortType = source.storageSortType();
      // 15 is 1|2|4|8, marking deleted, hasSubFolders, isRoot and lastModified as set because the
      // source already holds values for them.
      this.setFlags = (byte) 15;
    }
    @Override
    public FolderEntity.Builder setUrn(String urn) {
      // setUrn and setFolderTypeRaw reject null at once, so a bad value fails here instead of in
      // build().
      if (urn == null) {
        throw new NullPointerException("Null urn");
      }
      this.urn = urn;
      return this;
    }
    @Override
    public FolderEntity.Builder setParentUrn(String parentUrn) {
      // No null check here or in the other optional setters, so parentUrn, title, path and the
      // rest can be cleared back to null.
      this.parentUrn = parentUrn;
      return this;
    }
    @Override
    public FolderEntity.Builder setTitle(String title) {
      this.title = title;
      return this;
    }
    @Override
    public FolderEntity.Builder setDocTypeRaw(String docTypeRaw) {
      this.docTypeRaw = docTypeRaw;
      return this;
    }
    @Override
    public FolderEntity.Builder setProjectId(String projectId) {
      this.projectId = projectId;
      return this;
    }
    @Override
    public FolderEntity.Builder setDeleted(boolean deleted) {
      this.deleted = deleted;
      // Bit 1 records that deleted was set, even when it was set to false.
      setFlags |= (byte) 1;
      return this;
    }
    @Override
    public FolderEntity.Builder setHasSubFolders(boolean hasSubFolders) {
      this.hasSubFolders = hasSubFolders;
      // Bit 2 records hasSubFolders.
      setFlags |= (byte) 2;
      return this;
    }
    @Override
    public FolderEntity.Builder setFolderTypeRaw(String folderTypeRaw) {
      if (folderTypeRaw == null) {
        throw new NullPointerException("Null folderTypeRaw");
      }
      this.folderTypeRaw = folderTypeRaw;
      return this;
    }
    @Override
    public FolderEntity.Builder setPermissionTypeRaw(String permissionTypeRaw) {
      this.permissionTypeRaw = permissionTypeRaw;
      return this;
    }
    @Override
    public FolderEntity.Builder setParentPermissionTypeRaw(String parentPermissionTypeRaw) {
      this.parentPermissionTypeRaw = parentPermissionTypeRaw;
      return this;
    }
    @Override
    public FolderEntity.Builder setIsRoot(boolean isRoot) {
      this.isRoot = isRoot;
      // Bit 4 records isRoot.
      setFlags |= (byte) 4;
      return this;
    }
    @Override
    public FolderEntity.Builder setLastModified(long lastModified) {
      this.lastModified = lastModified;
      // Bit 8 records lastModified, so an explicit 0 still counts as set.
      setFlags |= (byte) 8;
      return this;
    }
    @Override
    public FolderEntity.Builder setPath(String path) {
      this.path = path;
      return this;
    }
    @Override
    public FolderEntity.Builder setViewOption(String viewOption) {
      this.viewOption = viewOption;
      return this;
    }
    @Override
    public FolderEntity.Builder setSyncStatus(@Nullable String syncStatus) {
      this.syncStatus = syncStatus;
      return this;
    }
    @Override
    public FolderEntity.Builder setFileSyncProgress(@Nullable Integer fileSyncProgress) {
      this.fileSyncProgress = fileSyncProgress;
      return this;
    }
    @Override
    public FolderEntity.Builder setParents(List<ParentFolder> parents) {
      // Stores the caller's list reference as given, and build() passes that same reference on.
      this.parents = parents;
      return this;
    }
    @Override
    public FolderEntity.Builder setStorageSortType(@Nullable StorageAdapterItem.StorageSortType storageSortType) {
      this.storageSortType = storageSortType;
      return this;
    }
    @Override
    public FolderEntity build() {
      // Takes the direct path when all four bits are set and both required references are
      // non-null; otherwise it collects every missing name, in the order urn, deleted,
      // hasSubFolders, folderTypeRaw, isRoot, lastModified, before throwing. For a fresh builder
      // given only setUrn, setFolderTypeRaw and setDeleted(true), setFlags is 1 and the message
      // ends " hasSubFolders isRoot lastModified".
      if (setFlags != (byte) 15
          || this.urn == null
          || this.folderTypeRaw == null) {
        StringBuilder missing = new StringBuilder();
        if (this.urn == null) {
          missing.append(" urn");
        }
        if ((setFlags & (byte) 1) == 0) {
          missing.append(" deleted");
        }
        if ((setFlags & (byte) 2) == 0) {
          missing.append(" hasSubFolders");
        }
        if (this.folderTypeRaw == null) {
          missing.append(" folderTypeRaw");
        }
        if ((setFlags & (byte) 4) == 0) {
          missing.append(" isRoot");
        }
        if ((setFlags & (byte) 8) == 0) {
          missing.append(" lastModified");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments follow the constructor's parameter order; all eighteen are positional, so
      // swapping two values of the same type, such as title and path, would still compile.
      return new AutoValue_FolderEntity(
          this.urn,
          this.parentUrn,
          this.title,
          this.docTypeRaw,
          this.projectId,
          this.deleted,
          this.hasSubFolders,
          this.folderTypeRaw,
          this.permissionTypeRaw,
          this.parentPermissionTypeRaw,
          this.isRoot,
          this.lastModified,
          this.path,
          this.viewOption,
          this.syncStatus,
          this.fileSyncProgress,
          this.parents,
          this.storageSortType);
    }
  }

}
