/*
 * Builds RfiScreenNavigator from three injected providers. The constructor, or create, stores
 * them. get() reads each provider once: resources, then the assignee list manager, then the
 * photo-source subject. newInstance passes the three values to the navigator constructor. Every
 * get() creates a new navigator, and screen helpers attached to one navigator are held only by
 * that instance.
 */
package welvatec;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import app.photos.PhotoSourceSubject;

public final class RfiScreenNavigator_Factory implements javax.inject.Provider {
    private final javax.inject.Provider<AppContextProvider> resourcesProvider;
    private final javax.inject.Provider<AssigneeListManager> assigneeRepositoryProvider;
    private final javax.inject.Provider<PhotoSourceSubject> eventEmitterProvider;

    public RfiScreenNavigator_Factory(javax.inject.Provider<AppContextProvider> provider, javax.inject.Provider<AssigneeListManager> provider2, javax.inject.Provider<PhotoSourceSubject> provider3) {
        this.resourcesProvider = provider;
        this.assigneeRepositoryProvider = provider2;
        this.eventEmitterProvider = provider3;
    }

    public static RfiScreenNavigator_Factory create(javax.inject.Provider<AppContextProvider> provider, javax.inject.Provider<AssigneeListManager> provider2, javax.inject.Provider<PhotoSourceSubject> provider3) {
        return new RfiScreenNavigator_Factory(provider, provider2, provider3);
    }

    @Override
    public RfiScreenNavigator get() {
        return newInstance(this.resourcesProvider.get(), this.assigneeRepositoryProvider.get(), this.eventEmitterProvider.get());
    }

    /**
     * Static path that builds a navigator from ready values without any providers; its argument
     * order matches the navigator constructor.
     */
    public static RfiScreenNavigator newInstance(AppContextProvider appContextProvider, AssigneeListManager assigneeListManager, PhotoSourceSubject photoSourceSubject) {
        return new RfiScreenNavigator(appContextProvider, assigneeListManager, photoSourceSubject);
    }
}
