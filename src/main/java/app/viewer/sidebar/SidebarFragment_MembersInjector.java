package app.viewer.sidebar;

import app.assignee.AssigneeListManager;
import welvatec.RfiScreenNavigator;
import app.prefs.SettingsRepository;
import app.state.ViewerState;
import app.sync.IssueSyncService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SidebarFragment_MembersInjector implements MembersInjector<SidebarFragment> {
  private final Provider<SidebarPresenter> presenterProvider;

  private final Provider<SettingsRepository> viewerStateManagerProvider;

  private final Provider<IssueSyncService> modelPartManagerProvider;

  private final Provider<AssigneeListManager> viewerSessionProvider;

  private final Provider<ViewerState> drawerStateManagerProvider;

  private final Provider<RfiScreenNavigator> eventBusProvider;

  public SidebarFragment_MembersInjector(Provider<SidebarPresenter> presenterProvider,
      Provider<SettingsRepository> viewerStateManagerProvider,
      Provider<IssueSyncService> modelPartManagerProvider,
      Provider<AssigneeListManager> viewerSessionProvider,
      Provider<ViewerState> drawerStateManagerProvider,
      Provider<RfiScreenNavigator> eventBusProvider) {
    this.presenterProvider = presenterProvider;
    this.viewerStateManagerProvider = viewerStateManagerProvider;
    this.modelPartManagerProvider = modelPartManagerProvider;
    this.viewerSessionProvider = viewerSessionProvider;
    this.drawerStateManagerProvider = drawerStateManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(SidebarFragment instance) {
    // Each Provider.get() is called once per injectMembers call. Whether the instance is shared
    // depends on the binding's scope.
    injectViewerStateManager(instance, viewerStateManagerProvider.get());
    injectViewerSession(instance, viewerSessionProvider.get());
    injectModelPartManager(instance, modelPartManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectDrawerStateManager(instance, drawerStateManagerProvider.get());
  }

  /**
   * Static setters let a single field be assigned without running the whole injector.
   */
  public static void injectViewerStateManager(SidebarFragment instance,
      SettingsRepository viewerStateManager) {
    instance.viewerStateManager = viewerStateManager;
  }

  public static void injectViewerSession(SidebarFragment instance,
      AssigneeListManager viewerSession) {
    instance.viewerSession = viewerSession;
  }

  public static void injectModelPartManager(SidebarFragment instance,
      IssueSyncService modelPartManager) {
    instance.modelPartManager = modelPartManager;
  }

  public static void injectPresenter(SidebarFragment instance, SidebarPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectEventBus(SidebarFragment instance, RfiScreenNavigator eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectDrawerStateManager(SidebarFragment instance,
      ViewerState drawerStateManager) {
    instance.drawerStateManager = drawerStateManager;
  }
}
