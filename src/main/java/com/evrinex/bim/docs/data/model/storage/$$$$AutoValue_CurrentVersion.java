/*
 * Holds a CurrentVersion record of eleven properties in final fields, and supplies its accessors,
 * value equality, hashing, text form and a mutable Builder. Only name must be non-null; every
 * other property may be null. Accessors marked @ColumnName tie their property to a named column.
 * Values come in through the constructor or through Builder.build(), which checks name and then
 * calls the AutoValue_CurrentVersion constructor. toBuilder() goes the other way: it seeds a
 * Builder from an existing value, so a copy with a few properties changed can be built.
 */
package com.evrinex.bim.docs.data.model.storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gabrielittner.auto.value.cursor.ColumnName;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;

import java.util.List;

/**
 * Immutable value implementation of {@link CurrentVersion} together with its builder.
 */
abstract class $$$$AutoValue_CurrentVersion extends CurrentVersion {

    /**
     * Stores every argument as given and checks only name. A null name throws
     * NullPointerException, so no instance ever exists without a name, and equals, hashCode and
     * name() rely on that.
     */
    $$$$AutoValue_CurrentVersion(@Nullable String storageUrn, String name, @Nullable String entityType,
            @Nullable String bubbleUrn, @Nullable String bubbleGuid,
            @Nullable String bubbleViewableOrder, @Nullable Integer revisionNumber,
            @Nullable String sheetTitleDeprecated,
            @Nullable JsonElementStringWrapper customAttributesRaw, @Nullable String setsRaw,
            @Nullable List<String> setsNames) {
        this.storageUrn = storageUrn;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        this.entityType = entityType;
        this.bubbleUrn = bubbleUrn;
        this.bubbleGuid = bubbleGuid;
        this.bubbleViewableOrder = bubbleViewableOrder;
        this.revisionNumber = revisionNumber;
        this.sheetTitleDeprecated = sheetTitleDeprecated;
        this.customAttributesRaw = customAttributesRaw;
        this.setsRaw = setsRaw;
        this.setsNames = setsNames;
    }

    @Nullable private final String storageUrn;
    /**
     * Never null, because the constructor rejects null, so equals and hashCode call its methods
     * without a check.
     */
    private final String name;
    @Nullable private final String entityType;
    @Nullable private final String bubbleUrn;
    @Nullable private final String bubbleGuid;
    @Nullable private final String bubbleViewableOrder;
    @Nullable private final Integer revisionNumber;
    @Nullable private final String sheetTitleDeprecated;
    @Nullable private final JsonElementStringWrapper customAttributesRaw;
    @Nullable private final String setsRaw;
    @Nullable private final List<String> setsNames;

    /**
     * The accessor is called bubbleGuid, but the column string bubble_viewable_guid is what links
     * it to stored data, so renaming the method does not change the column.
     */
    @ColumnName("bubble_viewable_guid")
    @Nullable
    @Override
    public String bubbleGuid() {
        return bubbleGuid;
    }

    @ColumnName("bubble_urn")
    @Nullable
    @Override
    public String bubbleUrn() {
        return bubbleUrn;
    }

    @ColumnName("bubble_viewable_order")
    @Nullable
    @Override
    public String bubbleViewableOrder() {
        return bubbleViewableOrder;
    }

    @ColumnName("custom_attributes")
    @Nullable
    @Override
    public JsonElementStringWrapper customAttributesRaw() {
        return customAttributesRaw;
    }

    @ColumnName("entity_type")
    @Nullable
    @Override
    public String entityType() {
        return entityType;
    }

