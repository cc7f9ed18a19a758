/*
 * Reads a long preference with getLong; Preference.get calls it only after contains() finds the
 * key.
 */
package prefs;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

final class LongReader implements Preference.Reader<Long> {
  
    static final LongReader INSTANCE = new LongReader();

    @Override
    public Long read(@NonNull String key, @NonNull SharedPreferences preferences) {
        return preferences.getLong(key, 0L);
    }
}
