/*
 * Assigns the bounding box view of a BaseContextualMenu when binding and clears it on unbind, in
 * the form of a ButterKnife view binder.
 */
package com.evrinex.bim.docs.ui.contextualmenu

import butterknife.Unbinder
import butterknife.internal.Finder
import butterknife.internal.ViewBinder

import com.evrinex.bim360.docs.R

class `BaseContextualMenu$$ViewBinder`<T : BaseContextualMenu<*, *>> : ViewBinder<T> {
    override fun bind(finder: Finder, target: T, source: Any): Unbinder {
        return BoundingBoxUnbinder(target, finder, source)
    }

    protected class BoundingBoxUnbinder<T : BaseContextualMenu<*, *>> internal constructor(target: T, finder: Finder, source: Any) :
        Unbinder {

        protected var target: T? = null

        init {
            this.target = target
            // findRequiredView throws if the id is missing, and names the field in its message.
            target.mSelectionBoundingBox = finder.findRequiredView(source, R.id.bounding_box_view, "field" +
                    " 'mSelectionBoundingBox'")
        }

        override fun unbind() {
            // The target is cleared after the first unbind, so a second call throws.
            val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

            target.mSelectionBoundingBox = null

            this.target = null
        }
    }
}
