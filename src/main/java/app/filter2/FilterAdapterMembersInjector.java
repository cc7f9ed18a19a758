/*
 * Fills the tracker field of a FilterAdapter from a provider: injectMembers gets one
 * SettingsRepository per call and passes it to the static injectTracker, which assigns the
 * package-visible field directly.
 */
package app.filter2;

import app.prefs.SettingsRepository;

public final class FilterAdapterMembersInjector implements dagger.MembersInjector<FilterAdapter> {
  private final javax.inject.Provider<SettingsRepository> trackerProvider;

  public FilterAdapterMembersInjector(javax.inject.Provider<SettingsRepository> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(FilterAdapter instance) {
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectTracker(FilterAdapter instance, SettingsRepository tracker) {
    instance.tracker = tracker;
  }
}
