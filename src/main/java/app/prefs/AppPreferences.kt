package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import B7.f_2

// Kotlin class representing a BasePreferences implementation
class AppPreferences(context: Context) : BasePreferences() {

  /**
   * Mode 0 is MODE_PRIVATE; the file name is fixed, so every instance reads and writes the same
   * preferences file.
   */
  private val preferences: SharedPreferences = context.getSharedPreferences("BIM360_PERSISTENT_PREFERENCES", 0)
  /**
   * Built once over the same preferences and returned by every cache() call.
   */
  private val store: f_2 = f_2.a(preferences)
  private val resources: Resources = context.resources

  override val prefs: SharedPreferences
    get() = preferences

  override fun resources(): Resources {
    return resources
  }

  override fun cache(): f_2 {
    return store
  }

  companion object

}
