/*
 * Shows the levels in a list and hands taps to the injected LevelListPresenter, which the adapter
 * uses as its selection listener. The presenter is injected in onCreate, attached at the end of
 * onViewCreated once the adapter exists, and detached in onDestroyView, so it pushes levels and
 * the selected index only while the view exists.
 */
package levels

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ErrorHandler
import app.util.ViewHelpers
import R.BaseHostFragment
import com.evrinex.bim360.docs.R
import com.evrinex.bim.docs.data.model.viewer.levels.Level
import com.evrinex.bim.docs.databinding.LevelListFragmentBinding
import com.evrinex.bim.docs.util.viewBinding
import errors.ErrorInfo
import javax.inject.Inject

/**
 * List fragment to display levels.
 */
class LevelListFragment : BaseHostFragment(R.layout.level_list_fragment), LevelListView {

    @Inject
    lateinit var mLevelListPresenter: LevelListPresenter

    private lateinit var mLevelListAdapter: LevelListAdapter
    private val binding by viewBinding(LevelListFragmentBinding::bind)

    override fun getToolbarTitle(): String? {
        return getString(R.string.level_list_title)
    }

    override fun getToolbar(): Toolbar? {
        return binding.toolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated reads mLevelListPresenter, or that lateinit field throws.
        activityComponent.inject(this)
    }

    override fun onDestroyView() {
        // Detached before super so presenter updates stop reaching the adapter as the view is torn
        // down.
        mLevelListPresenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // clear toolbar title
        ViewHelpers.clearToolbarTitle(binding.toolbar)

        // setup adapter and bind recycler view
        mLevelListAdapter = LevelListAdapter(mLevelListPresenter)
        binding.list.adapter = mLevelListAdapter
        binding.list.layoutManager = LinearLayoutManager(context)

        // setup toolbar title
        setupToolbar()

        // attach view now
        mLevelListPresenter.attachView(this)
    }

    /*===== VIEW METHODS =====*/
    override fun showLevels(levels: List<Level>) {
        // Reached only after attachView, which comes after the adapter is created, so
        // mLevelListAdapter is already set.
        mLevelListAdapter.setLevels(levels)
    }

    override fun highlightLevel(levelIndex: Int) {
        mLevelListAdapter.setSelectedLevelIndex(levelIndex)
    }

    override fun showError(error: ErrorInfo) {
        ErrorHandler.showErrorToast(context, error)
    }
}
