package app.util;

import app.loading.GlideLoadException;
import app.request.GlideRequestListener;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

class ViewStateListener implements GlideRequestListener<Drawable> {
    final ImageLoader imageLoader;
    final ImageLoader.LoadCallback callback;

    ViewStateListener(ImageLoader imageLoader, ImageLoader.LoadCallback listener) {
        this.imageLoader = imageLoader;
        this.callback = listener;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideLoadException e, Object model, q4.i_2<Drawable> target, boolean
            isFirstResource) {

        if (callback != null) {
            callback.onLoadFailed();
            return true;
        }
        return true;
    }

    @Override
    public boolean onResourceReady(Drawable resource,
                                   Object model, q4.i_2<Drawable> target,
                                   X3.a_2 dataSource,
                                   boolean isFirstResource) {
        if (callback != null) {
            callback.onLoadSucceeded();
        }
        return false;
    }
}
