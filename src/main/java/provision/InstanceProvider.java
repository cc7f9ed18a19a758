package provision;

/**
 * Hands out an instance of T each time get() is called; the generated factories and members
 * injectors take their dependencies through it.
 */
public interface InstanceProvider<T> extends javax.inject.Provider<T> {

    @Override
    T get();
}
