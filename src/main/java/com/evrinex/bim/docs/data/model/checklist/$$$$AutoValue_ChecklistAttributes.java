/*
 * Holds one checklist record as 31 final values, with accessors, value-based equals and hashCode,
 * a toString dump, and a mutable Builder for making new or changed copies. Thirteen properties are
 * required. The constructor and each matching builder setter throw NullPointerException on null
 * for these, and build() reports every required property still unset in a single
 * IllegalStateException before any object is made. The other eighteen may be null and are passed
 * through without checks. toBuilder() loads an existing instance into a Builder; after edits,
 * build() hands all values to the AutoValue_ChecklistAttributes constructor, so data flows from
 * setters to build() to read-only accessors.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.milelio.MileLioType;

import java.util.List;

/**
 * Abstract, so instances come only through subclasses; the shown build() makes them by calling the
 * AutoValue_ChecklistAttributes constructor. Every field is final and set once in the constructor,
 * so changing a value means making a new object through toBuilder().
 */
abstract class $$$$AutoValue_ChecklistAttributes extends ChecklistAttributes {
    /**
     * Nullable fields such as this one are stored without checks, and equals, hashCode and
     * toString all accept null as a legal value.
     */
    @Nullable
    private final List<String> permittedAttributes;

    @Nullable
    private final List<String> permittedActions;

    @Nullable
    private final String instanceRevision;

    @Nullable
    private final String uuid;

    /**
     * Required: the constructor rejects null here, so the accessor, equals and hashCode call
     * methods on it without a null guard.
     */
    private final String urn;

    private final String title;

    @Nullable
    private final String instructions;

    @Nullable
    private final MileLioType templateType;

    @Nullable
    private final String lbsLocationId;

    @Nullable
    private final String scheduledDate;

    private final String createdAt;

    private final String createdBy;

    @Nullable
    private final String updatedAt;

    @Nullable
    private final String modifiedBy;

    /**
     * Required list, but only the reference is checked for null; an empty list is accepted, and
     * its elements, including any null ones, are never inspected.
     */
    private final List<ChecklistAssignee> assignees;

    /**
     * Boxed, yet never null after construction, so unboxing the accessor result cannot throw,
     * unlike the nullable Boolean fields further down.
     */
    private final Boolean allowSectionAssignee;

    private final String templateVersionId;

    private final ChecklistAttributesStatus status;

    /**
     * Only null is rejected for these Integer counts and ids; any int value, including a negative
     * one or a count larger than a total, is stored as given.
     */
    private final Integer completedItemsCount;

    private final Integer progress;

    private final String signaturesStatus;

    private final Integer templateId;

    private final Integer instanceContainerId;

    /**
     * Nullable, unlike assignees: null and an empty list are different values here, since equals
     * tells them apart and hashCode gives 0 for null but 1 for an empty list.
     */
    @Nullable
    private final List<ChecklistAttachmentAttributes> instanceAttachments;

    /**
     * A caller that unboxes isArchived() to a primitive gets a NullPointerException when the value
     * is null, so null has to be checked first or handled as a third state.
     */
    @Nullable
    private final Boolean isArchived;

    @Nullable
    private final Boolean isChecklistOfflineCreated;

    /**
     * The four error-message strings are optional and nothing here links them to each other, so
     * any mix of null and non-null values is accepted.
     */
    @Nullable
    private final String errorMessage;

    @Nullable
    private final String errorMessageForAssignee;

    @Nullable
    private final String errorMessageForLocation;

    @Nullable
    private final String errorMessageForScheduleDate;

    @Nullable
    private final Boolean isDownloaded;

