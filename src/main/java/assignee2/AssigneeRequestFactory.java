/*
 * Provider that returns a new AssigneeRequest on every get call. The factory itself is a
 * singleton, created lazily by the nested holder class on first access.
 */
package assignee2;

import javax.inject.Provider;

public final class AssigneeRequestFactory implements Provider {
    public static AssigneeRequestFactory instance() {
        return SingletonHolder.getInstance();
    }

    public static AssigneeRequest newInstance() {
        return new AssigneeRequest();
    }

    @Override
    public AssigneeRequest get() {
        return newInstance();
    }

    private static final class SingletonHolder {
        private static final AssigneeRequestFactory instance = new AssigneeRequestFactory();

        static AssigneeRequestFactory getInstance() {
            return instance;
        }
    }
}
