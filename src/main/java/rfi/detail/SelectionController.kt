package rfi.detail

import android.view.View
import app.selection.SourceSelectionSubject

/**
 * A popup anchored on a view that offers sources to pick from; the pick is emitted on the subject.
 * start and stop show and dismiss it, and isRunning tells whether it is showing.
 */
abstract class SelectionController(
    protected val anchor: View,
    protected val subject: SourceSelectionSubject
) {

    abstract fun show()

    abstract fun dismiss()

    abstract fun isShowing(): Boolean

    val isRunning: Boolean
        get() = isShowing()

    fun start() {
        show()
    }

    fun stop() {
        dismiss()
    }
}
