/*
 * Supplies MarkupEntityFactory instances for injection: get() pulls a DateUtils from the wrapped
 * provider on each call and builds a new factory around it, while the static provide builds one
 * from a DateUtils already at hand.
 */
package app.sync;

import app.util.DateUtils;

public final class MarkupEntityFactoryProvider implements javax.inject.Provider {
  private final javax.inject.Provider<DateUtils> clockProvider;

  public MarkupEntityFactoryProvider(javax.inject.Provider<DateUtils> clockProvider) {
    this.clockProvider = clockProvider;
  }

  public static MarkupEntityFactoryProvider create(javax.inject.Provider<DateUtils> clockProvider) {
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
