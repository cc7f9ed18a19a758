/*
 * Holder of three values in final fields, with component-wise equality and hashing.
 */
package app.util;

import java.util.Objects;

/**
 * Container class holding three values.
 */
public class Triple<T, U, V> {
    public final T first;
    public final U second;
    public final V third;

    public Triple(T t, U u, V v) {
        this.first = t;
        this.second = u;
        this.third = v;
    }

    @Override
    public boolean equals(Object other) {
        // Any Triple compares component by component with Objects.equals, so nulls match nulls.
        if (!(other instanceof Triple)) {
            return false;
        }
        Triple triple = (Triple) other;
        return Objects.equals(triple.first, this.first)
                && Objects.equals(triple.second, this.second)
                && Objects.equals(triple.third, this.third);
    }

    @Override
    public int hashCode() {
        int firstHashcode = (first == null) ? 0 : first.hashCode();
        int secondHashcode = (second == null) ? 0 : second.hashCode();
        int thirdHashcode = (third == null) ? 0 : third.hashCode();

        // XOR ignores order and cancels repeats, so (a, b, c) and (b, a, c) collide and (x, x,
        // null) hashes to 0.
        return firstHashcode ^ secondHashcode ^ thirdHashcode;
    }
}