    /**
     * Accepts any CurrentVersion, not only this class, and reads the other side through its
     * accessors. A nullable property matches when both sides are null or when its equals holds.
     * name is compared directly because it is never null here. setsNames uses List equality, so
     * the same names in a different order make the values unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CurrentVersion) {
            CurrentVersion that = (CurrentVersion) o;
            return ((this.storageUrn == null)
                    ? (that.storageUrn() == null) : this.storageUrn.equals(that.storageUrn()))
                    && this.name.equals(that.name())
                    && ((this.entityType == null)
                    ? (that.entityType() == null) : this.entityType.equals(that.entityType()))
                    && ((this.bubbleUrn == null)
                    ? (that.bubbleUrn() == null) : this.bubbleUrn.equals(that.bubbleUrn()))
                    && ((this.bubbleGuid == null)
                    ? (that.bubbleGuid() == null) : this.bubbleGuid.equals(that.bubbleGuid()))
                    && ((this.bubbleViewableOrder == null) ? (that.bubbleViewableOrder() == null)
                    : this.bubbleViewableOrder.equals(that.bubbleViewableOrder()))
                    && ((this.revisionNumber == null) ? (that.revisionNumber() == null)
                    : this.revisionNumber.equals(that.revisionNumber()))
                    && ((this.sheetTitleDeprecated == null) ? (that
                    .sheetTitleDeprecated()
                    == null)
                    : this.sheetTitleDeprecated.equals(that.sheetTitleDeprecated()))
                    && ((this.customAttributesRaw == null)
                    ? (that.customAttributesRaw() == null) : this.customAttributesRaw
                    .equals(that.customAttributesRaw()))
                    && ((this.setsRaw == null) ? (that.setsRaw() == null)
                    : this.setsRaw.equals(that.setsRaw()))
                    && ((this.setsNames == null) ? (that.setsNames() == null)
                    : this.setsNames.equals(that.setsNames()));
        }
        // Null fails the instanceof test, so equals(null) reaches this line and returns false.
        return false;
    }

    /**
     * Folds in the properties in the same order as equals. Before each property the running value
     * is multiplied by 1000003, then that property's hash is XORed in, with null counting as 0.
     * With storageUrn null, the first step leaves 1 * 1000003 ^ 0 = 1000003. Later multiplications
     * overflow int and wrap as Java defines. Any property added to equals must also be added here,
     * or equal values could hash differently.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (storageUrn == null) ? 0 : storageUrn.hashCode();
        h$ *= 1000003;
        h$ ^= name.hashCode();
        h$ *= 1000003;
        h$ ^= (entityType == null) ? 0 : entityType.hashCode();
        h$ *= 1000003;
        h$ ^= (bubbleUrn == null) ? 0 : bubbleUrn.hashCode();
        h$ *= 1000003;
        h$ ^= (bubbleGuid == null) ? 0 : bubbleGuid.hashCode();
        h$ *= 1000003;
        h$ ^= (bubbleViewableOrder == null) ? 0 : bubbleViewableOrder.hashCode();
        h$ *= 1000003;
        h$ ^= (revisionNumber == null) ? 0 : revisionNumber.hashCode();
        h$ *= 1000003;
        h$ ^= (sheetTitleDeprecated == null) ? 0 : sheetTitleDeprecated.hashCode();
        h$ *= 1000003;
        h$ ^= (customAttributesRaw == null) ? 0 : customAttributesRaw.hashCode();
        h$ *= 1000003;
        h$ ^= (setsRaw == null) ? 0 : setsRaw.hashCode();
        h$ *= 1000003;
        h$ ^= (setsNames == null) ? 0 : setsNames.hashCode();
        return h$;
    }

    @ColumnName("name")
    @NonNull
    @Override
    public String name() {
        return name;
    }

    @ColumnName("revision_number")
    @Nullable
    @Override
    public Integer revisionNumber() {
        return revisionNumber;
    }

    @Nullable
    @Override
    public List<String> setsNames() {
        return setsNames;
    }

    @ColumnName("sets")
    @Nullable
    @Override
    public String setsRaw() {
        return setsRaw;
    }

    @Nullable
    @Override
    @Deprecated
    public String sheetTitleDeprecated() {
        return sheetTitleDeprecated;
    }

    @ColumnName("storage_urn")
    @Nullable
    @Override
    public String storageUrn() {
        return storageUrn;
    }
    
    /**
     * Returns a Builder filled from this value; calling build() on it with no changes yields a
     * value equal to this one.
     */
    @Override
    public CurrentVersion.Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Prints every property, including the deprecated one; null properties appear as the text null
     * through string concatenation.
     */
    @Override
    public String toString() {
        return "CurrentVersion{"
                + "storageUrn=" + storageUrn + ", "
                + "name=" + name + ", "
                + "entityType=" + entityType + ", "
                + "bubbleUrn=" + bubbleUrn + ", "
                + "bubbleGuid=" + bubbleGuid + ", "
                + "bubbleViewableOrder=" + bubbleViewableOrder + ", "
                + "revisionNumber=" + revisionNumber + ", "
                + "sheetTitleDeprecated=" + sheetTitleDeprecated + ", "
                + "customAttributesRaw=" + customAttributesRaw + ", "
                + "setsRaw=" + setsRaw + ", "
                + "setsNames=" + setsNames
                + "}";
    }

