/*
 * Immutable value holding a required id and metadata attrs for a BribeRiaTypeEntity, laid out like
 * the root-cause variant: accessors return the fields, and toString, equals and hashCode cover
 * both. A null id or attrs is refused in the constructor with a NullPointerException naming the
 * property, which lets equals and hashCode dereference both fields directly.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaMetadataAttributes;

abstract class BribeRiaTypeEntityBase extends BribeRiaTypeEntity {

    private final String id;
    private final BribeRiaMetadataAttributes attrs;

    BribeRiaTypeEntityBase(String id, BribeRiaMetadataAttributes attrs) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (attrs == null) {
            throw new NullPointerException("Null attrs");
        }
        this.attrs = attrs;
    }

    @Override
    public String id() {
        return id;
    }

    @com.google.gson.annotations.SerializedName("attributes")
    @Override
    public BribeRiaMetadataAttributes attrs() {
        return attrs;
    }

    @Override
    public String toString() {
        return "BribeRiaTypeEntity{"
                + "id=" + id + ", "
                + "attrs=" + attrs
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any BribeRiaTypeEntity with the same id and attrs, read through its accessors.
        if (o instanceof BribeRiaTypeEntity) {
            BribeRiaTypeEntity that = (BribeRiaTypeEntity) o;
            return (this.id.equals(that.id()))
                    && (this.attrs.equals(that.attrs()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Two entities with the same id and attrs get the same h$: 1 * 1000003 XOR id's hash, then
        // times 1000003, XOR attrs' hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= attrs.hashCode();
        return h$;
    }

}
