/*
 * Provides ActionEventBus instances whose recorder field is filled after construction. get()
 * creates a bus with the no-argument newInstance, then injects an IssueActionResultStore through
 * SyncConfigMembersInjector. newInstance alone leaves recorder unset.
 */
package app.sync;

import app.briberia.IssueActionResultStore;

public final class SyncConfigFactory implements javax.inject.Provider<ActionEventBus> {
  private final javax.inject.Provider<IssueActionResultStore> configProvider;

  public SyncConfigFactory(javax.inject.Provider<IssueActionResultStore> configProvider) {
    this.configProvider = configProvider;
  }

  public static SyncConfigFactory create(javax.inject.Provider<IssueActionResultStore> configProvider) {
    return new SyncConfigFactory(configProvider);
  }

  public static ActionEventBus newInstance() {
    return new ActionEventBus();
  }

  @Override
  public ActionEventBus get() {
    ActionEventBus instance = newInstance();
    SyncConfigMembersInjector.injectConfig(instance, configProvider.get());
    return instance;
  }
}
