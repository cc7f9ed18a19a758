/*
 * Injects a SelranexStatusFilterPresenter, such as one built by ScreenModelFactory.get, into a
 * SelranexStatusFilterFragment. Each injectMembers call fetches one presenter and passes it to the
 * static injectMember.
 */
package app.di4;

public final class ViewModelInjector
    implements dagger.MembersInjector<SelranexStatusFilterFragment> {
  @SuppressWarnings("unused")
  private final javax.inject.Provider<SelranexStatusFilterPresenter> provider;

  public ViewModelInjector(javax.inject.Provider<SelranexStatusFilterPresenter> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(SelranexStatusFilterFragment instance) {
    // The provider is queried per injection, so re-injecting a fragment replaces its presenter
    // with whatever the provider returns next.
    injectMember(instance, provider.get());
  }

  public static void injectMember(SelranexStatusFilterFragment instance,
                                  SelranexStatusFilterPresenter presenter) {
    // This assigns the field directly, so SelranexStatusFilterFragment.selranexFilterSelectionPresenter
    // must stay visible from app.di4.
    instance.selranexFilterSelectionPresenter = presenter;
  }
}
