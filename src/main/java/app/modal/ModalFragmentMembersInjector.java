/*
 * Dagger members injector that fills BaseModalFragment's package-private component field with a
 * SettingsRepository taken from its provider.
 */
package app.modal;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.prefs.SettingsRepository;

import app.widget.WidgetItemData;

public final class ModalFragmentMembersInjector<T extends WidgetItemData> implements MembersInjector<BaseModalFragment<T>> {

    private final Provider<SettingsRepository> componentProvider;

    public ModalFragmentMembersInjector(
            Provider<SettingsRepository> componentProvider) {
        this.componentProvider = componentProvider;
    }

    @Override
    public void injectMembers(BaseModalFragment<T> instance) {
        // Calls the provider on each injection; whether instances are shared depends on how the
        // provider is bound.
        injectComponent(instance, componentProvider.get());
    }

    /**
     * Static so the field can be set without an injector instance.
     */
    public static <T extends WidgetItemData> void injectComponent(BaseModalFragment<T> modalFragment, SettingsRepository component) {
        modalFragment.component = component;
    }
}
