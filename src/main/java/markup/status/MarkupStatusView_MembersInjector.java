/*
 * Injects a MarkupStatusView: each injectMembers call takes one presenter from the provider and
 * writes it into the view's package-private presenter field through injectPresenter.
 */
package markup.status;

public final class MarkupStatusView_MembersInjector implements dagger.MembersInjector<MarkupStatusView> {
  private final javax.inject.Provider<MarkupStatusPresenter> presenterProvider;

  public MarkupStatusView_MembersInjector(javax.inject.Provider<MarkupStatusPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MarkupStatusView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MarkupStatusView instance, MarkupStatusPresenter presenter) {
    instance.presenter = presenter;
  }
}
