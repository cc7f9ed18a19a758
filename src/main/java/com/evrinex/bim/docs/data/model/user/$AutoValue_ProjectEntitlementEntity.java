/*
 * Holds a project's entitlements: a required projectId and services list, plus optional containers
 * and scopes lists. equals, hashCode and toString cover all four. A mutable Builder creates new
 * instances, and toBuilder starts a Builder from an existing one. Both the constructor and build
 * reject a missing required value, with different exceptions.
 */
package com.evrinex.bim.docs.data.model.user;

import androidx.annotation.Nullable;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

abstract class $AutoValue_ProjectEntitlementEntity extends ProjectEntitlementEntity {

    private final String projectId;
    private final List<EntitlementServiceEntity> services;
    @Nullable
    private final List<EntitlementContainerEntity> containers;
    @Nullable
    private final List<String> scopes;

    /**
     * projectId and services are required and throw NullPointerException when null; containers and
     * scopes may be null and are stored as given.
     */
    $AutoValue_ProjectEntitlementEntity(
            String projectId,
            List<EntitlementServiceEntity> services,
            @Nullable List<EntitlementContainerEntity> containers,
            @Nullable List<String> scopes) {
        if (projectId == null) {
            throw new NullPointerException("Null projectId");
        }
        this.projectId = projectId;
        if (services == null) {
            throw new NullPointerException("Null services");
        }
        this.services = services;
        // The lists are stored as the references passed in; nothing here copies them.
        this.containers = containers;
        this.scopes = scopes;
    }

    @ColumnName("project_id")
    @Override
    public String projectId() {
        return projectId;
    }

    @ColumnName("services")
    @Override
    public List<EntitlementServiceEntity> services() {
        return services;
    }

    @Nullable
    @ColumnName("containers")
    @Override
    public List<EntitlementContainerEntity> containers() {
        return containers;
    }

    @Nullable
    @ColumnName("project_scope")
    @Override
    public List<String> scopes() {
        return scopes;
    }

    @Override
    public String toString() {
        return "ProjectEntitlementEntity{"
                + "projectId=" + projectId + ", "
                + "services=" + services + ", "
                + "containers=" + containers + ", "
                + "scopes=" + scopes
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ProjectEntitlementEntity) {
            ProjectEntitlementEntity that = (ProjectEntitlementEntity) o;
            // The nullable lists compare equal when both are null or both are equal, so a null
            // list and an empty list are not equal.
            return (this.projectId.equals(that.projectId()))
                    && (this.services.equals(that.services()))
                    && (this.containers == null ? that.containers() == null : this.containers.equals(that.containers()))
                    && (this.scopes == null ? that.scopes() == null : this.scopes.equals(that.scopes()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null nullable list contributes 0, so an entity with both optional lists null mixes in
        // 0 at the last two steps.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= projectId.hashCode();
        h$ *= 1000003;
        h$ ^= services.hashCode();
        h$ *= 1000003;
        h$ ^= (containers == null) ? 0 : containers.hashCode();
        h$ *= 1000003;
        h$ ^= (scopes == null) ? 0 : scopes.hashCode();
        return h$;
    }

    @Override
    public ProjectEntitlementEntity.Builder toBuilder() {
        // The new Builder starts from this instance's current values, so only the properties a
        // caller changes differ in the result of build.
        return new $AutoValue_ProjectEntitlementEntity.Builder(this);
    }

    /**
     * A fresh Builder starts with all four properties null, so build fails until setProjectId and
     * setServices have both been called.
     */
    static class Builder extends ProjectEntitlementEntity.Builder {
        private String projectId;
        private List<EntitlementServiceEntity> services;
        private List<EntitlementContainerEntity> containers;
        private List<String> scopes;
        Builder() {
        }
        /**
         * The Builder holds the same list references that the source's accessors return.
         */
        private Builder(ProjectEntitlementEntity source) {
            this.projectId = source.projectId();
            this.services = source.services();
            this.containers = source.containers();
            this.scopes = source.scopes();
        }
        /**
         * Each required setter throws NullPointerException on null right away, and each setter
         * returns this so calls can be chained.
         */
        @Override
        public ProjectEntitlementEntity.Builder setProjectId(String projectId) {
            if (projectId == null) {
                throw new NullPointerException("Null projectId");
            }
            this.projectId = projectId;
            return this;
        }
        @Override
        public ProjectEntitlementEntity.Builder setServices(List<EntitlementServiceEntity> services) {
            if (services == null) {
                throw new NullPointerException("Null services");
            }
            this.services = services;
            return this;
        }
        /**
         * The optional setters accept null, which clears a value copied in by toBuilder.
         */
        @Override
        public ProjectEntitlementEntity.Builder setContainers(@Nullable List<EntitlementContainerEntity> containers) {
            this.containers = containers;
            return this;
        }
        @Override
        public ProjectEntitlementEntity.Builder setScopes(@Nullable List<String> scopes) {
            this.scopes = scopes;
            return this;
        }
        @Override
        public ProjectEntitlementEntity build() {
            // Required properties are checked here because they can still be null when their
            // setters were never called.
            if (this.projectId == null
                    || this.services == null) {
                StringBuilder missing = new StringBuilder();
                if (this.projectId == null) {
                    missing.append(" projectId");
                }
                if (this.services == null) {
                    missing.append(" services");
                }
                // The message lists every missing property; with both missing it reads "Missing
                // required properties: projectId services".
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_ProjectEntitlementEntity(
                this.projectId,
                this.services,
                this.containers,
                this.scopes);
        }
    }

}