    /**
     * Parameters come in field order, and build() lists its arguments in that same order. Many
     * neighbouring parameters share a type (String, Integer, Boolean), so swapping two compiles
     * but mixes up values; a new property must go in at the same position in the fields, these
     * parameters and build().
     */
    $$$$AutoValue_ChecklistAttributes(
            @Nullable List<String> permittedAttributes,
            @Nullable List<String> permittedActions,
            @Nullable String instanceRevision,
            @Nullable String uuid,
            String urn,
            String title,
            @Nullable String instructions,
            @Nullable MileLioType templateType,
            @Nullable String lbsLocationId,
            @Nullable String scheduledDate,
            String createdAt,
            String createdBy,
            @Nullable String updatedAt,
            @Nullable String modifiedBy,
            List<ChecklistAssignee> assignees,
            Boolean allowSectionAssignee,
            String templateVersionId,
            ChecklistAttributesStatus status,
            Integer completedItemsCount,
            Integer progress,
            String signaturesStatus,
            Integer templateId,
            Integer instanceContainerId,
            @Nullable List<ChecklistAttachmentAttributes> instanceAttachments,
            @Nullable Boolean isArchived,
            @Nullable Boolean isChecklistOfflineCreated,
            @Nullable String errorMessage,
            @Nullable String errorMessageForAssignee,
            @Nullable String errorMessageForLocation,
            @Nullable String errorMessageForScheduleDate,
            @Nullable Boolean isDownloaded) {
        // List arguments are stored by reference, not copied, so a caller that later changes a
        // passed list also changes what this object reports and what equals and hashCode compute.
        this.permittedAttributes = permittedAttributes;
        this.permittedActions = permittedActions;
        this.instanceRevision = instanceRevision;
        this.uuid = uuid;
        // Each required value is checked just before it is assigned, and the first null met in
        // parameter order throws; a call with both urn and title null reports only urn.
        if (urn == null) {
            throw new NullPointerException("Null urn");
        }
        this.urn = urn;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        this.instructions = instructions;
        this.templateType = templateType;
        this.lbsLocationId = lbsLocationId;
        this.scheduledDate = scheduledDate;
        if (createdAt == null) {
            throw new NullPointerException("Null createdAt");
        }
        this.createdAt = createdAt;
        if (createdBy == null) {
            throw new NullPointerException("Null createdBy");
        }
        this.createdBy = createdBy;
        this.updatedAt = updatedAt;
        this.modifiedBy = modifiedBy;
        if (assignees == null) {
            throw new NullPointerException("Null assignees");
        }
        this.assignees = assignees;
        if (allowSectionAssignee == null) {
            throw new NullPointerException("Null allowSectionAssignee");
        }
        this.allowSectionAssignee = allowSectionAssignee;
        if (templateVersionId == null) {
            throw new NullPointerException("Null templateVersionId");
        }
        this.templateVersionId = templateVersionId;
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        if (completedItemsCount == null) {
            throw new NullPointerException("Null completedItemsCount");
        }
        this.completedItemsCount = completedItemsCount;
        if (progress == null) {
            throw new NullPointerException("Null progress");
        }
        this.progress = progress;
        if (signaturesStatus == null) {
            throw new NullPointerException("Null signaturesStatus");
        }
        this.signaturesStatus = signaturesStatus;
        if (templateId == null) {
            throw new NullPointerException("Null templateId");
        }
        this.templateId = templateId;
        if (instanceContainerId == null) {
            throw new NullPointerException("Null instanceContainerId");
        }
        this.instanceContainerId = instanceContainerId;
        // The remaining optional values, from instanceAttachments on, are assigned without checks.
        this.instanceAttachments = instanceAttachments;
        this.isArchived = isArchived;
        this.isChecklistOfflineCreated = isChecklistOfflineCreated;
        this.errorMessage = errorMessage;
        this.errorMessageForAssignee = errorMessageForAssignee;
        this.errorMessageForLocation = errorMessageForLocation;
        this.errorMessageForScheduleDate = errorMessageForScheduleDate;
        this.isDownloaded = isDownloaded;
    }

    /**
     * Accessors return the stored references directly; for list properties the caller receives the
     * same list object held here.
     */
    @Nullable
    @Override
    public List<String> permittedAttributes() {
        return permittedAttributes;
    }

    @Nullable
    @Override
    public List<String> permittedActions() {
        return permittedActions;
    }

    @Nullable
    @Override
    public String instanceRevision() {
        return instanceRevision;
    }

    @Nullable
    @Override
    public String uuid() {
        return uuid;
    }

    /**
     * Never null after construction, because the constructor rejected null.
     */
    @Override
    public String urn() {
        return urn;
    }

    @Override
    public String title() {
        return title;
    }

    @Nullable
    @Override
    public String instructions() {
        return instructions;
    }

    @Nullable
    @Override
    public MileLioType templateType() {
        return templateType;
    }

