package app.checklist.files;

import f9.a_2;

import app.assignee.AssigneeListManager;
import app.prefs.SettingsRepository;

/**
 * The static inject methods assign package-private fields directly, which is why presenter and
 * featureFlags in the adapter are not private.
 */
public final class MileLioAdapterMembersInjector implements a_2<MileLioAdapter> {
  private final Q9.a_2<AssigneeListManager> settingsProvider;

  private final Q9.a_2<ChecklistItemDetailsPresenter> presenterProvider;

  private final Q9.a_2<SettingsRepository> featureFlagsProvider;

  public MileLioAdapterMembersInjector(
      Q9.a_2<AssigneeListManager> settingsProvider,
      Q9.a_2<ChecklistItemDetailsPresenter> presenterProvider,
      Q9.a_2<SettingsRepository> featureFlagsProvider) {
    this.settingsProvider = settingsProvider;
    this.presenterProvider = presenterProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static void injectFeatureFlags(MileLioAdapter instance,
      SettingsRepository featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectPresenter(MileLioAdapter instance,
      ChecklistItemDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
