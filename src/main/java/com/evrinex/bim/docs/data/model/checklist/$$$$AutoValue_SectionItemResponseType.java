/*
 * Describes a section item's response type. id and name are required, and metadata is an optional
 * JsonElementStringWrapper. Because the constructor rejects a null id or name, equals and hashCode
 * can use those two fields without null checks and guard only metadata.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;

abstract class $$$$AutoValue_SectionItemResponseType extends SectionItemResponseType {

    private final Integer id;

    private final String name;

    private final @Nullable JsonElementStringWrapper metadata;

    $$$$AutoValue_SectionItemResponseType(
            Integer id,
            String name,
            @Nullable JsonElementStringWrapper metadata) {
        // id is checked before name, so when both are null the exception message reads "Null id".
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        this.metadata = metadata;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SectionItemResponseType) {
            SectionItemResponseType that = (SectionItemResponseType) o;
            // Here id and name are compared without null guards because the constructor guarantees
            // they are set; only metadata needs the null-aware form.
            return id.equals(that.id())
                    && name.equals(that.name())
                    && (metadata == null ? that.metadata() == null : metadata.equals(that.metadata()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= name.hashCode();
        h$ *= 1000003;
        h$ ^= (metadata == null) ? 0 : metadata.hashCode();
        return h$;
    }

    @Override
    public Integer id() {
        return id;
    }

    @Override
    @Nullable
    public JsonElementStringWrapper metadata() {
        return metadata;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return "SectionItemResponseType{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "metadata=" + metadata
                + "}";
    }

}
