package Mapping;

import rx.functions.Func1;

/**
 * A function from one value to a result, as used by stream operators and cursor mappers. It is a
 * {@link Func1}, so it can be handed to any RxJava operator that takes one.
 *
 * @param <T> the argument type
 * @param <R> the result type
 */
public interface ResultFunction<T, R> extends Func1<T, R> {
}
