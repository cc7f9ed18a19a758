/*
 * Holds an immutable markup entity: a required id and attributes, plus two optional strings.
 * Builder setters collect values, and build() checks that id and attrs were given before it
 * constructs AutoValue_MarkupEntity. toBuilder() seeds a builder from an existing entity, so a
 * changed copy can be made without touching the original. Gson names on the accessors map attrs to
 * "attributes" and the optional values to "extra_tmp_local_id" and "extra_sync_status".
 */
package com.evrinex.bim.docs.data.model.markup;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_MarkupEntity extends MarkupEntity {
    /**
     * The constructor rejects null for id and attrs, so these two are never null; tmpLocalId and
     * syncStatus may be null.
     */
    private final String id;
    private final MarkupAttributes attrs;
    @Nullable
    private final String tmpLocalId;
    @Nullable
    private final String syncStatus;

    /**
     * This holds mutable state and checks only at build time whether the required values were ever
     * set.
     */
    static class Builder extends MarkupEntity.Builder {
        private String id;
        private MarkupAttributes attrs;
        private String tmpLocalId;
        private String syncStatus;

        Builder() {
        }

        /**
         * Copies all four properties from source; toBuilder uses it so a caller can change one
         * value and rebuild.
         */
        private Builder(MarkupEntity source) {
            this.id = source.id();
            this.attrs = source.attrs();
            this.tmpLocalId = source.tmpLocalId();
            this.syncStatus = source.syncStatus();
        }

        @Override
        public MarkupEntity.Builder setId(String id) {
            // Null fails here at once, so build's missing check only catches values that were
            // never set at all.
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }

        @Override
        public MarkupEntity.Builder setAttrs(MarkupAttributes attrs) {
            if (attrs == null) {
                throw new NullPointerException("Null attrs");
            }
            this.attrs = attrs;
            return this;
        }

        @Override
        public MarkupEntity.Builder setTmpLocalId(String tmpLocalId) {
            this.tmpLocalId = tmpLocalId;
            return this;
        }

        @Override
        public MarkupEntity.Builder setSyncStatus(String syncStatus) {
            this.syncStatus = syncStatus;
            return this;
        }

        @Override
        public MarkupEntity build() {
            // Names are appended with a leading space. If neither is set, the message reads
            // "Missing required properties: id attrs".
            String missing = "";
            if (this.id == null) {
                missing = missing + " id";
            }
            if (this.attrs == null) {
                missing = missing + " attrs";
            }
            if (missing.isEmpty()) {
                return new AutoValue_MarkupEntity(this.id, this.attrs, this.tmpLocalId, this.syncStatus);
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }

    /**
     * Repeats the null checks so that instances created without the builder, such as from a
     * cursor, keep the same invariant.
     */
    $$$$AutoValue_MarkupEntity(String id, MarkupAttributes attrs, @Nullable String tmpLocalId, @Nullable String syncStatus) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (attrs == null) {
            throw new NullPointerException("Null attrs");
        }
        this.attrs = attrs;
        this.tmpLocalId = tmpLocalId;
        this.syncStatus = syncStatus;
    }

    @Override
    public String id() {
        return this.id;
    }

    @Override
    @com.google.gson.annotations.SerializedName("attributes")
    public MarkupAttributes attrs() {
        return this.attrs;
    }

    @Override
    @com.google.gson.annotations.SerializedName("extra_tmp_local_id")
    @Nullable
    public String tmpLocalId() {
        return this.tmpLocalId;
    }

    @Override
    @com.google.gson.annotations.SerializedName("extra_sync_status")
    @Nullable
    public String syncStatus() {
        return this.syncStatus;
    }

    @Override
    public String toString() {
        return "MarkupEntity{id=" + this.id + ", attrs=" + this.attrs + ", tmpLocalId=" + this.tmpLocalId + ", syncStatus=" + this.syncStatus + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MarkupEntity)) {
            return false;
        }
        MarkupEntity that = (MarkupEntity) o;
        // id and attrs need no null guard because the constructor already rejected null.
        if (!this.id.equals(that.id()) || !this.attrs.equals(that.attrs())) {
            return false;
        }
        if (this.tmpLocalId == null ? that.tmpLocalId() != null : !this.tmpLocalId.equals(that.tmpLocalId())) {
            return false;
        }
        if (this.syncStatus == null) {
            if (that.syncStatus() != null) {
                return false;
            }
            return true;
        } else if (this.syncStatus.equals(that.syncStatus())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same scheme of multiplying by 1000003 and xoring. A null tmpLocalId or
        // syncStatus contributes 0, and overflow wraps.
        return ((((this.id.hashCode() ^ 1000003) * 1000003 ^ this.attrs.hashCode()) * 1000003 ^ (this.tmpLocalId == null ? 0 : this.tmpLocalId.hashCode())) * 1000003) ^ (this.syncStatus == null ? 0 : this.syncStatus.hashCode());
    }

    @Override
    public MarkupEntity.Builder toBuilder() {
        return new Builder(this);
    }
}
