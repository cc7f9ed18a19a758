/*
 * Hosts the generic FilterFragment for SelranexStatus. onCreate injects dependencies, and
 * getPresenter returns the lateinit presenter, so it must only be called after that injection.
 */
package app.di4

import android.os.Bundle

import app.filter.FilterFragment

import com.evrinex.bim.docs.data.model.selranex.SelranexStatus

class SelranexStatusFilterFragment : FilterFragment<SelranexStatus, SelranexStatusMultiSelectionSubject>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().inject(this)
    }

    override fun getPresenter(): SelranexStatusFilterPresenter = selranexFilterSelectionPresenter

    lateinit var selranexFilterSelectionPresenter: SelranexStatusFilterPresenter
}
