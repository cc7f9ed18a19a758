/*
 * Supplies DailyLogRequestBuilder: every get asks the DateUtils provider for an instance and wraps
 * it in a new builder, so no builder is shared through this factory; newInstance does the same
 * with a DateUtils already in hand.
 */
package app.sync;

import app.util.DateUtils;

public final class DailyLogRequestBuilderFactory implements javax.inject.Provider {
  private final javax.inject.Provider<DateUtils> dateUtilsProvider;

  public DailyLogRequestBuilderFactory(javax.inject.Provider<DateUtils> dateUtilsProvider) {
    this.dateUtilsProvider = dateUtilsProvider;
  }

  public static DailyLogRequestBuilderFactory create(javax.inject.Provider<DateUtils> dateUtilsProvider) {
    return new DailyLogRequestBuilderFactory(dateUtilsProvider);
  }

  public static DailyLogRequestBuilder newInstance(DateUtils dateUtils) {
    return new DailyLogRequestBuilder(dateUtils);
  }

  @Override
  public DailyLogRequestBuilder get() {
    return newInstance(dateUtilsProvider.get());
  }
}
