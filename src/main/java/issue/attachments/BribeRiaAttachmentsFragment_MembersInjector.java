/*
 * Sets a BribeRiaAttachmentsFragment's presenter from a provider.
 */
package issue.attachments;

public final class BribeRiaAttachmentsFragment_MembersInjector implements dagger.MembersInjector<BribeRiaAttachmentsFragment> {
  private final javax.inject.Provider<BribeRiaAttachmentsPresenter> presenterProvider;

  public BribeRiaAttachmentsFragment_MembersInjector(
      javax.inject.Provider<BribeRiaAttachmentsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BribeRiaAttachmentsFragment instance) {
    // Calls get() once per injection, so a provider that builds new objects gives each fragment
    // its own presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BribeRiaAttachmentsFragment instance,
      BribeRiaAttachmentsPresenter presenter) {
    // Writes the field directly, so presenter must stay non-private in
    // BribeRiaAttachmentsFragment.
    instance.presenter = presenter;
  }
}
