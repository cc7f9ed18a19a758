package app.checklist.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.issues.format.IssueDisplayHelper;
import app.prefs.SettingsRepository;
import app.assignee.AssigneeListManager;
import app.util.DateUtils;
import app.util.ImageLoader;

/**
 * Member injector for ChecklistAdapter. Each static method assigns exactly one field on the
 * instance and does nothing else, so callers choose which fields to set.
 */
public final class CommentsPresenterInjector implements MembersInjector<ChecklistAdapter> {
  private final Provider<AssigneeListManager> assigneeRepositoryProvider;

  private final Provider<IssueDisplayHelper> modelProvider;

  private final Provider<DateUtils> keyboardHostProvider;

  private final Provider<ImageLoader> trackerProvider;

  private final Provider<SettingsRepository> preferencesProvider;

  public CommentsPresenterInjector(Provider<AssigneeListManager> assigneeRepositoryProvider,
                                   Provider<IssueDisplayHelper> modelProvider,
                                   Provider<DateUtils> keyboardHostProvider,
                                   Provider<ImageLoader> trackerProvider,
                                   Provider<SettingsRepository> preferencesProvider) {
    this.assigneeRepositoryProvider = assigneeRepositoryProvider;
    this.modelProvider = modelProvider;
    this.keyboardHostProvider = keyboardHostProvider;
    this.trackerProvider = trackerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(ChecklistAdapter instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectKeyboardHost(instance, keyboardHostProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectModel(instance, modelProvider.get());
  }

  public static void injectPreferences(ChecklistAdapter instance, SettingsRepository preferences) {
    // Assigns featureFlags. Field names here differ from the method names, so go by the
    // assignment.
    instance.featureFlags = preferences;
  }

  public static void injectKeyboardHost(ChecklistAdapter instance, DateUtils dateFormatter) {
    // Assigns dateFormatter.
    instance.dateFormatter = dateFormatter;
  }

  public static void injectTracker(ChecklistAdapter instance, ImageLoader textFormatter) {
    instance.textFormatter = textFormatter;
  }

  public static void injectModel(ChecklistAdapter instance, IssueDisplayHelper issueStatusHelper) {
    instance.issueStatusHelper = issueStatusHelper;
  }
}
