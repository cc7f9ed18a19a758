/*
 * Holds the attributes of a change set as an immutable value: four required strings (eventRaw,
 * createdAt, syncedAt, createdBy) and a required IssueChanges. No property may be null. The
 * constructor and each Builder setter throw NullPointerException on null, and build() throws
 * IllegalStateException if any property was never set. equals and hashCode here cover all five
 * properties, while the subclass $$$AutoValue_IssueChangeSetAttributes replaces both with versions
 * that leave out syncedAt.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

abstract class $$$$AutoValue_IssueChangeSetAttributes extends IssueChangeSetAttributes {
    private final String eventRaw;
    private final String createdAt;
    private final String syncedAt;
    private final String createdBy;
    private final IssueChanges changes;

    /**
     * The checks run in parameter order, so the exception names the first null argument only, even
     * when several are null.
     */
    $$$$AutoValue_IssueChangeSetAttributes(
            String eventRaw,
            String createdAt,
            String syncedAt,
            String createdBy,
            IssueChanges changes) {
        if (eventRaw == null) {
            throw new NullPointerException("Null eventRaw");
        }
        this.eventRaw = eventRaw;
        if (createdAt == null) {
            throw new NullPointerException("Null createdAt");
        }
        this.createdAt = createdAt;
        if (syncedAt == null) {
            throw new NullPointerException("Null syncedAt");
        }
        this.syncedAt = syncedAt;
        if (createdBy == null) {
            throw new NullPointerException("Null createdBy");
        }
        this.createdBy = createdBy;
        if (changes == null) {
            throw new NullPointerException("Null changes");
        }
        this.changes = changes;
    }

    /**
     * These four accessors carry snake_case serialized names ("event", "created_at", "synced_at",
     * "created_by"). changes has no annotation, so its serialized key is the property name itself.
     */
    @com.google.gson.annotations.SerializedName("event")
    @Override
    public String eventRaw() {
        return eventRaw;
    }

    @com.google.gson.annotations.SerializedName("created_at")
    @Override
    public String createdAt() {
        return createdAt;
    }

    @com.google.gson.annotations.SerializedName("synced_at")
    @Override
    public String syncedAt() {
        return syncedAt;
    }

    @com.google.gson.annotations.SerializedName("created_by")
    @Override
    public String createdBy() {
        return createdBy;
    }

    @Override
    public IssueChanges changes() {
        return changes;
    }

    @Override
    public String toString() {
        // Prints every property, including the nested changes through its own toString.
        return "IssueChangeSetAttributes{"
                + "eventRaw=" + eventRaw + ", "
                + "createdAt=" + createdAt + ", "
                + "syncedAt=" + syncedAt + ", "
                + "createdBy=" + createdBy + ", "
                + "changes=" + changes
                + "}";
    }

    /**
     * Matches any IssueChangeSetAttributes, not just this class. Each property is compared with
     * equals and without null guards, which holds because the constructor rules out nulls on this
     * side.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof IssueChangeSetAttributes) {
            IssueChangeSetAttributes that = (IssueChangeSetAttributes) o;
            return (this.eventRaw.equals(that.eventRaw()))
                    && (this.createdAt.equals(that.createdAt()))
                    && (this.syncedAt.equals(that.syncedAt()))
                    && (this.createdBy.equals(that.createdBy()))
                    && (this.changes.equals(that.changes()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR chain over all five properties in equals
        // order, so equal objects give equal hashes. No property needs a null branch, since none
        // can be null.
        int h = 1;
        h *= 1000003;
        h ^= this.eventRaw.hashCode();
        h *= 1000003;
        h ^= this.createdAt.hashCode();
        h *= 1000003;
        h ^= this.syncedAt.hashCode();
        h *= 1000003;
        h ^= this.createdBy.hashCode();
        h *= 1000003;
        h ^= this.changes.hashCode();
        return h;
    }

    /**
     * Fields start null and act as "not yet set". Each setter rejects null at once, so a field is
     * either unset or holds a real value.
     */
    static class Builder extends IssueChangeSetAttributes.Builder {
        private String eventRaw;
        private String createdAt;
        private String syncedAt;
        private String createdBy;
        private IssueChanges changes;
        Builder() {
        }
        @Override
        public IssueChangeSetAttributes.Builder setEventRaw(String eventRaw) {
            if (eventRaw == null) {
                throw new NullPointerException("Null eventRaw");
            }
            this.eventRaw = eventRaw;
            return this;
        }
        @Override
        public IssueChangeSetAttributes.Builder setCreatedAt(String createdAt) {
            if (createdAt == null) {
                throw new NullPointerException("Null createdAt");
            }
            this.createdAt = createdAt;
            return this;
        }
        @Override
        public IssueChangeSetAttributes.Builder setSyncedAt(String syncedAt) {
            if (syncedAt == null) {
                throw new NullPointerException("Null syncedAt");
            }
            this.syncedAt = syncedAt;
            return this;
        }
        @Override
        public IssueChangeSetAttributes.Builder setCreatedBy(String createdBy) {
            if (createdBy == null) {
                throw new NullPointerException("Null createdBy");
            }
            this.createdBy = createdBy;
            return this;
        }
        @Override
        public IssueChangeSetAttributes.Builder setChanges(IssueChanges changes) {
            if (changes == null) {
                throw new NullPointerException("Null changes");
            }
            this.changes = changes;
            return this;
        }
        /**
         * Lists every unset property in declaration order, each with a leading space. For example,
         * if only eventRaw and changes were set, the message is "Missing required properties:
         * createdAt syncedAt createdBy".
         */
        @Override
        public IssueChangeSetAttributes build() {
            if (this.eventRaw == null
                    || this.createdAt == null
                    || this.syncedAt == null
                    || this.createdBy == null
                    || this.changes == null) {
                StringBuilder missing = new StringBuilder();
                if (this.eventRaw == null) {
                    missing.append(" eventRaw");
                }
                if (this.createdAt == null) {
                    missing.append(" createdAt");
                }
                if (this.syncedAt == null) {
                    missing.append(" syncedAt");
                }
                if (this.createdBy == null) {
                    missing.append(" createdBy");
                }
                if (this.changes == null) {
                    missing.append(" changes");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_IssueChangeSetAttributes(
                    this.eventRaw,
                    this.createdAt,
                    this.syncedAt,
                    this.createdBy,
                    this.changes);
        }
    }

}
