package app.di;

import f9.a_2;

public final class PresenterMembersInjector implements a_2<DebugMenuFragment> {
  private final Q9.a_2<DebugMenuPresenter> entityProvider;

  public PresenterMembersInjector(Q9.a_2<DebugMenuPresenter> entityProvider) {
    this.entityProvider = entityProvider;
  }

  /**
   * Sets the field directly and never reads entityProvider, so the caller supplies the presenter.
   */
  public static void injectEntityProvider(DebugMenuFragment instance,
      DebugMenuPresenter presenter) {
    instance.presenter = presenter;
  }
}
