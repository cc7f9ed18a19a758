/*
 * A triple of final public fields, compared and hashed by value.
 */
package app.util;

import java.util.Objects;

/**
 * Container class holding three values.
 */
public class Tuple3<A, B, C> {
    public final A first;
    public final B second;
    public final C third;

    public Tuple3(A a, B b, C c) {
        this.first = a;
        this.second = b;
        this.third = c;
    }

    @Override
    public boolean equals(Object other) {
        // The raw type check lets a Tuple3<Integer, String, Object> equal a Tuple3 declared with
        // other types when the values match; Objects.equals makes a null field equal to null.
        if (!(other instanceof Tuple3)) {
            return false;
        }
        Tuple3 tuple = (Tuple3) other;
        return Objects.equals(tuple.first, this.first)
                && Objects.equals(tuple.second, this.second)
                && Objects.equals(tuple.third, this.third);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, third);
    }
}
