/*
 * Puts a MarkupPresenter into MarkupListFragment's package-private presenter field, asking the
 * provider on each injectMembers call; the static injectPresenter assigns a given instance
 * directly.
 */
package markup;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MarkupListFragmentMembersInjector
    implements MembersInjector<MarkupListFragment> {
  private final Provider<MarkupPresenter> presenterProvider;

  public MarkupListFragmentMembersInjector(Provider<MarkupPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MarkupListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MarkupListFragment instance, MarkupPresenter presenter) {
    instance.presenter = presenter;
  }
}
