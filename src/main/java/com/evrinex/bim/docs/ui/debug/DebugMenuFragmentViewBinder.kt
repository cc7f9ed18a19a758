/*
 * Sets the toolbar and list fields of DebugMenuFragment by view id, checking each view's type, and
 * clears both fields on unbind.
 */
package com.evrinex.bim.docs.ui.debug

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import butterknife.Unbinder
import butterknife.internal.Finder
import butterknife.internal.ViewBinder

import com.evrinex.bim360.docs.R

class `DebugMenuFragment$$ViewBinder` : ViewBinder<DebugMenuFragment> {
    override fun bind(finder: Finder, target: DebugMenuFragment, source: Any): Unbinder {
        return ToolbarRecyclerUnbinder(target, finder, source)
    }

    private class ToolbarRecyclerUnbinder(
        private var fragment: DebugMenuFragment?,
        finder: Finder,
        `object`: Any
    ) :
        Unbinder {

        init {
            // findRequiredViewAsType throws if the view is missing or is not of the given class,
            // naming the field in the message.
            fragment!!.toolbarView =
                finder.findRequiredViewAsType(`object`, R.id.toolbar, "field 'toolbarView'", Toolbar::class.java)
            fragment!!.recyclerView =
                finder.findRequiredViewAsType(`object`, R.id.recycler_view, "field 'recyclerView'", RecyclerView::class
                    .java)
        }

        override fun unbind() {
            // The fragment reference is nulled after the first unbind, so a second call throws
            // instead of clearing the fields again.
            val fragment = this.fragment ?: throw IllegalStateException("Bindings already cleared.")
            fragment.toolbarView = null
            fragment.recyclerView = null
            this.fragment = null
        }
    }
}
