package Mapping;

import rx.functions.Func6;

/**
 * A combiner of six values, for Observable.combineLatest; implementations write {@link #combine}.
 */
public interface Combiner6 extends Func6<Object, Object, Object, Object, Object, Object, Object> {

    Object combine(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6);

    @Override
    default Object call(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
        return combine(arg1, arg2, arg3, arg4, arg5, arg6);
    }
}
