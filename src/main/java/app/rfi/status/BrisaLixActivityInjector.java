/*
 * Dagger members injector that assigns a presenter taken from its provider to the activity's
 * package-private field, once for each injectMembers call.
 */
package app.rfi.status;

public final class BrisaLixActivityInjector implements dagger.MembersInjector<BrisaLixActivity> {
  private final javax.inject.Provider<BrisaLixPresenter> presenterProvider;

  public BrisaLixActivityInjector(javax.inject.Provider<BrisaLixPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BrisaLixActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BrisaLixActivity instance,
      BrisaLixPresenter presenter) {
    instance.presenter = presenter;
  }
}
