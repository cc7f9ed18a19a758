/*
 * Immutable value holding three optional Double coordinates, with value-based equals, hashCode and
 * toString and a Builder that sets them one at a time. Equality reads the other side through its
 * accessors, so any Location with the same three values compares equal, whatever its concrete
 * class. The Builder hands its fields to AutoValue_Location, the concrete end of the subclass
 * chain, which is what every Location built here actually is.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import androidx.annotation.Nullable;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $$$$AutoValue_Location extends Location {

    @Nullable
    private final Double valX;
    @Nullable
    private final Double valY;
    @Nullable
    private final Double valZ;

    $$$$AutoValue_Location(
            @Nullable Double valX,
            @Nullable Double valY,
            @Nullable Double valZ) {
        this.valX = valX;
        this.valY = valY;
        this.valZ = valZ;
    }

    /**
     * ColumnName ties this accessor to the column label "x", which the Gson adapter also uses as
     * its JSON key.
     */
    @Nullable
    @Override
    @ColumnName("x")
    public Double valX() {
        return valX;
    }

    @Nullable
    @Override
    @ColumnName("y")
    public Double valY() {
        return valY;
    }

    @Nullable
    @Override
    @ColumnName("z")
    public Double valZ() {
        return valZ;
    }

    @Override
    public String toString() {
        return "Location{"
                + "valX=" + valX + ", "
                + "valY=" + valY + ", "
                + "valZ=" + valZ
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Location) {
            Location that = (Location) o;
            // Each pair is compared null-safely: two nulls match, a null and a value never do, and
            // values use Double.equals.
            return ((this.valX == null) ? (that.valX() == null) : this.valX.equals(that.valX()))
                    && ((this.valY == null) ? (that.valY() == null) : this.valY.equals(that.valY()))
                    && ((this.valZ == null) ? (that.valZ() == null) : this.valZ.equals(that.valZ()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each coordinate into h by multiplying by 1000003 and then XORing its hash, with
        // null counting as 0; the arithmetic may overflow and wrap, which is harmless, and equal
        // Locations always give equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= (valX == null) ? 0 : this.valX.hashCode();
        h *= 1000003;
        h ^= (valY == null) ? 0 : this.valY.hashCode();
        h *= 1000003;
        h ^= (valZ == null) ? 0 : this.valZ.hashCode();
        return h;
    }

    /**
     * Fields start as null and build does not check them, so an unset coordinate simply becomes
     * null in the result.
     */
    static class Builder extends Location.Builder {
        private Double valX;
        private Double valY;
        private Double valZ;

        @Override
        public Location.Builder setValX(Double valX) {
            this.valX = valX;
            return this;
        }

        @Override
        public Location.Builder setValY(Double valY) {
            this.valY = valY;
            return this;
        }

        @Override
        public Location.Builder setValZ(Double valZ) {
            this.valZ = valZ;
            return this;
        }

        @Override
        public Location build() {
            // Argument order x, y, z must match the constructor parameters, since all three share
            // the type Double and a swap would still compile.
            return new AutoValue_Location(
                    this.valX,
                    this.valY,
                    this.valZ);
        }
    }

}
