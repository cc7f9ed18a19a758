/*
 * Supplies SelectionModeSubject objects. sharedInstance returns one ProviderFactory, created the
 * first time the nested holder class is used. get, like create, builds a new subject on every
 * call.
 */
package app.injection;

import javax.inject.Provider;

public final class ProviderFactory implements Provider<SelectionModeSubject> {
    public static ProviderFactory sharedInstance() {
        return InstanceHolder.getInstance();
    }

    public static SelectionModeSubject create() {
        return new SelectionModeSubject();
    }

    @Override
    public SelectionModeSubject get() {
        return create();
    }

    private static final class InstanceHolder {
        private static final ProviderFactory instance = new ProviderFactory();

        static ProviderFactory getInstance() {
            return instance;
        }
    }
}
