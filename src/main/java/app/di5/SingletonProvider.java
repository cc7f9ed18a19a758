/*
 * Supplies IssueTypeRequest objects through a single shared provider, which a nested holder class
 * creates on the first getInstance call. get itself builds a new IssueTypeRequest on every call.
 */
package app.di5;

import javax.inject.Provider;

public final class SingletonProvider implements Provider<IssueTypeRequest> {

    private static final class InstanceHolder {
        private static final SingletonProvider instance = new SingletonProvider();
    }

    public static SingletonProvider getInstance() {
        return InstanceHolder.instance;
    }

    public static IssueTypeRequest newInstance() {
        return new IssueTypeRequest();
    }

    @Override
    public IssueTypeRequest get() {
        return newInstance();
    }
}
