/*
 * Exposes one shared ServiceProvider, reached through a nested holder class, which serves as a
 * javax.inject Provider that builds a new ServiceClient on every get() or create() call.
 */
package app.inject2;

import javax.inject.Provider;

public final class ServiceProvider implements Provider {

    public static ServiceProvider getInstance() {
        return Holder.getInstance();
    }

    public static ServiceClient create() {
        return new ServiceClient();
    }

    @Override
    public ServiceClient get() {
        return create();
    }

    // Holds the lazily created singleton instance.
    private static final class Holder {
        /**
         * The JVM initializes Holder once, on its first use, so this field is built at that point
         * and needs no explicit locking.
         */
        private static final ServiceProvider instance = new ServiceProvider();

        static ServiceProvider getInstance() {
            return instance;
        }
    }
}
