/*
 * Lets a FolderEntity travel through an Android Parcel. writeToParcel writes every field in a
 * fixed order, and CREATOR.createFromParcel reads them back in that same order into the
 * constructor, which hands them to $AutoValue_FolderEntity. Each String, the Integer and the enum
 * are written as an int flag: 0 followed by the value, or 1 alone for null. Booleans are written
 * as 1 or 0, lastModified as a plain long and parents through writeList. Adding, removing or
 * moving a field means changing both sides the same way; otherwise every later value is read from
 * the wrong position.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

final class AutoValue_FolderEntity extends $AutoValue_FolderEntity {

  public static final Parcelable.Creator<AutoValue_FolderEntity> CREATOR = new Parcelable.Creator<AutoValue_FolderEntity>() {
    // The result of readArrayList is cast unchecked to List<ParentFolder>, which is why the
    // warning is suppressed. The class loader of FolderEntity is passed so the list elements can
    // be loaded. The sort type is rebuilt with valueOf from its name, which throws
    // IllegalArgumentException if the name matches no constant.
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_FolderEntity createFromParcel(Parcel in) {
      // Java evaluates constructor arguments from left to right, so each readInt flag is read just
      // before the value it guards.
      return new AutoValue_FolderEntity(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 1,
          in.readLong(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readInt() : null,
          (List<ParentFolder>) in.readArrayList(FolderEntity.class.getClassLoader()),
          in.readInt() == 0 ? StorageAdapterItem.StorageSortType.valueOf(in.readString()) : null
      );
    }

    @Override
    public AutoValue_FolderEntity[] newArray(int size) {
      return new AutoValue_FolderEntity[size];
    }
  };

  AutoValue_FolderEntity(
      String urn,
      @Nullable String parentUrn,
      @Nullable String title,
      @Nullable String docTypeRaw,
      @Nullable String projectId,
      boolean deleted,
      boolean hasSubFolders,
      String folderTypeRaw,
      @Nullable String permissionTypeRaw,
      @Nullable String parentPermissionTypeRaw,
      boolean isRoot,
      long lastModified,
      @Nullable String path,
      @Nullable String viewOption,
      @Nullable String syncStatus,
      @Nullable Integer fileSyncProgress,
      @Nullable List<ParentFolder> parents,
      @Nullable StorageAdapterItem.StorageSortType storageSortType) {
    super(urn, parentUrn, title, docTypeRaw, projectId, deleted, hasSubFolders, folderTypeRaw, permissionTypeRaw, parentPermissionTypeRaw, isRoot, lastModified, path, viewOption, syncStatus, fileSyncProgress, parents, storageSortType);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // urn is not marked @Nullable in the constructor, yet it still gets a flag like the optional
    // fields, so both sides follow one pattern.
    if (urn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(urn());
    }
    if (parentUrn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(parentUrn());
    }
    if (title() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(title());
    }
    if (docTypeRaw() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(docTypeRaw());
    }
    if (projectId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(projectId());
    }
    // Example: deleted true is written as 1 and read back as readInt() == 1, which gives true;
    // there is no null flag because the field is a primitive.
    dest.writeInt(deleted() ? 1 : 0);
    dest.writeInt(hasSubFolders() ? 1 : 0);
    if (folderTypeRaw() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(folderTypeRaw());
    }
    if (permissionTypeRaw() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(permissionTypeRaw());
    }
    if (parentPermissionTypeRaw() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(parentPermissionTypeRaw());
    }
    dest.writeInt(isRoot() ? 1 : 0);
    // lastModified is written with no flag, which matches the bare readLong on the reading side.
    dest.writeLong(lastModified());
    if (path() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(path());
    }
    if (viewOption() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(viewOption());
    }
    if (syncStatus() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(syncStatus());
    }
    if (fileSyncProgress() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(fileSyncProgress());
    }
    // writeList writes -1 for a null list, and readArrayList turns that back into null, so parents
    // needs no flag of its own.
    dest.writeList(parents());
    if (storageSortType() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // Only the constant's name is written; reading maps it back through StorageSortType.valueOf.
      dest.writeString(storageSortType().name());
    }
  }

  @Override
  public int describeContents() {
    // Returns 0 because none of the written fields is a file descriptor.
    return 0;
  }
}
