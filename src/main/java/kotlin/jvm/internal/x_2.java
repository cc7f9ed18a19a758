/*
 * Abstract two-argument callable. Its invoke forwards both arguments to get. Getter and setter
 * come from the reflected object after a cast to ha.h_2, which fails if it is another type.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KCallable;

public abstract class x_2 extends y_2 implements ha.h_2 {
    public x_2() {
    }

    @Override
    protected KCallable computeReflected() {
        return K_2.g(this);
    }

    @Override
    public Object invoke(Object receiver, Object thisObj) {
        return get(receiver, thisObj);
    }
    
    @Override
    public ha.m_2.a_2 getGetter() {
        return ((ha.h_2) getReflected()).getGetter();
    }
    
    /**
     * Passes e_2.NO_RECEIVER as the receiver and forwards the other values unchanged.
     */
    public x_2(Class owner, String name, String signature, int flags) {
        super(e_2.NO_RECEIVER, owner, name, signature, flags);
    }
    
    @Override
    public ha.h_2.a_2 getSetter() {
        return ((ha.h_2) getReflected()).getSetter();
    }
}
