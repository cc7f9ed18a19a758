/*
 * Abstract class that only forwards its three constructor forms to the matching G_2 constructors,
 * adding no state.
 */
package kotlin.jvm.internal;

public abstract class y_2 extends G_2 implements ha.e_2 {
    public y_2() {
    }

    public y_2(Object receiver) {
        super(receiver);
    }

    public y_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
