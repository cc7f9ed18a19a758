package app.util;

import app.loading.GlideLoadException;
import app.request.GlideRequestListener;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

class CallbackListener implements GlideRequestListener<Drawable> {
    final ImageLoader imageLoader;
    final Wa.b_2 subject;

    CallbackListener(ImageLoader imageLoader, Wa.b_2 subject) {
        this.imageLoader = imageLoader;
        this.subject = subject;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideLoadException e, Object model, q4.i_2<Drawable> target, boolean isFirstResource) {
        if (subject != null) {
            subject.onNext(false);
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, q4.i_2<Drawable> target,
                                   X3.a_2 dataSource, boolean isFirstResource) {
        if (subject != null) {
            subject.onNext(true);
        }
        return false;
    }
}
