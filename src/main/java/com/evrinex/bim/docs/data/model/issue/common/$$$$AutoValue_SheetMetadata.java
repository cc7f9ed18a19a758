/*
 * Immutable value describing a sheet by optional id, optional name and an optional 3D flag, with
 * value-based equals, hashCode and toString and a Builder. Every field may be null; equality
 * compares field by field through the other object's accessors, so any SheetMetadata with equal
 * values is equal. The Builder passes its fields to AutoValue_SheetMetadata, the concrete class at
 * the end of the subclass chain.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_SheetMetadata extends SheetMetadata {

    @Nullable
    private final String sheetGuid;
    @Nullable
    private final String sheetName;
    /**
     * A boxed Boolean, so besides true and false it can be null to mean the flag is not known.
     */
    @Nullable
    private final Boolean is3D;

    $$$$AutoValue_SheetMetadata(
            @Nullable String sheetGuid,
            @Nullable String sheetName,
            @Nullable Boolean is3D) {
        this.sheetGuid = sheetGuid;
        this.sheetName = sheetName;
        this.is3D = is3D;
    }

    @Nullable
    @Override
    public String sheetGuid() {
        return sheetGuid;
    }

    @Nullable
    @Override
    public String sheetName() {
        return sheetName;
    }

    @Nullable
    @Override
    public Boolean is3D() {
        return is3D;
    }

    @Override
    public String toString() {
        return "SheetMetadata{"
                + "sheetGuid=" + sheetGuid + ", "
                + "sheetName=" + sheetName + ", "
                + "is3D=" + is3D
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SheetMetadata) {
            SheetMetadata that = (SheetMetadata) o;
            // Null-safe per field: two nulls match, a null against a value does not, otherwise
            // String.equals or Boolean.equals decides.
            return ((this.sheetGuid == null) ? (that.sheetGuid() == null) : this.sheetGuid.equals(that.sheetGuid()))
                    && ((this.sheetName == null) ? (that.sheetName() == null) : this.sheetName.equals(that.sheetName()))
                    && ((this.is3D == null) ? (that.is3D() == null) : this.is3D.equals(that.is3D()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying h by 1000003 and XORing its hash, with null as 0;
        // overflow just wraps, and objects equal under equals get the same hash.
        int h = 1;
        h *= 1000003;
        h ^= (sheetGuid == null) ? 0 : this.sheetGuid.hashCode();
        h *= 1000003;
        h ^= (sheetName == null) ? 0 : this.sheetName.hashCode();
        h *= 1000003;
        h ^= (is3D == null) ? 0 : this.is3D.hashCode();
        return h;
    }

    /**
     * Nothing is required: a Builder with no setters called builds a SheetMetadata whose three
     * fields are all null.
     */
    static class Builder extends SheetMetadata.Builder {
        private String sheetGuid;
        private String sheetName;
        private Boolean is3D;

        @Override
        public SheetMetadata.Builder setSheetGuid(String sheetGuid) {
            this.sheetGuid = sheetGuid;
            return this;
        }

        @Override
        public SheetMetadata.Builder setSheetName(String sheetName) {
            this.sheetName = sheetName;
            return this;
        }

        @Override
        public SheetMetadata.Builder setIs3D(Boolean is3D) {
            this.is3D = is3D;
            return this;
        }

        @Override
        public SheetMetadata build() {
            // sheetGuid and sheetName are both Strings, so keeping the order guid then name
            // matters; a swap would compile and silently exchange them.
            return new AutoValue_SheetMetadata(
                    this.sheetGuid,
                    this.sheetName,
                    this.is3D);
        }
    }

}
