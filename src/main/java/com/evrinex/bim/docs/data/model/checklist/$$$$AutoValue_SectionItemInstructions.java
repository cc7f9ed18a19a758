/*
 * Holds a section item's instructions as an immutable pair of nullable strings, id and data, set
 * only through the constructor. equals, hashCode and toString all use both fields.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_SectionItemInstructions extends SectionItemInstructions {

    private final @Nullable String id;

    private final @Nullable String data;

    $$$$AutoValue_SectionItemInstructions(
            @Nullable String id,
            @Nullable String data) {
        this.id = id;
        this.data = data;
    }

    @Override
    @Nullable
    public String data() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SectionItemInstructions) {
            SectionItemInstructions that = (SectionItemInstructions) o;
            return (id == null ? that.id() == null : id.equals(that.id()))
                    && (data == null ? that.data() == null : data.equals(that.data()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Both fields are mixed the same way as in the other models; with id and data both null
        // the result is 1 × 1000003 × 1000003, wrapped to int, which gives -721379959.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : id.hashCode();
        h$ *= 1000003;
        h$ ^= (data == null) ? 0 : data.hashCode();
        return h$;
    }

    @Override
    @Nullable
    public String id() {
        return id;
    }

    @Override
    public String toString() {
        return "SectionItemInstructions{"
                + "id=" + id + ", "
                + "data=" + data
                + "}";
    }

}
