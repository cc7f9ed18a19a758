package app.assignee

import android.app.Application
import app.prefs.RemotePreferences
import app.settings2.FeatureFlag
import app.settings2.PrefValueType
import app.state.ConnectivityMonitor
import app.sync.ProjectSelector
import rx.Observable

/**
 * Start-up state of the remote configuration. The configuration is read once the app is online,
 * so the launcher waits for the first online state before it checks the forced update and the
 * signed-in user.
 */
class DialogViewModel(
  private val application: Application,
  private val remotePreferences: RemotePreferences,
  private val contextProvider: AppContextProvider,
  private val connectivityMonitor: ConnectivityMonitor,
  private val projectSelector: ProjectSelector
) {

  /**
   * Emits true while the app is online and false while it is offline: the current state first,
   * then each change.
   */
  fun observeUserState(): Observable<Boolean> =
    connectivityMonitor.offlineStream().map { offline -> !offline }

  companion object {
    /**
     * Converts the string form of a config value to the value type of its flag. Returns null when
     * the text is no value of that type, so the caller keeps the value it parsed.
     */
    @JvmStatic
    fun convert(value: String, preference: FeatureFlag): Any? {
      return when (preference.valueType) {
        PrefValueType.STRING -> value
        PrefValueType.BOOLEAN -> value.toBooleanStrictOrNull()
        PrefValueType.FLOAT -> value.toFloatOrNull()
        PrefValueType.DOUBLE -> value.toDoubleOrNull()
        PrefValueType.INTEGER -> value.toIntOrNull() ?: value.toDoubleOrNull()?.toInt()
      }
    }
  }
}
