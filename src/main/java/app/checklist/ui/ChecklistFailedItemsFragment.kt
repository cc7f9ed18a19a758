/*
 * Screen listing checklist items whose actions failed, backed by a presenter that receives the
 * entity id from the fragment arguments. The presenter is attached each time the view is created
 * and detached when it is destroyed, and it calls back through the view interface to fill the list
 * or to report that a discard finished. The title opens a confirm dialog whose positive button
 * discards changes, the action button refreshes the checklist, and the adapter's listener invokes
 * this fragment to retry failed actions.
 */
package app.checklist.ui

import R.BaseHostFragment
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.res.LayoutIds
import app.res.StringIds
import app.util.Dialogs
import app.util.AppUtils2
import com.evrinex.bim.docs.data.model.checklist.BaseChecklistEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistErrorMessagingItem
import com.evrinex.bim.docs.databinding.ChecklistFailedItemsLayoutBinding
import com.evrinex.bim.docs.util.viewBinding
import javax.inject.Inject
import errors.ErrorInfo

class ChecklistFailedItemsFragment : BaseHostFragment(LayoutIds.l), ChecklistView,
    FailedChecklistAdapter.FailedItemsListener {

    @Inject
    lateinit var presenter: ChecklistPresenter

    private val binding by viewBinding(ChecklistFailedItemsLayoutBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
        // The arguments and the id must both be set, as newInstance does; otherwise either !!
        // throws.
        presenter.setEntityId(arguments!!.getString(ARG_ID)!!)
    }

    override fun getToolbarTitle(): String = getString(StringIds.zo)

    override fun getToolbar() = binding.toolbar

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    /**
     * Once discarding finishes, a click on the empty message leaves the screen through the
     * activity's back handling.
     */
    override fun onDiscardComplete() {
        binding.headerLayout.visibility = View.VISIBLE
        AppUtils2.setInvisible(binding.contentLayout)
        binding.emptyMessageView.setOnClickListener(::onBackClick)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached with each view, as onDestroyView detaches it.
        presenter.attachView(this)
        setupToolbar()

        binding.titleView.setOnClickListener(::onShowDialogClick)
        binding.actionButton.setOnClickListener(::onRetryClick)
    }

    override fun showErrorItems(checklistItems: List<ChecklistErrorMessagingItem>) {
        // A new adapter and layout manager are made on each call, so earlier items are replaced
        // rather than merged.
        binding.listView.layoutManager = LinearLayoutManager(context)
        val failedChecklistAdapter = FailedChecklistAdapter(this, presenter)
        failedChecklistAdapter.setItems(checklistItems)
        binding.listView.adapter = failedChecklistAdapter
    }

    override fun showError(error: ErrorInfo?) {
    }

    companion object {
        private const val ARG_ID = "ID"

        @JvmStatic
        fun newInstance(entityId: String): ChecklistFailedItemsFragment {
            val bundle = Bundle().apply {
                // Stored as Serializable but read back with getString, which works because the
                // value is a String.
                putSerializable(ARG_ID, entityId)
            }
            return ChecklistFailedItemsFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Called by the adapter as its listener and passes the chosen items straight to the presenter
     * for retry.
     */
    override operator fun invoke(checklistItems: List<BaseChecklistEntity>) {
        presenter.retryFailedActions(checklistItems)
    }

    private fun onShowDialogClick(@Suppress("UNUSED_PARAMETER") v: View) {
        showConfirmDialog()
    }

    private fun onRetryClick(@Suppress("UNUSED_PARAMETER") v: View) {
        retryLoad()
    }

    private fun retryLoad() {
        presenter.refreshChecklist()
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") v: View) {
        goBack()
    }

    private fun goBack() {
        activity?.onBackPressed()
    }

    private fun showConfirmDialog() {
        Dialogs.createConfirmDialogWithText(
            context,
            getString(StringIds.B9),
            getString(StringIds.A9),
            StringIds.z9,
            StringIds.M8,
            { _, _ ->
                // perform action on confirm
                presenter.discardChanges()
            },
            { dialog, _ -> dialog.dismiss() })
            .show()
    }
}
