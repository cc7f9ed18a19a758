/*
 * Hosts the checklist attachment picker. The fragment is built with a checklist id and a
 * navigation target in its arguments. It injects its presenter, hands those arguments to it and
 * attaches itself as the view. The presenter then drives file selection and reports failures back
 * through showErrorMessage as a long toast.
 */
package app.checklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import documents.DocumentAttachmentView
import javax.inject.Inject
import app.checklist.nav.ChecklistNavTarget
import app.provider.FolderFragmentBase
import com.evrinex.bim360.docs.R

class ChecklistAddAttachmentsFragment : FolderFragmentBase(),
        DocumentAttachmentView {

    companion object {

        private const val ID_ARG = "ID"
        private const val CHECKLIST_ACTION_MODE_ARG = "CHECKLIST_ACTION_MODE"

        /**
         * The navigation target is stored as its toString text, which the presenter later compares
         * against ChecklistNavTarget.ADD_ATTACHMENTS.toString() to pick where the file is
         * attached.
         */
        @JvmStatic
        fun newInstance(
                id: String,
                checklistActionMode: ChecklistNavTarget
        ): ChecklistAddAttachmentsFragment {
            val args = Bundle()
            args.putString(ID_ARG, id)
            args.putString(CHECKLIST_ACTION_MODE_ARG, checklistActionMode.toString())

            val fragment = ChecklistAddAttachmentsFragment()
            fragment.arguments = args

            return fragment
        }
    }

    @Inject
    lateinit var checklistAddAttachmentsPresenter: ChecklistAddAttachmentsPresenter

    override fun getPresenter(): ChecklistAddAttachmentsPresenter {
        return checklistAddAttachmentsPresenter
    }

    override fun showErrorMessage() {
        Toast.makeText(
                context,
                R.string.viewer_something_went_wrong_error_message,
                Toast.LENGTH_LONG
        ).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onCreateView reads the lateinit presenter, or that
        // access throws.
        getActivityComponent().inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Parameters are set before attachView so they are in place when a selected file arrives;
        // a missing argument arrives as null.
        checklistAddAttachmentsPresenter.setChecklistParams(
                arguments?.getString(ID_ARG),
                arguments?.getString(CHECKLIST_ACTION_MODE_ARG)
        )
        checklistAddAttachmentsPresenter.attachView(this)
        return view
    }
}
