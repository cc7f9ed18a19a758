package app.sync;

import app.briberia.IssueActionResultStore;

public final class SyncConfigMembersInjector implements f9.a_2<ActionEventBus> {
  private final Q9.a_2<IssueActionResultStore> configProvider;

  public SyncConfigMembersInjector(Q9.a_2<IssueActionResultStore> configProvider) {
    this.configProvider = configProvider;
  }

  /**
   * Assigns the recorder field directly and overwrites any earlier value.
   */
  public static void injectConfig(ActionEventBus instance, IssueActionResultStore config) {
    instance.recorder = config;
  }
}
