/*
 * Puts a DateUtils instance into MarkupListAdapter's package-private presenter field, asking the
 * provider on each injectMembers call; the static injectPresenter assigns a given instance
 * directly.
 */
package markup;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.util.DateUtils;

public final class MarkupListAdapterMembersInjector implements MembersInjector<MarkupListAdapter> {
  private final Provider<DateUtils> presenterProvider;

  public MarkupListAdapterMembersInjector(Provider<DateUtils> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MarkupListAdapter instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MarkupListAdapter instance, DateUtils presenter) {
    instance.presenter = presenter;
  }
}
