/*
 * Hosts a toolbar screen with a progress bar and project title, and is the view that
 * ProjectSyncPresenter drives. Dependencies are injected in onCreate. onCreateView inflates the
 * binding, caches its child views, sets up the toolbar and only then attaches the presenter.
 * onDestroyView detaches the presenter before dropping the binding. The confirmation dialog's
 * button click is passed back to the presenter through onDialogConfirmed.
 */
package app.issue.di

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import R.BaseHostFragment
import databinding.ToolbarBinding
import errors.ErrorInfo
import javax.inject.Inject
import logging.Logger
import res.Strings
import app.util.Dialogs
import j4.ProjectSyncPresenter

class ProjectSyncFragment : BaseHostFragment(), ProjectSyncView {

    private lateinit var syncProgressBar: ProgressBar
    private lateinit var projectNameView: TextView
    private lateinit var toolbarView: Toolbar
    private lateinit var appBar: View

    @Inject lateinit var projectSyncPresenter: ProjectSyncPresenter

    private var binding: ToolbarBinding? = null

    /**
     * Dereferences binding with !!, so it must run after inflate and before onDestroyView clears
     * it.
     */
    private fun bindViews() {
        syncProgressBar = binding!!.progressBar
        projectNameView = binding!!.titleText
        appBar = binding!!.appBar
        toolbarView = binding!!.toolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = ToolbarBinding.inflate(inflater, container, false)
        bindViews()
        appBar.bringToFront()
        setupToolbar()
        // Attached only after the lateinit views are assigned, so view calls made during
        // attachView find them initialized.
        projectSyncPresenter.attachView(this)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Detached before the binding is cleared, ending presenter calls into this view as its
        // views are torn down.
        projectSyncPresenter.detachView()
        binding = null
        super.onDestroyView()
    }

    /**
     * The title stays empty because the project name is shown in its own TextView by
     * showProjectName.
     */
    override fun getToolbarTitle() = ""
    override fun getToolbar() = toolbarView

    override fun setProgress(progress: Int) {
        syncProgressBar.progress = progress
    }

    override fun showProjectName(projectName: String) {
        projectNameView.text = projectName
        projectNameView.visibility = View.VISIBLE
    }

    /**
     * Errors are only logged at debug level with their cause; nothing is shown on screen.
     */
    override fun showError(error: ErrorInfo?) {
        Logger.d(error?.cause, "Error in project sync fragment")
    }

    override fun showConfirmDialog() {
        Dialogs.createDialog(context,
                Strings.projectSyncDialogTitle,
                Strings.projectSyncDialogMessage,
                Strings.projectSyncDialogButton,
                DialogInterface.OnClickListener { di, i -> onConfirmClicked(di, i) },
                false
        ).show()
    }

    /**
     * The dialog and button arguments are ignored; any click routed here confirms the sync.
     */
    private fun onConfirmClicked(di: DialogInterface, i: Int) {
        projectSyncPresenter.onDialogConfirmed()
    }
}
