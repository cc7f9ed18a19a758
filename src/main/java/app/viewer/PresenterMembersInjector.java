/*
 * Fills the presenter field of an IssueViewerFragment for Dagger. injectMembers takes one value
 * from the provider on each call and passes it to the static setter. The setter can also be called
 * directly with a presenter taken from anywhere else.
 */
package app.viewer;

import viewer.IssueViewerPresenter;

public final class PresenterMembersInjector
    implements dagger.MembersInjector<IssueViewerFragment> {
  private final javax.inject.Provider<IssueViewerPresenter> presenterProvider;

  public PresenterMembersInjector(javax.inject.Provider<IssueViewerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(IssueViewerFragment instance) {
    injectDependency(instance, presenterProvider.get());
  }

  public static void injectDependency(
      IssueViewerFragment instance, IssueViewerPresenter presenter) {
    instance.presenter = presenter;
  }
}
