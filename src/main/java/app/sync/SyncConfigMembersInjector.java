/*
 * Field-injects an IssueActionResultStore into an ActionEventBus's recorder. injectMembers
 * resolves the store from the Provider on each call, while injectConfig takes a ready value and is
 * the path SyncConfigFactory uses.
 */
package app.sync;

import app.briberia.IssueActionResultStore;

public final class SyncConfigMembersInjector implements dagger.MembersInjector<ActionEventBus> {
  private final javax.inject.Provider<IssueActionResultStore> configProvider;

  public SyncConfigMembersInjector(javax.inject.Provider<IssueActionResultStore> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public void injectMembers(ActionEventBus instance) {
    injectConfig(instance, configProvider.get());
  }

  public static void injectConfig(ActionEventBus instance, IssueActionResultStore config) {
    instance.recorder = config;
  }
}
