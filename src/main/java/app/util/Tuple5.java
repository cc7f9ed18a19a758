/*
 * A quintuple of final public fields compared and hashed by value, like Tuple3 with two more
 * slots.
 */
package app.util;

import java.util.Objects;

/**
 * Container class holding five values.
 */
public class Tuple5<A, B, C, D, E> {
    public final A first;
    public final B second;
    public final C third;
    public final D fourth;
    public final E fifth;

    public Tuple5(A a, B b, C c, D d, E e) {
        this.first = a;
        this.second = b;
        this.third = c;
        this.fourth = d;
        this.fifth = e;
    }

    @Override
    public boolean equals(Object other) {
        // Type arguments are not checked, only that the other object is a Tuple5 and that all five
        // fields are pairwise equal, nulls included.
        if (!(other instanceof Tuple5)) {
            return false;
        }
        Tuple5 tuple = (Tuple5) other;
        return Objects.equals(tuple.first, this.first)
                && Objects.equals(tuple.second, this.second)
                && Objects.equals(tuple.third, this.third)
                && Objects.equals(tuple.fourth, this.fourth)
                && Objects.equals(tuple.fifth, this.fifth);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal tuples land in the same
        // HashMap bucket.
        return Objects.hash(first, second, third, fourth, fifth);
    }
}