    /**
     * Carries a Gson SerializedName of "location", which differs from the accessor's own name; the
     * other annotated accessors below use names equal to their own, so this is the one property
     * whose serialized key is not its property name.
     */
    @Nullable
    @Override
    @com.google.gson.annotations.SerializedName("location")
    public String lbsLocationId() {
        return lbsLocationId;
    }

    @Nullable
    @Override
    public String scheduledDate() {
        return scheduledDate;
    }

    @Override
    public String createdAt() {
        return createdAt;
    }

    @Override
    public String createdBy() {
        return createdBy;
    }

    @Nullable
    @Override
    public String updatedAt() {
        return updatedAt;
    }

    @Nullable
    @Override
    public String modifiedBy() {
        return modifiedBy;
    }

    /**
     * Never null, though it may be an empty list.
     */
    @Override
    public List<ChecklistAssignee> assignees() {
        return assignees;
    }

    @Override
    public Boolean allowSectionAssignee() {
        return allowSectionAssignee;
    }

    @Override
    public String templateVersionId() {
        return templateVersionId;
    }

    @Override
    public ChecklistAttributesStatus status() {
        return status;
    }

    @Override
    public Integer completedItemsCount() {
        return completedItemsCount;
    }

    @Override
    public Integer progress() {
        return progress;
    }

    /**
     * The SerializedName here repeats the accessor's own name, and so do the annotations on
     * templateId, instanceContainerId, instanceAttachments and isArchived.
     */
    @Override
    @com.google.gson.annotations.SerializedName("signaturesStatus")
    public String signaturesStatus() {
        return signaturesStatus;
    }

    @Override
    @com.google.gson.annotations.SerializedName("templateId")
    public Integer templateId() {
        return templateId;
    }

    @Override
    @com.google.gson.annotations.SerializedName("instanceContainerId")
    public Integer instanceContainerId() {
        return instanceContainerId;
    }

    @Nullable
    @Override
    @com.google.gson.annotations.SerializedName("instanceAttachments")
    public List<ChecklistAttachmentAttributes> instanceAttachments() {
        return instanceAttachments;
    }

    @Nullable
    @Override
    @com.google.gson.annotations.SerializedName("isArchived")
    public Boolean isArchived() {
        return isArchived;
    }

    /**
     * Like the other nullable Booleans, this may return null, which is distinct from false in both
     * equals and hashCode.
     */
    @Nullable
    @Override
    public Boolean isChecklistOfflineCreated() {
        return isChecklistOfflineCreated;
    }

    @Nullable
    @Override
    public String errorMessage() {
        return errorMessage;
    }

    @Nullable
    @Override
    public String errorMessageForAssignee() {
        return errorMessageForAssignee;
    }

    @Nullable
    @Override
    public String errorMessageForLocation() {
        return errorMessageForLocation;
    }

    @Nullable
    @Override
    public String errorMessageForScheduleDate() {
        return errorMessageForScheduleDate;
    }

    @Nullable
    @Override
    public Boolean isDownloaded() {
        return isDownloaded;
    }

    /**
     * Prints every property in field order as name=value pairs inside ChecklistAttributes{...};
     * string concatenation prints null fields as the word null and renders lists through their own
     * toString.
     */
    @Override
    public String toString() {
        return "ChecklistAttributes{"
                + "permittedAttributes=" + permittedAttributes + ", "
                + "permittedActions=" + permittedActions + ", "
                + "instanceRevision=" + instanceRevision + ", "
                + "uuid=" + uuid + ", "
                + "urn=" + urn + ", "
                + "title=" + title + ", "
                + "instructions=" + instructions + ", "
                + "templateType=" + templateType + ", "
                + "lbsLocationId=" + lbsLocationId + ", "
                + "scheduledDate=" + scheduledDate + ", "
                + "createdAt=" + createdAt + ", "
                + "createdBy=" + createdBy + ", "
                + "updatedAt=" + updatedAt + ", "
                + "modifiedBy=" + modifiedBy + ", "
                + "assignees=" + assignees + ", "
                + "allowSectionAssignee=" + allowSectionAssignee + ", "
                + "templateVersionId=" + templateVersionId + ", "
                + "status=" + status + ", "
                + "completedItemsCount=" + completedItemsCount + ", "
                + "progress=" + progress + ", "
                + "signaturesStatus=" + signaturesStatus + ", "
                + "templateId=" + templateId + ", "
                + "instanceContainerId=" + instanceContainerId + ", "
                + "instanceAttachments=" + instanceAttachments + ", "
                + "isArchived=" + isArchived + ", "
                + "isChecklistOfflineCreated=" + isChecklistOfflineCreated + ", "
                + "errorMessage=" + errorMessage + ", "
                + "errorMessageForAssignee=" + errorMessageForAssignee + ", "
                + "errorMessageForLocation=" + errorMessageForLocation + ", "
                + "errorMessageForScheduleDate=" + errorMessageForScheduleDate + ", "
                + "isDownloaded=" + isDownloaded
                + "}";
    }

