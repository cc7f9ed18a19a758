/*
 * Builds thumbnail load data for media store image Uris when the requested width and height count
 * as thumbnail size, and returns null for any other size. Unlike the video loader, it checks no
 * options. The nested factory creates a new loader for each build call from the context it holds.
 */
package streamloader;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

/**
 * Loads {@link InputStream}s for image {@link Uri}s requested at thumbnail sizes.
 */
public class UriStreamLoader implements ModelLoader<Uri, InputStream> {
    private final Context appContext;

    public UriStreamLoader(final Context context) {
        // Keeps the application context so the loader does not retain the caller's context.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(
            @NonNull Uri model, int width, int height, @NonNull Options options) {
        // Larger sizes return null, which leaves the Uri to other registered loaders.
        if (MediaStoreUtil.isThumbnailSize(width, height)) {
            // The key is the Uri alone, so every thumbnail-sized request for the same Uri shares
            // one key.
            return new LoadData<>(new ObjectKey(model), ThumbFetcher.buildImageFetcher(appContext, model));
        }

        return null;
    }

    @Override
    public boolean handles(@NonNull Uri model) {
        // Accepts only media store image Uris, and buildLoadData can still return null for them.
        return MediaStoreUtil.isMediaStoreImageUri(model);
    }

    public static class UriStreamLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        private final Context appContext;

        public UriStreamLoaderFactory(final Context context) {
            this.appContext = context;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UriStreamLoader(appContext);
        }

        @Override
        public void teardown() {
        }
    }
}
