package app.sync;

import app.util.DateUtils;

public final class DailyLogRequestBuilderFactory implements javax.inject.Provider {
  private final javax.inject.Provider<DateUtils> provider;

  public DailyLogRequestBuilderFactory(javax.inject.Provider<DateUtils> provider) {
    this.provider = provider;
  }

  public static DailyLogRequestBuilderFactory create(javax.inject.Provider<DateUtils> provider) {
    return new DailyLogRequestBuilderFactory(provider);
  }

  public static DailyLogRequestBuilder newInstance(DateUtils api) {
    return new DailyLogRequestBuilder(api);
  }

  /**
   * Builds a new DailyLogRequestBuilder from the provided DateUtils on every call.
   */
  @Override
  public DailyLogRequestBuilder get() {
    return newInstance(provider.get());
  }
}
