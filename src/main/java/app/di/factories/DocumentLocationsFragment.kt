/*
 * Shows the documents linked to one location as a storage list. newInstance stores the location id
 * in the arguments. onCreateView reads it back before attaching the presenter, because attaching
 * starts the load and the presenter asks the view for the id through getLbsId. The list gets extra
 * top padding and a visible title, and no swipe-refresh listener is supplied.
 */
package app.di.factories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.res.DimenResources
import app.storage.ui.StorageListFragment
import javax.inject.Inject

class DocumentLocationsFragment : StorageListFragment(), DocumentLocationsView {

    private var lbsId: String? = null

    @Inject
    lateinit var documentLocationsPresenter: DocumentLocationsPresenter

    override fun getPresenter(): DocumentLocationsPresenter = documentLocationsPresenter

    override fun getLbsId(): String? {
        return lbsId
    }

    override fun createRefreshListener(): SwipeRefreshLayout.OnRefreshListener? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Null when there are no arguments or the id was stored as null; the presenter then just
        // hides loading.
        lbsId = arguments?.getString(LBS_ENTITY_ID)

        activityComponent.inject(this)
        adjustListPadding()
        presenter.attachView(this)

        return view
    }

    /**
     * Reads the list's current padding, so each call stacks the extra dimension on top again. For
     * example, a top padding of 8 px plus a dimension of 12.5 px gives 20.5, which is stored as
     * 20.
     */
    private fun adjustListPadding() {
        // Adds the DimenResources.y dimension to the existing top padding and truncates it to whole
        // pixels. The other three sides keep their values.
        val defaultPadding = (recyclerView.paddingTop + resources.getDimension(DimenResources.y)).toInt()

        val paddingBottom = recyclerView.paddingBottom
        val paddingLeft = recyclerView.paddingLeft
        val paddingRight = recyclerView.paddingRight

        recyclerView.setPadding(paddingLeft, defaultPadding, paddingRight, paddingBottom)

        titleView.visibility = View.VISIBLE
    }

    companion object {

        private const val LBS_ENTITY_ID = "LBS_ENTITY_ID"

        fun newInstance(lbsId: String?): DocumentLocationsFragment {
            val args = Bundle()
            args.putString(LBS_ENTITY_ID, lbsId)

            val fragment = DocumentLocationsFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
