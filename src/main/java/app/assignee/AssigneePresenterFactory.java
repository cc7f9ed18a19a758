package app.assignee;

import android.app.Application;

import app.sync.ProjectSelector;

import app.state.ConnectivityMonitor;

import app.prefs.RemotePreferences;

/**
 * Each get() produces a new DialogViewModel, reading every dependency from its provider at that
 * moment.
 */
public final class AssigneePresenterFactory implements Q9.a_2 {

  private final Q9.a_2<Application> applicationProvider;

  private final Q9.a_2<RemotePreferences> settingsProvider;

  private final Q9.a_2<AppContextProvider> assigneeContextProvider;

  private final Q9.a_2<ConnectivityMonitor> resourceProvider;

  private final Q9.a_2<ProjectSelector> analyticsProvider;

  public AssigneePresenterFactory(
      Q9.a_2<Application> applicationProvider,
      Q9.a_2<RemotePreferences> settingsProvider,
      Q9.a_2<AppContextProvider> assigneeContextProvider,
      Q9.a_2<ConnectivityMonitor> resourceProvider,
      Q9.a_2<ProjectSelector> analyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.settingsProvider = settingsProvider;
    this.assigneeContextProvider = assigneeContextProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static AssigneePresenterFactory create(
      Q9.a_2<Application> applicationProvider,
      Q9.a_2<RemotePreferences> settingsProvider,
      Q9.a_2<AppContextProvider> assigneeContextProvider,
      Q9.a_2<ConnectivityMonitor> resourceProvider,
      Q9.a_2<ProjectSelector> analyticsProvider) {
    return new AssigneePresenterFactory(applicationProvider, settingsProvider, assigneeContextProvider, resourceProvider, analyticsProvider);
  }

  /**
   * Arguments must stay in DialogViewModel's constructor order: application, RemotePreferences,
   * AppContextProvider, ConnectivityMonitor, ProjectSelector.
   */
  public static DialogViewModel newInstance(Application application, RemotePreferences settings, AppContextProvider assigneeContextProvider, ConnectivityMonitor resources, ProjectSelector analytics) {
    return new DialogViewModel(application, settings, assigneeContextProvider, resources, analytics);
  }

  @Override
  public DialogViewModel get() {
    return newInstance(applicationProvider.get(), settingsProvider.get(), assigneeContextProvider.get(), resourceProvider.get(), analyticsProvider.get());
  }
}
