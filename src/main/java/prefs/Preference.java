package prefs;

import android.content.SharedPreferences;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A preference of type {@code T}. */
public final class Preference<T> {
  /**
   * A simple callback for reading a preference from {@link SharedPreferences} into a value of type
   * {@code T}.
   *
   * @param <T> The value type.
   */
  public interface Reader<T> {
    /** Read the preference identified by {@code key} into an instance of type {@code T}. */
    T read(@NonNull String key, @NonNull SharedPreferences preferences);
  }

  private final SharedPreferences preferences;
  private final String key;
  private final Reader<T> reader;
  private final T defaultValue;
  private final rx.Observable<T> rx;

  Preference(final SharedPreferences preferences, final String key, T defaultValue,
      final Reader<T> reader, rx.Observable<String> keyChanges) {
    this.preferences = preferences;
    this.key = key;
    this.defaultValue = defaultValue;
    this.reader = reader;

    // Only changes to this key pass the first callback. Each emission is then replaced by a fresh
    // get(), so subscribers receive the current value, or the default once the key is removed.
    this.rx = keyChanges.filter(new rx.functions.Func1<String, Boolean>() {
      @Override public Boolean call(String s) {
        return key.equals(s);
      }
    })
        .startWith("<init>")
        .onBackpressureLatest()
        .map(new rx.functions.Func1<String, T>() {
          @Override public T call(String ignored) {
            return get();
          }
        });
  }

  /** The observable of this preference. Includes an initial value. Value may be null. */
  @CheckResult @NonNull public rx.Observable<T> asObservable() {
    return rx;
  }

  /** Retrieve the current value of the preference according to {@link Reader}. */
  @Nullable public T get() {
    // An absent key yields defaultValue, which may be null. The reader's own fallback applies only
    // if the key is present.
    if (!preferences.contains(key)) {
      return defaultValue;
    }
    return reader.read(key, preferences);
  }
}
