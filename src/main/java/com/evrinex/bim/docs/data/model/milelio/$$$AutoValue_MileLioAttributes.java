/*
 * Holds the attributes of one MileLio record as an immutable value with a companion builder.
 * Values enter either through the constructor, which rejects a null title, type, template version
 * id or section-assignee flag, or through Builder, whose setters reject the same nulls at once and
 * whose build() reports every one still unset before constructing AutoValue_MileLioAttributes.
 * toBuilder() seeds a Builder from an existing instance, so a changed copy is made with
 * toBuilder(), a setter call and build(). Accessors carry @ColumnName annotations naming the
 * database column each one maps to, and equals and hashCode both cover all ten fields, so the two
 * stay consistent.
 */
package com.evrinex.bim.docs.data.model.milelio;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Immutable value type. title, mileLioTypeRaw, templateVersionId and
 * allowSectionAssignee must be non-null; every other field may be null. Lists and the map are
 * stored by reference, so changing them later also changes this object's equals and hashCode.
 */
abstract class $$$AutoValue_MileLioAttributes extends MileLioAttributes {

    /**
     * The four unannotated fields (title, mileLioTypeRaw, templateVersionId, allowSectionAssignee)
     * are never null after construction, which lets equals and hashCode call their methods without
     * null checks.
     */
    private final String title;
    @Nullable
    private final String instructions;
    private final MileLioTypeRaw mileLioTypeRaw;
    private final String templateVersionId;
    @Nullable
    private final List<MileLioSectionEntity> sections;
    @Nullable
    private final JsonElementStringWrapper signaturesRaw;
    /**
     * Boxed, so an unset value is null and is rejected rather than defaulting to false.
     */
    private final Boolean allowSectionAssignee;
    @Nullable
    private final String updatedAt;
    @Nullable
    private final List<ChecklistAssignee> assignees;
    /**
     * Each key maps to a set, so a key holds each value at most once, and the map's equals
     * compares those sets without regard to order, unlike the two lists.
     */
    @Nullable
    private final Map<String, Set<String>> delimiterSeparatedChecklistAndSectionAssignees;

    /**
     * Each required argument is checked just before it is stored, so the first null in parameter
     * order decides the message: null for both title and templateVersionId throws
     * NullPointerException("Null title"). Nullable arguments are stored as given, with no copying.
     */
    $$$AutoValue_MileLioAttributes(
        String title,
        @Nullable String instructions,
        MileLioTypeRaw mileLioTypeRaw,
        String templateVersionId,
        @Nullable List<MileLioSectionEntity> sections,
        @Nullable JsonElementStringWrapper signaturesRaw,
        Boolean allowSectionAssignee,
        @Nullable String updatedAt,
        @Nullable List<ChecklistAssignee> assignees,
        @Nullable Map<String, Set<String>> delimiterSeparatedChecklistAndSectionAssignees) {
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        this.instructions = instructions;
        if (mileLioTypeRaw == null) {
            throw new NullPointerException("Null mileLioTypeRaw");
        }
        this.mileLioTypeRaw = mileLioTypeRaw;
        if (templateVersionId == null) {
            throw new NullPointerException("Null templateVersionId");
        }
        this.templateVersionId = templateVersionId;
        this.sections = sections;
        this.signaturesRaw = signaturesRaw;
        if (allowSectionAssignee == null) {
            throw new NullPointerException("Null allowSectionAssignee");
        }
        this.allowSectionAssignee = allowSectionAssignee;
        this.updatedAt = updatedAt;
        this.assignees = assignees;
        this.delimiterSeparatedChecklistAndSectionAssignees = delimiterSeparatedChecklistAndSectionAssignees;
    }

    @ColumnName("title")
    @Override
    public String title() {
        return title;
    }

    @ColumnName("instructions")
    @Nullable
    @Override
    public String instructions() {
        return instructions;
    }

    /**
     * Maps to column templateType, not mileLioTypeRaw; likewise templateVersionId maps to
     * versionId and signaturesRaw maps to signatures.
     */
    @ColumnName("templateType")
    @Override
    public MileLioTypeRaw mileLioTypeRaw() {
        return mileLioTypeRaw;
    }

    @ColumnName("versionId")
    @Override
    public String templateVersionId() {
        return templateVersionId;
    }

    @Nullable
    @Override
    public List<MileLioSectionEntity> sections() {
        return sections;
    }

    @ColumnName("signatures")
    @Nullable
    @Override
    public JsonElementStringWrapper signaturesRaw() {
        return signaturesRaw;
    }

    @Override
    public Boolean allowSectionAssignee() {
        return allowSectionAssignee;
    }

