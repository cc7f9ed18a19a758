/*
 * Hosts the sync review list and routes its retry and discard requests to a subclass-supplied
 * presenter. The fragment attaches itself to the presenter when its view is created and detaches
 * when the view is destroyed, so presenter callbacks arrive only while a view exists. Rows call
 * the presenter directly to retry. To discard, they go through a confirmation dialog here, which
 * runs the row's callback and then notifies the presenter. The presenter pushes list contents back
 * through setItems, which forwards them to the adapter.
 */
package app.sync.actionsreview

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import R.BaseHostFragment
import errors.ErrorInfo
import app.sync2.SyncItem
import app.util.Dialogs
import app.util.ErrorHandler
import com.evrinex.bim360.docs.R
import com.evrinex.bim.docs.databinding.SyncActionsReviewFragmentBinding
import com.evrinex.bim.docs.util.viewBinding

abstract class SyncActionsReviewFragment<T : Any> : BaseHostFragment(), ReviewListView {
    /**
     * Picks which presenter method the confirmed dialog calls: group-level for headers,
     * action-level for single rows.
     */
    private enum class DiscardType {
        MULTIPLE_ACTIONS, SINGLE_ACTIONS
    }

    /**
     * The adapter's constructor takes bound references to presenter methods. Creating it lazily
     * delays that until onViewCreated first reads it, after the subclass has initialised its
     * presenter.
     */
    private val adapter: SyncReviewAdapter by lazy {
        SyncReviewAdapter(presenter::retryGroup, ::showGroupDiscardConfirmationDialog, presenter::retryAction, ::showActionDiscardConfirmationDialog)
    }

    /**
     * Subclasses supply this, and it must already be usable in onCreateView, where it is attached.
     */
    abstract val presenter: ActionsReviewPresenter<T>

    private val binding by viewBinding(SyncActionsReviewFragmentBinding::bind)

    private fun showActionDiscardConfirmationDialog(actionId: String, confirmCallback: () -> Any) {
        showDiscardDialog(actionId, DiscardType.SINGLE_ACTIONS, confirmCallback)

    }

    private fun showGroupDiscardConfirmationDialog(groupId: String, confirmCallback: () -> Any) {
        showDiscardDialog(groupId, DiscardType.MULTIPLE_ACTIONS, confirmCallback)
    }

    /**
     * The first listener handles the confirm button. On the positive button it runs the row's
     * callback before telling the presenter, so the row's menu state changes first; the other
     * listener only dismisses.
     */
    private fun showDiscardDialog(id: String, discardType: DiscardType, confirmCallback: () -> Any) {
        Dialogs.createConfirmDialog(
                this.context,
                R.string.sync_discard_alert_header,
                R.string.keep_changes,
                R.string.discard_changes,
                DialogInterface.OnClickListener { _, i ->
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        confirmCallback()

                        // For example, a header row passes its groupId with MULTIPLE_ACTIONS, so
                        // the group method receives it.
                        if (discardType == DiscardType.MULTIPLE_ACTIONS) {
                            presenter.performGroupRetry(id)
                        } else {
                            presenter.performActionRetry(id)
                        }
                    }
                },
                DialogInterface.OnClickListener { di, _ -> di.dismiss() }).show()
    }

    override fun getToolbar(): Toolbar = binding.toolbar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_sync_upsell, container, false)
        // Pairs with detachView in onDestroyView.
        presenter.attachView(this)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
    }

    override fun setItems(itemsList: List<SyncItem>) {
        adapter.updateItems(itemsList)
    }

    override fun showError(error: ErrorInfo?) {
        ErrorHandler.showErrorToast(context, error)
    }
}
