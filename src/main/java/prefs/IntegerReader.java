/*
 * Reads an int preference with getInt; Preference.get calls it only after contains() finds the
 * key.
 */
package prefs;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

final class IntegerReader implements Preference.Reader<Integer> {
  
    static final IntegerReader INSTANCE = new IntegerReader();

    @Override
    public Integer read(@NonNull String key, @NonNull SharedPreferences preferences) {
        return preferences.getInt(key, 0);
    }
}
