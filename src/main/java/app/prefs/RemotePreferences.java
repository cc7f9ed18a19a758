/*
 * Backs BasePreferences with a separate private SharedPreferences file named by the constant
 * below. Its keys therefore never mix with the default file, and clearing one file leaves the
 * other intact; the Rx cache wraps this same file.
 */
package app.prefs;

import prefs.RxSharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

public class RemotePreferences extends BasePreferences {

  private final SharedPreferences prefs;
  private final RxSharedPreferences cache;
  private final Resources resources;

  public RemotePreferences(Context context) {
    this.resources = context.getResources();
    prefs = context.getSharedPreferences("BIM360_REMOTE_PREFERENCES", Context.MODE_PRIVATE);
    cache = RxSharedPreferences.create(this.prefs);
  }

  @Override
  protected SharedPreferences prefs() {
    return prefs;
  }

  @Override
  protected Resources resources() { return resources; }

  @Override
  protected RxSharedPreferences cache() {
    return cache;
  }
}
