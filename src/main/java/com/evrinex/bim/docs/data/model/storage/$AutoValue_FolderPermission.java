/*
 * Holds a folder's permission settings as four required strings, each tied to a column name, and
 * defines value equality over all four. The constructor rejects any null, so every accessor,
 * equals and hashCode can rely on non-null fields.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.gabrielittner.auto.value.cursor.ColumnName;

/**
 * $AutoValue class for {@link FolderPermission}.
 */
abstract class $AutoValue_FolderPermission extends FolderPermission {

    private final String urn;
    private final String folderType;
    private final String permissionType;
    private final String viewOption;

    $AutoValue_FolderPermission(String urn, String folderType, String permissionType, String
            viewOption) {
        // Checks run in declaration order, so when several values are null the exception names the
        // first one. For example, a null urn and a null viewOption report "Null urn".
        if (urn == null) {
            throw new NullPointerException("Null urn");
        } else {
            this.urn = urn;
        }
        if (folderType == null) {
            throw new NullPointerException("Null folderType");
        } else {
            this.folderType = folderType;
        }
        if (permissionType == null) {
            throw new NullPointerException("Null permissionType");
        } else {
            this.permissionType = permissionType;
        }
        if (viewOption == null) {
            throw new NullPointerException("Null viewOption");
        } else {
            this.viewOption = viewOption;
        }
    }

    @ColumnName("urn")
    @Override
    public String urn() {
        return urn;
    }

    @ColumnName("folder_type")
    @Override
    public String folderType() {
        return folderType;
    }

    @ColumnName("permission_type")
    @Override
    public String permissionType() {
        return permissionType;
    }

    @ColumnName("view_option")
    @Override
    public String viewOption() {
        return viewOption;
    }

    @Override
    public String toString() {
        return "FolderPermission{"
                + "urn=" + urn + ", "
                + "folderType=" + folderType + ", "
                + "permissionType=" + permissionType + ", "
                + "viewOption=" + viewOption
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any FolderPermission through its accessors, so another implementation
        // holding the same four strings counts as equal.
        if (o instanceof FolderPermission) {
            FolderPermission that = (FolderPermission) o;
            return (this.urn.equals(that.urn()))
                    && (this.folderType.equals(that.folderType()))
                    && (this.permissionType.equals(that.permissionType()))
                    && (this.viewOption.equals(that.viewOption()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 before XOR-ing in each field's hash, so position matters. With urn
        // alone the value would be 1000003 ^ urn.hashCode(), and each later field first scales
        // that result. Two objects that swap the folderType and permissionType strings therefore
        // usually hash differently.
        int h = 1;
        h *= 1000003;
        h ^= this.urn.hashCode();
        h *= 1000003;
        h ^= this.folderType.hashCode();
        h *= 1000003;
        h ^= this.permissionType.hashCode();
        h *= 1000003;
        h ^= this.viewOption.hashCode();
        return h;
    }

}
