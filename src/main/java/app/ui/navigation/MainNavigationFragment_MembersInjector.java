package app.ui.navigation;

import app.fileopen.FileOpener;

import app.prefs.SettingsRepository;

import f9.a_2;

import app.navigator.ActivityScreenNavigator;

/**
 * Assigns the fragment's package-private dependency fields. Each static method sets exactly one
 * field and does nothing else, so a field left out stays null.
 */
public final class MainNavigationFragment_MembersInjector implements
    a_2<MainNavigationFragment> {
  private final Q9.a_2<MainPagePresenter> presenterProvider;
  private final Q9.a_2<FileOpener> attachmentNavigatorProvider;
  private final Q9.a_2<SettingsRepository> eventBusProvider;
  private final Q9.a_2<ActivityScreenNavigator> subscriptionManagerProvider;

  public MainNavigationFragment_MembersInjector(Q9.a_2<MainPagePresenter> presenterProvider,
      Q9.a_2<FileOpener> attachmentNavigatorProvider,
      Q9.a_2<SettingsRepository> eventBusProvider,
      Q9.a_2<ActivityScreenNavigator> subscriptionManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.attachmentNavigatorProvider = attachmentNavigatorProvider;
    this.eventBusProvider = eventBusProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  public static void injectEventBus(MainNavigationFragment instance,
      SettingsRepository eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectAttachmentNavigator(MainNavigationFragment instance,
      FileOpener attachmentNavigator) {
    instance.attachmentNavigator = attachmentNavigator;
  }

  public static void injectPresenter(MainNavigationFragment instance,
      MainPagePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSubscriptionManager(MainNavigationFragment instance,
      ActivityScreenNavigator subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }
}
