package app.injection;

/**
 * Marks the generated classes that write the dependencies of a T into its fields (their static
 * inject methods).
 */
public interface Injector<T> {
}
