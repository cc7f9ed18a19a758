/*
 * Dagger members injector for BribeRiaCommentsFragment. Each injectMembers call takes one
 * presenter from the provider and writes it to the fragment's package-visible field through the
 * static injectPresenter, which other injection code may also call directly.
 */
package app.issue.comments;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BribeRiaCommentsFragmentInjector implements MembersInjector<BribeRiaCommentsFragment> {
  private final Provider<BribeRiaCommentsPresenter> presenterProvider;

  public BribeRiaCommentsFragmentInjector(Provider<BribeRiaCommentsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BribeRiaCommentsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BribeRiaCommentsFragment instance,
      BribeRiaCommentsPresenter presenter) {
    instance.presenter = presenter;
  }
}
