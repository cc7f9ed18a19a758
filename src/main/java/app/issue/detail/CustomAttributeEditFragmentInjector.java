/*
 * Dagger members injector that fills CustomAttributeEditFragment's injected fields. Each
 * injectMembers call takes a fresh get() from every one of the four providers.
 */
package app.issue.detail;

import app.assignee.AssigneeListManager;

import app.issues.format.IssueDisplayHelper;

import dagger.MembersInjector;

import app.photos.PhotoSourcePresenter;

/**
 * Injects the base detail fragment's three fields and the presenter into the fragment. The field is
 * package-private so that this static setter can assign it directly.
 */
public final class CustomAttributeEditFragmentInjector implements MembersInjector<CustomAttributeEditFragment> {
  private final javax.inject.Provider<AssigneeListManager> assigneeListManagerProvider;

  private final javax.inject.Provider<IssueDisplayHelper> issueDisplayHelperProvider;

  private final javax.inject.Provider<PhotoSourcePresenter> photoSourcePresenterProvider;

  private final javax.inject.Provider<BribeRiaPresenter> presenterProvider;

  public CustomAttributeEditFragmentInjector(
      javax.inject.Provider<AssigneeListManager> assigneeListManagerProvider,
      javax.inject.Provider<IssueDisplayHelper> issueDisplayHelperProvider,
      javax.inject.Provider<PhotoSourcePresenter> photoSourcePresenterProvider,
      javax.inject.Provider<BribeRiaPresenter> presenterProvider) {
    this.assigneeListManagerProvider = assigneeListManagerProvider;
    this.issueDisplayHelperProvider = issueDisplayHelperProvider;
    this.photoSourcePresenterProvider = photoSourcePresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CustomAttributeEditFragment instance) {
    // The three base detail fragment fields go through BaseIssueDetailFragment_MembersInjector
    // before the presenter is set.
    BaseIssueDetailFragment_MembersInjector.injectTracker(instance, assigneeListManagerProvider.get());
    BaseIssueDetailFragment_MembersInjector.injectStatusHelper(instance, issueDisplayHelperProvider.get());
    BaseIssueDetailFragment_MembersInjector.injectMapper(instance, photoSourcePresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so it can set the presenter without an injector instance.
   */
  public static void injectPresenter(CustomAttributeEditFragment instance,
      BribeRiaPresenter presenter) {
    instance.presenter = presenter;
  }
}
