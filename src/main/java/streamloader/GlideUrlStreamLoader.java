package streamloader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import model.ImageUrl;
import model.ModelCache;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import options.LoadOption;
import options.LoadOptions;

import java.io.InputStream;

/**
 * Loads {@link InputStream}s for {@link ImageUrl} models, reusing equal models from an
 * optional cache.
 */
public class GlideUrlStreamLoader implements ModelLoader<ImageUrl, InputStream> {
    /**
     * Timeout passed to HttpUrlFetcher, in milliseconds. It defaults to 2500 when the option is
     * not set.
     */
    public static final LoadOption<Integer> TIMEOUT =
            LoadOption.of(
                    "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    /**
     * Null disables model reuse. The no-argument constructor leaves it null.
     */
    @Nullable
    private final ModelCache<ImageUrl, ImageUrl> modelCache;

    public GlideUrlStreamLoader() {
        this(null);
    }

    public GlideUrlStreamLoader(@Nullable ModelCache<ImageUrl, ImageUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public ModelLoader.Result<InputStream> buildLoadData(
            @NonNull ImageUrl model, int width, int height, @NonNull LoadOptions options) {
        // Use the cached instance of an equal model if there is one, else cache this one.
        ImageUrl url = model;
        if (modelCache != null) {
            // Width and height are always 0, so an entry depends only on the model, not the
            // requested size.
            url = modelCache.get(model, 0, 0);
            if (url == null) {
                modelCache.put(model, 0, 0, model);
                url = model;
            }
        }

        int timeout = options.get(TIMEOUT);

        return new ModelLoader.Result<InputStream>(url, new HttpUrlFetcher(url, timeout));
    }

    @Override
    public boolean handles(@NonNull ImageUrl model) {
        // Accepts every ImageUrl.
        return true;
    }

    /**
     * The default factory for {@link GlideUrlStreamLoader}s.
     */
    public static class GlideUrlStreamLoaderFactory implements ModelLoaderFactory<ImageUrl, InputStream> {
        /**
         * Created with size 500, one per factory. Every loader built by the factory shares it.
         */
        private final ModelCache<ImageUrl, ImageUrl> modelCache =
                new ModelCache<ImageUrl, ImageUrl>(500);

        @NonNull
        @Override
        public ModelLoader<ImageUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new GlideUrlStreamLoader(modelCache);
        }
    }
}
