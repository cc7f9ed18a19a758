/*
 * Pairs a record id with its required MileLioAttributes and optional MileLioMeta as an immutable
 * value. The constructor rejects a null id or attrs, and equals and hashCode cover all three
 * fields, relying on the attributes' own equality.
 */
package com.evrinex.bim.docs.data.model.milelio;

import androidx.annotation.Nullable;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $$$AutoValue_MileLioEntity extends MileLioEntity {

    private final String id;
    private final MileLioAttributes attrs;
    @Nullable
    private final MileLioMeta meta;

    /**
     * id is checked before attrs, so with both null the message is "Null id". meta may be null.
     */
    $$$AutoValue_MileLioEntity(
        String id,
        MileLioAttributes attrs,
        @Nullable MileLioMeta meta) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (attrs == null) {
            throw new NullPointerException("Null attrs");
        }
        this.attrs = attrs;
        this.meta = meta;
    }

    @Override
    public String id() {
        return id;
    }

    /**
     * Maps to column attributes rather than to the property name attrs.
     */
    @ColumnName("attributes")
    @Override
    public MileLioAttributes attrs() {
        return attrs;
    }

    @Nullable
    @Override
    public MileLioMeta meta() {
        return meta;
    }

    @Override
    public String toString() {
        return "MileLioEntity{"
            + "id=" + id + ", "
            + "attrs=" + attrs + ", "
            + "meta=" + meta
            + "}";
    }

    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable Object o) {
        if (o == this) {
            return true;
        }
        // Compares through accessors, so any MileLioEntity with equal values matches. A
        // null meta only equals a null meta.
        if (o instanceof MileLioEntity) {
            MileLioEntity that = (MileLioEntity) o;
            return this.id.equals(that.id())
                && this.attrs.equals(that.attrs())
                && (this.meta == null ? that.meta() == null : this.meta.equals(that.meta()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field's hash, using 0 for a null meta. attrs
        // contributes its full ten-field hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.id.hashCode();
        h$ *= 1000003;
        h$ ^= this.attrs.hashCode();
        h$ *= 1000003;
        h$ ^= (meta == null) ? 0 : this.meta.hashCode();
        return h$;
    }

}
