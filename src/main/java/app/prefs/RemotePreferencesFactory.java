/*
 * Provider that builds a new RemotePreferences from the current Context on each get(). provide
 * does the same construction directly, and create only wraps the given provider.
 */
package app.prefs;

import javax.inject.Provider;

import android.content.Context;

public final class RemotePreferencesFactory implements Provider {
  private final Provider<Context> contextProvider;

  public RemotePreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RemotePreferences get() {
    return provide(contextProvider.get());
  }

  public static RemotePreferencesFactory create(Provider<Context> contextProvider) {
    return new RemotePreferencesFactory(contextProvider);
  }

  public static RemotePreferences provide(Context context) {
    return new RemotePreferences(context);
  }
}
