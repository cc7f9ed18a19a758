package app.di;

import dagger.MembersInjector;

public final class PresenterMembersInjector implements MembersInjector<DebugMenuFragment> {
  private final javax.inject.Provider<DebugMenuPresenter> entityProvider;

  public PresenterMembersInjector(javax.inject.Provider<DebugMenuPresenter> entityProvider) {
    this.entityProvider = entityProvider;
  }

  @Override
  public void injectMembers(DebugMenuFragment instance) {
    injectEntityProvider(instance, entityProvider.get());
  }

  /**
   * Sets the field directly and never reads entityProvider, so the caller supplies the presenter.
   */
  public static void injectEntityProvider(DebugMenuFragment instance,
      DebugMenuPresenter presenter) {
    instance.debugMenuPresenter = presenter;
  }
}
