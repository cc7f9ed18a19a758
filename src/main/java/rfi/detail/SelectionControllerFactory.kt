package rfi.detail

import android.view.View
import app.selection.SourceSelectionSubject

/**
 * Builds the source popup for an anchor view; picks are emitted on the given subject.
 */
interface SelectionControllerFactory {

    fun create(view: View, sourceSelectionSubjectAbs: SourceSelectionSubject): SelectionController
}
