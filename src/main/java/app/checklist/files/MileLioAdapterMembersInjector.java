/*
 * Dagger members injector for MileLioAdapter. injectMembers takes one value each from the
 * feature-flag and presenter providers and passes them to the matching static setters, which write
 * the adapter's package-visible fields. The adapter runs this injection from
 * onAttachedToRecyclerView, before it attaches itself to the presenter.
 */
package app.checklist.files;

import dagger.MembersInjector;

import app.assignee.AssigneeListManager;
import app.prefs.SettingsRepository;

public final class MileLioAdapterMembersInjector implements MembersInjector<MileLioAdapter> {
  private final javax.inject.Provider<AssigneeListManager> settingsProvider;

  private final javax.inject.Provider<ChecklistItemDetailsPresenter> presenterProvider;

  private final javax.inject.Provider<SettingsRepository> featureFlagsProvider;

  public MileLioAdapterMembersInjector(
      javax.inject.Provider<AssigneeListManager> settingsProvider,
      javax.inject.Provider<ChecklistItemDetailsPresenter> presenterProvider,
      javax.inject.Provider<SettingsRepository> featureFlagsProvider) {
    this.settingsProvider = settingsProvider;
    this.presenterProvider = presenterProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  /**
   * Each call reads both providers again and overwrites the fields, so reattaching the adapter
   * replaces its presenter with whatever the provider returns.
   */
  @Override
  public void injectMembers(MileLioAdapter instance) {
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectPresenter(instance, presenterProvider.get());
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
