/*
 * Immutable screen size and density value built through the nested Builder. build copies the
 * builder's current values, so later builder changes don't reach instances that were already
 * built. Fields never set default to zero. equals, hashCode and toString all cover the four
 * fields.
 */
package device.metrics;

import display.ScreenMetrics;

public class ActivityMetrics implements ScreenMetrics {
    private final int screenWidth;
    private final int screenHeight;
    private final float screenDensityFactor;
    private final int screenDensityDpi;

    @Override
    public int getScreenHeight() {
        return this.screenHeight;
    }

    @Override
    public int getScreenWidth() {
        return this.screenWidth;
    }

    public int getScreenDensityDpi() {
        return this.screenDensityDpi;
    }

    public float getScreenDensityFactor() {
        return this.screenDensityFactor;
    }

    @Override
    public boolean equals(Object o) {
        boolean same = true;
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            ActivityMetrics that = (ActivityMetrics) o;
            if (this.screenWidth != that.screenWidth) {
                return false;
            }
            if (this.screenHeight != that.screenHeight) {
                return false;
            }
            if (this.screenDensityDpi != that.screenDensityDpi) {
                return false;
            }
            // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike
            // ==.
            return Float.compare(that.screenDensityFactor, this.screenDensityFactor) != 0 ? false : same;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Example: width 1080, height 1920, dpi 480 gives (1080*31+1920)*31+480 = 1097880; larger
        // values wrap silently in int arithmetic.
        int result = (this.screenWidth * 31 + this.screenHeight) * 31 + this.screenDensityDpi;

        // 0.0f maps to 0 while -0.0f goes through floatToIntBits, which stays consistent with
        // equals treating the two as different.
        result = result * 31 + (this.screenDensityFactor != 0.0f ? Float.floatToIntBits(this.screenDensityFactor) : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ActivityMetrics{screenWidth=" + this.screenWidth + ", screenHeight=" + this.screenHeight + ", screenDensityDpi=" + this.screenDensityDpi + ", screenDensityFactor=" + this.screenDensityFactor + '}';
    }

    /**
     * Private, so instances come only from Builder.build, and each build call creates a new
     * object.
     */
    private ActivityMetrics(Builder builder) {
        this.screenWidth = builder.screenWidth;
        this.screenHeight = builder.screenHeight;
        this.screenDensityFactor = builder.screenDensityFactor;
        this.screenDensityDpi = builder.screenDensityDpi;
    }

    public static class Builder {
        private int screenWidth;
        private int screenHeight;
        private int screenDensityDpi;
        private float screenDensityFactor;

        public Builder setScreenWidth(int screenWidth) {
            this.screenWidth = screenWidth;
            return this;
        }

        public Builder setScreenHeight(int screenHeight) {
            this.screenHeight = screenHeight;
            return this;
        }

        public Builder setScreenDensityFactor(float screenDensityFactor) {
            this.screenDensityFactor = screenDensityFactor;
            return this;
        }

        public Builder setScreenDensityDpi(int screenDensityDpi) {
            this.screenDensityDpi = screenDensityDpi;
            return this;
        }

        public ActivityMetrics build() {
            return new ActivityMetrics(this);
        }
    }
}
