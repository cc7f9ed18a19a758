/*
 * Fills the four injectable fields of MainNavigationFragment from their providers. injectMembers
 * fetches one value from each provider and passes it to a static setter, which writes the
 * fragment's package-private field directly.
 */
package app.ui.navigation;

import app.fileopen.FileOpener;

import app.prefs.SettingsRepository;

import dagger.MembersInjector;

import welvatec.RfiScreenNavigator;

public final class MainNavigationFragment_MembersInjector implements
    MembersInjector<MainNavigationFragment> {
  private final javax.inject.Provider<MainPagePresenter> presenterProvider;
  private final javax.inject.Provider<FileOpener> attachmentNavigatorProvider;
  private final javax.inject.Provider<SettingsRepository> eventBusProvider;
  private final javax.inject.Provider<RfiScreenNavigator> subscriptionManagerProvider;

  public MainNavigationFragment_MembersInjector(javax.inject.Provider<MainPagePresenter> presenterProvider,
      javax.inject.Provider<FileOpener> attachmentNavigatorProvider,
      javax.inject.Provider<SettingsRepository> eventBusProvider,
      javax.inject.Provider<RfiScreenNavigator> subscriptionManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.attachmentNavigatorProvider = attachmentNavigatorProvider;
    this.eventBusProvider = eventBusProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public void injectMembers(MainNavigationFragment instance) {
    // Each call fetches fresh values from all four providers, in the order eventBus,
    // attachmentNavigator, presenter, subscriptionManager.
    injectEventBus(instance, eventBusProvider.get());
    injectAttachmentNavigator(instance, attachmentNavigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSubscriptionManager(instance, subscriptionManagerProvider.get());
  }

  /**
   * The static setters can also be called on their own to set a single field without touching the
   * others.
   */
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
      RfiScreenNavigator subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }
}
