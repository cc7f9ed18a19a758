/*
 * Glide request listener that forwards load outcomes to an optional ImageLoader.LoadCallback.
 */
package app.util;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

class ViewStateListener implements RequestListener<Drawable> {
    final ImageLoader imageLoader;
    final ImageLoader.LoadCallback callback;

    ViewStateListener(ImageLoader imageLoader, ImageLoader.LoadCallback listener) {
        this.imageLoader = imageLoader;
        this.callback = listener;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean
            isFirstResource) {

        // With a callback present the failure counts as handled, so Glide skips the target's own
        // failure handling, such as an error drawable; without one it returns false and Glide
        // proceeds normally.
        if (callback != null) {
            callback.onLoadFailed();
            return true;
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource,
                                   Object model, com.bumptech.glide.request.target.Target<Drawable> target,
                                   com.bumptech.glide.load.DataSource dataSource,
                                   boolean isFirstResource) {
        // Success is reported without consuming the event: returning false lets Glide set the
        // resource on the target.
        if (callback != null) {
            callback.onLoadSucceeded();
        }
        return false;
    }
}
