/*
 * Fills the six @Inject fields of a SidebarFragment from Dagger providers. The constructor stores
 * one Provider per field. injectMembers calls get() on each provider once and assigns the result
 * through a static helper, and those helpers can also set a single field directly. The fields are
 * package-private, which lets this class in the same package assign them.
 */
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

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<IssueSyncService> issueSyncServiceProvider;

  private final Provider<AssigneeListManager> assigneeListManagerProvider;

  private final Provider<ViewerState> viewerStateProvider;

  private final Provider<RfiScreenNavigator> rfiScreenNavigatorProvider;

  /**
   * Providers are kept, not values; nothing is resolved until injectMembers runs.
   */
  public SidebarFragment_MembersInjector(Provider<SidebarPresenter> presenterProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<IssueSyncService> issueSyncServiceProvider,
      Provider<AssigneeListManager> assigneeListManagerProvider,
      Provider<ViewerState> viewerStateProvider,
      Provider<RfiScreenNavigator> rfiScreenNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.issueSyncServiceProvider = issueSyncServiceProvider;
    this.assigneeListManagerProvider = assigneeListManagerProvider;
    this.viewerStateProvider = viewerStateProvider;
    this.rfiScreenNavigatorProvider = rfiScreenNavigatorProvider;
  }

  /**
   * Each field is set independently, so the order here has no effect on the result; whether get()
   * returns a new or a shared instance depends on the provider's binding.
   */
  @Override
  public void injectMembers(SidebarFragment instance) {
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectAssigneeListManager(instance, assigneeListManagerProvider.get());
    injectIssueSyncService(instance, issueSyncServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRfiScreenNavigator(instance, rfiScreenNavigatorProvider.get());
    injectViewerState(instance, viewerStateProvider.get());
  }

  /**
   * Static, so a field can be set without an injector instance.
   */
  public static void injectSettingsRepository(SidebarFragment instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectAssigneeListManager(SidebarFragment instance,
      AssigneeListManager assigneeListManager) {
    instance.assigneeListManager = assigneeListManager;
  }

  public static void injectIssueSyncService(SidebarFragment instance,
      IssueSyncService issueSyncService) {
    instance.issueSyncService = issueSyncService;
  }

  /**
   * The fragment attaches this presenter in onViewCreated, so injection must happen first, which
   * onCreate does.
   */
  public static void injectPresenter(SidebarFragment instance, SidebarPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRfiScreenNavigator(SidebarFragment instance, RfiScreenNavigator rfiScreenNavigator) {
    instance.rfiScreenNavigator = rfiScreenNavigator;
  }

  public static void injectViewerState(SidebarFragment instance,
      ViewerState viewerState) {
    instance.viewerState = viewerState;
  }
}
