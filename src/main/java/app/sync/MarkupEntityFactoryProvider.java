package app.sync;

import app.util.DateUtils;

/**
 * Builds a new MarkupEntityFactory on every get(), reading the clock from the injected provider
 * each time.
 */
public final class MarkupEntityFactoryProvider implements Q9.a_2 {
  private final Q9.a_2<DateUtils> clockProvider;

  public MarkupEntityFactoryProvider(Q9.a_2<DateUtils> clockProvider) {
    this.clockProvider = clockProvider;
  }

  public static MarkupEntityFactoryProvider create(Q9.a_2<DateUtils> clockProvider) {
    return new MarkupEntityFactoryProvider(clockProvider);
  }

  public static MarkupEntityFactory provide(DateUtils dateUtils) {
    return new MarkupEntityFactory(dateUtils);
  }

  @Override
  public MarkupEntityFactory get() {
    return provide(clockProvider.get());
  }
}
