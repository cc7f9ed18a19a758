/*
 * Hosts the debug menu screen. It injects the presenter, inflates a toolbar-and-list binding,
 * attaches itself to the presenter as its view, and fills the list from the presenter's options.
 * The order matters: onCreate injects before onCreateView reads the presenter, bindViews assigns
 * the lateinit views before the toolbar and list use them, and onDestroyView detaches what
 * onCreateView attached.
 */
package app.di

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import errors.ErrorInfo
import R.BaseHostFragment
import R.MvpView
import app.res.DrawableResources
import app.ui.binding.RecyclerToolbarBinding3
import app.util.ErrorHandler
import app.util.ViewHelpers
import javax.inject.Inject

class DebugMenuFragment : BaseHostFragment(), MvpView {

    @Inject
    lateinit var debugMenuPresenter: DebugMenuPresenter

    private lateinit var mBinding: RecyclerToolbarBinding3

    private lateinit var toolbarView: Toolbar

    private lateinit var recyclerView: RecyclerView

    private lateinit var adapter: DebugMenuAdapter

    /**
     * Injector support.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This call fills debugMenuPresenter, which onCreateView reads, so it has to run before
        // the view is created.
        activityComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = RecyclerToolbarBinding3.inflate(inflater, container, false)
        // This must come before the toolbar and recycler setup, because those read the lateinit
        // fields assigned here. Reading those fields earlier throws
        // UninitializedPropertyAccessException.
        bindViews()

        ViewHelpers.clearToolbarTitle(toolbarView)
        setupToolbar()

        // Set the navigation icon
        getToolbar().setNavigationIcon(DrawableResources.ic_navigation)

        // Attach view to presenter
        debugMenuPresenter.attachView(this)
        // The options are built once for each created view, and the adapter keeps that list.
        setupRecyclerView()

        return mBinding.root
    }

    override fun onDestroyView() {
        // Detaching pairs with attachView in onCreateView, so the presenter no longer refers to
        // the destroyed view.
        debugMenuPresenter.detachView()
        super.onDestroyView()
    }

    private fun bindViews() {
        toolbarView = mBinding.toolbar
        recyclerView = mBinding.recyclerView
    }

    private fun setupRecyclerView() {
        adapter = DebugMenuAdapter(debugMenuPresenter.createDebugMenuOptions())
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    override fun getToolbarTitle(): String {
        return "Debug Menu"
    }

    override fun getToolbar(): Toolbar {
        return toolbarView
    }

    /**
     * From [MvpView.showError]
     */
    override fun showError(error: ErrorInfo?) {
        // The error goes to a toast shown with the fragment's context.
        ErrorHandler.showErrorToast(context, error)
    }
}
