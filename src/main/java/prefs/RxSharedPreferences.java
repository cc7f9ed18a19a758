package prefs;

import android.content.SharedPreferences;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rx.Subscriber;

/**
 * Extensions to {@link SharedPreferences} which allow for reactive observation of preferences.
 */
public final class RxSharedPreferences {
  
  private static final Float DEFAULT_FLOAT = 0f;
  private static final Integer DEFAULT_INTEGER = 0;
  private static final Boolean DEFAULT_BOOLEAN = false;
  private static final Long DEFAULT_LONG = 0L;

  private final SharedPreferences preferences;
  /**
   * Shared by every Preference created here; each one narrows it to its own key.
   */
  private final rx.Observable<String> keyChanges;

  /**
   * Create an instance wrapping {@code preferences}.
   *
   * @throws NullPointerException if {@code preferences} is {@code null}.
   */
  @CheckResult @NonNull public static RxSharedPreferences create(
      @NonNull SharedPreferences preferences) {
    // Fails here with NullPointerException rather than on first use.
    Preconditions.checkNotNull(preferences, "preferences == null");
    return new RxSharedPreferences(preferences);
  }

  private RxSharedPreferences(SharedPreferences preferences) {
    this.preferences = preferences;

    // Registers one listener per subscription. The callback emits only the changed key, never the
    // value.
    this.keyChanges = rx.Observable.create(
        new rx.Observable.OnSubscribe<String>() {
          @Override public void call(final Subscriber<? super String> subscriber) {
            final SharedPreferences.OnSharedPreferenceChangeListener listener =
                new SharedPreferences.OnSharedPreferenceChangeListener() {
                  @Override public void onSharedPreferenceChanged(SharedPreferences changed, String key) {
                    // Android runs this callback on the main thread, so subscribers receive keys
                    // there.
                    subscriber.onNext(key);
                  }
                };
            preferences.registerOnSharedPreferenceChangeListener(listener);
            // Unregisters the listener when the subscription ends. Without this the listener would
            // stay registered after unsubscribe.
            subscriber.add(rx.subscriptions.Subscriptions.create(
                new rx.functions.Action0() {
                  @Override public void call() {
                    preferences.unregisterOnSharedPreferenceChangeListener(listener);
                  }
                }));
          }
        })
    .share();
  }

  /** Fetch a boolean preference. Default value is {@code defaultValue}. */
  @CheckResult @NonNull public Preference<Boolean> getBoolean(@NonNull String key,
      @Nullable Boolean defaultValue) {
    Preconditions.checkNotNull(key, "key == null");
    return new Preference<>(preferences, key, defaultValue, BooleanReader.INSTANCE, keyChanges);
  }

  /** Fetch an integer preference. Default value is {@code defaultValue}. */
  @CheckResult @NonNull public Preference<Integer> getInteger(@NonNull String key,
      @Nullable Integer defaultValue) {
    Preconditions.checkNotNull(key, "key == null");
    return new Preference<>(preferences, key, defaultValue, IntegerReader.INSTANCE, keyChanges);
  }

  /** Fetch a long preference. Default value is {@code defaultValue}. */
  @CheckResult @NonNull public Preference<Long> getLong(@NonNull String key,
      @Nullable Long defaultValue) {
    Preconditions.checkNotNull(key, "key == null");
    return new Preference<>(preferences, key, defaultValue, LongReader.INSTANCE, keyChanges);
  }

  /** Fetch a String preference. Default value is {@code defaultValue}. */
  @CheckResult @NonNull public Preference<String> getString(@NonNull String key,
      @Nullable String defaultValue) {
    Preconditions.checkNotNull(key, "key == null");
    // The given default applies only to an absent key. A present key is read through StringReader.
    return new Preference<>(preferences, key, defaultValue, StringReader.INSTANCE, keyChanges);
  }
}
