/*
 * Dagger MembersInjector for BaseIssueDetailFragment. It keeps one Provider per injected field,
 * and injectMembers pulls a value from each and writes it straight into the fragment's
 * package-private fields. Each static inject method sets a single field and can be called on its
 * own. Injection has to happen before bindIssue and its helpers run, since they read
 * featureToggle, assigneeRepository and issueFormatter.
 */
package issue.detail;

import app.issues.format.IssueDisplayHelper;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;

import dagger.MembersInjector;

import app.util.ImageLoader;

import app.assignee.AssigneeListManager;

import app.prefs.SettingsRepository;

public final class BaseIssueDetailFragmentMembersInjector<T extends BaseIssueEntity,S extends BaseIssueStatus,V extends IssueDetailView<T, S>> implements MembersInjector<BaseIssueDetailFragment<T, S, V>> {
  private final javax.inject.Provider<AssigneeListManager> assigneeRepositoryProvider;

  private final javax.inject.Provider<IssueDisplayHelper> issueFormatterProvider;

  private final javax.inject.Provider<ImageLoader> configHelperProvider;

  private final javax.inject.Provider<SettingsRepository> featureToggleProvider;

  /**
   * Only stores the providers; no value is requested until injectMembers runs.
   */
  public BaseIssueDetailFragmentMembersInjector(javax.inject.Provider<AssigneeListManager> assigneeRepositoryProvider, javax.inject.Provider<IssueDisplayHelper> issueFormatterProvider, javax.inject.Provider<ImageLoader> configHelperProvider, javax.inject.Provider<SettingsRepository> featureToggleProvider) {
    this.assigneeRepositoryProvider = assigneeRepositoryProvider;
    this.issueFormatterProvider = issueFormatterProvider;
    this.configHelperProvider = configHelperProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public void injectMembers(BaseIssueDetailFragment<T, S, V> instance) {
    // Each get() is a separate call, so whether the fragment gets new or shared instances depends
    // on how each provider is bound.
    injectFeatureToggle(instance, featureToggleProvider.get());
    injectAssigneeRepository(instance, assigneeRepositoryProvider.get());
    injectConfigHelper(instance, configHelperProvider.get());
    injectIssueFormatter(instance, issueFormatterProvider.get());
  }

  /**
   * Generic over the same parameters as the class, so it works for any parameterization; the
   * direct field write relies on sharing the fragment's package.
   */
  public static <T extends BaseIssueEntity,S extends BaseIssueStatus,V extends IssueDetailView<T, S>> void injectFeatureToggle(BaseIssueDetailFragment<T, S, V> instance, SettingsRepository featureToggle) {
    instance.featureToggle = featureToggle;
  }

  public static <T extends BaseIssueEntity,S extends BaseIssueStatus,V extends IssueDetailView<T, S>> void injectAssigneeRepository(BaseIssueDetailFragment<T, S, V> instance, AssigneeListManager assigneeRepository) {
    instance.assigneeRepository = assigneeRepository;
  }

  public static <T extends BaseIssueEntity,S extends BaseIssueStatus,V extends IssueDetailView<T, S>> void injectConfigHelper(BaseIssueDetailFragment<T, S, V> instance, ImageLoader configHelper) {
    instance.configHelper = configHelper;
  }

  public static <T extends BaseIssueEntity,S extends BaseIssueStatus,V extends IssueDetailView<T, S>> void injectIssueFormatter(BaseIssueDetailFragment<T, S, V> instance, IssueDisplayHelper issueFormatter) {
    instance.issueFormatter = issueFormatter;
  }
}
