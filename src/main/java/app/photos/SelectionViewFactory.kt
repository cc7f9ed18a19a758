/*
 * Builds the photo-source popup as the selection controller for a given view.
 */
package app.photos

import android.view.View
import rfi.detail.SelectionController
import rfi.detail.SelectionControllerFactory
import app.selection.SourceSelectionSubject

class SelectionViewFactory : SelectionControllerFactory {
    override fun create(view: View, sourceSelectionSubjectAbs: SourceSelectionSubject): SelectionController {
        // The cast throws ClassCastException unless the subject is a PhotoSourceSubject.
        return IssuePhotoSourcePopup(view, sourceSelectionSubjectAbs as PhotoSourceSubject)
    }
}
