/*
 * Provider that builds a new AppPreferences from the current Context on each get(). provide does
 * the same for a Context at hand, and create only wraps the given provider.
 */
package app.prefs;

import javax.inject.Provider;

import android.content.Context;

public final class OtherPreferencesFactory implements Provider {
  private final Provider<Context> contextProvider;

  public OtherPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    return provide(contextProvider.get());
  }

  public static OtherPreferencesFactory create(Provider<Context> contextProvider) {
    return new OtherPreferencesFactory(contextProvider);
  }

  public static AppPreferences provide(Context context) {
    return new AppPreferences(context);
  }
}
