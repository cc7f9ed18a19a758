/*
 * Holds an immutable pair of required strings, svg and screenCapture. Both the builder setters and
 * the constructor reject null. build() reports every property that was never set, and equals and
 * hashCode can then use the fields without null guards. There is no toBuilder, so the builder only
 * starts empty.
 */
package com.evrinex.bim.docs.data.model.markup;

abstract class $$$$AutoValue_ResourceUrns extends ResourceUrns {
    private final String svg;
    private final String screenCapture;

    /**
     * Setters throw at once on null, so a field can only be null here if its setter was never
     * called.
     */
    static class Builder extends ResourceUrns.Builder {
        private String svg;
        private String screenCapture;

        Builder() {
        }

        @Override
        public ResourceUrns.Builder setSvg(String svg) {
            if (svg == null) {
                throw new NullPointerException("Null svg");
            }
            this.svg = svg;
            return this;
        }

        @Override
        public ResourceUrns.Builder setScreenCapture(String screenCapture) {
            if (screenCapture == null) {
                throw new NullPointerException("Null screenCapture");
            }
            this.screenCapture = screenCapture;
            return this;
        }

        @Override
        public ResourceUrns build() {
            // The names accumulate with a leading space, so a builder left empty fails with
            // "Missing required properties: svg screenCapture".
            String missing = "";
            if (this.svg == null) {
                missing = missing + " svg";
            }
            if (this.screenCapture == null) {
                missing = missing + " screenCapture";
            }
            if (missing.isEmpty()) {
                return new AutoValue_ResourceUrns(this.svg, this.screenCapture);
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }

    /**
     * These checks cover construction without the builder, so the two fields are never null
     * afterwards.
     */
    $$$$AutoValue_ResourceUrns(String svg, String screenCapture) {
        if (svg == null) {
            throw new NullPointerException("Null svg");
        }
        this.svg = svg;
        if (screenCapture == null) {
            throw new NullPointerException("Null screenCapture");
        }
        this.screenCapture = screenCapture;
    }

    @Override
    public String svg() {
        return this.svg;
    }

    @Override
    @com.google.gson.annotations.SerializedName("screencapture")
    public String screenCapture() {
        return this.screenCapture;
    }

    @Override
    public String toString() {
        return "ResourceUrns{svg=" + this.svg + ", screenCapture=" + this.screenCapture + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ResourceUrns)) {
            return false;
        }
        ResourceUrns that = (ResourceUrns) o;
        // Both fields are compared directly, which relies on the constructor's guarantee that
        // neither is null.
        if (this.svg.equals(that.svg()) && this.screenCapture.equals(that.screenCapture())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Both values are mixed with the same factor 1000003, and no zero is substituted because
        // neither field can be null.
        return ((this.svg.hashCode() ^ 1000003) * 1000003) ^ this.screenCapture.hashCode();
    }
}
