/*
 * Sets the DebugMenuPresenter field on a DebugMenuFragment. injectMembers takes one presenter from
 * the stored provider and passes it to the static setter, which assigns the field.
 */
package app.di;

import dagger.MembersInjector;

public final class PresenterMembersInjector implements MembersInjector<DebugMenuFragment> {
  private final javax.inject.Provider<DebugMenuPresenter> debugMenuPresenterProvider;

  public PresenterMembersInjector(javax.inject.Provider<DebugMenuPresenter> debugMenuPresenterProvider) {
    this.debugMenuPresenterProvider = debugMenuPresenterProvider;
  }

  @Override
  public void injectMembers(DebugMenuFragment instance) {
    // The provider is asked again on every call, so each fragment gets whatever the provider
    // returns at that moment.
    injectDebugMenuPresenter(instance, debugMenuPresenterProvider.get());
  }

  /**
   * Sets the field directly and never reads debugMenuPresenterProvider, so the caller supplies the presenter.
   */
  public static void injectDebugMenuPresenter(DebugMenuFragment instance,
      DebugMenuPresenter presenter) {
    instance.debugMenuPresenter = presenter;
  }
}
