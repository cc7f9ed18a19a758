/*
 * Provider that returns a new RfiDateRequest on every get, so callers going through it never share
 * an instance. The provider itself is a singleton held in InstanceHolder, which the JVM
 * initializes on the first getInstance call.
 */
package app.ui.picker;

import javax.inject.Provider;

public final class RfiDateRequestProvider implements Provider<RfiDateRequest> {
    @Override
    public RfiDateRequest get() {
        return create();
    }

    public static RfiDateRequest create() {
        return new RfiDateRequest();
    }

    private static final class InstanceHolder {
        private static final RfiDateRequestProvider INSTANCE = new RfiDateRequestProvider();

        static RfiDateRequestProvider getInstance() {
            return RfiDateRequestProvider.InstanceHolder.INSTANCE;
        }
    }

    public static RfiDateRequestProvider getInstance() {
        return RfiDateRequestProvider.InstanceHolder.getInstance();
    }

}
