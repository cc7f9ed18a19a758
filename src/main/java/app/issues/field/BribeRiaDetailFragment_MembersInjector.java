/*
 * Dagger members injector that fills the fragment's injected fields from five providers. A call to
 * injectMembers asks each provider once, passes four of the values to the base fragment's static
 * injector methods by position, and assigns the presenter through its own static method.
 */
package app.issues.field;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.util.ImageLoader;

import app.assignee.AssigneeListManager;

import app.issues.format.IssueDisplayHelper;

import app.prefs.SettingsRepository;

import issue.detail.BaseIssueDetailFragmentMembersInjector;

/**
 * Members injector for the fragment. injectMembers sets the base detail fragment's four fields, then
 * the presenter field.
 */
public final class BribeRiaDetailFragment_MembersInjector implements MembersInjector<BribeRiaDetailFragment> {
  /**
   * Providers are stored rather than their values, so each value is resolved only when
   * injectMembers runs.
   */
  private final Provider<AssigneeListManager> assigneeListManagerProvider;

  private final Provider<IssueDisplayHelper> issueDisplayHelperProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<BribeRiaDetailsPresenter> presenterProvider;

  /**
   * Only stores the five providers; none of them is called here.
   */
  public BribeRiaDetailFragment_MembersInjector(
      Provider<AssigneeListManager> assigneeListManagerProvider,
      Provider<IssueDisplayHelper> issueDisplayHelperProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<BribeRiaDetailsPresenter> presenterProvider) {
    this.assigneeListManagerProvider = assigneeListManagerProvider;
    this.issueDisplayHelperProvider = issueDisplayHelperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BribeRiaDetailFragment instance) {
    // The base fragment's fields are set through its own injector class, and all four are in place
    // before the presenter is assigned.
    BaseIssueDetailFragmentMembersInjector.injectAssigneeRepository(instance, assigneeListManagerProvider.get());
    BaseIssueDetailFragmentMembersInjector.injectIssueFormatter(instance, issueDisplayHelperProvider.get());
    BaseIssueDetailFragmentMembersInjector.injectConfigHelper(instance, imageLoaderProvider.get());
    BaseIssueDetailFragmentMembersInjector.injectFeatureToggle(instance, settingsRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Being public and static, it can set the presenter without the other providers; it writes the
   * package-private field directly, which works only because this class shares the fragment's
   * package.
   */
  public static void injectPresenter(BribeRiaDetailFragment instance,
      BribeRiaDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
