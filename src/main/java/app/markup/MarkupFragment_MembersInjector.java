/*
 * Sets the presenter on a MarkupFragment: injectMembers takes one presenter from the provider per
 * call, and injectPresenter writes it straight into the fragment's package-private field.
 */
package app.markup;

/**
 * Members injector for {@link MarkupFragment}.
 */
public final class MarkupFragment_MembersInjector implements dagger.MembersInjector<MarkupFragment> {
  private final javax.inject.Provider<MarkupPresenter> presenterProvider;

  public MarkupFragment_MembersInjector(javax.inject.Provider<MarkupPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MarkupFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MarkupFragment instance, MarkupPresenter presenter) {
    instance.presenter = presenter;
  }
}
