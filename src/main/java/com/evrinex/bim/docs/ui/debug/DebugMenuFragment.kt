/*
 * Shows a debug menu screen made of a styled toolbar and a list filled from an injected presenter.
 * onCreate injects the presenter, and onCreateView then binds the views, styles the toolbar,
 * attaches the presenter and builds the list. onDestroyView detaches the presenter before the base
 * class tears down the view.
 */
package com.evrinex.bim.docs.ui.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.evrinex.bim.docs.ui.base.BaseFragment
import com.evrinex.bim.docs.ui.base.ErrorDisplay
import com.evrinex.bim360.docs.R
import app.di.DebugMenuAdapter
import app.di.DebugMenuPresenter
import utils.MessageUtils
import app.assignee2.ViewUtils
import errors.ErrorInfo
import javax.inject.Inject

class DebugMenuFragment : BaseFragment(), ErrorDisplay {

    @JvmField
    @BindView(R.id.toolbar)
    var toolbarView: Toolbar? = null

    @JvmField
    @BindView(R.id.recycler_view)
    var recyclerView: RecyclerView? = null

    private lateinit var adapter: DebugMenuAdapter

    @Inject
    lateinit var debugMenuPresenter: DebugMenuPresenter

    override fun getScreenName(): String = "Debug Menu"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here because onCreateView uses debugMenuPresenter, which is
        // lateinit and would throw if unset.
        getFragmentComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.debug_menu_fragment, container, false)
        ButterKnife.bind(this, view)
        ViewUtils.styleToolbar(toolbarView!!)
        setupActionBar()
        // The icon is set after setupActionBar, which uses the toolbar that getToolbar returns.
        getToolbar().setNavigationIcon(R.drawable.ic_menu_white_24dp)
        // The view is attached before the list is built; menu items are read once, each time the
        // view is created.
        debugMenuPresenter.attachView(this)
        setupRecyclerView()
        return view
    }

    override fun onDestroyView() {
        // Detaching before super lets the presenter drop this view while it still exists.
        debugMenuPresenter.detachView()
        super.onDestroyView()
    }

    /**
     * Non-null only between binding in onCreateView and unbinding.
     */
    override fun getToolbar(): Toolbar = toolbarView!!

    override fun onError(error: ErrorInfo?) {
        MessageUtils.showError(context, error)
    }

    private fun setupRecyclerView() {
        adapter = DebugMenuAdapter(debugMenuPresenter.getMenuItems())
        recyclerView!!.layoutManager = LinearLayoutManager(context)
        recyclerView!!.adapter = adapter
    }

}
