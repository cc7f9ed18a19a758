/*
 * Dagger members injector that fills five fields of a ChecklistAdapter. Each injectMembers call
 * asks every provider for one instance and hands it to the adapter, so how long an instance is
 * shared is decided by the providers, not here. Each public static inject method sets a single
 * field, so other injection code can fill one dependency without building this injector.
 */
package app.checklist.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.issues.format.IssueDisplayHelper;
import app.prefs.SettingsRepository;
import app.assignee.AssigneeListManager;
import app.util.DateUtils;
import app.util.ImageLoader;

public final class CommentsPresenterInjector implements MembersInjector<ChecklistAdapter> {
  private final Provider<AssigneeListManager> assigneeRepositoryProvider;

  private final Provider<IssueDisplayHelper> issueStatusHelperProvider;

  private final Provider<DateUtils> dateFormatterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SettingsRepository> featureFlagsProvider;

  /**
   * Providers are stored, not resolved, so no dependency is created until injectMembers runs.
   */
  public CommentsPresenterInjector(Provider<AssigneeListManager> assigneeRepositoryProvider,
                                   Provider<IssueDisplayHelper> issueStatusHelperProvider,
                                   Provider<DateUtils> dateFormatterProvider,
                                   Provider<ImageLoader> imageLoaderProvider,
                                   Provider<SettingsRepository> featureFlagsProvider) {
    this.assigneeRepositoryProvider = assigneeRepositoryProvider;
    this.issueStatusHelperProvider = issueStatusHelperProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public void injectMembers(ChecklistAdapter instance) {
    // The assignee list manager is passed to AdapterInjector.injectAnalyticsTracker instead of to
    // a method of this class.
    AdapterInjector.injectAnalyticsTracker(instance, assigneeRepositoryProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectIssueStatusHelper(instance, issueStatusHelperProvider.get());
  }

  /**
   * The adapter fields are written directly, so they must stay visible to this package for these
   * setters to compile.
   */
  public static void injectFeatureFlags(ChecklistAdapter instance, SettingsRepository featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectDateFormatter(ChecklistAdapter instance, DateUtils dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectImageLoader(ChecklistAdapter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectIssueStatusHelper(ChecklistAdapter instance, IssueDisplayHelper issueStatusHelper) {
    instance.issueStatusHelper = issueStatusHelper;
  }
}
