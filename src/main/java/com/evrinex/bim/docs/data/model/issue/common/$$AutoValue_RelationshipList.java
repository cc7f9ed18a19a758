/*
 * Immutable wrapper around an optional list of Relationship values, with value-based equals,
 * hashCode and toString. Equality and hashing defer to the list's own, so two wrappers are equal
 * when their lists hold equal elements in the same order, or when both are null.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import androidx.annotation.Nullable;

import java.util.List;

abstract class $$AutoValue_RelationshipList extends RelationshipList {

    @Nullable
    private final List<Relationship> data;

    $$AutoValue_RelationshipList(
            @Nullable List<Relationship> data) {
        // The list reference is stored as given.
        this.data = data;
    }

    @Nullable
    @Override
    public List<Relationship> data() {
        return data;
    }

    @Override
    public String toString() {
        return "RelationshipList{"
                + "data=" + data
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RelationshipList) {
            RelationshipList that = (RelationshipList) o;
            return ((this.data == null) ? (that.data() == null) : this.data.equals(that.data()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null list adds 0, so an empty wrapper hashes to 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (data == null) ? 0 : this.data.hashCode();
        return h;
    }

}
