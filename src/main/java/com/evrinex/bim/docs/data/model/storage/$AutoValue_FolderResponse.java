/*
 * Holds one page of folder contents: a list of folders, a list of documents and whether another
 * page follows. It also provides a builder for creating and copying that page. Both lists are
 * required, and the builder tracks the primitive hasNextPage flag separately, because a boolean
 * field cannot show whether it was ever set. toBuilder seeds a builder from an existing response,
 * so callers can change one property and build a new value.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

abstract class $AutoValue_FolderResponse extends FolderResponse {

    private final List<FolderEntity> folders;
    private final List<FileEntity> documents;
    private final boolean hasNextPage;

    /**
     * Null lists are rejected here as well as in the builder setters, so equals and hashCode can
     * call the lists directly. The lists are stored as given, without copying.
     */
    $AutoValue_FolderResponse(List<FolderEntity> folders, List<FileEntity> documents, boolean hasNextPage) {
        if (folders == null) {
            throw new NullPointerException("Null folders");
        }
        this.folders = folders;
        if (documents == null) {
            throw new NullPointerException("Null documents");
        }
        this.documents = documents;
        this.hasNextPage = hasNextPage;
    }

    @ColumnName("folders")
    @Override
    public List<FolderEntity> folders() {
        return folders;
    }

    @ColumnName("documents")
    @Override
    public List<FileEntity> documents() {
        return documents;
    }

    @ColumnName("has_next_page")
    @Override
    public boolean hasNextPage() {
        return hasNextPage;
    }

    @Override
    public String toString() {
        return "FolderResponse{"
                + "folders=" + folders + ", "
                + "documents=" + documents + ", "
                + "hasNextPage=" + hasNextPage
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FolderResponse) {
            FolderResponse that = (FolderResponse) o;
            return (this.folders.equals(that.folders()))
                    && (this.documents.equals(that.documents()))
                    && (this.hasNextPage == that.hasNextPage());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.folders.hashCode();
        h *= 1000003;
        h ^= this.documents.hashCode();
        h *= 1000003;
        // Mixes in the flag as 1231 or 1237, the same values Boolean.hashCode uses.
        h ^= this.hasNextPage ? 1231 : 1237;
        return h;
    }

    @Override
    public FolderResponse.Builder toBuilder() {
        return new $AutoValue_FolderResponse.Builder(this);
    }

    static class Builder extends FolderResponse.Builder {
        private List<FolderEntity> folders;
        private List<FileEntity> documents;
        private boolean hasNextPage;
        /**
         * Bit 0 records that hasNextPage was set, since otherwise a false value could not be told
         * apart from the default.
         */
        private byte setFields;

        Builder() {
        }

        private Builder(FolderResponse source) {
            this.folders = source.folders();
            this.documents = source.documents();
            this.hasNextPage = source.hasNextPage();
            // A builder copied from a response already has every property, so the bit is set
            // directly.
            this.setFields = 1;
        }

        @Override
        public FolderResponse.Builder setFolders(List<FolderEntity> folders) {
            if (folders == null) {
                throw new NullPointerException("Null folders");
            }
            this.folders = folders;
            return this;
        }

        @Override
        public FolderResponse.Builder setDocuments(List<FileEntity> documents) {
            if (documents == null) {
                throw new NullPointerException("Null documents");
            }
            this.documents = documents;
            return this;
        }

        @Override
        public FolderResponse.Builder setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
            // Sets bit 0 even when the value passed is false, which still counts as provided.
            this.setFields |= 1;
            return this;
        }

        @Override
        public FolderResponse build() {
            // Builds only when all three properties are present; otherwise it falls through and
            // names each missing one.
            if (this.setFields == 1
                    && this.folders != null
                    && this.documents != null) {
                return new AutoValue_FolderResponse(
                        this.folders,
                        this.documents,
                        this.hasNextPage);
            }
            // For example, new Builder().setFolders(list).build() throws "Missing required
            // properties: documents hasNextPage", with a space before each name.
            StringBuilder missing = new StringBuilder();
            if (this.folders == null) {
                missing.append(" folders");
            }
            if (this.documents == null) {
                missing.append(" documents");
            }
            if ((this.setFields & 1) == 0) {
                missing.append(" hasNextPage");
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }

}
