/*
 * Single-method contract that turns a value of type T into one of type R.
 */
package app.util.convert;

public interface Converter<T, R> {
    R convert(T o);
}
