/*
 * Wraps a provider so that its delegate runs at most once and every later get returns the cached
 * result. Double-checked locking on a volatile field makes concurrent first calls produce one
 * value.
 */
package app.inject;

/**
 * Provider that asks its delegate once and caches the result, using double-checked locking.
 */
public final class DoubleCheckProvider<T> implements javax.inject.Provider<T> {
    /**
     * Private sentinel unequal to any real result, null included, so a null from the delegate is
     * still cached.
     */
    private static final Object UNINITIALIZED = new Object();

    private volatile javax.inject.Provider<T> provider;
    /**
     * volatile makes a value written inside the lock visible to the unlocked first read in get.
     */
    private volatile Object instance = UNINITIALIZED;

    private DoubleCheckProvider(javax.inject.Provider<T> provider) {
        this.provider = provider;
    }

    public static <P extends javax.inject.Provider<T>, T> javax.inject.Provider<T> wrap(P delegate) {
        Preconditions.checkClass(delegate);
        // Returns an existing DoubleCheckProvider as is, so wrapping twice does not add a second
        // cache layer.
        if (delegate instanceof DoubleCheckProvider) {
            return delegate;
        } else {
            return new DoubleCheckProvider<>(delegate);
        }
    }

    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    // Rereads instance, because a recursive get on the same thread during
                    // provider.get may already have stored a value; both results must be the same
                    // object.
                    instance = checkSameValue(instance, result);
                    // Drops the delegate after first use so it and its dependencies can be garbage
                    // collected.
                    provider = null;
                }
            }
        }
        return (T) result;
    }

    private static Object checkSameValue(Object currentValue, Object result) {
        if (currentValue == UNINITIALIZED || currentValue == result) {
            return result;
        }
        throw new IllegalStateException("Scoped provider was invoked recursively returning " + "different results: " + currentValue + " & " + result + ". This is likely " + "due to a circular dependency.");
    }
}