    @ColumnName("updatedAt")
    @Nullable
    @Override
    public String updatedAt() {
        return updatedAt;
    }

    @Nullable
    @Override
    public List<ChecklistAssignee> assignees() {
        return assignees;
    }

    @Nullable
    @Override
    public Map<String, Set<String>> delimiterSeparatedChecklistAndSectionAssignees() {
        return delimiterSeparatedChecklistAndSectionAssignees;
    }

    @Override
    public String toString() {
        // Prints every field, with nulls as the text null, and prints lists and the map through
        // their own toString, so the output grows with the number of sections and assignees.
        return "MileLioAttributes{"
            + "title=" + title + ", "
            + "instructions=" + instructions + ", "
            + "mileLioTypeRaw=" + mileLioTypeRaw + ", "
            + "templateVersionId=" + templateVersionId + ", "
            + "sections=" + sections + ", "
            + "signaturesRaw=" + signaturesRaw + ", "
            + "allowSectionAssignee=" + allowSectionAssignee + ", "
            + "updatedAt=" + updatedAt + ", "
            + "assignees=" + assignees + ", "
            + "delimiterSeparatedChecklistAndSectionAssignees=" + delimiterSeparatedChecklistAndSectionAssignees
            + "}";
    }

    /**
     * Reads the other object's values through its accessors, so any MileLioAttributes
     * with the same values is equal, not only this class. Nullable fields count null and null as
     * equal. List equality depends on element order, so the same sections in a different order are
     * not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MileLioAttributes) {
            MileLioAttributes that = (MileLioAttributes) o;
            // The four required fields are compared directly because this object never holds null
            // for them, and && stops at the first field that differs. If another implementation
            // returned null for title, String.equals(null) yields false rather than throwing.
            return this.title.equals(that.title())
                && (this.instructions == null ? that.instructions() == null : this.instructions.equals(that.instructions()))
                && this.mileLioTypeRaw.equals(that.mileLioTypeRaw())
                && this.templateVersionId.equals(that.templateVersionId())
                && (this.sections == null ? that.sections() == null : this.sections.equals(that.sections()))
                && (this.signaturesRaw == null ? that.signaturesRaw() == null : this.signaturesRaw.equals(that.signaturesRaw()))
                && this.allowSectionAssignee.equals(that.allowSectionAssignee())
                && (this.updatedAt == null ? that.updatedAt() == null : this.updatedAt.equals(that.updatedAt()))
                && (this.assignees == null ? that.assignees() == null : this.assignees.equals(that.assignees()))
                && (this.delimiterSeparatedChecklistAndSectionAssignees == null ? that.delimiterSeparatedChecklistAndSectionAssignees() == null :
                                                                                        this.delimiterSeparatedChecklistAndSectionAssignees.equals(that.delimiterSeparatedChecklistAndSectionAssignees()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then
        // XORs in that field's hash, using 0 for a null. Multiplication wraps on int overflow,
        // which only mixes the bits. Worked start: 1 * 1000003 = 1000003, and XOR with the hash of
        // title "a" (97) gives 999970, which the next multiply overflows. Earlier fields are
        // multiplied more times, so a field's position matters. A null field and a field whose
        // hash is 0 contribute the same.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.title.hashCode();
        h$ *= 1000003;
        h$ ^= (instructions == null) ? 0 : this.instructions.hashCode();
        h$ *= 1000003;
        h$ ^= this.mileLioTypeRaw.hashCode();
        h$ *= 1000003;
        h$ ^= this.templateVersionId.hashCode();
        h$ *= 1000003;
        h$ ^= (sections == null) ? 0 : this.sections.hashCode();
        h$ *= 1000003;
        h$ ^= (signaturesRaw == null) ? 0 : this.signaturesRaw.hashCode();
        h$ *= 1000003;
        h$ ^= this.allowSectionAssignee.hashCode();
        h$ *= 1000003;
        h$ ^= (updatedAt == null) ? 0 : this.updatedAt.hashCode();
        h$ *= 1000003;
        h$ ^= (assignees == null) ? 0 : assignees.hashCode();
        h$ *= 1000003;
        h$ ^= (delimiterSeparatedChecklistAndSectionAssignees == null) ? 0 : delimiterSeparatedChecklistAndSectionAssignees.hashCode();
        return h$;
    }

    @Override
    public MileLioAttributes.Builder toBuilder() {
        return new $$$AutoValue_MileLioAttributes.Builder(this);
    }

    /**
     * Mutable. Required fields start null and are checked at once by their setters, or all
     * together in build().
     */
    static class Builder extends MileLioAttributes.Builder {
        private String title;
        private String instructions;
        private MileLioTypeRaw mileLioTypeRaw;
        private String templateVersionId;
        private List<MileLioSectionEntity> sections;
        private JsonElementStringWrapper signaturesRaw;
        private Boolean allowSectionAssignee;
        private String updatedAt;
        private List<ChecklistAssignee> assignees;
        private Map<String, Set<String>> delimiterSeparatedChecklistAndSectionAssignees;
        /**
         * Leaves every field null, so build() fails until title, mileLioTypeRaw, templateVersionId
         * and allowSectionAssignee are all set.
         */
        Builder() {
        }
        /**
         * Copies through accessors, so any MileLioAttributes can seed a builder, not
         * just this class.
         */
        private Builder(MileLioAttributes source) {
            this.title = source.title();
            this.instructions = source.instructions();
            this.mileLioTypeRaw = source.mileLioTypeRaw();
            this.templateVersionId = source.templateVersionId();
            this.sections = source.sections();
            this.signaturesRaw = source.signaturesRaw();
            this.allowSectionAssignee = source.allowSectionAssignee();
            this.updatedAt = source.updatedAt();
            this.assignees = source.assignees();
            this.delimiterSeparatedChecklistAndSectionAssignees = source.delimiterSeparatedChecklistAndSectionAssignees();
        }
        /**
         * Required setters throw NullPointerException on null right away, so after a setter call
         * the field cannot be null. It can still be null if it was never set.
         */
        @Override
        public MileLioAttributes.Builder setTitle(String title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }
        @Override
        public MileLioAttributes.Builder setInstructions(String instructions) {
            // Optional setters accept null, which clears a value copied in by toBuilder().
            this.instructions = instructions;
            return this;
        }
        @Override
        public MileLioAttributes.Builder setMileLioTypeRaw(MileLioTypeRaw mileLioTypeRaw) {
            if (mileLioTypeRaw == null) {
                throw new NullPointerException("Null mileLioTypeRaw");
            }
            this.mileLioTypeRaw = mileLioTypeRaw;
            return this;
        }
        @Override
        public MileLioAttributes.Builder setTemplateVersionId(String templateVersionId) {
            if (templateVersionId == null) {
                throw new NullPointerException("Null templateVersionId");
            }
            this.templateVersionId = templateVersionId;
            return this;
        }
        @Override
        public MileLioAttributes.Builder setSections(List<MileLioSectionEntity> sections) {
            this.sections = sections;
            return this;
        }
        @Override
        public MileLioAttributes.Builder setSignaturesRaw(JsonElementStringWrapper signaturesRaw) {
            this.signaturesRaw = signaturesRaw;
            return this;
        }
        @Override
        public MileLioAttributes.Builder setAllowSectionAssignee(Boolean allowSectionAssignee) {
            if (allowSectionAssignee == null) {
                throw new NullPointerException("Null allowSectionAssignee");
            }
            this.allowSectionAssignee = allowSectionAssignee;
            return this;
        }
        @Override
        public MileLioAttributes.Builder setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
            return this;
        }
        @Override
        public MileLioAttributes.Builder setAssignees(List<ChecklistAssignee> assignees) {
            this.assignees = assignees;
            return this;
        }
        @Override
        public MileLioAttributes.Builder setDelimiterSeparatedChecklistAndSectionAssignees(
            Map<String, Set<String>> delimiterSeparatedChecklistAndSectionAssignees) {
            this.delimiterSeparatedChecklistAndSectionAssignees = delimiterSeparatedChecklistAndSectionAssignees;
            return this;
        }
        @Override
        public MileLioAttributes build() {
            // Names every missing required property in field order, each with a leading space. A
            // builder with only title set throws IllegalStateException("Missing required
            // properties: mileLioTypeRaw templateVersionId allowSectionAssignee").
            if (this.title == null
                    || this.mileLioTypeRaw == null
                    || this.templateVersionId == null
                    || this.allowSectionAssignee == null) {
                StringBuilder missing = new StringBuilder();
                if (this.title == null) {
                    missing.append(" title");
                }
                if (this.mileLioTypeRaw == null) {
                    missing.append(" mileLioTypeRaw");
                }
                if (this.templateVersionId == null) {
                    missing.append(" templateVersionId");
                }
                if (this.allowSectionAssignee == null) {
                    missing.append(" allowSectionAssignee");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The builder is not reset, so build() can be called again, and each call gives a new
            // object sharing the same list and map references.
            return new AutoValue_MileLioAttributes(
                this.title,
                this.instructions,
                this.mileLioTypeRaw,
                this.templateVersionId,
                this.sections,
                this.signaturesRaw,
                this.allowSectionAssignee,
                this.updatedAt,
                this.assignees,
                this.delimiterSeparatedChecklistAndSectionAssignees);
        }
    }

}
