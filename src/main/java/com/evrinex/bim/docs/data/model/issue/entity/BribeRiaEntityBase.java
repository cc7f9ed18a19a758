/*
 * Holds the eight properties of a BribeRiaEntity as immutable fields, with attrs the only one
 * required and every other property allowed to be null. Accessors hand back the stored values, and
 * equals, hashCode and toString are all derived from the eight properties. The nested Builder
 * collects values one setter at a time or copies them from an existing entity through toBuilder.
 * build checks attrs before constructing an AutoValue_BribeRiaEntity, so a changed copy is made by
 * calling toBuilder, then the setters, then build.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaAttributes;

abstract class BribeRiaEntityBase extends BribeRiaEntity {

    @Nullable
    private final String type;

    @Nullable
    private final String id;

    @Nullable
    private final String containerId;

    @Nullable
    private final String syncStatus;

    @Nullable
    private final Integer syncCounter;

    @Nullable
    private final String tmpLocalId;

    private final BribeRiaAttributes attrs;

    @Nullable
    private final BaseIssueRelationships relationships;

    /**
     * The seven nullable values are stored as given and only attrs is checked, so passing null for
     * it throws NullPointerException with the message "Null attrs" and no entity is returned.
     */
    BribeRiaEntityBase(
            @Nullable String type,
            @Nullable String id,
            @Nullable String containerId,
            @Nullable String syncStatus,
            @Nullable Integer syncCounter,
            @Nullable String tmpLocalId,
            BribeRiaAttributes attrs,
            @Nullable BaseIssueRelationships relationships) {
        this.type = type;
        this.id = id;
        this.containerId = containerId;
        this.syncStatus = syncStatus;
        this.syncCounter = syncCounter;
        this.tmpLocalId = tmpLocalId;
        if (attrs == null) {
            throw new NullPointerException("Null attrs");
        }
        this.attrs = attrs;
        this.relationships = relationships;
    }

    @Nullable
    @Override
    public String type() {
        return type;
    }

    @Nullable
    @Override
    public String id() {
        return id;
    }

    /**
     * The accessors for containerId, syncStatus, tmpLocalId and attrs carry Gson SerializedName
     * annotations giving their JSON names, while type, id, syncCounter and relationships carry
     * none.
     */
    @com.google.gson.annotations.SerializedName("extra_container_id")
    @Nullable
    @Override
    public String containerId() {
        return containerId;
    }

    @com.google.gson.annotations.SerializedName("extra_sync_status")
    @Nullable
    @Override
    public String syncStatus() {
        return syncStatus;
    }

    @Nullable
    @Override
    public Integer syncCounter() {
        return syncCounter;
    }

    @com.google.gson.annotations.SerializedName("extra_tmp_local_id")
    @Nullable
    @Override
    public String tmpLocalId() {
        return tmpLocalId;
    }

    @com.google.gson.annotations.SerializedName("attributes")
    @Override
    public BribeRiaAttributes attrs() {
        return attrs;
    }

    @Nullable
    @Override
    public BaseIssueRelationships relationships() {
        return relationships;
    }

    /**
     * Null properties print as the text null, so an entity with only attrs set prints type=null,
     * id=null and so on for every other property.
     */
    @Override
    public String toString() {
        return "BribeRiaEntity{"
                + "type=" + type + ", "
                + "id=" + id + ", "
                + "containerId=" + containerId + ", "
                + "syncStatus=" + syncStatus + ", "
                + "syncCounter=" + syncCounter + ", "
                + "tmpLocalId=" + tmpLocalId + ", "
                + "attrs=" + attrs + ", "
                + "relationships=" + relationships
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any BribeRiaEntity is accepted, and the other side is read through its accessors. Two
        // implementations with the same property values therefore compare equal.
        if (o instanceof BribeRiaEntity) {
            BribeRiaEntity that = (BribeRiaEntity) o;
            // Each nullable property matches when both sides are null, or when this side's value
            // equals the other's. attrs is compared directly because the constructor refused null
            // for it, and syncCounter takes part in this comparison.
            return ((this.type == null) ? (that.type() == null) : this.type
                    .equals(that.type()))
                    && ((this.id == null) ? (that.id() == null) : this.id
                    .equals(that.id()))
                    && ((this.containerId == null) ? (that.containerId() == null) : this.containerId
                    .equals(that.containerId()))
                    && ((this.syncStatus == null) ? (that.syncStatus() == null) : this.syncStatus
                    .equals(that.syncStatus()))
                    && ((this.syncCounter == null) ? (that.syncCounter() == null) : this.syncCounter
                    .equals(that.syncCounter()))
                    && ((this.tmpLocalId == null) ? (that.tmpLocalId() == null) : this.tmpLocalId
                    .equals(that.tmpLocalId()))
                    && (this.attrs.equals(that.attrs()))
                    && ((this.relationships == null) ? (that.relationships() == null) : this.relationships
                    .equals(that.relationships()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each property in declaration order, multiplies by 1000003 and then
        // XORs in the property's hash, with null counting as 0; int overflow just wraps. For
        // example, with type null the first two steps leave h$ at 1 * 1000003 ^ 0 = 1000003. The
        // same eight properties that equals compares feed the hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (type == null) ? 0 : type.hashCode();
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : id.hashCode();
        h$ *= 1000003;
        h$ ^= (containerId == null) ? 0 : containerId.hashCode();
        h$ *= 1000003;
        h$ ^= (syncStatus == null) ? 0 : syncStatus.hashCode();
        h$ *= 1000003;
        h$ ^= (syncCounter == null) ? 0 : syncCounter.hashCode();
        h$ *= 1000003;
        h$ ^= (tmpLocalId == null) ? 0 : tmpLocalId.hashCode();
        h$ *= 1000003;
        h$ ^= attrs.hashCode();
        h$ *= 1000003;
        h$ ^= (relationships == null) ? 0 : relationships.hashCode();
        return h$;
    }

    /**
     * Returns a Builder preloaded with this entity's values, so a caller can change some
     * properties and build a new entity while this one stays unchanged.
     */
    @Override
    public BribeRiaEntity.Builder toBuilder() {
        return new BribeRiaEntityBase.Builder(this);
    }

    /**
     * Mutable counterpart of the entity whose fields start null; every setter returns this
     * builder, so calls can be chained.
     */
    static class Builder extends BribeRiaEntity.Builder {
        private String type;
        private String id;
        private String containerId;
        private String syncStatus;
        private Integer syncCounter;
        private String tmpLocalId;
        private BribeRiaAttributes attrs;
        private BaseIssueRelationships relationships;

        Builder() {
        }

        /**
         * Copies each property through the source's accessors, so any BribeRiaEntity
         * implementation can serve as the source. attrs is copied without a null check, so a null
         * there is caught only by build.
         */
        private Builder(BribeRiaEntity source) {
            this.type = source.type();
            this.id = source.id();
            this.containerId = source.containerId();
            this.syncStatus = source.syncStatus();
            this.syncCounter = source.syncCounter();
            this.tmpLocalId = source.tmpLocalId();
            this.attrs = source.attrs();
            this.relationships = source.relationships();
        }

        @Override
        public BribeRiaEntity.Builder setType(String type) {
            this.type = type;
            return this;
        }

        @Override
        public BribeRiaEntity.Builder setId(String id) {
            this.id = id;
            return this;
        }

        @Override
        public BribeRiaEntity.Builder setContainerId(String containerId) {
            this.containerId = containerId;
            return this;
        }

        @Override
        public BribeRiaEntity.Builder setSyncStatus(String syncStatus) {
            this.syncStatus = syncStatus;
            return this;
        }

        @Override
        public BribeRiaEntity.Builder setSyncCounter(Integer syncCounter) {
            this.syncCounter = syncCounter;
            return this;
        }

        @Override
        public BribeRiaEntity.Builder setTmpLocalId(String tmpLocalId) {
            this.tmpLocalId = tmpLocalId;
            return this;
        }

        /**
         * Null is rejected here at once rather than left for build, so for a builder made with the
         * no-argument constructor, build finds attrs missing only if setAttrs was never called.
         */
        @Override
        public BribeRiaEntity.Builder setAttrs(BribeRiaAttributes attrs) {
            if (attrs == null) {
                throw new NullPointerException("Null attrs");
            }
            this.attrs = attrs;
            return this;
        }

        @Override
        public BribeRiaEntity.Builder setRelationships(BaseIssueRelationships relationships) {
            this.relationships = relationships;
            return this;
        }

        @Override
        public BribeRiaEntity build() {
            // Collects the names of unset required properties into one message. attrs is the only
            // required one, so a builder with nothing set fails with "Missing required properties:
            // attrs", while the other seven properties pass through to the new entity even when
            // null.
            String missing = "";
            if (this.attrs == null) {
                missing += " attrs";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_BribeRiaEntity(
                    this.type,
                    this.id,
                    this.containerId,
                    this.syncStatus,
                    this.syncCounter,
                    this.tmpLocalId,
                    this.attrs,
                    this.relationships);
        }
    }

}
