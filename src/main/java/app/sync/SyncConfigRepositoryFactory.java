package app.sync;

/**
 * Each get() builds a new RfiAttachmentActionsProvider around a freshly resolved ActionEventBus.
 */
public final class SyncConfigRepositoryFactory implements Q9.a_2<RfiAttachmentActionsProvider> {
  private final Q9.a_2<ActionEventBus> configProvider;

  public SyncConfigRepositoryFactory(Q9.a_2<ActionEventBus> configProvider) {
    this.configProvider = configProvider;
  }

  public static SyncConfigRepositoryFactory create(Q9.a_2<ActionEventBus> configProvider) {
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
