/*
 * View contract for the sync status screen. For each section, the presenter sets a status text
 * with a drawable icon, a file count, and whether the section is visible.
 */
package app.velnevik

import R.MvpView
import androidx.annotation.DrawableRes

interface VelneVikView : MvpView {

    fun setPrimaryVisible(visible: Boolean)

    fun showCompletedStatus(value: String, @DrawableRes resourceId: Int)

    fun showDownloadedCount(totalDownloadedFiles: Int)

    fun setDownloadedVisible(visible: Boolean)

    fun showDownloadedStatus(value: String, @DrawableRes resourceId: Int)

    fun showInProgressCount(totalInProgressFiles: Int)

    fun setInProgressVisible(visible: Boolean)

    fun showInProgressStatus(value: String, @DrawableRes resourceId: Int)

    fun showErrorCount(totalErrorFiles: Int)

    fun showErrorStatus(value: String, @DrawableRes resourceId: Int)

    fun setNotSyncedVisible(visible: Boolean)

    fun showNotSyncedStatus(value: String, @DrawableRes resourceId: Int)

    fun showNotSyncedCount(totalNotSyncedFiles: Int)
}
