/*
 * Holds two to ten values in final public fields, compared and hashed component by component. Each
 * shorter constructor fills one more trailing slot with null and chains down to the ten-argument
 * one, so a Tuple10 built from two values has eight null fields.
 */
package app.util;

import java.util.Objects;

/**
 * Container class holding up to ten values.
 */
public class Tuple10<A, B, C, D, E, F, G, H, I, J> {

    public final A first;
    public final B second;
    public final C third;
    public final D fourth;
    public final E fifth;
    public final F sixth;
    public final G seventh;
    public final H eighth;
    public final I ninth;
    public final J tenth;

    public Tuple10(A a, B b, C c, D d, E e, F f, G g, H h, I i, J j) {
        this.first = a;
        this.second = b;
        this.third = c;
        this.fourth = d;
        this.fifth = e;
        this.sixth = f;
        this.seventh = g;
        this.eighth = h;
        this.ninth = i;
        this.tenth = j;
    }

    /**
     * Leaves tenth null; a tuple built this way equals one built with an explicit null tenth.
     */
    public Tuple10(A a, B b, C c, D d, E e, F f, G g, H h, I i) {
        this(a, b, c, d, e, f, g, h, i, null);
    }

    public Tuple10(A a, B b, C c, D d, E e, F f, G g, H h) {
        this(a, b, c, d, e, f, g, h, null);
    }

    public Tuple10(A a, B b, C c, D d, E e, F f, G g) {
        this(a, b, c, d, e, f, g, null);
    }

    public Tuple10(A a, B b, C c, D d, E e, F f) {
        this(a, b, c, d, e, f, null);
    }

    public Tuple10(A a, B b, C c, D d, E e) {
        this(a, b, c, d, e, null);
    }

    public Tuple10(A a, B b, C c, D d) {
        this(a, b, c, d, null);
    }

    public Tuple10(A a, B b, C c) {
        this(a, b, c, null);
    }

    /**
     * Smallest form: third through tenth end up null after the chain.
     */
    public Tuple10(A a, B b) {
        this(a, b, null);
    }

    @Override
    public boolean equals(Object other) {
        // Type arguments are erased, so tuples declared with different types still compare equal
        // when their values do; unused trailing slots match because null equals null.
        if (!(other instanceof Tuple10)) {
            return false;
        }
        Tuple10 tuple = (Tuple10) other;
        return Objects.equals(tuple.first, this.first)
                && Objects.equals(tuple.second, this.second)
                && Objects.equals(tuple.third, this.third)
                && Objects.equals(tuple.fourth, this.fourth)
                && Objects.equals(tuple.fifth, this.fifth)
                && Objects.equals(tuple.sixth, this.sixth)
                && Objects.equals(tuple.seventh, this.seventh)
                && Objects.equals(tuple.eighth, this.eighth)
                && Objects.equals(tuple.ninth, this.ninth)
                && Objects.equals(tuple.tenth, this.tenth);
    }

    @Override
    public int hashCode() {
        int firstHashcode = (first == null) ? 0 : first.hashCode();
        int secondHashcode = (second == null) ? 0 : second.hashCode();
        int thirdHashcode = (third == null) ? 0 : third.hashCode();
        int fourthHashcode = (fourth == null) ? 0 : fourth.hashCode();
        int fifthHashcode = (fifth == null) ? 0 : fifth.hashCode();
        int sixthHashcode = (sixth == null) ? 0 : sixth.hashCode();
        int seventhHashcode = (seventh == null) ? 0 : seventh.hashCode();
        int eighthHashcode = (eighth == null) ? 0 : eighth.hashCode();
        int ninthHashcode = (ninth == null) ? 0 : ninth.hashCode();
        int tenthHashcode = (tenth == null) ? 0 : tenth.hashCode();

        // XOR of all ten hashes ignores position and cancels equal pairs, so swapping two values
        // leaves the hash unchanged, and a value repeated in two slots hashes the same as two
        // nulls there.
        return firstHashcode ^ secondHashcode ^ thirdHashcode ^ fourthHashcode ^ fifthHashcode ^ sixthHashcode ^ seventhHashcode ^ eighthHashcode ^ ninthHashcode ^ tenthHashcode;
    }
}
