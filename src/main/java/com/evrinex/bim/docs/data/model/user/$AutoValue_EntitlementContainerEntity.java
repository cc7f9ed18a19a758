/*
 * Holds a container type and id, both required and non-null. equals, hashCode and toString are
 * computed from these two values in the order type, then id.
 */
package com.evrinex.bim.docs.data.model.user;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $AutoValue_EntitlementContainerEntity extends EntitlementContainerEntity {

    private final String containerId;
    private final String containerType;

    /**
     * The parameters come in the order (containerType, containerId), which is the reverse of the
     * field declarations, so positional callers must pass the type first.
     */
    $AutoValue_EntitlementContainerEntity(String containerType, String containerId) {
        if (containerType == null) {
            throw new NullPointerException("Null containerType");
        }
        this.containerType = containerType;
        if (containerId == null) {
            throw new NullPointerException("Null containerId");
        }
        this.containerId = containerId;
    }

    @ColumnName("container_id")
    @Override
    public String containerId() {
        return containerId;
    }

    @ColumnName("container_type")
    @Override
    public String containerType() {
        return containerType;
    }

    @Override
    public String toString() {
        return "EntitlementContainerEntity{"
                + "containerType=" + containerType + ", "
                + "containerId=" + containerId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality holds against any EntitlementContainerEntity with equal type and id, read
        // through its accessors.
        if (o instanceof EntitlementContainerEntity) {
            EntitlementContainerEntity that = (EntitlementContainerEntity) o;
            return (this.containerType.equals(that.containerType()))
                    && (this.containerId.equals(that.containerId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The type is mixed in before the id, so swapping the two values generally changes the
        // hash: ((1000003 ^ hash(type)) * 1000003) ^ hash(id).
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= containerType.hashCode();
        h$ *= 1000003;
        h$ ^= containerId.hashCode();
        return h$;
    }

}
