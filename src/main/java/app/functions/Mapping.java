package app.functions;

/**
 * Combines five values into one.
 */
public interface Mapping {
    Object apply(Object first, Object second, Object third, Object fourth, Object fifth);
}
