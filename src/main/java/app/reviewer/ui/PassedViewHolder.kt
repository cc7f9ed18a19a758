/*
 * Minimal holder that keeps its row view and looks up nothing.
 */
package app.reviewer.ui

import android.view.View

class PassedViewHolder(passedView: View) : BaseViewHolder(passedView) {
    private val view: View = passedView
}
