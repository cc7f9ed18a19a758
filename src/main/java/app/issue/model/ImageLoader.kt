/*
 * Loads an image from a nullable URL into an ImageView, given drawable resource ids for the
 * placeholder and the error image.
 */
package app.issue.model

import android.widget.ImageView
import androidx.annotation.DrawableRes

interface ImageLoader {
    fun loadImage(url: String?,
                  image: ImageView,
                  @DrawableRes placeholder: Int,
                  @DrawableRes errPlaceHolderId: Int)
}
