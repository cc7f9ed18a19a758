/*
 * Holds an immutable pair of optional tag strings, resourceEmbed and startingRevision, with a
 * builder that may leave either or both unset. build() has nothing to check, so it always
 * succeeds. toBuilder() copies an existing value into a fresh builder. The accessors carry the
 * Gson keys "resourceEmbed" and "starting_revision".
 */
package com.evrinex.bim.docs.data.model.markup;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_MarkupTags extends MarkupTags {
    @Nullable
    private final String resourceEmbed;
    @Nullable
    private final String startingRevision;

    static class Builder extends MarkupTags.Builder {
        private String resourceEmbed;
        private String startingRevision;

        Builder() {
        }

        private Builder(MarkupTags source) {
            this.resourceEmbed = source.resourceEmbed();
            this.startingRevision = source.startingRevision();
        }

        @Override
        public MarkupTags.Builder setResourceEmbed(String resourceEmbed) {
            this.resourceEmbed = resourceEmbed;
            return this;
        }

        @Override
        public MarkupTags.Builder setStartingRevision(String startingRevision) {
            this.startingRevision = startingRevision;
            return this;
        }

        /**
         * No property is required, so this succeeds even when no setter was called, giving two
         * nulls.
         */
        @Override
        public MarkupTags build() {
            return new AutoValue_MarkupTags(this.resourceEmbed, this.startingRevision);
        }
    }

    $$$$AutoValue_MarkupTags(@Nullable String resourceEmbed, @Nullable String startingRevision) {
        this.resourceEmbed = resourceEmbed;
        this.startingRevision = startingRevision;
    }

    @Override
    @com.google.gson.annotations.SerializedName("resourceEmbed")
    @Deprecated
    @Nullable
    public String resourceEmbed() {
        return this.resourceEmbed;
    }

    @Override
    @com.google.gson.annotations.SerializedName("starting_revision")
    @Nullable
    public String startingRevision() {
        return this.startingRevision;
    }

    @Override
    public String toString() {
        return "MarkupTags{resourceEmbed=" + this.resourceEmbed + ", startingRevision=" + this.startingRevision + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MarkupTags)) {
            return false;
        }
        MarkupTags that = (MarkupTags) o;
        // Each field matches when both sides are null or equals holds, and resourceEmbed is
        // checked first.
        if (this.resourceEmbed == null) {
            if (that.resourceEmbed() != null) {
                return false;
            }
        } else if (!this.resourceEmbed.equals(that.resourceEmbed())) {
            return false;
        }
        if (this.startingRevision == null) {
            if (that.startingRevision() != null) {
                return false;
            }
            return true;
        } else if (this.startingRevision.equals(that.startingRevision())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int i2 = 0;
        // When both values are null, the result is (0 ^ 1000003) * 1000003, which wraps in int to
        // -721379959.
        int hashCode = ((this.resourceEmbed == null ? 0 : this.resourceEmbed.hashCode()) ^ 1000003) * 1000003;
        if (this.startingRevision != null) {
            i2 = this.startingRevision.hashCode();
        }
        return hashCode ^ i2;
    }

    @Override
    public MarkupTags.Builder toBuilder() {
        return new Builder(this);
    }
}
