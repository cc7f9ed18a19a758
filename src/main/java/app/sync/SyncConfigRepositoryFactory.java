/*
 * Builds a new RfiAttachmentActionsProvider around an ActionEventBus on each get(), resolving the
 * bus from its Provider at that moment; whether the bus is shared depends on that Provider.
 */
package app.sync;

public final class SyncConfigRepositoryFactory implements javax.inject.Provider<RfiAttachmentActionsProvider> {
  private final javax.inject.Provider<ActionEventBus> configProvider;

  public SyncConfigRepositoryFactory(javax.inject.Provider<ActionEventBus> configProvider) {
    this.configProvider = configProvider;
  }

  public static SyncConfigRepositoryFactory create(javax.inject.Provider<ActionEventBus> configProvider) {
    return new SyncConfigRepositoryFactory(configProvider);
  }

  public static RfiAttachmentActionsProvider newInstance(ActionEventBus config) {
    return new RfiAttachmentActionsProvider(config);
  }

  @Override
  public RfiAttachmentActionsProvider get() {
    return newInstance(configProvider.get());
  }
}
