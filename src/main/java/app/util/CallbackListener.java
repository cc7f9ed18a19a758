/*
 * Glide request listener that emits true when an image loads and false when it fails to a
 * PublishSubject, if one was given.
 */
package app.util;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

class CallbackListener implements RequestListener<Drawable> {
    final ImageLoader imageLoader;
    /**
     * Raw subject type; ImageLoader passes a PublishSubject<Boolean>, and both callbacks tolerate
     * null.
     */
    final rx.subjects.PublishSubject subject;

    CallbackListener(ImageLoader imageLoader, rx.subjects.PublishSubject subject) {
        this.imageLoader = imageLoader;
        this.subject = subject;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        if (subject != null) {
            subject.onNext(false);
        }
        // Returning false keeps Glide's normal failure handling, so an error drawable set on the
        // request is still shown.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target,
                                   com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        if (subject != null) {
            subject.onNext(true);
        }
        return false;
    }
}
