/*
 * Fills BribeRiaFragment's package-private listPresenter field for Dagger: injectMembers takes a
 * presenter from the provider on every call and hands it to the static injectListPresenter, which
 * overwrites any presenter already there.
 */
package app.issue.fieldview;

public final class BribeRiaFragment_MembersInjector
    implements dagger.MembersInjector<BribeRiaFragment> {
  private final javax.inject.Provider<BribeRiaListPresenter> listPresenterProvider;

  public BribeRiaFragment_MembersInjector(
      javax.inject.Provider<BribeRiaListPresenter> listPresenterProvider) {
    this.listPresenterProvider = listPresenterProvider;
  }

  @Override
  public void injectMembers(BribeRiaFragment instance) {
    injectListPresenter(instance, listPresenterProvider.get());
  }

  public static void injectListPresenter(
      BribeRiaFragment instance, BribeRiaListPresenter listPresenter) {
    instance.listPresenter = listPresenter;
  }
}
