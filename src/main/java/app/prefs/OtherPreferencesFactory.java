package app.prefs;

import Q9.a_2;

import android.content.Context;

/**
 * Each get() builds a new AppPreferences from the current Context, and no instance is cached here.
 */
public final class OtherPreferencesFactory implements a_2 {
  private final a_2<Context> contextProvider;

  public OtherPreferencesFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    return provide(contextProvider.get());
  }

  public static OtherPreferencesFactory create(a_2<Context> contextProvider) {
    return new OtherPreferencesFactory(contextProvider);
  }

  public static AppPreferences provide(Context context) {
    return new AppPreferences(context);
  }
}
