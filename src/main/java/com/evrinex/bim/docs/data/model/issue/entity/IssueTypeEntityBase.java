/*
 * Immutable record of an issue type with an id, title, active flag, order index, optional
 * issueCategory and containerId, where every property except issueCategory is required and
 * non-null. equals and hashCode span all six properties, treating a null issueCategory as matching
 * only another null and hashing it as 0. The nested Builder mirrors the sub-type one: strings are
 * null-checked in their setters, the two primitives are tracked in a two-bit mask, and build lists
 * every missing property before constructing AutoValue_IssueTypeEntity.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import androidx.annotation.Nullable;

abstract class IssueTypeEntityBase extends IssueTypeEntity {

    private final String id;
    private final String title;
    private final boolean isActive;
    private final int orderIndex;
    @Nullable
    private final String issueCategory;
    private final String containerId;

    /**
     * Checks id, title and containerId in that order and throws a NullPointerException naming the
     * first null one, while issueCategory is stored even when null.
     */
    IssueTypeEntityBase(
            String id,
            String title,
            boolean isActive,
            int orderIndex,
            @Nullable String issueCategory,
            String containerId) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        this.isActive = isActive;
        this.orderIndex = orderIndex;
        this.issueCategory = issueCategory;
        if (containerId == null) {
            throw new NullPointerException("Null containerId");
        }
        this.containerId = containerId;
    }

    /**
     * id, title, isActive and orderIndex carry Gson SerializedName annotations with their own
     * names, while issueCategory and containerId have none.
     */
    @com.google.gson.annotations.SerializedName("id")
    @Override
    public String id() {
        return id;
    }

    @com.google.gson.annotations.SerializedName("title")
    @Override
    public String title() {
        return title;
    }

    @com.google.gson.annotations.SerializedName("isActive")
    @Override
    public boolean isActive() {
        return isActive;
    }

    @com.google.gson.annotations.SerializedName("orderIndex")
    @Override
    public int orderIndex() {
        return orderIndex;
    }

    @Nullable
    @Override
    public String issueCategory() {
        return issueCategory;
    }

    @Override
    public String containerId() {
        return containerId;
    }

    @Override
    public String toString() {
        return "IssueTypeEntity{"
                + "id=" + id + ", "
                + "title=" + title + ", "
                + "isActive=" + isActive + ", "
                + "orderIndex=" + orderIndex + ", "
                + "issueCategory=" + issueCategory + ", "
                + "containerId=" + containerId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof IssueTypeEntity) {
            IssueTypeEntity that = (IssueTypeEntity) o;
            // issueCategory is the only property compared with a null check; the others are
            // dereferenced directly because the constructor refused null for them.
            return (this.id.equals(that.id()))
                    && (this.title.equals(that.title()))
                    && (this.isActive == that.isActive())
                    && (this.orderIndex == that.orderIndex())
                    && ((this.issueCategory == null) ? (that.issueCategory() == null) : this.issueCategory.equals(that.issueCategory()))
                    && (this.containerId.equals(that.containerId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each property in declaration order, with isActive
        // contributing 1231 or 1237 and a null issueCategory contributing 0. Starting from 1, the
        // first step gives 1000003 XOR id's hash, and overflow past the int range wraps rather
        // than failing.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= title.hashCode();
        h$ *= 1000003;
        h$ ^= isActive ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= orderIndex;
        h$ *= 1000003;
        h$ ^= (issueCategory == null) ? 0 : issueCategory.hashCode();
        h$ *= 1000003;
        h$ ^= containerId.hashCode();
        return h$;
    }

    @Override
    public IssueTypeEntity.Builder toBuilder() {
        return new IssueTypeEntityBase.Builder(this);
    }

    static class Builder extends IssueTypeEntity.Builder {
        private String id;
        private String title;
        private boolean isActive;
        private int orderIndex;
        private String issueCategory;
        private String containerId;
        // bit 1: isActive set, bit 2: orderIndex set
        private byte set$0;

        Builder() {
        }

        /**
         * All six values are copied and both mask bits are set to 3, so build succeeds at once as
         * long as the source returned non-null id, title and containerId. Those values are copied
         * without the setters' null checks.
         */
        private Builder(IssueTypeEntity source) {
            this.id = source.id();
            this.title = source.title();
            this.isActive = source.isActive();
            this.orderIndex = source.orderIndex();
            this.issueCategory = source.issueCategory();
            this.containerId = source.containerId();
            this.set$0 = (byte) 3;
        }

        @Override
        public IssueTypeEntity.Builder setId(String id) {
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }

        @Override
        public IssueTypeEntity.Builder setTitle(String title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public IssueTypeEntity.Builder setIsActive(boolean isActive) {
            this.isActive = isActive;
            this.set$0 |= (byte) 1;
            return this;
        }

        @Override
        public IssueTypeEntity.Builder setOrderIndex(int orderIndex) {
            // Bit 2 records that orderIndex was given even when it is 0, which is also the field's
            // default, so a deliberate 0 is told apart from an unset value.
            this.orderIndex = orderIndex;
            this.set$0 |= (byte) 2;
            return this;
        }

        @Override
        public IssueTypeEntity.Builder setIssueCategory(String issueCategory) {
            // This is the only setter that accepts null, matching the nullable issueCategory, and
            // it marks no bit because build never requires issueCategory.
            this.issueCategory = issueCategory;
            return this;
        }

        @Override
        public IssueTypeEntity.Builder setContainerId(String containerId) {
            if (containerId == null) {
                throw new NullPointerException("Null containerId");
            }
            this.containerId = containerId;
            return this;
        }

        @Override
        public IssueTypeEntity build() {
            // Fails unless set$0 is 3 and id, title and containerId are non-null, and
            // issueCategory is left out of both the check and the message. For example, a fresh
            // builder given id, title and setOrderIndex(0) has set$0 equal to 2 and throws
            // "Missing required properties: isActive containerId".
            if (this.set$0 != 3
                    || this.id == null
                    || this.title == null
                    || this.containerId == null) {
                StringBuilder missing = new StringBuilder();
                if (this.id == null) {
                    missing.append(" id");
                }
                if (this.title == null) {
                    missing.append(" title");
                }
                if ((this.set$0 & 1) == 0) {
                    missing.append(" isActive");
                }
                if ((this.set$0 & 2) == 0) {
                    missing.append(" orderIndex");
                }
                if (this.containerId == null) {
                    missing.append(" containerId");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_IssueTypeEntity(
                    this.id,
                    this.title,
                    this.isActive,
                    this.orderIndex,
                    this.issueCategory,
                    this.containerId);
        }
    }

}
