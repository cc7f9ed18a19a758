package applog

import timber.log.Timber

/**
 * One shared log of what happens in the viewer, written to the debug log.
 */
class AppLog private constructor() {

    fun log(message: String) {
        Timber.d(message)
    }

    companion object {
        @JvmStatic
        val instance: AppLog = AppLog()
    }
}
