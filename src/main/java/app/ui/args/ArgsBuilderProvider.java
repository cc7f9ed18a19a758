/*
 * Provider that creates a new ContextArgsBuilder on each get call, taking an AppContextProvider
 * from the injected provider each time. The static create and createFrom methods build the
 * provider or a builder without needing an instance.
 */
package app.ui.args;

import app.assignee.AppContextProvider;

import javax.inject.Provider;

public final class ArgsBuilderProvider implements Provider<ContextArgsBuilder> {
    private final Provider<AppContextProvider> provider;

    public ArgsBuilderProvider(Provider<AppContextProvider> provider) {
        this.provider = provider;
    }

    @Override
    public ContextArgsBuilder get() {
        return createFrom(this.provider.get());
    }

    public static ArgsBuilderProvider create(Provider<AppContextProvider> provider) {
        return new ArgsBuilderProvider(provider);
    }

    public static ContextArgsBuilder createFrom(AppContextProvider provider) {
        return new ContextArgsBuilder(provider);
    }
}
