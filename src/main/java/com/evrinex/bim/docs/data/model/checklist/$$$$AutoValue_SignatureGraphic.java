/*
 * Holds a signature's graphic as an immutable pair of nullable strings, type and content. equals
 * and hashCode compare and mix both fields. A nested Builder and toBuilder() give the same
 * copy-and-change path the checklist signature item uses: seed a builder from an existing graphic,
 * call a setter, then build a new one.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_SignatureGraphic extends SignatureGraphic {

    private final @Nullable String type;

    private final @Nullable String content;

    $$$$AutoValue_SignatureGraphic(
            @Nullable String type,
            @Nullable String content) {
        this.type = type;
        this.content = content;
    }

    @Override
    @Nullable
    public String content() {
        return content;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SignatureGraphic) {
            SignatureGraphic that = (SignatureGraphic) o;
            return (type == null ? that.type() == null : type.equals(that.type()))
                    && (content == null ? that.content() == null : content.equals(that.content()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // With type and content both null, h is 1 × 1000003 × 1000003, wrapped to int, which gives
        // -721379959; a non-null type XORs its String hash in after the first multiply.
        h$ ^= (type == null) ? 0 : type.hashCode();
        h$ *= 1000003;
        h$ ^= (content == null) ? 0 : content.hashCode();
        return h$;
    }

    @Override
    public SignatureGraphic.Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public String toString() {
        return "SignatureGraphic{"
                + "type=" + type + ", "
                + "content=" + content
                + "}";
    }

    @Override
    @Nullable
    public String type() {
        return type;
    }

    /**
     * Both fields start as null, and neither is required before build(). Each setter returns this
     * builder for chaining.
     */
    static class Builder extends SignatureGraphic.Builder {
        private @Nullable String type;

        private @Nullable String content;

        Builder() {
        }

        /**
         * Used by toBuilder(); it copies the source's two values through its accessors, nulls
         * included.
         */
        private Builder(SignatureGraphic source) {
            this.type = source.type();
            this.content = source.content();
        }

        @Override
        public SignatureGraphic build() {
            // Values go in constructor order, type then content; both are Strings, so swapping
            // them would still compile but would store each value in the other's field.
            return new AutoValue_SignatureGraphic(
                    this.type,
                    this.content);
        }

        @Override
        public SignatureGraphic.Builder setContent(@Nullable String content) {
            this.content = content;
            return this;
        }

        @Override
        public SignatureGraphic.Builder setType(@Nullable String type) {
            this.type = type;
            return this;
        }

    }

}
