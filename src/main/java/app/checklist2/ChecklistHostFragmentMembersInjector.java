/*
 * Dagger members injector that fills two fields of a ChecklistTabsFragment. injectMembers takes
 * one ChecklistMainPresenter and one SettingsRepository from its providers. It passes each to a
 * static setter, which writes the presenter and mAppPreferencesProvider fields.
 */
package app.checklist2;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.prefs.SettingsRepository;

public final class ChecklistHostFragmentMembersInjector implements MembersInjector<ChecklistTabsFragment> {
  private final Provider<ChecklistMainPresenter> flowProvider;

  private final Provider<SettingsRepository> eventBusProvider;

  public ChecklistHostFragmentMembersInjector(Provider<ChecklistMainPresenter> flowProvider,
      Provider<SettingsRepository> eventBusProvider) {
    this.flowProvider = flowProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(ChecklistTabsFragment instance) {
    // Each injectMembers call asks both providers again, so whether fragments share instances
    // depends on the providers' scopes.
    injectFlowController(instance, flowProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectFlowController(ChecklistTabsFragment _instance, ChecklistMainPresenter flowController) {
    _instance.presenter = flowController;
  }

  public static void injectEventBus(ChecklistTabsFragment _instance, SettingsRepository eventBus) {
    _instance.mAppPreferencesProvider = eventBus;
  }
}
