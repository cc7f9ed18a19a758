/*
 * Provider that constructs a DialogViewModel from five injected providers. get() resolves them and
 * hands the values to newInstance, which calls the DialogViewModel constructor with the arguments
 * in the same order.
 */
package app.assignee;

import android.app.Application;

import app.sync.ProjectSelector;

import app.state.ConnectivityMonitor;

import app.prefs.RemotePreferences;

public final class AssigneePresenterFactory implements javax.inject.Provider {

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<RemotePreferences> settingsProvider;

  private final javax.inject.Provider<AppContextProvider> assigneeContextProvider;

  private final javax.inject.Provider<ConnectivityMonitor> resourceProvider;

  private final javax.inject.Provider<ProjectSelector> analyticsProvider;

  /**
   * Only stores the providers; none of them is resolved until get() is called.
   */
  public AssigneePresenterFactory(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<RemotePreferences> settingsProvider,
      javax.inject.Provider<AppContextProvider> assigneeContextProvider,
      javax.inject.Provider<ConnectivityMonitor> resourceProvider,
      javax.inject.Provider<ProjectSelector> analyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.settingsProvider = settingsProvider;
    this.assigneeContextProvider = assigneeContextProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static AssigneePresenterFactory create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<RemotePreferences> settingsProvider,
      javax.inject.Provider<AppContextProvider> assigneeContextProvider,
      javax.inject.Provider<ConnectivityMonitor> resourceProvider,
      javax.inject.Provider<ProjectSelector> analyticsProvider) {
    // Static entry point equivalent to calling the constructor.
    return new AssigneePresenterFactory(applicationProvider, settingsProvider, assigneeContextProvider, resourceProvider, analyticsProvider);
  }

  /**
   * Usable directly when the five values are already at hand. The arguments go to the
   * DialogViewModel constructor by position, so their order must match it.
   */
  public static DialogViewModel newInstance(Application application, RemotePreferences settings, AppContextProvider assigneeContextProvider, ConnectivityMonitor resources, ProjectSelector analytics) {
    return new DialogViewModel(application, settings, assigneeContextProvider, resources, analytics);
  }

  @Override
  public DialogViewModel get() {
    // Resolves every provider on each call and returns a new DialogViewModel, so nothing is cached
    // here. Whether the resolved values are shared depends on how those providers were bound.
    return newInstance(applicationProvider.get(), settingsProvider.get(), assigneeContextProvider.get(), resourceProvider.get(), analyticsProvider.get());
  }
}
