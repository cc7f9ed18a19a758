package app.assignee2

import android.view.View
import app.ids.StyleIds

class ViewActions {

  companion object {

    /**
     * Shows the shared StyleIds.viewStyle message in a snackbar on the view; a null view shows nothing.
     */
    fun handleView(view: View?) {
      ViewUtils.ViewHelper.makeSnackbar(view, StyleIds.viewStyle)
    }
  }
}
