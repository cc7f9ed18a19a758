/*
 * Binds the fragment's toolbar, tab layout and view pager by resource id through ButterKnife's
 * ViewBinder contract. It returns an Unbinder that clears those fields again. Binding happens
 * eagerly in the unbinder's constructor, so a missing or wrongly typed view fails at bind time.
 */
package com.evrinex.bim.docs.ui.sync

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import butterknife.Unbinder
import butterknife.internal.Finder
import butterknife.internal.ViewBinder
import com.evrinex.bim360.docs.R
import com.google.android.material.tabs.TabLayout

// ButterKnife finds this binder by its class name
class `SyncOverviewFragment$$ViewBinder` : ViewBinder<SyncOverviewFragment> {

    override fun bind(finder: Finder?, target: SyncOverviewFragment?, source: Any?): Unbinder? {
        // A null target or finder throws here, before any lookup.
        return ViewBinderUnbinder(target!!, finder!!, source)
    }

    private class ViewBinderUnbinder internal constructor(target: SyncOverviewFragment,
                                                          finder: Finder, source: Any?) : Unbinder {
        private var target: SyncOverviewFragment? = target

        init {
            // Throws if the view is missing or has another type. The quoted field name is used in
            // that error.
            target.toolbarView = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar::class.java)
            target.tabs = finder.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout::class.java)
            target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager::class.java)
        }

        override fun unbind() {
            // A second unbind call throws, because the target has already been cleared.
            val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
            target.toolbarView = null
            target.tabs = null
            target.viewpager = null
            // Drops the reference so the unbinder no longer holds the fragment.
            this.target = null
        }
    }
}