    /**
     * Two objects are equal when all 31 properties match. The other object only has to be some
     * ChecklistAttributes, and its values are read through its accessors, so an instance of
     * another subclass holding the same values also compares equal.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut skips all 31 comparisons when an object is compared with itself.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) falls through to false without a
        // NullPointerException.
        if (o instanceof ChecklistAttributes) {
            ChecklistAttributes that = (ChecklistAttributes) o;
            // Nullable properties use (a == null) ? (b == null) : a.equals(b), so two nulls match
            // and null never matches a value; required ones call equals directly because the
            // constructor made them non-null. The && chain stops at the first mismatch in field
            // order, and list equality goes element by element, so [a, b] and [b, a] differ.
            return ((this.permittedAttributes == null) ? (that.permittedAttributes() == null) : this.permittedAttributes.equals(that.permittedAttributes()))
                    && ((this.permittedActions == null) ? (that.permittedActions() == null) : this.permittedActions.equals(that.permittedActions()))
                    && ((this.instanceRevision == null) ? (that.instanceRevision() == null) : this.instanceRevision.equals(that.instanceRevision()))
                    && ((this.uuid == null) ? (that.uuid() == null) : this.uuid.equals(that.uuid()))
                    && (this.urn.equals(that.urn()))
                    && (this.title.equals(that.title()))
                    && ((this.instructions == null) ? (that.instructions() == null) : this.instructions.equals(that.instructions()))
                    && ((this.templateType == null) ? (that.templateType() == null) : this.templateType.equals(that.templateType()))
                    && ((this.lbsLocationId == null) ? (that.lbsLocationId() == null) : this.lbsLocationId.equals(that.lbsLocationId()))
                    && ((this.scheduledDate == null) ? (that.scheduledDate() == null) : this.scheduledDate.equals(that.scheduledDate()))
                    && (this.createdAt.equals(that.createdAt()))
                    && (this.createdBy.equals(that.createdBy()))
                    && ((this.updatedAt == null) ? (that.updatedAt() == null) : this.updatedAt.equals(that.updatedAt()))
                    && ((this.modifiedBy == null) ? (that.modifiedBy() == null) : this.modifiedBy.equals(that.modifiedBy()))
                    && (this.assignees.equals(that.assignees()))
                    && (this.allowSectionAssignee.equals(that.allowSectionAssignee()))
                    && (this.templateVersionId.equals(that.templateVersionId()))
                    && (this.status.equals(that.status()))
                    && (this.completedItemsCount.equals(that.completedItemsCount()))
                    && (this.progress.equals(that.progress()))
                    && (this.signaturesStatus.equals(that.signaturesStatus()))
                    && (this.templateId.equals(that.templateId()))
                    && (this.instanceContainerId.equals(that.instanceContainerId()))
                    && ((this.instanceAttachments == null) ? (that.instanceAttachments() == null) : this.instanceAttachments.equals(that.instanceAttachments()))
                    && ((this.isArchived == null) ? (that.isArchived() == null) : this.isArchived.equals(that.isArchived()))
                    && ((this.isChecklistOfflineCreated == null) ? (that.isChecklistOfflineCreated() == null) : this.isChecklistOfflineCreated.equals(that.isChecklistOfflineCreated()))
                    && ((this.errorMessage == null) ? (that.errorMessage() == null) : this.errorMessage.equals(that.errorMessage()))
                    && ((this.errorMessageForAssignee == null) ? (that.errorMessageForAssignee() == null) : this.errorMessageForAssignee.equals(that.errorMessageForAssignee()))
                    && ((this.errorMessageForLocation == null) ? (that.errorMessageForLocation() == null) : this.errorMessageForLocation.equals(that.errorMessageForLocation()))
                    && ((this.errorMessageForScheduleDate == null) ? (that.errorMessageForScheduleDate() == null) : this.errorMessageForScheduleDate.equals(that.errorMessageForScheduleDate()))
                    && ((this.isDownloaded == null) ? (that.isDownloaded() == null) : this.isDownloaded.equals(that.isDownloaded()));
        }
        return false;
    }

    /**
     * Folds all 31 properties in the same order as equals, so equal objects get equal hashes, as
     * hash-based collections require. Each step multiplies the running value by 1000003 and XORs
     * in the next property's hash, using 0 for a null property.
     */
    @Override
    public int hashCode() {
        // Worked start: h = 1, then 1 * 1000003 = 1000003. With permittedAttributes null, the XOR
        // adds 0 and h stays 1000003. The next multiply gives 1000006000009, which overflows int
        // and wraps to -721379959 before permittedActions is mixed in. The result only needs to be
        // consistent, so the wrap does no harm.
        int h = 1;
        h *= 1000003;
        h ^= (permittedAttributes == null) ? 0 : this.permittedAttributes.hashCode();
        h *= 1000003;
        h ^= (permittedActions == null) ? 0 : this.permittedActions.hashCode();
        h *= 1000003;
        h ^= (instanceRevision == null) ? 0 : this.instanceRevision.hashCode();
        h *= 1000003;
        h ^= (uuid == null) ? 0 : this.uuid.hashCode();
        h *= 1000003;
        // Required fields are hashed without a null guard, relying on the constructor's checks.
        h ^= this.urn.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= (instructions == null) ? 0 : this.instructions.hashCode();
        h *= 1000003;
        h ^= (templateType == null) ? 0 : this.templateType.hashCode();
        h *= 1000003;
        h ^= (lbsLocationId == null) ? 0 : this.lbsLocationId.hashCode();
        h *= 1000003;
        h ^= (scheduledDate == null) ? 0 : this.scheduledDate.hashCode();
        h *= 1000003;
        h ^= this.createdAt.hashCode();
        h *= 1000003;
        h ^= this.createdBy.hashCode();
        h *= 1000003;
        h ^= (updatedAt == null) ? 0 : this.updatedAt.hashCode();
        h *= 1000003;
        h ^= (modifiedBy == null) ? 0 : this.modifiedBy.hashCode();
        h *= 1000003;
        h ^= this.assignees.hashCode();
        h *= 1000003;
        h ^= this.allowSectionAssignee.hashCode();
        h *= 1000003;
        h ^= this.templateVersionId.hashCode();
        h *= 1000003;
        h ^= this.status.hashCode();
        h *= 1000003;
        h ^= this.completedItemsCount.hashCode();
        h *= 1000003;
        h ^= this.progress.hashCode();
        h *= 1000003;
        h ^= this.signaturesStatus.hashCode();
        h *= 1000003;
        h ^= this.templateId.hashCode();
        h *= 1000003;
        h ^= this.instanceContainerId.hashCode();
        h *= 1000003;
        h ^= (instanceAttachments == null) ? 0 : this.instanceAttachments.hashCode();
        h *= 1000003;
        // A null Boolean contributes 0, while Boolean.FALSE hashes to 1237 and TRUE to 1231, so
        // null, false and true each give a different result.
        h ^= (isArchived == null) ? 0 : this.isArchived.hashCode();
        h *= 1000003;
        h ^= (isChecklistOfflineCreated == null) ? 0 : this.isChecklistOfflineCreated.hashCode();
        h *= 1000003;
        h ^= (errorMessage == null) ? 0 : this.errorMessage.hashCode();
        h *= 1000003;
        h ^= (errorMessageForAssignee == null) ? 0 : this.errorMessageForAssignee.hashCode();
        h *= 1000003;
        h ^= (errorMessageForLocation == null) ? 0 : this.errorMessageForLocation.hashCode();
        h *= 1000003;
        h ^= (errorMessageForScheduleDate == null) ? 0 : this.errorMessageForScheduleDate.hashCode();
        h *= 1000003;
        h ^= (isDownloaded == null) ? 0 : this.isDownloaded.hashCode();
        // Adding a property means adding it to equals as well. A property used in equals but not
        // here still keeps the hash contract, but one used here and not in equals breaks it.
        return h;
    }

