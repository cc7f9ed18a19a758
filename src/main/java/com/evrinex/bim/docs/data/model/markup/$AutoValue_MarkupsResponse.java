/*
 * Holds one page of markups together with optional pagination metadata, and provides value-style
 * equals, hashCode and toString. meta may be null but markups may not; the constructor keeps the
 * list reference it receives.
 */
package com.evrinex.bim.docs.data.model.markup;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;

import java.util.List;

abstract class $AutoValue_MarkupsResponse extends MarkupsResponse {

    @Nullable
    private final PaginationMetadata meta;
    private final List<MarkupEntity> markups;

    $AutoValue_MarkupsResponse(@Nullable PaginationMetadata meta, final List<MarkupEntity> markups) {
        this.meta = meta;
        // Only markups is checked; meta is allowed to be null, so equals and hashCode both guard
        // against a null meta.
        if (markups == null) {
            throw new NullPointerException("Null markups");
        }
        this.markups = markups;
    }

    @Nullable
    @Override
    public PaginationMetadata meta() {
        return meta;
    }

    /**
     * ColumnName maps this accessor to the column name "data", the same name MarkupResponse uses
     * for its single markup.
     */
    @com.gabrielittner.auto.value.cursor.ColumnName("data")
    @Override
    public List<MarkupEntity> markups() {
        return markups;
    }

    @Override
    public String toString() {
        return "MarkupsResponse{"
                + "meta=" + meta + ", "
                + "markups=" + markups
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MarkupsResponse) {
            MarkupsResponse that = (MarkupsResponse) o;
            // Two null metas count as equal, while a null and a non-null meta do not. The lists
            // are then compared with List.equals.
            return ((this.meta == null) ? (that.meta() == null) : this.meta.equals(that.meta()))
                    && (this.markups.equals(that.markups()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // The int multiplications wrap on overflow. For example, with a null meta and an empty
        // list (hashCode 1), h is 1000003 * 1000003 wrapped to -721379959, then xor 1 gives
        // -721379960.
        h ^= (meta == null) ? 0 : this.meta.hashCode();
        h *= 1000003;
        h ^= this.markups.hashCode();
        return h;
    }
}
