package app.assignee2

import android.view.View

/**
 * Switches between a profile image and the placeholder drawn over it.
 */
object ImageLoadHelper {

    /**
     * Shows the given views: the placeholder, and with it any view that holds the fallback image.
     */
    fun showPlaceholder(vararg views: View?) {
        for (view in views) {
            view?.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the placeholder once the image itself has loaded.
     */
    fun showImage(placeholder: View?) {
        placeholder?.visibility = View.GONE
    }
}
