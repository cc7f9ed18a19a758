/*
 * Immutable value for a single relationship: a required id and a required raw type string, with
 * value-based equals, hashCode and toString. The constructor rejects null for either field, so
 * equals and hashCode use both without null checks.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $$AutoValue_Relationship extends Relationship {

    private final String id;
    private final String typeRaw;

    $$AutoValue_Relationship(
            String id,
            String typeRaw) {
        // id is checked first, so when both are null the message is "Null id".
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (typeRaw == null) {
            throw new NullPointerException("Null typeRaw");
        }
        this.typeRaw = typeRaw;
    }

    @Override
    public String id() {
        return id;
    }

    /**
     * The stored column label is "type", not the accessor name typeRaw.
     */
    @Override
    @ColumnName("type")
    public String typeRaw() {
        return typeRaw;
    }

    @Override
    public String toString() {
        return "Relationship{"
                + "id=" + id + ", "
                + "typeRaw=" + typeRaw
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Relationship) {
            Relationship that = (Relationship) o;
            // Both fields must match, and both are known to be non-null.
            return (this.id.equals(that.id()))
                    && (this.typeRaw.equals(that.typeRaw()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.typeRaw.hashCode();
        return h;
    }

}