    /**
     * Returns a Builder pre-filled with this object's values; this object is not changed, and
     * build() on the result yields a separate object.
     */
    @Override
    public ChecklistAttributes.Builder toBuilder() {
        return new $$$$AutoValue_ChecklistAttributes.Builder(this);
    }

    /**
     * Mutable holder for the same 31 properties. Nothing is checked across setters, and the only
     * whole-object check runs in build(). Each build() call makes a new object from the current
     * values, so a Builder can be edited and built again.
     */
    static class Builder extends ChecklistAttributes.Builder {
        /**
         * Unlike the outer fields, these are neither final nor annotated; each starts as null
         * until set, which is how build() tells an unset required property from a set one.
         */
        private List<String> permittedAttributes;
        private List<String> permittedActions;
        private String instanceRevision;
        private String uuid;
        private String urn;
        private String title;
        private String instructions;
        private MileLioType templateType;
        private String lbsLocationId;
        private String scheduledDate;
        private String createdAt;
        private String createdBy;
        private String updatedAt;
        private String modifiedBy;
        private List<ChecklistAssignee> assignees;
        private Boolean allowSectionAssignee;
        private String templateVersionId;
        private ChecklistAttributesStatus status;
        private Integer completedItemsCount;
        private Integer progress;
        private String signaturesStatus;
        private Integer templateId;
        private Integer instanceContainerId;
        private List<ChecklistAttachmentAttributes> instanceAttachments;
        private Boolean isArchived;
        private Boolean isChecklistOfflineCreated;
        private String errorMessage;
        private String errorMessageForAssignee;
        private String errorMessageForLocation;
        private String errorMessageForScheduleDate;
        private Boolean isDownloaded;

