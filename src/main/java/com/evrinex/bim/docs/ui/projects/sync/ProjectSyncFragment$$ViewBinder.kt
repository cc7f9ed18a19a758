/*
 * Connects the four view fields of ProjectSyncFragment to its layout and disconnects them again.
 * bind builds a ProjectSyncBinding. Its init keeps the target and looks up each view by id, typing
 * the progress bar, project name and toolbar. unbind nulls all four fields and drops the target,
 * so a binding can be released only once.
 */
package com.evrinex.bim.docs.ui.projects.sync

import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import butterknife.Unbinder
import butterknife.internal.Finder
import butterknife.internal.ViewBinder
import com.evrinex.bim360.docs.R

/**
 * Binder for project sync fragment
 */
class `ProjectSyncFragment$$ViewBinder` : ViewBinder<ProjectSyncFragment> {
    override fun bind(
        finder: Finder, target: ProjectSyncFragment, source: Any
    ): Unbinder {
        return ProjectSyncBinding(target, finder, source)
    }

    /**
     * ButterKnife Unbinder for binding views to the ProjectSyncFragment.
     */
    private class ProjectSyncBinding constructor(
        target: ProjectSyncFragment, finder: Finder, source: Any
    ) : Unbinder {
        /**
         * This becomes null once unbind has run, and that is how a repeated unbind is detected.
         */
        private var target: ProjectSyncFragment?

        override fun unbind() {
            // A second unbind throws here instead of touching the fragment again.
            val target: ProjectSyncFragment =
                this.target ?: throw IllegalStateException("Bindings already cleared.")

            target.syncProgressBar = null
            target.projectNameView = null
            target.appBar = null
            target.toolbarView = null

            this.target = null
        }

        init {
            this.target = target

            // findRequiredViewAsType throws if the id is missing or the found view is not of the
            // given class.
            target.syncProgressBar = finder.findRequiredViewAsType(
                source, R.id.sync_progress_bar, "field 'syncProgressBar'",
                ProgressBar::class.java
            )
            target.projectNameView = finder.findRequiredViewAsType(
                source, R.id.project_name, "field 'projectNameView'",
                TextView::class.java
            )
            target.appBar = finder.findRequiredView(source, R.id.appbar, "field 'appBar'")
            target.toolbarView = finder.findRequiredViewAsType(
                source, R.id.toolbar, "field 'toolbarView'", Toolbar::class.java
            )
        }
    }
}
