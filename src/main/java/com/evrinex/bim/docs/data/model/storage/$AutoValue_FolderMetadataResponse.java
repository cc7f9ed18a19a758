/*
 * Wraps a single FolderEntity as a value object whose folder maps to the attributes column, with
 * equality and hashing defined by that folder alone.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $AutoValue_FolderMetadataResponse extends FolderMetadataResponse {

    private final FolderEntity folder;

    $AutoValue_FolderMetadataResponse(FolderEntity folder) {
        // A null folder is rejected at construction, so equals and hashCode can dereference it
        // without checks.
        if (folder == null) {
            throw new NullPointerException("Null folder");
        } else {
            this.folder = folder;
        }
    }

    @ColumnName("attributes")
    @Override
    public FolderEntity folder() {
        return folder;
    }

    @Override
    public String toString() {
        return "FolderMetadataResponse{"
                + "folder=" + folder
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FolderMetadataResponse) {
            FolderMetadataResponse that = (FolderMetadataResponse) o;
            // Equality holds against any FolderMetadataResponse, not just this class, as long as
            // the two folders are equal.
            return (this.folder.equals(that.folder()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.folder.hashCode();
        return h;
    }

}
