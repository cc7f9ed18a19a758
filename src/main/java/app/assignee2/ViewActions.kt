package app.assignee2

import android.view.View
import app.ids.StyleIds

class ViewActions {

  companion object {

    /**
     * Applies the shared StyleIds.viewStyle and passes the nullable view on unchanged.
     */
    fun handleView(view: View?) {
      ViewUtils.applyStyle(view, StyleIds.viewStyle)
    }
  }
}
