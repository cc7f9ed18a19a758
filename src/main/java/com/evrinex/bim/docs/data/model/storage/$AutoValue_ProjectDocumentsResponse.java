/*
 * Wraps the list of a project's documents as a value object mapped to the project_documents
 * column, with equality and hashing based on that list.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

abstract class $AutoValue_ProjectDocumentsResponse extends ProjectDocumentsResponse {

    private final List<FileEntity> documents;

    $AutoValue_ProjectDocumentsResponse(List<FileEntity> documents) {
        // A null list is rejected, so equals and hashCode can use it without checks; an empty list
        // is accepted.
        if (documents == null) {
            throw new NullPointerException("Null documents");
        } else {
            this.documents = documents;
        }
    }

    @ColumnName("project_documents")
    @Override
    public List<FileEntity> documents() {
        return documents;
    }

    @Override
    public String toString() {
        return "ProjectDocumentsResponse{"
                + "documents=" + documents
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ProjectDocumentsResponse) {
            ProjectDocumentsResponse that = (ProjectDocumentsResponse) o;
            // Any ProjectDocumentsResponse with an equal list counts as equal, which for lists
            // means the same elements in the same order.
            return (this.documents.equals(that.documents()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.documents.hashCode();
        return h;
    }

}
