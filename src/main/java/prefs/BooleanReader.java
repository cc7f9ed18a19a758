package prefs;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

final class BooleanReader implements Preference.Reader<Boolean> {
  
  static final BooleanReader INSTANCE = new BooleanReader();

  @Override 
  public Boolean read(@NonNull String key, @NonNull SharedPreferences preferences) {
    // Preference calls this only after contains() has found the key. A non-boolean value throws
    // ClassCastException.
    return preferences.getBoolean(key, false);
  }
}