        /**
         * Empty start: every property is null, so build() fails until all 13 required setters have
         * been called.
         */
        Builder() {
        }

        /**
         * Copies each value from source through its accessors, reference by reference, so lists
         * end up shared between source and builder. Replacing a list through a setter leaves
         * source alone, but changing the elements of a shared list would affect both.
         */
        private Builder(ChecklistAttributes source) {
            this.permittedAttributes = source.permittedAttributes();
            this.permittedActions = source.permittedActions();
            this.instanceRevision = source.instanceRevision();
            this.uuid = source.uuid();
            this.urn = source.urn();
            this.title = source.title();
            this.instructions = source.instructions();
            this.templateType = source.templateType();
            this.lbsLocationId = source.lbsLocationId();
            this.scheduledDate = source.scheduledDate();
            this.createdAt = source.createdAt();
            this.createdBy = source.createdBy();
            this.updatedAt = source.updatedAt();
            this.modifiedBy = source.modifiedBy();
            this.assignees = source.assignees();
            this.allowSectionAssignee = source.allowSectionAssignee();
            this.templateVersionId = source.templateVersionId();
            this.status = source.status();
            this.completedItemsCount = source.completedItemsCount();
            this.progress = source.progress();
            this.signaturesStatus = source.signaturesStatus();
            this.templateId = source.templateId();
            this.instanceContainerId = source.instanceContainerId();
            this.instanceAttachments = source.instanceAttachments();
            this.isArchived = source.isArchived();
            this.isChecklistOfflineCreated = source.isChecklistOfflineCreated();
            this.errorMessage = source.errorMessage();
            this.errorMessageForAssignee = source.errorMessageForAssignee();
            this.errorMessageForLocation = source.errorMessageForLocation();
            this.errorMessageForScheduleDate = source.errorMessageForScheduleDate();
            this.isDownloaded = source.isDownloaded();
        }

        /**
         * Optional-property setters accept null and simply overwrite, so passing null clears an
         * earlier value; each setter returns this so calls can be chained.
         */
        @Override
        public ChecklistAttributes.Builder setPermittedAttributes(@Nullable List<String> permittedAttributes) {
            this.permittedAttributes = permittedAttributes;
            return this;
        }

        @Override
        public ChecklistAttributes.Builder setPermittedActions(@Nullable List<String> permittedActions) {
            this.permittedActions = permittedActions;
            return this;
        }

        @Override
        public ChecklistAttributes.Builder setInstanceRevision(@Nullable String instanceRevision) {
            this.instanceRevision = instanceRevision;
            return this;
        }

        @Override
        public ChecklistAttributes.Builder setUuid(@Nullable String uuid) {
            this.uuid = uuid;
            return this;
        }

