/*
 * Builds thumbnail load data for media store video Uris, but only for thumbnail-sized requests
 * whose target frame option is exactly -1. Otherwise it returns null, so Glide can try other
 * loaders for the same Uri. handles only filters by Uri kind, and the size and option checks
 * happen in buildLoadData.
 */
package streamloader;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

/**
 * Loads {@link InputStream}s for video {@link Uri}s requested at thumbnail sizes, when the
 * target frame option is set to -1.
 */
public class MediaStoreStreamLoader implements ModelLoader<Uri, InputStream> {
    private final Context appContext;

    public MediaStoreStreamLoader(Context context) {
        // Keeps the application context rather than the caller's context.
        this.appContext = context.getApplicationContext();
    }

    private boolean isFlagDisabled(Options options) {
        Long flag = options.get(VideoDecoder.TARGET_FRAME);

        // Gives true only for an explicit -1. An unset option (null) or any other frame value
        // gives false.
        return (flag != null && flag == -1L);
    }

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(
            @NonNull Uri model, int width, int height, @NonNull Options options) {
        // Both checks must pass. A video Uri requested at a large size, or with a real target
        // frame, falls through to null.
        if (MediaStoreUtil.isThumbnailSize(width, height) && isFlagDisabled(options)) {
            // The key is the Uri alone, so every thumbnail-sized request for the same Uri shares
            // one key.
            return new LoadData<>(new ObjectKey(model), ThumbFetcher.buildVideoFetcher(appContext, model));
        }

        return null;
    }

    @Override
    public boolean handles(@NonNull Uri model) {
        return MediaStoreUtil.isMediaStoreVideoUri(model);
    }

    public static class MediaStoreStreamLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        private final Context appContext;

        /**
         * Stores the context as given, and each loader built from it switches to the application
         * context.
         */
        public MediaStoreStreamLoaderFactory(final Context context) {
            this.appContext = context;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new MediaStoreStreamLoader(appContext);
        }

        @Override
        public void teardown() {
        }
    }
}
