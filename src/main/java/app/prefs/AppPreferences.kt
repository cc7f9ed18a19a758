package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import prefs.RxSharedPreferences

// Kotlin class representing a BasePreferences implementation
class AppPreferences(context: Context) : BasePreferences() {

  /**
   * The file name is fixed, so every instance reads and writes the same
   * preferences file.
   */
  private val preferences: SharedPreferences = context.getSharedPreferences("BIM360_PERSISTENT_PREFERENCES", Context.MODE_PRIVATE)
  /**
   * Built once over the same preferences and returned by every cache() call.
   */
  private val store: RxSharedPreferences = RxSharedPreferences.create(preferences)
  private val resources: Resources = context.resources

  override fun prefs(): SharedPreferences {
    return preferences
  }

  override fun resources(): Resources {
    return resources
  }

  override fun cache(): RxSharedPreferences {
    return store
  }

  companion object

}