        /**
         * Required-property setters throw NullPointerException at once on null rather than waiting
         * for build(), so the stack trace points at the caller that passed null; a rejected call
         * leaves any earlier value in place.
         */
        @Override
        public ChecklistAttributes.Builder setUrn(String urn) {
            if (urn == null) {
                throw new NullPointerException("Null urn");
            }
            this.urn = urn;
            return this;
        }

        @Override
        public ChecklistAttributes.Builder setTitle(String title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public ChecklistAttributes.Builder setInstructions(@Nullable String instructions) {
            this.instructions = instructions;
            return this;
        }

        @Override
        public ChecklistAttributes.Builder setTemplateType(@Nullable MileLioType templateType) {
            this.templateType = templateType;
            return this;
        }

        @Override
        public ChecklistAttributes.Builder setLbsLocationId(@Nullable String lbsLocationId) {
            this.lbsLocationId = lbsLocationId;
            return this;
        }

        @Override
        public ChecklistAttributes.Builder setScheduledDate(@Nullable String scheduledDate) {
            this.scheduledDate = scheduledDate;
            return this;
        }

        @Override
        public ChecklistAttributes.Builder setCreatedAt(String createdAt) {
            if (createdAt == null) {
                throw new NullPointerException("Null createdAt");
            }
            this.createdAt = createdAt;
            return this;
        }

        @Override
        public ChecklistAttributes.Builder setCreatedBy(String createdBy) {
            if (createdBy == null) {
                throw new NullPointerException("Null createdBy");
            }
            this.createdBy = createdBy;
            return this;
        }

        @Override
        public ChecklistAttributes.Builder setUpdatedAt(@Nullable String updatedAt) {
            this.updatedAt = updatedAt;
            return this;
        }

        @Override
        public ChecklistAttributes.Builder setModifiedBy(@Nullable String modifiedBy) {
            this.modifiedBy = modifiedBy;
            return this;
        }

        /**
         * Only the list reference is checked; the list is kept as passed, not copied.
         */
        @Override
        public ChecklistAttributes.Builder setAssignees(List<ChecklistAssignee> assignees) {
            if (assignees == null) {
                throw new NullPointerException("Null assignees");
            }
            this.assignees = assignees;
            return this;
        }

        @Override
        public ChecklistAttributes.Builder setAllowSectionAssignee(Boolean allowSectionAssignee) {
            if (allowSectionAssignee == null) {
                throw new NullPointerException("Null allowSectionAssignee");
            }
            this.allowSectionAssignee = allowSectionAssignee;
            return this;
        }

        @Override
        public ChecklistAttributes.Builder setTemplateVersionId(String templateVersionId) {
            if (templateVersionId == null) {
                throw new NullPointerException("Null templateVersionId");
            }
            this.templateVersionId = templateVersionId;
            return this;
        }

        @Override
        public ChecklistAttributes.Builder setStatus(ChecklistAttributesStatus status) {
            if (status == null) {
                throw new NullPointerException("Null status");
            }
            this.status = status;
            return this;
        }

        /**
         * Only null is rejected; no range check on the count happens here or in build().
         */
        @Override
        public ChecklistAttributes.Builder setCompletedItemsCount(Integer completedItemsCount) {
            if (completedItemsCount == null) {
                throw new NullPointerException("Null completedItemsCount");
            }
            this.completedItemsCount = completedItemsCount;
            return this;
        }

        @Override
        public ChecklistAttributes.Builder setProgress(Integer progress) {
            if (progress == null) {
                throw new NullPointerException("Null progress");
            }
            this.progress = progress;
            return this;
        }

        @Override
        public ChecklistAttributes.Builder setSignaturesStatus(String signaturesStatus) {
            if (signaturesStatus == null) {
                throw new NullPointerException("Null signaturesStatus");
            }
            this.signaturesStatus = signaturesStatus;
            return this;
        }

        @Override
        public ChecklistAttributes.Builder setTemplateId(Integer templateId) {
            if (templateId == null) {
                throw new NullPointerException("Null templateId");
            }
            this.templateId = templateId;
            return this;
        }

        @Override
        public ChecklistAttributes.Builder setInstanceContainerId(Integer instanceContainerId) {
            if (instanceContainerId == null) {
                throw new NullPointerException("Null instanceContainerId");
            }
            this.instanceContainerId = instanceContainerId;
            return this;
        }

        @Override
        public ChecklistAttributes.Builder setInstanceAttachments(@Nullable List<ChecklistAttachmentAttributes> instanceAttachments) {
            this.instanceAttachments = instanceAttachments;
            return this;
        }

        @Override
        public ChecklistAttributes.Builder setIsArchived(@Nullable Boolean isArchived) {
            this.isArchived = isArchived;
            return this;
        }

        @Override
        public ChecklistAttributes.Builder setIsChecklistOfflineCreated(@Nullable Boolean isChecklistOfflineCreated) {
            this.isChecklistOfflineCreated = isChecklistOfflineCreated;
            return this;
        }

        @Override
        public ChecklistAttributes.Builder setErrorMessage(@Nullable String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        @Override
        public ChecklistAttributes.Builder setErrorMessageForAssignee(@Nullable String errorMessageForAssignee) {
            this.errorMessageForAssignee = errorMessageForAssignee;
            return this;
        }

        @Override
        public ChecklistAttributes.Builder setErrorMessageForLocation(@Nullable String errorMessageForLocation) {
            this.errorMessageForLocation = errorMessageForLocation;
            return this;
        }

        @Override
        public ChecklistAttributes.Builder setErrorMessageForScheduleDate(@Nullable String errorMessageForScheduleDate) {
            this.errorMessageForScheduleDate = errorMessageForScheduleDate;
            return this;
        }

        /**
         * Like the other optional setters, a null passed here reaches the built object unchanged.
         */
        @Override
        public ChecklistAttributes.Builder setIsDownloaded(@Nullable Boolean isDownloaded) {
            this.isDownloaded = isDownloaded;
            return this;
        }

        /**
         * Checks that every required property has been set, then builds the object in a single
         * call; optional properties are not checked.
         */
        @Override
        public ChecklistAttributes build() {
            // Collects the names of every unset required property instead of failing on the first,
            // so one exception reports all the gaps. For example, a fresh Builder with only urn,
            // title and status set leaves ten names, and the message begins "Missing required
            // properties: createdAt createdBy assignees".
            String missing = "";
            if (this.urn == null) {
                missing += " urn";
            }
            if (this.title == null) {
                missing += " title";
            }
            if (this.createdAt == null) {
                missing += " createdAt";
            }
            if (this.createdBy == null) {
                missing += " createdBy";
            }
            if (this.assignees == null) {
                missing += " assignees";
            }
            if (this.allowSectionAssignee == null) {
                missing += " allowSectionAssignee";
            }
            if (this.templateVersionId == null) {
                missing += " templateVersionId";
            }
            if (this.status == null) {
                missing += " status";
            }
            if (this.completedItemsCount == null) {
                missing += " completedItemsCount";
            }
            if (this.progress == null) {
                missing += " progress";
            }
            if (this.signaturesStatus == null) {
                missing += " signaturesStatus";
            }
            if (this.templateId == null) {
                missing += " templateId";
            }
            if (this.instanceContainerId == null) {
                missing += " instanceContainerId";
            }
            // Each name was appended with a leading space, so the message is the fixed prefix
            // followed by names separated by single spaces.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments are passed in the same order as the fields and constructor parameters
            // declared above. With so many neighbours of the same type, reordering one list
            // without the others compiles but assigns values to the wrong properties.
            return new AutoValue_ChecklistAttributes(
                    this.permittedAttributes,
                    this.permittedActions,
                    this.instanceRevision,
                    this.uuid,
                    this.urn,
                    this.title,
                    this.instructions,
                    this.templateType,
                    this.lbsLocationId,
                    this.scheduledDate,
                    this.createdAt,
                    this.createdBy,
                    this.updatedAt,
                    this.modifiedBy,
                    this.assignees,
                    this.allowSectionAssignee,
                    this.templateVersionId,
                    this.status,
                    this.completedItemsCount,
                    this.progress,
                    this.signaturesStatus,
                    this.templateId,
                    this.instanceContainerId,
                    this.instanceAttachments,
                    this.isArchived,
                    this.isChecklistOfflineCreated,
                    this.errorMessage,
                    this.errorMessageForAssignee,
                    this.errorMessageForLocation,
                    this.errorMessageForScheduleDate,
                    this.isDownloaded);
        }
    }

}
