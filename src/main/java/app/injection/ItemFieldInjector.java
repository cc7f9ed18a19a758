/*
 * Puts a SelectionModePresenter into the mSelectionModePresenter field of a SelectionModeDialog.
 * injectMembers asks the held provider for an instance on each call and passes it to the static
 * injectDependency, which does the assignment.
 */
package app.injection;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ItemFieldInjector implements MembersInjector<SelectionModeDialog> {
    private final Provider<SelectionModePresenter> dependencyProvider;

    public ItemFieldInjector(Provider<SelectionModePresenter> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public void injectMembers(SelectionModeDialog instance) {
        injectDependency(instance, dependencyProvider.get());
    }

    public static void injectDependency(SelectionModeDialog instance,
                                        SelectionModePresenter dependency) {
        instance.mSelectionModePresenter = dependency;
    }
}
