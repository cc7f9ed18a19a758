package app.prefs;

import Q9.a_2;

import android.content.Context;

/**
 * Each get() builds a new RemotePreferences from the current Context, and no instance is cached
 * here.
 */
public final class RemotePreferencesFactory implements a_2 {
  private final a_2<Context> contextProvider;

  public RemotePreferencesFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RemotePreferences get() {
    return provide(contextProvider.get());
  }

  public static RemotePreferencesFactory create(a_2<Context> contextProvider) {
    return new RemotePreferencesFactory(contextProvider);
  }

  public static RemotePreferences provide(Context context) {
    return new RemotePreferences(context);
  }
}
