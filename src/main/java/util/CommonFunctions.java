package util;

import Mapping.ResultFunction;

/**
 * Shared stateless function instances.
 */
public final class CommonFunctions {

    /**
     * Returns a function that always returns true.
     *
     * @param <T> the first argument type
     * @return the ResultFunction that always returns true
     */
    public static <T> ResultFunction<? super T, Boolean> alwaysTrue() {
        // Shared enum instance. It fits ResultFunction<? super T, Boolean> without a cast because
        // it accepts Object.
        return AlwaysTrueFunction.INSTANCE;
    }

    /**
     * Returns a ResultFunction that always returns its input Object as output,
     *
     * @param <T>
     *            the input and output value type
     * @return a ResultFunction that always returns its input Object as output,
     */
    public static <T> ResultFunction<T, T> identity() {
        // The unchecked cast holds because the function returns the very object it receives, so
        // its type does not change.
        return (ResultFunction<T, T>) IdentityFunction.INSTANCE;
    }
    /**
     * Singleton function that returns its argument.
     */
    enum IdentityFunction implements ResultFunction<Object, Object> {
        INSTANCE;

        @Override
        public Object call(Object value) {
            return value;
        }
    }

    /**
     * Singleton function that ignores its argument and returns true.
     */
    enum AlwaysTrueFunction implements ResultFunction<Object, Boolean> {
        INSTANCE;

        @Override
        public Boolean call(Object t1) {
            return true;
        }
    }
}
