/*
 * Dagger members injector that assigns a presenter from its provider to the fragment's
 * package-private presenter field on each injectMembers.
 */
package app.dailylog2;

public final class LaborWidgetFragmentMembersInjector implements dagger.MembersInjector<LaborWidgetFragment> {
  private final javax.inject.Provider<LaborWidgetPresenter> presenterProvider;

  public LaborWidgetFragmentMembersInjector(javax.inject.Provider<LaborWidgetPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LaborWidgetFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LaborWidgetFragment instance, LaborWidgetPresenter presenter) {
    instance.presenter = presenter;
  }
}
