/*
 * Stores and reads typed values in one SharedPreferences file supplied by a subclass, addressing
 * each value by a PrefKey whose key string comes from a string resource. Plain reads use prefs()
 * directly, while observe methods go through the RxSharedPreferences cache() and return rx
 * Observables. Single typed values are written with apply; map writes and clear use commit.
 * putEntry picks the editor call from the value's runtime type and serves both setValue and
 * setAll.
 */
package app.prefs;

import prefs.RxSharedPreferences;

import logging.Logger;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import app.settings2.PrefKey;
import rx.Observable;

/** Provides basic shared preferences management. */
public abstract class BasePreferences {

  protected abstract SharedPreferences prefs();

  protected abstract Resources resources();

  protected abstract RxSharedPreferences cache();

  /**
   * Double is narrowed to float, so 0.1d is stored as the nearest float. A Map is flattened: its
   * entries go under their own keys and the outer key is not written. A List is stored as its
   * toString text, such as [a, b]. Null and other types are only logged.
   */
  private void putEntry(Editor editor, String key, Object value) {
    if (value instanceof String) {
      editor.putString(key, (String) value);
    } else if (value instanceof Boolean) {
      editor.putBoolean(key, (Boolean) value);
    } else if (value instanceof Integer) {
      editor.putInt(key, (Integer) value);
    } else if (value instanceof Float) {
      editor.putFloat(key, (Float) value);
    } else if (value instanceof Double) {
      editor.putFloat(key, (float) ((double) (Double) value));
    } else if (value instanceof Long) {
      editor.putLong(key, (Long) value);
    } else if (value instanceof Map) {
      //noinspection unchecked
      putMap(((Map<String, Object>) value), editor);
    } else if (value instanceof List) {
      // Serializes the list to its string form.
      editor.putString(key, value.toString());
    } else {
      Logger.e("Trying to enter key %s unknown type inside a shared pref map (type = %s)",
          key,
          value != null ? value.getClass().getSimpleName() : null);
    }
  }

  /**
   * Nested maps recurse through putEntry, so every level lands flat in the same file; a repeated
   * key keeps the last value put into the editor.
   */
  private void putMap(@NonNull Map<String, Object> params, @NonNull Editor editor) {
    for (Entry<String, Object> param : params.entrySet()) {
      String key = param.getKey();
      Object value = param.getValue();
      putEntry(editor, key, value);
    }
  }

  private boolean containsKey(@NonNull String key) {
    return prefs().contains(key);
  }

  /**
   * Observables come from the cache, which wraps the same file as prefs().
   */
  private Observable<Boolean> observeBooleanValue(@NonNull String key, @Nullable Boolean defValue) {
    return cache().getBoolean(key, defValue).asObservable();
  }

  private Observable<Integer> observeIntValue(@NonNull String key, int defValue) {
    return cache().getInteger(key, defValue).asObservable();
  }

  /**
   * A PrefKey carries a string resource id, so two PrefKeys whose resources have the same text
   * share one stored entry.
   */
  private String keyOf(PrefKey prefKey) {
    return resources().getString(prefKey.getKey());
  }

  private Observable<Long> observeLongValue(@NonNull String key, long defValue) {
    return cache().getLong(key, defValue).asObservable();
  }

  private Editor editor() {
    return prefs().edit();
  }

  private Observable<String> observeStringValue(@NonNull String key,
      @Nullable String defValue) {
    return cache().getString(key, defValue).asObservable();
  }

  private String getStringValue(@NonNull String key, String defaultValue) {
    return prefs().getString(key, defaultValue);
  }

  private void saveInt(@NonNull String key, int value) {
    // The single-value setters and removeKey use apply(), which writes in the background.
    // setValue, setAll and clear use commit(), which blocks until the write is done.
    editor().putInt(key, value).apply();
  }

  private void saveLong(@NonNull String key, long value) {
    editor().putLong(key, value).apply();
  }

  private void saveString(@NonNull String key, String value) {
    editor().putString(key, value).apply();
  }

  private void saveBoolean(@NonNull String key, boolean value) {
    editor().putBoolean(key, value).apply();
  }

  // Public API

  public void setString(PrefKey prefKey, String value) {
    String key = keyOf(prefKey);
    saveString(key, value);
  }

  public void setBoolean(PrefKey prefKey, boolean b) {
    String key = keyOf(prefKey);
    saveBoolean(key, b);
  }

  /**
   * Sets a value of any type in the shared prefs store.
   *
   * @param key   the preference key.
   * @param value the value associated with the key.
   */
  public void setValue(PrefKey key, Object value) {
    // A fresh editor holds only this entry, and commit writes it before returning.
    Editor editor = prefs().edit();
    putEntry(editor, keyOf(key), value);
    editor.commit();
  }

  /**
   * Takes a raw key string, unlike the PrefKey-based methods.
   */
  public void removeKey(@NonNull String key) {
    editor().remove(key).apply();
  }

  public void remove(@NonNull PrefKey key) {
    removeKey(keyOf(key));
  }

  /**
   * Removes every key in this subclass's file.
   */
  public void clear() {
    editor().clear().commit();
  }

  @SuppressLint("CommitPrefEdits")
  public void setAll(@NonNull Map<String, Object> values) {
    final SharedPreferences sharedPrefs = prefs();
    Editor editor = sharedPrefs.edit();
    putMap(values, editor);
    editor.commit();
  }

  public boolean contains(@NonNull PrefKey key) {
    return containsKey(keyOf(key));
  }

  /**
   * Emits the saved value of the given preference.
   */
  public Observable<String> observeString(@NonNull PrefKey key) {
    return observeStringValue(keyOf(key), null);
  }

  public Observable<Integer> observeInt(@NonNull PrefKey key, int defValue) {
    return observeIntValue(keyOf(key), defValue);
  }

  public Observable<Long> observeLong(@NonNull PrefKey key, long defValue) {
    return observeLongValue(keyOf(key), defValue);
  }

  public Observable<Boolean> observeBoolean(@NonNull PrefKey key, @Nullable Boolean defValue) {
    return observeBooleanValue(keyOf(key), defValue);
  }

  public Observable<String> observeStringWithDefault(@NonNull PrefKey key, @Nullable String defValue)  {
    return observeStringValue(keyOf(key), defValue);
  }

  public String getString(@NonNull PrefKey key) {
    // Read once from prefs(); null when the key is absent.
    return getStringValue(keyOf(key), null);
  }

  public void setInt(PrefKey key, int value) {
    String keyName = keyOf(key);
    saveInt(keyName, value);
  }

  public void setLong(PrefKey key, long value) {
    String keyName = keyOf(key);
    saveLong(keyName, value);
  }

}
