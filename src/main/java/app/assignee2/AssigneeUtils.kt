/*
 * Turns assignee ids and AssigneeInfo objects into display text, and loads profile pictures into
 * ImageViews with Glide. Name text flows from joinAssigneeNames to resolveAssigneeName, which
 * looks the id up in the AssigneeProvider, and then to getAssigneeText, which picks the missing,
 * user or non-user wording. For users, formatAssigneeName adds the company. The two image loaders
 * work apart from each other: one shows a placeholder in the same view, the other drives a
 * separate placeholder view. Nothing is kept between calls.
 */
package app.assignee2

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.ids.ColorIds
import app.ids.StyleIds
import app.issue.model.AssigneeInfo
import app.issue.model.User
import app.issue.model.UserType
import logging.AppLogger
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.provider.AssigneeProvider

object AssigneeUtils {
    @JvmStatic
    fun asUser(assignee: AssigneeInfo?): User? {
        // Only assignees typed USER are cast to User, which requires every USER-typed AssigneeInfo to
        // be a User. Null and other types give null.
        return if (assignee != null && UserType.USER == assignee.getUserTypeAbs()) assignee as User else null
    }

    /**
     * Resolves the ids in list order and joins the texts. For example, ids [a, "", b] give "A,
     * <no-assignee text>, B", and an empty list gives "". The list must not be null, because its
     * size is read with !!.
     */
    @JvmStatic
    fun joinAssigneeNames(
        assigneeProvider: AssigneeProvider,
        context: Context?, oxygenIdsList: List<String?>?, isAssigneesLoaded: Boolean
    ): String {
        var result: String = ""

        val totalMembers = oxygenIdsList?.size
        val iterations: Int = totalMembers!!

        for (i in 0 until iterations) {
            val name = resolveAssigneeName(
                assigneeProvider,
                context,
                oxygenIdsList!![i],
                isAssigneesLoaded
            )
            result += name

            // The separator is skipped after the last index, so with three ids it goes only after
            // indexes 0 and 1.
            if (i < iterations - 1) {
                result += ", "
            }
        }
        return result
    }

    /**
     * A null or empty id maps to the no-assignee string. Any other id goes through the provider,
     * and an id the provider does not know reaches getAssigneeText as a null assignee.
     */
    private fun resolveAssigneeName(
        assigneeProvider: AssigneeProvider,
        context: Context?,
        assignedTo: String?, isAssigneesLoaded: Boolean
    ): String? {
        if (ListUtils.isEmptyString(assignedTo)) {
            return context?.getString(StyleIds.noAssigneeText)
        }
        val assignee: AssigneeInfo? = assigneeProvider.getAssignee(assignedTo)
        return getAssigneeText(assignee, context, isAssigneesLoaded)
    }

    /**
     * For a user whose company name is non-null, the name becomes "A (B)" for name "A" and company
     * "B". Other types return name(resources) unchanged.
     */
    @JvmStatic
    fun formatAssigneeName(resources: Resources?, assigneeEntityAbs: AssigneeInfo): String {
        var assigneeName = assigneeEntityAbs.name(resources)
        if (assigneeEntityAbs.getUserTypeAbs().isUser) {
            val userEntityAbs = assigneeEntityAbs as User
            if (hasCompanyName(userEntityAbs)) {
                assigneeName += " (" + userEntityAbs.company().name() + ")"
            }
        }
        return assigneeName
    }

    @JvmStatic
    private fun hasCompanyName(userEntityAbs: User): Boolean {
        return userEntityAbs.company().name() != null
    }

    /**
     * Shows the placeholder drawable in the same view while loading. DiskCacheStrategy.DATA caches
     * the downloaded source data rather than the cropped result.
     */
    @JvmStatic
    fun loadProfileImage(
        context: Context, profileImageUrl: String?,
        profileImage: ImageView, @DrawableRes profileImagePlaceholderRes: Int
    ) {
        Glide.with(context)
            .load(profileImageUrl)
            .centerCrop()
            .dontAnimate()
            .placeholder(profileImagePlaceholderRes)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?,
                    target: Target<Drawable?>, isFirstResource: Boolean
                ): Boolean {
                    AppLogger.logError(e)
                    // Returning false lets Glide handle the failure on the target as usual. This
                    // callback only logs.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable, model: Any,
                    target: Target<Drawable?>, dataSource: DataSource, isFirstResource: Boolean
                ): Boolean {
                    // Returning true tells Glide the resource was handled here, so Glide does not
                    // set the target. This line is what actually shows the drawable.
                    profileImage.setImageDrawable(resource)
                    return true
                }
            })
            .into(profileImage)
    }

    @JvmStatic
    fun loadProfileImageWithPlaceholder(
        context: Context, profileImageUrl: String?,
        profileImage: ImageView?, profileImagePlaceholder: ImageView?, @DrawableRes
        profileImagePlaceholderRes: Int
    ) {
        loadProfileImageWithBackground(
            context, profileImageUrl, profileImage,
            profileImagePlaceholder, profileImagePlaceholderRes, ColorIds.profilePlaceholderBackground
        )
    }

    /**
     * The placeholder view gets the drawable resource. It is skipped when that resource is 0 or
     * the view is null. The photo view gets the network image, with the colour as its loading
     * placeholder.
     */
    @JvmStatic
    fun loadProfileImageWithBackground(
        context: Context, profileImageUrl: String?,
        profileImage: ImageView?, profileImagePlaceholder: ImageView?,
        @DrawableRes profileImagePlaceholderRes: Int, @ColorRes placeholderBackgroundColor: Int
    ) {
        if (profileImagePlaceholderRes != 0 && profileImagePlaceholder != null) {
            profileImagePlaceholder.setImageResource(profileImagePlaceholderRes)
        }
        // A null or "" URL, or a null photo view, goes to the fallback branch instead of Glide.
        if (!ListUtils.isEmptyString(profileImageUrl) && profileImage != null) {
            Glide.with(context)
                .load(profileImageUrl)
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(placeholderBackgroundColor)
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?,
                        target: Target<Drawable?>, isFirstResource: Boolean
                    ): Boolean {
                        // Both callbacks return false, so Glide still sets the target. They only
                        // tell ImageLoadHelper which view to present.
                        ImageLoadHelper.showPlaceholder(profileImagePlaceholder)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable, model: Any,
                        target: Target<Drawable?>, dataSource: DataSource, isFirstResource: Boolean
                    ): Boolean {
                        ImageLoadHelper.showImage(profileImagePlaceholder)
                        return false
                    }
                })
                .into(profileImage)
        } else {
            AppLogger.debug("Cannot show user profile image. showing default profile image instead.")
            profileImage?.setImageResource(placeholderBackgroundColor)
            ImageLoadHelper.showPlaceholder(profileImagePlaceholder, profileImage)
        }
    }

    /**
     * A null assignee gives the missing-assignee string when isAssigneesLoaded is true, and ""
     * otherwise. Non-USER types are formatted through nonUserAssigneeFormat. Context must be
     * non-null in the resource branches because of !!.
     */
    fun getAssigneeText(assignee: AssigneeInfo?, context: Context?, isAssigneesLoaded: Boolean): String {
        return if (assignee == null) {
            if (isAssigneesLoaded) context?.getString(StyleIds.missingAssigneeText)!! else ""
        } else {
            if (UserType.USER == assignee.getUserTypeAbs()) {
                formatAssigneeName(context?.resources, assignee)
            } else {
                context?.getString(StyleIds.nonUserAssigneeFormat, assignee.name(context.resources))!!
            }
        }
    }
}
