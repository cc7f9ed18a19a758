/*
 * Static checks used by injection code. The three check methods return their argument so they can
 * wrap an expression inline, and checkSet returns nothing.
 */
package app.inject;

public final class Preconditions {

    /**
     * Rejects null from a component method with a NullPointerException.
     */
    public static <T> T checkComponentReturn(T instance) {
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
        return instance;
    }

    public static <T> T checkClass(T instance) {
        // Throws NullPointerException when instance is null
        instance.getClass();
        return instance;
    }

    /**
     * Rejects null from a provides method with a NullPointerException.
     */
    public static <T> T checkProvidesReturn(T instance) {
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
    }


    public static <T> void checkSet(T module, Class<T> moduleClass) {
        if (module == null) {
            // Names the module class in the message; the module argument itself is only
            // null-tested.
            throw new IllegalStateException(moduleClass.getCanonicalName() + " must be set");
        }
    }
}
