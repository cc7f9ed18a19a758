/*
 * Routes each preference call to one of three stores, chosen by the exact runtime class of the
 * PrefKey: LegacyMigrationFlag goes to the default file, FeatureFlag to the remote file and
 * MigrationFlag to the AppPreferences store. Every public method except clear finds the store with
 * prefsFor and forwards the same key and arguments. The map is filled once in the constructor and
 * not changed afterwards.
 */
package app.prefs;

import app.settings2.FeatureFlag;
import app.settings2.LegacyMigrationFlag;
import app.settings2.MigrationFlag;
import app.settings2.PrefKey;
import app.sync.RemoteConfigLoader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/** Preferences manager that isolate the knowledge of the implementation of preferences storage. */
public class PreferencesDispatcher {

  private final Map<Class, BasePreferences> prefsByType;
  private final RemotePreferences remotePrefs;
  private final AppPreferences otherPrefs;
  private final DefaultPreferences defaultPrefs;

  public PreferencesDispatcher(
      DefaultPreferences defaultPrefsManager,
      final RemotePreferences remotePrefsManager,
      AppPreferences otherPrefsManager,
      final RemoteConfigLoader rc) {
    defaultPrefs = defaultPrefsManager;
    remotePrefs = remotePrefsManager;
    otherPrefs = otherPrefsManager;
    prefsByType = new HashMap<Class, BasePreferences>() {
      {
        put(LegacyMigrationFlag.class, defaultPrefs);
        put(FeatureFlag.class, remotePrefs);
        put(MigrationFlag.class, otherPrefs);
      }
    };
  }

  /**
   * Because the lookup uses getClass(), a subclass or any other PrefKey type finds no entry, and
   * the null result makes the calling method throw NullPointerException.
   */
  private BasePreferences prefsFor(@NonNull PrefKey prefKey) {
    return prefsByType.get(prefKey.getClass());
  }

  /**
   * Empties only the default store; the remote and AppPreferences stores keep their values.
   */
  public void clear() {
    defaultPrefs.clear();
  }

  public boolean contains(@NonNull PrefKey key) {
    return prefsFor(key).contains(key);
  }

  public Observable<String> observeString(@NonNull PrefKey key) {
    return prefsFor(key).observeString(key);
  }

  public Observable<Integer> observeInt(@NonNull PrefKey key, int defValue) {
    return prefsFor(key).observeInt(key, defValue);
  }

  public Observable<Long> observeLong(@NonNull PrefKey key, long defValue) {
    return prefsFor(key).observeLong(key, defValue);
  }

  public Observable<Boolean> observeBoolean(@NonNull PrefKey key, @Nullable Boolean defValue) {
    return prefsFor(key).observeBoolean(key, defValue);
  }

  public Observable<String> observeStringWithDefault(@NonNull PrefKey key, @Nullable String defValue) {
    return prefsFor(key).observeStringWithDefault(key, defValue);
  }

  public String getString(@NonNull PrefKey key) {
    return prefsFor(key).getString(key);
  }

  public void setInt(PrefKey key, int value) {
      prefsFor(key).setInt(key, value);
  }

  public void setLong(PrefKey key, long value) {
    prefsFor(key).setLong(key, value);
  }

  public void setString(PrefKey key, String value) {
    prefsFor(key).setString(key, value);
  }

  public void setBoolean(PrefKey key, boolean b) {
    prefsFor(key).setBoolean(key, b);
  }

  public void remove(PrefKey key) {
    prefsFor(key).remove(key);
  }
}
