/*
 * Shows a list of ListItem rows in a RecyclerView with an empty-state container beside it, and
 * forwards row clicks to an injected presenter. The adapter is created in onCreate and wired to
 * the RecyclerView in onViewCreated. The fragment then attaches itself to the presenter as view V,
 * and the presenter pushes rows back through showItems. In onDestroyView the presenter is detached
 * before the view is torn down. Subclasses supply the adapter and the empty-state setup.
 */
package app.di6

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import errors.ErrorInfo
import app.list.ListItem
import R.BaseHostFragment
import app.res.LayoutIds
import app.ui.binding.IssuesAttributeListLayoutBinding
import app.util.AppUtils
import app.util.AppUtils2
import com.evrinex.bim.docs.util.viewBinding
import javax.inject.Inject

abstract class BaseListAttributeListFragment<V : ListAttributeListView, P : BaseListAttributeListPresenter<V>> :
        BaseHostFragment(LayoutIds.issues_attribute_list_layout),
        ListAttributeListView,
        ListAttributeAdapter.OnItemClickListener {

    protected val binding: IssuesAttributeListLayoutBinding by viewBinding(IssuesAttributeListLayoutBinding::bind)

    @Inject
    lateinit var baseListAttributeListPresenter: P

    /**
     * Created once per fragment in onCreate, so it outlives view recreation, and calling showItems
     * before onCreate would throw.
     */
    protected lateinit var adapter1: ListAttributeAdapter

    protected abstract fun createAdapter(): ListAttributeAdapter

    protected abstract fun setupEmptyState(container: ViewGroup)

    /**
     * Every presenter call in this class goes through here, so a subclass can override it to use a
     * different presenter.
     */
    open fun getMvpPresenter(): P {
        return baseListAttributeListPresenter
    }

    override fun showItems(items: List<ListItem>) {
        adapter1.setItems(items)
    }

    override fun onItemSelected(item: ListItem?) {
        getMvpPresenter().selectItem(item)
    }

    /**
     * Exactly one of the empty-state container and the list is visible at a time.
     */
    override fun showEmptyState(show: Boolean) {
        AppUtils2.setVisibleOrGone(show, binding.emptyStateContainer)
        AppUtils2.setVisibleOrGone(!show, binding.recyclerView)
    }

    override fun showError(error: ErrorInfo?) {
        TODO("not implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter1 = createAdapter()
    }

    override fun onDestroyView() {
        // Detach first so the presenter no longer holds this view while the view is being
        // destroyed.
        getMvpPresenter().detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter1
        setupEmptyState(binding.emptyStateContainer)
        // The cast is unchecked, so the subclass must really implement V. Attaching comes last
        // because it starts the subscription that may call showItems, which needs the adapter
        // already set.
        @Suppress("UNCHECKED_CAST")
        getMvpPresenter().attachView(this as V)
    }
}
