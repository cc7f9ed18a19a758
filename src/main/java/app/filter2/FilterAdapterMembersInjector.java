package app.filter2;

import app.prefs.SettingsRepository;

public final class FilterAdapterMembersInjector implements f9.a_2<FilterAdapter> {
  private final Q9.a_2<SettingsRepository> trackerProvider;

  public FilterAdapterMembersInjector(Q9.a_2<SettingsRepository> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  /**
   * Sets the package-private tracker field directly; before this runs, tracker is null.
   */
  public static void injectTracker(FilterAdapter instance, SettingsRepository tracker) {
    instance.tracker = tracker;
  }
}
