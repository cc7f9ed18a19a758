/*
 * Provider that builds a new DefaultPreferences from the current Context on each get(). provide
 * does the same construction for callers that already hold a Context, and create only wraps the
 * given provider.
 */
package app.prefs;

import javax.inject.Provider;

import android.content.Context;

public final class DefaultPreferencesFactory implements Provider {
  private final Provider<Context> contextProvider;

  public DefaultPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultPreferences get() {
    return provide(contextProvider.get());
  }

  public static DefaultPreferencesFactory create(Provider<Context> contextProvider) {
    return new DefaultPreferencesFactory(contextProvider);
  }

  public static DefaultPreferences provide(Context context) {
    return new DefaultPreferences(context);
  }
}
