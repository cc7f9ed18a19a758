/*
 * Converter that returns its argument unchanged, null included.
 */
package app.util.convert;

public class IdentityConverter<T> implements Converter<T, T>{
    @Override
    public T convert(T o) {
        return o;
    }
}
