package Mapping;

import rx.functions.Func5;

/**
 * A combiner of five values, for Observable.combineLatest; implementations write {@link #combine}.
 */
public interface Combiner5 extends Func5<Object, Object, Object, Object, Object, Object> {

    Object combine(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5);

    @Override
    default Object call(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return combine(arg1, arg2, arg3, arg4, arg5);
    }
}
