/*
 * Lets a nine-value combiner be written as apply, while RxJava calls Func9.call, which forwards
 * all nine arguments unchanged.
 */
package app.function;

import rx.functions.Func9;

/**
 * A combiner of nine values, for Observable.combineLatest; implementations write {@link #apply}.
 */
public interface NineArgFunction extends Func9<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {

    Object apply(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9);

    @Override
    default Object call(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9) {
        // Arguments keep their order, so arg1 here is arg1 in apply.
        return apply(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
    }
}