    /**
     * Mutable holder for the properties. Every field starts null, and only name has to be set
     * before build().
     */
    static class Builder extends CurrentVersion.Builder {
        private String storageUrn;
        private String name;
        private String entityType;
        private String bubbleUrn;
        private String bubbleGuid;
        private String bubbleViewableOrder;
        private Integer revisionNumber;
        private String sheetTitleDeprecated;
        private JsonElementStringWrapper customAttributesRaw;
        private String setsRaw;
        private List<String> setsNames;

        /**
         * Throws IllegalStateException when name was never set; in that case the message reads
         * "Missing required properties: name". Other properties may stay null. The Builder keeps
         * its state after building, so build() can be called again to make further values.
         */
        @Override
        public CurrentVersion build() {
            if (this.name == null) {
                String missing = "";
                if (this.name == null) {
                    missing += " name";
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_CurrentVersion(this.storageUrn, this.name,
                    this.entityType, this.bubbleUrn, this.bubbleGuid, this.bubbleViewableOrder,
                    this.revisionNumber, this.sheetTitleDeprecated, this
                    .customAttributesRaw, this.setsRaw, this.setsNames);
        }

        /**
         * Like every setter except setName, this accepts null, which clears the property, and
         * returns this Builder for chaining.
         */
        @Override
        public CurrentVersion.Builder setBubbleGuid(String bubbleGuid) {
            this.bubbleGuid = bubbleGuid;
            return this;
        }

        @Override
        public CurrentVersion.Builder setBubbleUrn(String bubbleUrn) {
            this.bubbleUrn = bubbleUrn;
            return this;
        }

        @Override
        public CurrentVersion.Builder setBubbleViewableOrder(String viewableOrder) {
            this.bubbleViewableOrder = viewableOrder;
            return this;
        }

        @Override
        public CurrentVersion.Builder setCustomAttributesRaw(JsonElementStringWrapper customAttributesRaw) {
            this.customAttributesRaw = customAttributesRaw;
            return this;
        }

        @Override
        public CurrentVersion.Builder setEntityType(String entityType) {
            this.entityType = entityType;
            return this;
        }

        /**
         * Rejects null at once, before assigning, so the error appears at the call that passed
         * null rather than at build(), and any earlier name stays in place.
         */
        @Override
        public CurrentVersion.Builder setName(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        @Override
        public CurrentVersion.Builder setRevisionNumber(Integer revisionNumber) {
            this.revisionNumber = revisionNumber;
            return this;
        }

        @Override
        public CurrentVersion.Builder setSetsNames(List<String> setsNames) {
            this.setsNames = setsNames;
            return this;
        }

        @Override
        public CurrentVersion.Builder setSetsRaw(String setsRaw) {
            this.setsRaw = setsRaw;
            return this;
        }

        @Override
        public CurrentVersion.Builder setSheetTitleDeprecated(String sheetTitleDeprecated) {
            this.sheetTitleDeprecated = sheetTitleDeprecated;
            return this;
        }

        @Override
        public CurrentVersion.Builder setStorageUrn(String storageUrn) {
            this.storageUrn = storageUrn;
            return this;
        }

        /**
         * Leaves every property null, so build() fails until setName has been called.
         */
        Builder() {
        }
        /**
         * Copies through accessors, so any CurrentVersion can seed it. For a source of this class,
         * name() is non-null, so build() succeeds without another setName call.
         */
        private Builder(CurrentVersion source) {
            this.storageUrn = source.storageUrn();
            this.name = source.name();
            this.entityType = source.entityType();
            this.bubbleUrn = source.bubbleUrn();
            this.bubbleGuid = source.bubbleGuid();
            this.bubbleViewableOrder = source.bubbleViewableOrder();
            this.revisionNumber = source.revisionNumber();
            this.sheetTitleDeprecated = source.sheetTitleDeprecated();
            this.customAttributesRaw = source.customAttributesRaw();
            this.setsRaw = source.setsRaw();
            this.setsNames = source.setsNames();
        }
    }
}
