/*
 * Fills the fragment's presenter field from the provider. Each injectMembers call takes a new
 * get(), so whether fragments share one presenter depends on the provider.
 */
package markup.status;

public final class MarkupStatusFragment_MembersInjector implements dagger.MembersInjector<MarkupStatusFragment> {
  private final javax.inject.Provider<MarkupStatusListPresenter> presenterProvider;

  public MarkupStatusFragment_MembersInjector(javax.inject.Provider<MarkupStatusListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MarkupStatusFragment instance) {
    instance.presenter = presenterProvider.get();
  }
}
