/*
 * Screen operations the sync presenter calls: progress, project title and confirmation prompt.
 */
package app.issue.di

import R.MvpView

interface ProjectSyncView : MvpView {
    fun setProgress(progress: Int)
    fun showProjectName(projectName: String)
    fun showConfirmDialog()
}
