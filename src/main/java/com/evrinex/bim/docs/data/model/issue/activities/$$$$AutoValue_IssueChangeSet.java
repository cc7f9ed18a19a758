/*
 * Holds one change set as an immutable value: two optional strings (issueTypeRaw, containerId), a
 * required id and a required IssueChangeSetAttributes. Values come in through the constructor,
 * which rejects a null id or attrs at once, or through the nested Builder, whose build() checks
 * the required values before it creates an AutoValue_IssueChangeSet. equals and hashCode here use
 * all four properties and compare the two optional ones null-safely, so equal instances always
 * hash alike.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_IssueChangeSet extends IssueChangeSet {
    @Nullable
    private final String issueTypeRaw;
    @Nullable
    private final String containerId;
    private final String id;
    private final IssueChangeSetAttributes attrs;

    /**
     * The null checks run in declaration order, so if both id and attrs are null, the exception
     * names only id.
     */
    $$$$AutoValue_IssueChangeSet(
            @Nullable String issueTypeRaw,
            @Nullable String containerId,
            String id,
            IssueChangeSetAttributes attrs) {
        this.issueTypeRaw = issueTypeRaw;
        this.containerId = containerId;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (attrs == null) {
            throw new NullPointerException("Null attrs");
        }
        this.attrs = attrs;
    }

    @Nullable
    @Override
    public String issueTypeRaw() {
        return issueTypeRaw;
    }

    @Nullable
    @Override
    public String containerId() {
        return containerId;
    }

    @Override
    public String id() {
        return id;
    }

    /**
     * Records "attributes" as the serialized key for attrs, so a serializer that reads this
     * annotation uses that key instead of the property name.
     */
    @com.google.gson.annotations.SerializedName("attributes")
    @Override
    public IssueChangeSetAttributes attrs() {
        return attrs;
    }

    @Override
    public String toString() {
        return "IssueChangeSet{"
                + "issueTypeRaw=" + issueTypeRaw + ", "
                + "containerId=" + containerId + ", "
                + "id=" + id + ", "
                + "attrs=" + attrs
                + "}";
    }

    /**
     * Accepts any IssueChangeSet and reads the other object only through its accessors. A subclass
     * that overrides equals and hashCode, such as $$$AutoValue_IssueChangeSet, replaces this
     * comparison.
     */
    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof IssueChangeSet) {
            IssueChangeSet that = (IssueChangeSet) o;
            return ((this.issueTypeRaw == null) ? (that.issueTypeRaw() == null) : this.issueTypeRaw.equals(that.issueTypeRaw()))
                    && ((this.containerId == null) ? (that.containerId() == null) : this.containerId.equals(that.containerId()))
                    && (this.id.equals(that.id()))
                    && (this.attrs.equals(that.attrs()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds in each property with a multiply then an XOR, and a null optional adds 0; the int
        // products wrap on overflow. Example: with issueTypeRaw null, the first two steps leave h
        // at 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (issueTypeRaw == null) ? 0 : this.issueTypeRaw.hashCode();
        h *= 1000003;
        h ^= (containerId == null) ? 0 : this.containerId.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.attrs.hashCode();
        return h;
    }

    /**
     * The Builder is mutable and checks nothing as a whole until build(). Optional properties may
     * stay null, and a setter called twice keeps the last value.
     */
    static class Builder extends IssueChangeSet.Builder {
        private String issueTypeRaw;
        private String containerId;
        private String id;
        private IssueChangeSetAttributes attrs;
        Builder() {
        }
        @Override
        public IssueChangeSet.Builder setIssueTypeRaw(@Nullable String issueTypeRaw) {
            this.issueTypeRaw = issueTypeRaw;
            return this;
        }
        @Override
        public IssueChangeSet.Builder setContainerId(@Nullable String containerId) {
            this.containerId = containerId;
            return this;
        }
        @Override
        public IssueChangeSet.Builder setId(String id) {
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }
        @Override
        public IssueChangeSet.Builder setAttrs(IssueChangeSetAttributes attrs) {
            if (attrs == null) {
                throw new NullPointerException("Null attrs");
            }
            this.attrs = attrs;
            return this;
        }
        /**
         * Collects every missing required name before throwing, so with neither set the message
         * reads "Missing required properties: id attrs".
         */
        @Override
        public IssueChangeSet build() {
            if (this.id == null
                    || this.attrs == null) {
                StringBuilder missing = new StringBuilder();
                if (this.id == null) {
                    missing.append(" id");
                }
                if (this.attrs == null) {
                    missing.append(" attrs");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_IssueChangeSet(
                    this.issueTypeRaw,
                    this.containerId,
                    this.id,
                    this.attrs);
        }
    }

}
