/*
 * Reads a String preference with getString; Preference.get calls it only once contains() reports
 * the key.
 */
package prefs;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

final class StringReader implements Preference.Reader<String> {
  
  static final StringReader INSTANCE = new StringReader();

  @Override
  public String read(@NonNull String key, @NonNull SharedPreferences preferences) {
    return preferences.getString(key, null);
  }
}
