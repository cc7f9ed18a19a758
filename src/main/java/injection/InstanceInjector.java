package injection;

/**
 * Marks the members injector of T: its static inject methods assign the injected fields of a T,
 * and the object graph calls them when it builds one.
 *
 * @param <T> the type whose fields are injected
 */
public interface InstanceInjector<T> {
}
