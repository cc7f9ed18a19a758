/*
 * Shows a project's name and sync progress, and on failure shows a dialog whose OK button asks the
 * presenter to showProjects. The presenter is injected in onCreate. onCreateView then inflates the
 * layout, binds the views and only after that attaches the presenter, which reports back through
 * the ProjectSyncView methods. onDestroyView detaches the presenter before the base teardown runs.
 */
package com.evrinex.bim.docs.ui.projects.sync

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import com.evrinex.bim.docs.ui.base.BaseFragment
import com.evrinex.bim360.docs.R
import javax.inject.Inject
import j4.ProjectSyncPresenter
import j4.ProjectSyncView
import utils.DialogUtils
import logging.Logger
import errors.ErrorInfo

class ProjectSyncFragment : BaseFragment(), ProjectSyncView {
    private val views: MutableMap<Int, View> = mutableMapOf()

    @Inject
    lateinit var projectSyncPresenter: ProjectSyncPresenter

    override fun getActionBarToolbar(): Toolbar {
        // This throws if called before onCreateView has bound toolbarView.
        return toolbarView!!
    }

    @BindView(R.id.project_name)
    var projectNameView: TextView? = null

    @BindView(R.id.sync_progress_bar)
    var syncProgressBar: ProgressBar? = null

    @BindView(R.id.appbar)
    var appBar: View? = null

    @BindView(R.id.toolbar)
    var toolbarView: Toolbar? = null

    override val title: String
        get() = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View? = inflater.inflate(
            R.layout.project_sync_fragment,
            container, false
        )
        // Binding must come first, because the next lines dereference appBar and let the presenter
        // reach methods that use the bound fields.
        ButterKnife.bind(this, view!!)
        // Raises the app bar to the top of its parent's drawing order, so sibling content drawn
        // later does not cover it.
        appBar!!.bringToFront()
        setHasActionBar()
        // Attached after binding, so that calls such as setProgress or showProjectName find their
        // views already set.
        projectSyncPresenter.attach(this)
        return view
    }

    private fun clearViews() {
        views.clear()
    }

    override fun showProjectName(projectName: String) {
        projectNameView!!.text = projectName
        projectNameView!!.setVisibility(View.VISIBLE)
    }

    override fun setProgress(progressBarProgress: Int) {
        // The value goes straight into ProgressBar.progress, which clamps it to the bar's range.
        // For example, 150 on a bar whose max is 100 shows as full.
        syncProgressBar!!.progress = progressBarProgress
    }

    override fun onSyncError(errorInfo: ErrorInfo?) {
        // This only logs the error. The user-visible failure path is showSyncFailedDialog.
        Logger.d(errorInfo, "Error in project sync fragment")
    }

    override fun onDestroyView() {
        // Detached before the base teardown, so the presenter stops calling into views that are
        // about to go away.
        projectSyncPresenter.detach()
        super.onDestroyView()
        clearViews()
    }

    override fun showSyncFailedDialog() {
        // The OK listener ignores its dialog and button arguments and only asks the presenter to
        // showProjects.
        DialogUtils.createMessageDialog(
            context, R.string.project_sync_failed_title,
            R.string.project_sync_failed_description, R.string.ok,
            DialogInterface.OnClickListener { dialog, which -> projectSyncPresenter.showProjects() },
            false
        ).show()
    }
}
