/*
 * Shows one page of the search pager: a grid of matching storage items fed by
 * StorageSearchPresenter, with an empty-state header in place of the list when nothing matches.
 * The ARG_IS_ALL_FOLDERS argument set by newInstance tells the presenter whether to search the
 * whole project or only the current folder. onCreateView creates the adapter and attaches the
 * presenter, then onViewCreated binds that adapter and a grid layout to the RecyclerView;
 * onDestroyView detaches the presenter. Many StorageView callbacks, such as loading, titles and
 * offline state, are left empty here.
 */
package storage.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import R.BaseHostFragment
import com.evrinex.bim.docs.data.model.storage.FileEntity
import com.evrinex.bim.docs.data.model.storage.FolderEntity
import com.evrinex.bim.docs.data.model.storage.StorageAdapterItem
import com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormat
import com.evrinex.bim.docs.util.viewBinding
import databinding.StorageSearchFragmentBinding
import errors.ErrorInfo
import app.folder2.StorageAdapter
import app.storage.browser.StorageActionListener
import navigator.StorageNavigator
import app.res.IntegerResources
import app.res.LayoutIds
import app.util.AppUtils2
import app.util.ErrorHandler
import app.util.ViewHelpers

/**
 * Lists search results. Navigation and item actions are all forwarded to storageNavigatorListener,
 * which onCreate takes from the storage screen hosting the search pager; without one the first click throws.
 */
class StorageSearchFragment : BaseHostFragment(LayoutIds.storage_search_fragment), StorageSearchView,
    StorageNavigator, StorageActionListener {

    private val binding by viewBinding(StorageSearchFragmentBinding::bind)

    /**
     * onCreateView attaches it, so it must be assigned before then; the injection in onCreate runs
     * first.
     */
    lateinit var presenter: StorageSearchPresenter
    lateinit var storageNavigatorListener: StorageActionListener
    /**
     * Recreated on each onCreateView, receiving this fragment, so a re-created view gets a fresh
     * adapter.
     */
    lateinit var adapter: StorageAdapter

    /**
     * Read on every access; createLayoutManager captures it once so the grid and the span lookup
     * use the same count.
     */
    private val spanCount: Int
        get() = resources.getInteger(IntegerResources.grid_span_count)

    /**
     * The message comes from the presenter, either search_no_results or search_empty_query.
     */
    override fun showEmptyState(textResId: Int) {
        AppUtils2.setGone(binding.recyclerView)
        AppUtils2.setVisible(binding.headerLayout)
        binding.subtitleText.setText(textResId)
    }

    override fun isAllFolders(): Boolean {
        return requireArguments().getBoolean(ARG_IS_ALL_FOLDERS)
    }

    /**
     * The presenter calls this just before showItems with each non-empty result list, so the
     * adapter holds the current query when the items arrive.
     */
    override fun filterByQuery(searchQuery: String?) {
        adapter.setSearchQuery(searchQuery)
        adapter.notifyDataSetChanged()
    }

    override fun showContent() {
        AppUtils2.setVisible(binding.recyclerView)
        AppUtils2.setGone(binding.headerLayout)
    }

    /**
     * Always null, even when only the current folder is searched.
     */
    override fun getFolder(): FolderEntity? = null

    override fun onFolderSelected(folderEntity: FolderEntity) {
        storageNavigatorListener.onFolderSelected(folderEntity)
    }

    override fun onFileOpened(fileEntity: FileEntity) {
        storageNavigatorListener.onFileOpened(fileEntity)
    }

    override fun onFileOpenedForResult(fileEntity: FileEntity, pos: Int) {
        storageNavigatorListener.onFileOpenedForResult(fileEntity, pos)
    }

    override fun onItemClicked(item: StorageAdapterItem) {
        storageNavigatorListener.onItemClicked(item)
    }

    override fun onFileSelected(item: StorageAdapterItem) {
        storageNavigatorListener.onFileSelected(item)
    }

    override fun onItemLongClicked(item: StorageAdapterItem) {
        storageNavigatorListener.onItemLongClicked(item)
    }

    override fun onProjectChanged(isNewProject: Boolean) {
    }

    override fun setRefreshing(isLoading: Boolean) {
    }

    override fun showError(error: ErrorInfo?) {
        ErrorHandler.showErrorToast(context, error)
    }

    override fun showMessage(textResId: Int, isIndefinite: Boolean) {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showItems(
        storageItems: List<StorageAdapterItem>?,
        shouldAddTitles: Boolean,
        isStorageScreen: Boolean
    ) {
        adapter.setEntities(storageItems, shouldAddTitles, isStorageScreen)
    }

    /**
     * The presenter passes the offline viewer setting here, and the adapter takes it as its
     * sync-enabled flag.
     */
    override fun showSortOrder(enabled: Boolean) {
        adapter.setSyncEnabled(enabled)
    }

    override fun setViewFormat(storageViewFormat: StorageViewFormat) {
        adapter.setViewFormat(storageViewFormat)
        adapter.notifyDataSetChanged()
    }

    override fun setTitleText(textResId: Int) {
    }

    override fun setOfflineAvailable(isOffline: Boolean) {
    }

    override fun setBusy(status: Boolean) {
        adapter.setRestricted(status)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
        // The storage screen that hosts the search pager handles the item actions of the results.
        (parentFragment?.parentFragment as? StorageActionListener)?.let { attachNavigatorListener(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutIds.storage_search_fragment, container, false)
        adapter = StorageAdapter(this)
        // Attached on every onCreateView and paired with detachView in onDestroyView, so each new
        // view re-runs the search subscription.
        presenter.attachView(this)
        return view
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter
        ViewHelpers.disableChangeAnimations(binding.recyclerView)
        val layoutManager = createLayoutManager()
        binding.recyclerView.layoutManager = layoutManager
    }

    private fun createLayoutManager(): GridLayoutManager {
        val columns = spanCount
        val layoutManager = GridLayoutManager(context, columns)
        // The presenter decides how many columns each item type spans
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The !! needs the RecyclerView to already have its adapter; onViewCreated sets it
                // before installing this layout manager.
                return presenter.getSpanSize(
                    binding.recyclerView.adapter?.getItemViewType(position)!!,
                    columns
                )
            }
        })
        return layoutManager
    }

    /**
     * Overwrites any earlier listener; onCreate calls it when the grandparent fragment implements
     * StorageActionListener.
     */
    override fun attachNavigatorListener(listener: StorageActionListener) {
        storageNavigatorListener = listener
    }

    companion object {
        const val ARG_IS_ALL_FOLDERS = "ARG_IS_ALL_FOLDERS"

        /**
         * The scope flag is kept in the fragment arguments, so it survives recreation and
         * isAllFolders can read it back.
         */
        fun newInstance(isAllFolders: Boolean): StorageSearchFragment {
            val fragment = StorageSearchFragment()

            val arguments = Bundle().apply {
                putBoolean(ARG_IS_ALL_FOLDERS, isAllFolders)
            }
            fragment.arguments = arguments

            return fragment
        }
    }
}
