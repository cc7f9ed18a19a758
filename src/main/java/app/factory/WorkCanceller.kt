/*
 * Cancels all WorkManager work through an open method that subclasses can override.
 */
package app.factory

import androidx.work.WorkManager

open class WorkCanceller {

    open fun cancelAll() {
        WorkManager.getInstance().cancelAllWork()
    }
}
