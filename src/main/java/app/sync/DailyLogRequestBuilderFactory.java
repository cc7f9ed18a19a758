package app.sync;

import app.util.DateUtils;

public final class DailyLogRequestBuilderFactory implements Q9.a_2 {
  private final Q9.a_2<DateUtils> provider;

  public DailyLogRequestBuilderFactory(Q9.a_2<DateUtils> provider) {
    this.provider = provider;
  }

  public static DailyLogRequestBuilderFactory create(Q9.a_2<DateUtils> provider) {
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
