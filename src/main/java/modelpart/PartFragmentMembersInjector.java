/*
 * Dagger members injector that assigns PartFragment's package-private presenter field, taking a
 * PartPresenter from the held provider on each injectMembers call.
 */
package modelpart;

public final class PartFragmentMembersInjector
    implements dagger.MembersInjector<PartFragment>{
  private final javax.inject.Provider<PartPresenter> presenterProvider;

  public PartFragmentMembersInjector(javax.inject.Provider<PartPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PartFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PartFragment instance, PartPresenter presenter) {
    instance.presenter = presenter;
  }
}
