/*
 * Backs BasePreferences with the app's default SharedPreferences file. The RxSharedPreferences
 * wrapper is built over that same instance, so observed values follow writes made through prefs().
 */
package app.prefs;

import prefs.RxSharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

public class DefaultPreferences extends BasePreferences {

  private final SharedPreferences prefs;
  private final RxSharedPreferences cache;
  private final Resources resources;

  public DefaultPreferences(Context context) {
    this.resources = context.getResources();
    this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    // Must come after prefs is assigned, since it wraps it.
    cache = RxSharedPreferences.create(this.prefs);
  }

  @Override
  protected SharedPreferences prefs() {
    return prefs;
  }

  @Override
  protected Resources resources() {
    return resources;
  }

  @Override
  protected RxSharedPreferences cache() {
    return cache;
  }

}
