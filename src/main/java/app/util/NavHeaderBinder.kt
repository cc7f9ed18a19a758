/*
 * Fills the first header view of a NavigationView with the user's name, email and large profile
 * image, and hides the edit-photo icon.
 */
package app.util

import android.widget.ImageView
import android.widget.TextView
import app.res.ResourceIds
import com.evrinex.bim.docs.data.model.user.UserEntity
import com.evrinex.bim.docs.util.setInvisible
import com.google.android.material.navigation.NavigationView

object NavHeaderBinder {
    @JvmStatic
    fun populateNavHeader(navigationView: NavigationView, userEntity: UserEntity) {
        // If getHeaderView(0) returns null, no header views are updated.
        navigationView.getHeaderView(0)?.let {
            it.findViewById<TextView>(ResourceIds.nav_username)?.apply {
                text = userEntity.name(resources)
            }

            it.findViewById<TextView>(ResourceIds.nav_email)?.apply {
                text = userEntity.email()
            }

            UserDisplay.loadProfileImage(it.context, userEntity.profileImageLarge(), it.findViewById(ResourceIds.nav_icon))
            // Unlike the text views, this lookup is not null-checked, so the header layout must
            // contain this id.
            it.findViewById<ImageView>(ResourceIds.nav_edit_photo_icon).setInvisible()
        }
    }
}
