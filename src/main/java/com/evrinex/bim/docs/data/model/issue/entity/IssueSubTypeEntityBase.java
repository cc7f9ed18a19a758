/*
 * Immutable record holding an id, title, active flag, order index and issueTypeId, where the three
 * strings must be non-null, with equality and hashing over all five. The nested Builder collects
 * values either from scratch or through toBuilder from an existing entity. build refuses to
 * construct an AutoValue_IssueSubTypeEntity until every property is present. For the two
 * primitives that presence is tracked with a bit mask, since a boolean or int field cannot hold
 * null to mark itself unset.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

abstract class IssueSubTypeEntityBase extends IssueSubTypeEntity {

    private final String id;
    private final String title;
    private final boolean isActive;
    private final int orderIndex;
    private final String issueTypeId;

    /**
     * The three string checks run in parameter order, so with both id and title null the exception
     * names id. isActive and orderIndex accept any value, including negative indexes.
     */
    IssueSubTypeEntityBase(
            String id,
            String title,
            boolean isActive,
            int orderIndex,
            String issueTypeId) {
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
        if (issueTypeId == null) {
            throw new NullPointerException("Null issueTypeId");
        }
        this.issueTypeId = issueTypeId;
    }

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

    @com.google.gson.annotations.SerializedName("issueTypeId")
    @Override
    public String issueTypeId() {
        return issueTypeId;
    }

    @Override
    public String toString() {
        return "IssueSubTypeEntity{"
                + "id=" + id + ", "
                + "title=" + title + ", "
                + "isActive=" + isActive + ", "
                + "orderIndex=" + orderIndex + ", "
                + "issueTypeId=" + issueTypeId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof IssueSubTypeEntity) {
            IssueSubTypeEntity that = (IssueSubTypeEntity) o;
            // The string fields are dereferenced without null checks, relying on the constructor's
            // checks, and the two primitives are compared with ==.
            return (this.id.equals(that.id()))
                    && (this.title.equals(that.title()))
                    && (this.isActive == that.isActive())
                    && (this.orderIndex == that.orderIndex())
                    && (this.issueTypeId.equals(that.issueTypeId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= title.hashCode();
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, and orderIndex
        // is XORed in as its own value; for example, orderIndex 5 XORs 5 into h$ after the
        // multiply.
        h$ ^= isActive ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= orderIndex;
        h$ *= 1000003;
        h$ ^= issueTypeId.hashCode();
        return h$;
    }

    @Override
    public IssueSubTypeEntity.Builder toBuilder() {
        return new IssueSubTypeEntityBase.Builder(this);
    }

    static class Builder extends IssueSubTypeEntity.Builder {
        private String id;
        private String title;
        private boolean isActive;
        private int orderIndex;
        private String issueTypeId;
        // bit 1: isActive set, bit 2: orderIndex set
        private byte set$0;

        Builder() {
        }

        private Builder(IssueSubTypeEntity source) {
            this.id = source.id();
            this.title = source.title();
            this.isActive = source.isActive();
            this.orderIndex = source.orderIndex();
            this.issueTypeId = source.issueTypeId();
            // The value 3 sets both bits because a copied entity already has isActive and
            // orderIndex, so a builder made by toBuilder can be built at once.
            this.set$0 = (byte) 3;
        }

        /**
         * Unlike isActive and orderIndex, the string setters mark nothing in set$0. A non-null
         * field already shows that it was set, and null is rejected here rather than at build.
         */
        @Override
        public IssueSubTypeEntity.Builder setId(String id) {
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }

        @Override
        public IssueSubTypeEntity.Builder setTitle(String title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public IssueSubTypeEntity.Builder setIsActive(boolean isActive) {
            this.isActive = isActive;
            // ORing keeps bit 2 if setOrderIndex ran earlier, so calling setOrderIndex and then
            // setIsActive moves set$0 from 0 to 2 to 3.
            this.set$0 |= (byte) 1;
            return this;
        }

        @Override
        public IssueSubTypeEntity.Builder setOrderIndex(int orderIndex) {
            this.orderIndex = orderIndex;
            this.set$0 |= (byte) 2;
            return this;
        }

        @Override
        public IssueSubTypeEntity.Builder setIssueTypeId(String issueTypeId) {
            if (issueTypeId == null) {
                throw new NullPointerException("Null issueTypeId");
            }
            this.issueTypeId = issueTypeId;
            return this;
        }

        @Override
        public IssueSubTypeEntity build() {
            // The check passes only when set$0 is exactly 3 and the three strings are non-null;
            // otherwise every missing property is listed in field order before the exception is
            // thrown. For example, a fresh builder given only setId and setIsActive has set$0
            // equal to 1 and fails with "Missing required properties: title orderIndex
            // issueTypeId".
            if (this.set$0 != 3
                    || this.id == null
                    || this.title == null
                    || this.issueTypeId == null) {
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
                if (this.issueTypeId == null) {
                    missing.append(" issueTypeId");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_IssueSubTypeEntity(
                    this.id,
                    this.title,
                    this.isActive,
                    this.orderIndex,
                    this.issueTypeId);
        }
    }

}
