package app.prefs;

import Q9.a_2;

import android.content.Context;

/**
 * Each get() builds a new DefaultPreferences from the current Context, and no instance is cached
 * here.
 */
public final class DefaultPreferencesFactory implements a_2 {
  private final a_2<Context> contextProvider;

  public DefaultPreferencesFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultPreferences get() {
    return provide(contextProvider.get());
  }

  public static DefaultPreferencesFactory create(a_2<Context> contextProvider) {
    return new DefaultPreferencesFactory(contextProvider);
  }

  public static DefaultPreferences provide(Context context) {
    return new DefaultPreferences(context);
  }
}
