/*
 * Assigns four views from ChecklistListMainFragment's layout to the fragment's fields. bind
 * creates an InnerUnbinder, and its constructor looks up the toolbar, app bar, view pager and tab
 * layout in source through the Finder. The returned Unbinder keeps the target until unbind is
 * called, and a second unbind call throws.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.list

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import butterknife.Unbinder
import butterknife.internal.Finder
import butterknife.internal.ViewBinder
import com.evrinex.bim.docs.ui.checklists.checklist.list.ChecklistListMainFragment
import com.evrinex.bim360.docs.R.id
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

class `ChecklistListMainFragment$$ViewBinder` : ViewBinder<ChecklistListMainFragment> {

    override fun bind(finder: Finder, target: ChecklistListMainFragment, source: Any): Unbinder {
        return `ChecklistListMainFragment$$ViewBinder`.InnerUnbinder(target, finder, source)
    }

    private class InnerUnbinder(target: ChecklistListMainFragment,
                                finder: Finder,
                                source: Any) : Unbinder {
        private var target: ChecklistListMainFragment? = target

        init {
            // Each lookup fails if the id is absent or the view has another type. The quoted field
            // name identifies which binding failed.
            target.mtoolbar = finder.findRequiredViewAsType(source, id.toolbar,
                "field 'mtoolbar'", Toolbar::class.java)
            target.appbar = finder.findRequiredViewAsType(source, id.appbar,
                "field 'appbar'", AppBarLayout::class.java)
            target.viewPager = finder.findRequiredViewAsType(source, id.viewpager,
                "field 'viewPager'", ViewPager::class.java)
            target.tabs = finder.findRequiredViewAsType(source, id.tabs,
                "field 'tabs'", TabLayout::class.java)
        }

        override fun unbind() {
            // After the first unbind the target reference is null, so any later call ends here
            // with an IllegalStateException.
            val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

            // Dropping the reference is what makes the check above fire on repeated unbinds.
            this.target = null
        }
    }

}
