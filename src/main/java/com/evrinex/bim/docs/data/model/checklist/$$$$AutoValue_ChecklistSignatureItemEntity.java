/*
 * Holds one checklist signature item as an immutable value of twenty nullable fields. The
 * constructor sets every field once, and each accessor returns it unchanged. equals, hashCode and
 * toString all walk the same fields in declaration order, so two items with equal fields behave
 * alike in hash-based collections. The nested Builder is the mutable side: its chainable setters
 * fill a field each, build() hands the values in constructor order to
 * AutoValue_ChecklistSignatureItemEntity, and toBuilder() seeds a Builder from an existing item so
 * a changed copy can be made while the original stays as it was.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_ChecklistSignatureItemEntity extends ChecklistSignatureItemEntity {

    /**
     * All twenty fields are final and may be null; the constructor checks none of them, so an item
     * with every field null is accepted.
     */
    private final @Nullable String id;

    private final @Nullable String containerId;

    private final @Nullable String checklistId;

    private final @Nullable String instanceSectionId;

    private final @Nullable String ossUrn;

    private final @Nullable String updatedAt;

    private final @Nullable String instructions;

    private final @Nullable String createdAt;

    private final @Nullable String deletedAt;

    private final @Nullable String requiredBy;

    private final @Nullable String signedAt;

    private final @Nullable String signedCompany;

    private final @Nullable String signedName;

    private final @Nullable String submittedBy;

    /**
     * Boxed Boolean, so this has three states: true, false, and null for not given.
     */
    private final @Nullable Boolean isRequired;

    /**
     * Boxed Integer, so a missing index stays null rather than defaulting to 0.
     */
    private final @Nullable Integer index;

    private final @Nullable Integer sectionIndex;

    private final @Nullable SignatureGraphic graphic;

    private final @Nullable String uuid;

    private final @Nullable String errorMessage;

    /**
     * The parameter order is the contract with Builder.build(), which passes its values
     * positionally; most parameters are Strings, so swapping two of them would still compile but
     * would store values in the wrong fields.
     */
    $$$$AutoValue_ChecklistSignatureItemEntity(
            @Nullable String id,
            @Nullable String containerId,
            @Nullable String checklistId,
            @Nullable String instanceSectionId,
            @Nullable String ossUrn,
            @Nullable String updatedAt,
            @Nullable String instructions,
            @Nullable String createdAt,
            @Nullable String deletedAt,
            @Nullable String requiredBy,
            @Nullable String signedAt,
            @Nullable String signedCompany,
            @Nullable String signedName,
            @Nullable String submittedBy,
            @Nullable Boolean isRequired,
            @Nullable Integer index,
            @Nullable Integer sectionIndex,
            @Nullable SignatureGraphic graphic,
            @Nullable String uuid,
            @Nullable String errorMessage) {
        this.id = id;
        this.containerId = containerId;
        this.checklistId = checklistId;
        this.instanceSectionId = instanceSectionId;
        this.ossUrn = ossUrn;
        this.updatedAt = updatedAt;
        this.instructions = instructions;
        this.createdAt = createdAt;
        this.deletedAt = deletedAt;
        this.requiredBy = requiredBy;
        this.signedAt = signedAt;
        this.signedCompany = signedCompany;
        this.signedName = signedName;
        this.submittedBy = submittedBy;
        this.isRequired = isRequired;
        this.index = index;
        this.sectionIndex = sectionIndex;
        this.graphic = graphic;
        this.uuid = uuid;
        this.errorMessage = errorMessage;
    }

    @Override
    @Nullable
    public String checklistId() {
        return checklistId;
    }

    @Override
    @Nullable
    public String containerId() {
        return containerId;
    }

    /**
     * Like most accessors here, this one names its JSON key through Gson's SerializedName;
     * checklistId, containerId, errorMessage, graphic, sectionIndex and uuid carry no such
     * annotation.
     */
    @Override
    @Nullable
    @com.google.gson.annotations.SerializedName("createdAt")
    public String createdAt() {
        return createdAt;
    }

    @Override
    @Nullable
    @com.google.gson.annotations.SerializedName("deletedAt")
    public String deletedAt() {
        return deletedAt;
    }

    /**
     * Equality is by value over all twenty fields, and the other object may be any
     * ChecklistSignatureItemEntity, read through its accessors rather than its fields. Two items
     * that differ only in errorMessage, for example, are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ChecklistSignatureItemEntity) {
            ChecklistSignatureItemEntity that = (ChecklistSignatureItemEntity) o;
            // Each term is null-aware: a null field matches only a null value from the other side,
            // and a non-null field uses that type's own equals, so graphic compares as a
            // SignatureGraphic value.
            return (id == null ? that.id() == null : id.equals(that.id()))
                    && (containerId == null ? that.containerId() == null : containerId.equals(that.containerId()))
                    && (checklistId == null ? that.checklistId() == null : checklistId.equals(that.checklistId()))
                    && (instanceSectionId == null ? that.instanceSectionId() == null : instanceSectionId.equals(that.instanceSectionId()))
                    && (ossUrn == null ? that.ossUrn() == null : ossUrn.equals(that.ossUrn()))
                    && (updatedAt == null ? that.updatedAt() == null : updatedAt.equals(that.updatedAt()))
                    && (instructions == null ? that.instructions() == null : instructions.equals(that.instructions()))
                    && (createdAt == null ? that.createdAt() == null : createdAt.equals(that.createdAt()))
                    && (deletedAt == null ? that.deletedAt() == null : deletedAt.equals(that.deletedAt()))
                    && (requiredBy == null ? that.requiredBy() == null : requiredBy.equals(that.requiredBy()))
                    && (signedAt == null ? that.signedAt() == null : signedAt.equals(that.signedAt()))
                    && (signedCompany == null ? that.signedCompany() == null : signedCompany.equals(that.signedCompany()))
                    && (signedName == null ? that.signedName() == null : signedName.equals(that.signedName()))
                    && (submittedBy == null ? that.submittedBy() == null : submittedBy.equals(that.submittedBy()))
                    && (isRequired == null ? that.isRequired() == null : isRequired.equals(that.isRequired()))
                    && (index == null ? that.index() == null : index.equals(that.index()))
                    && (sectionIndex == null ? that.sectionIndex() == null : sectionIndex.equals(that.sectionIndex()))
                    && (graphic == null ? that.graphic() == null : graphic.equals(that.graphic()))
                    && (uuid == null ? that.uuid() == null : uuid.equals(that.uuid()))
                    && (errorMessage == null ? that.errorMessage() == null : errorMessage.equals(that.errorMessage()));
        }
        return false;
    }

    @Override
    @Nullable
    public String errorMessage() {
        return errorMessage;
    }

    @Override
    @Nullable
    public SignatureGraphic graphic() {
        return graphic;
    }

    /**
     * Uses the same fields as equals, so equal items always hash alike. Each step multiplies the
     * running value by 1000003 and then XORs in the next field's hash, with 0 for null; int
     * overflow wraps silently. Because of the multiply, the same value in different fields gives
     * different results.
     */
    @Override
    public int hashCode() {
        // Starting from 1 instead of 0 keeps the product from collapsing to zero before the first
        // field is mixed in.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : id.hashCode();
        h$ *= 1000003;
        h$ ^= (containerId == null) ? 0 : containerId.hashCode();
        h$ *= 1000003;
        h$ ^= (checklistId == null) ? 0 : checklistId.hashCode();
        h$ *= 1000003;
        h$ ^= (instanceSectionId == null) ? 0 : instanceSectionId.hashCode();
        h$ *= 1000003;
        h$ ^= (ossUrn == null) ? 0 : ossUrn.hashCode();
        h$ *= 1000003;
        h$ ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
        h$ *= 1000003;
        h$ ^= (instructions == null) ? 0 : instructions.hashCode();
        h$ *= 1000003;
        h$ ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h$ *= 1000003;
        h$ ^= (deletedAt == null) ? 0 : deletedAt.hashCode();
        h$ *= 1000003;
        h$ ^= (requiredBy == null) ? 0 : requiredBy.hashCode();
        h$ *= 1000003;
        h$ ^= (signedAt == null) ? 0 : signedAt.hashCode();
        h$ *= 1000003;
        h$ ^= (signedCompany == null) ? 0 : signedCompany.hashCode();
        h$ *= 1000003;
        h$ ^= (signedName == null) ? 0 : signedName.hashCode();
        h$ *= 1000003;
        h$ ^= (submittedBy == null) ? 0 : submittedBy.hashCode();
        h$ *= 1000003;
        h$ ^= (isRequired == null) ? 0 : isRequired.hashCode();
        h$ *= 1000003;
        h$ ^= (index == null) ? 0 : index.hashCode();
        h$ *= 1000003;
        h$ ^= (sectionIndex == null) ? 0 : sectionIndex.hashCode();
        h$ *= 1000003;
        h$ ^= (graphic == null) ? 0 : graphic.hashCode();
        h$ *= 1000003;
        h$ ^= (uuid == null) ? 0 : uuid.hashCode();
        h$ *= 1000003;
        h$ ^= (errorMessage == null) ? 0 : errorMessage.hashCode();
        return h$;
    }

    @Override
    @Nullable
    @com.google.gson.annotations.SerializedName("id")
    public String id() {
        return id;
    }

    @Override
    @Nullable
    @com.google.gson.annotations.SerializedName("index")
    public Integer index() {
        return index;
    }

    @Override
    @Nullable
    @com.google.gson.annotations.SerializedName("instanceSectionId")
    public String instanceSectionId() {
        return instanceSectionId;
    }

    @Override
    @Nullable
    @com.google.gson.annotations.SerializedName("instructions")
    public String instructions() {
        return instructions;
    }

    @Override
    @Nullable
    @com.google.gson.annotations.SerializedName("isRequired")
    public Boolean isRequired() {
        return isRequired;
    }

    @Override
    @Nullable
    @com.google.gson.annotations.SerializedName("ossUrn")
    public String ossUrn() {
        return ossUrn;
    }

    @Override
    @Nullable
    @com.google.gson.annotations.SerializedName("requiredBy")
    public String requiredBy() {
        return requiredBy;
    }

    @Override
    @Nullable
    public Integer sectionIndex() {
        return sectionIndex;
    }

    @Override
    @Nullable
    @com.google.gson.annotations.SerializedName("signedAt")
    public String signedAt() {
        return signedAt;
    }

    @Override
    @Nullable
    @com.google.gson.annotations.SerializedName("signedCompany")
    public String signedCompany() {
        return signedCompany;
    }

    @Override
    @Nullable
    @com.google.gson.annotations.SerializedName("signedName")
    public String signedName() {
        return signedName;
    }

    @Override
    @Nullable
    @com.google.gson.annotations.SerializedName("submittedBy")
    public String submittedBy() {
        return submittedBy;
    }

    /**
     * Gives a Builder already holding this item's twenty values. Change what is needed and call
     * build() for a modified copy; this item is left untouched.
     */
    @Override
    public ChecklistSignatureItemEntity.Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Lists every field by name in declaration order, and null fields print as the text "null".
     * Signer names and company are included, so the result carries whatever those fields hold.
     */
    @Override
    public String toString() {
        return "ChecklistSignatureItemEntity{"
                + "id=" + id + ", "
                + "containerId=" + containerId + ", "
                + "checklistId=" + checklistId + ", "
                + "instanceSectionId=" + instanceSectionId + ", "
                + "ossUrn=" + ossUrn + ", "
                + "updatedAt=" + updatedAt + ", "
                + "instructions=" + instructions + ", "
                + "createdAt=" + createdAt + ", "
                + "deletedAt=" + deletedAt + ", "
                + "requiredBy=" + requiredBy + ", "
                + "signedAt=" + signedAt + ", "
                + "signedCompany=" + signedCompany + ", "
                + "signedName=" + signedName + ", "
                + "submittedBy=" + submittedBy + ", "
                + "isRequired=" + isRequired + ", "
                + "index=" + index + ", "
                + "sectionIndex=" + sectionIndex + ", "
                + "graphic=" + graphic + ", "
                + "uuid=" + uuid + ", "
                + "errorMessage=" + errorMessage
                + "}";
    }

    @Override
    @com.google.gson.annotations.SerializedName("updatedAt")
    @Nullable
    public String updatedAt() {
        return updatedAt;
    }

    @Override
    @Nullable
    public String uuid() {
        return uuid;
    }

    /**
     * Mutable companion of the item. Every field starts as null, no setter is required before
     * build(), and every setter returns this same builder so calls can be chained.
     */
    static class Builder extends ChecklistSignatureItemEntity.Builder {
        private @Nullable String id;

        private @Nullable String containerId;

        private @Nullable String checklistId;

        private @Nullable String instanceSectionId;

        private @Nullable String ossUrn;

        private @Nullable String updatedAt;

        private @Nullable String instructions;

        private @Nullable String createdAt;

        private @Nullable String deletedAt;

        private @Nullable String requiredBy;

        private @Nullable String signedAt;

        private @Nullable String signedCompany;

        private @Nullable String signedName;

        private @Nullable String submittedBy;

        private @Nullable Boolean isRequired;

        private @Nullable Integer index;

        private @Nullable Integer sectionIndex;

        private @Nullable SignatureGraphic graphic;

        private @Nullable String uuid;

        private @Nullable String errorMessage;

        /**
         * Empty builder with all twenty fields null; build() on it right away yields an item whose
         * accessors all return null.
         */
        Builder() {
        }

        /**
         * Copy constructor behind toBuilder(). It reads the source through its accessors, so it
         * works for any ChecklistSignatureItemEntity and copies nulls as they are.
         */
        private Builder(ChecklistSignatureItemEntity source) {
            this.id = source.id();
            this.containerId = source.containerId();
            this.checklistId = source.checklistId();
            this.instanceSectionId = source.instanceSectionId();
            this.ossUrn = source.ossUrn();
            this.updatedAt = source.updatedAt();
            this.instructions = source.instructions();
            this.createdAt = source.createdAt();
            this.deletedAt = source.deletedAt();
            this.requiredBy = source.requiredBy();
            this.signedAt = source.signedAt();
            this.signedCompany = source.signedCompany();
            this.signedName = source.signedName();
            this.submittedBy = source.submittedBy();
            this.isRequired = source.isRequired();
            this.index = source.index();
            this.sectionIndex = source.sectionIndex();
            this.graphic = source.graphic();
            this.uuid = source.uuid();
            this.errorMessage = source.errorMessage();
        }

        /**
         * May be called more than once; each call makes a new item from the builder's current
         * values. Setting a builder field again later does not affect items already built, because
         * the values were passed into their constructors.
         */
        @Override
        public ChecklistSignatureItemEntity build() {
            return new AutoValue_ChecklistSignatureItemEntity(
                    this.id,
                    this.containerId,
                    this.checklistId,
                    this.instanceSectionId,
                    this.ossUrn,
                    this.updatedAt,
                    this.instructions,
                    this.createdAt,
                    this.deletedAt,
                    this.requiredBy,
                    this.signedAt,
                    this.signedCompany,
                    this.signedName,
                    this.submittedBy,
                    this.isRequired,
                    this.index,
                    this.sectionIndex,
                    this.graphic,
                    this.uuid,
                    this.errorMessage);
        }

        /**
         * Setters store the argument as given; passing null clears a value copied in by
         * toBuilder().
         */
        @Override
        public ChecklistSignatureItemEntity.Builder setChecklistId(@Nullable String checklistId) {
            this.checklistId = checklistId;
            return this;
        }

        @Override
        public ChecklistSignatureItemEntity.Builder setContainerId(@Nullable String containerId) {
            this.containerId = containerId;
            return this;
        }

        @Override
        public ChecklistSignatureItemEntity.Builder setCreatedAt(@Nullable String createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        @Override
        public ChecklistSignatureItemEntity.Builder setDeletedAt(@Nullable String deletedAt) {
            this.deletedAt = deletedAt;
            return this;
        }

        @Override
        public ChecklistSignatureItemEntity.Builder setErrorMessage(@Nullable String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        /**
         * Stores the given reference itself, so the built item and the caller share the same
         * SignatureGraphic object.
         */
        @Override
        public ChecklistSignatureItemEntity.Builder setGraphic(@Nullable SignatureGraphic graphic) {
            this.graphic = graphic;
            return this;
        }

        @Override
        public ChecklistSignatureItemEntity.Builder setId(@Nullable String id) {
            this.id = id;
            return this;
        }

        @Override
        public ChecklistSignatureItemEntity.Builder setIndex(@Nullable Integer index) {
            this.index = index;
            return this;
        }

        @Override
        public ChecklistSignatureItemEntity.Builder setInstanceSectionId(@Nullable String instanceSectionId) {
            this.instanceSectionId = instanceSectionId;
            return this;
        }

        @Override
        public ChecklistSignatureItemEntity.Builder setInstructions(@Nullable String instructions) {
            this.instructions = instructions;
            return this;
        }

        /**
         * Passing null here differs from passing false: equals treats null and false as different
         * values.
         */
        @Override
        public ChecklistSignatureItemEntity.Builder setIsRequired(@Nullable Boolean isRequired) {
            this.isRequired = isRequired;
            return this;
        }

        @Override
        public ChecklistSignatureItemEntity.Builder setOssUrn(@Nullable String ossUrn) {
            this.ossUrn = ossUrn;
            return this;
        }

        @Override
        public ChecklistSignatureItemEntity.Builder setRequiredBy(@Nullable String requiredBy) {
            this.requiredBy = requiredBy;
            return this;
        }

        @Override
        public ChecklistSignatureItemEntity.Builder setSectionIndex(@Nullable Integer sectionIndex) {
            this.sectionIndex = sectionIndex;
            return this;
        }

        @Override
        public ChecklistSignatureItemEntity.Builder setSignedAt(@Nullable String signedAt) {
            this.signedAt = signedAt;
            return this;
        }

        @Override
        public ChecklistSignatureItemEntity.Builder setSignedCompany(@Nullable String signedCompany) {
            this.signedCompany = signedCompany;
            return this;
        }

        @Override
        public ChecklistSignatureItemEntity.Builder setSignedName(@Nullable String signedName) {
            this.signedName = signedName;
            return this;
        }

        @Override
        public ChecklistSignatureItemEntity.Builder setSubmittedBy(@Nullable String submittedBy) {
            this.submittedBy = submittedBy;
            return this;
        }

        @Override
        public ChecklistSignatureItemEntity.Builder setUpdatedAt(@Nullable String updatedAt) {
            this.updatedAt = updatedAt;
            return this;
        }

        @Override
        public ChecklistSignatureItemEntity.Builder setUuid(@Nullable String uuid) {
            this.uuid = uuid;
            return this;
        }

    }

}
