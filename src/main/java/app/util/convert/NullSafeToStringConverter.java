package app.util.convert;

/**
 * Returns the string form of the given value, or null for a null value.
 */
public class NullSafeToStringConverter<T> implements Converter<T, String> {

    @Override
    public String convert(T on) {
        // The null check matters because String.valueOf on a null reference returns the text
        // "null".
        return on == null ? null : String.valueOf(on);
    }
}
