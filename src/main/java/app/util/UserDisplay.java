package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.ColorIds;
import app.ids.DrawableIds;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import logging.AppLogger;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Static helpers for showing an assignee's name, company and profile image.
 */
public class UserDisplay {

    /**
     * @param res      the resources where to get some resources from (if needed).
     * @param assignee the assignee, either a user or a group
     * @return the company name of a user, if any. <br />
     * If the assignee is a group or if has no company, it returns null.
     */
    @Nullable
    public static String getCompanyName(@NonNull Resources res, @NonNull AssigneeEntity assignee) {
        if (assignee.getUserType().isUser()) {
            // The cast relies on every assignee whose type reports isUser() being a UserEntity.
            UserEntity user = (UserEntity) assignee;
            if (hasCompany(user)) {
                return user.company().name();
            }
        }

        // Reached for groups and for users whose company has no name.
        return null;
    }

    /**
     * @param res      the resources where to get some resources from (if needed).
     * @param assignee the assignee, either a user or a group
     * @return the assignee's name (or group title), followed by the company's name, if the assignee has one
     */
    public static String getNameWithCompany(@NonNull Resources res, @NonNull AssigneeEntity assignee) {
        String res1 = assignee.name(res);
        if (assignee.getUserType().isUser()) {
            // Same cast rule as in getCompanyName; groups skip it and keep their plain name.
            UserEntity user = (UserEntity) assignee;
            if (hasCompany(user)) {
                // For example, name "Sam" with company "Builders" gives "Sam (Builders)".
                res1 = res1 + " (" + user.company().name() + ")";
            }
        }
        return res1;
    }

    /**
     * Loads the user profile image using Glide.
     * In case the image is not found, a default profile image is shown.
     *
     * @param context   the context.
     * @param url       the profile image url.
     * @param imageView the image view where the profile image will be displayed.
     */
    public static void loadProfileImage(Context context, @Nullable final String url, final ImageView imageView) {
        // Same as loadPlaceholderImage, with the default profile drawable as the fallback.
        UserDisplay.loadPlaceholderImage(context, url, imageView, DrawableIds.defaultProfileImage);
    }

    public static void loadPlaceholderImage(Context context, @Nullable final String url, final ImageView imageView, @DrawableRes int defaultDrawable) {
        Glide.with(context)
                .load(url)
                .centerCrop()
                .dontAnimate()
                .placeholder(defaultDrawable)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A failed load only returns false; nothing is changed on the view here.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The drawable is set on the view here directly, before returning true.
                        imageView.setImageDrawable(resource);
                        return true;
                    }
                })
                .into(imageView);
    }

    /**
     * Loads the user profile image using Glide.
     * In case the image is not found, a default profile image is shown.
     *
     * @param context          the context.
     * @param url              the profile image url.
     * @param imageView        the image view where the profile image will be displayed.
     * @param placeholderImage the placeholder image view that will start as visible, and the profile image
     *                         will go over it.
     */
    public static void loadProfileImageWithDefault(final Context context, @Nullable final String url, final ImageView imageView,
                                                   final ImageView placeholderImage, @DrawableRes final int placeholderImageRes) {
        // Same as loadProfileImageWithFallback, with the profile placeholder color always used.
        loadProfileImageWithFallback(context, url, imageView, placeholderImage, placeholderImageRes, ColorIds.profilePlaceholderColor);
    }

    /**
     * Loads the user profile image using Glide.
     * In case the image is not found, a default profile image is shown.
     *
     * @param context                 the context.
     * @param url                     the profile image url.
     * @param imageView               the image view where the profile image will be displayed.
     * @param placeholderImage        the placeholder image view that will start as visible, and the profile image
     *                                will go over it.
     * @param placeholderImageRes     the drawable used for the placeholder image view (while the
     *                                profile image is being loaded).
     * @param placeholderImageColorId the color res id which is used for the placeholder color.
     */
    public static void loadProfileImageWithFallback(@NonNull final Context context, @Nullable final String url,
    @Nullable final ImageView imageView, @NonNull final ImageView placeholderImage, @DrawableRes final int placeholderImageRes,
                                                    @ColorRes final int placeholderImageColorId) {
        // A resource id of 0 is never valid on Android, so passing 0 keeps whatever the
        // placeholder view already shows.
        if (placeholderImageRes != 0) {
            placeholderImage.setImageResource(placeholderImageRes);
        }

        // No load is started without a URL or a target view; the fallback is applied straight
        // away.
        if (AppUtils2.isNullOrEmpty(url) || imageView == null) {
            // show default profile image
            AppLogger.d("Cannot show user profile image. showing default profile image instead.");
            if (imageView != null) {
                imageView.setImageResource(placeholderImageColorId);
            }
            // Both views stay visible here, so the placeholder is what the user sees.
            AppUtils2.setVisible(placeholderImage, imageView);
        } else {
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(placeholderImageColorId)
                    .listener(new RequestListener<Drawable>() {
                        // The placeholder is shown again, since a previous successful load may
                        // have hidden it.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                         Target<Drawable> target, boolean isFirstResource) {
                            // display the placeholder image
                            AppUtils2.setVisible(placeholderImage);
                            return false;
                        }

                        // The placeholder is hidden only once a drawable has arrived, so it stays
                        // visible for the whole load.
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                         Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // hide the placeholder image
                            AppUtils2.setGone(placeholderImage);
                            // Returns false here, unlike loadPlaceholderImage, which sets the
                            // drawable itself before returning true.
                            return false;
                        }
                    }).into(imageView);
        }
    }

    /**
     * @param assignee the assignee
     * @return true, if the assignee has company info, false otherwise.
     */
    private static boolean hasCompany(UserEntity assignee) {
        // company() is dereferenced without a check, so it must not return null; only a missing
        // name counts as no company.
        return assignee.company().name() != null;
    }

}
