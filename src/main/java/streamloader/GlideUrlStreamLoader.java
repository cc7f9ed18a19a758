/*
 * Turns a GlideUrl into Glide load data backed by an HTTP fetcher. When a model cache is given,
 * equal GlideUrl instances are deduplicated through it. The nested factory owns one cache of 500
 * entries and passes it to every loader it builds, so those loaders share it. The no-argument
 * constructor gives a loader that uses no cache.
 */
package streamloader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import java.io.InputStream;

/**
 * Loads {@link InputStream}s for {@link GlideUrl} models, reusing equal models from an
 * optional cache.
 */
public class GlideUrlStreamLoader implements ModelLoader<GlideUrl, InputStream> {
    /**
     * Read on every buildLoadData call. The value 2500 applies when the request options do not set
     * this option.
     */
    public static final Option<Integer> TIMEOUT =
            Option.memory(
                    "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    @Nullable
    private final ModelCache<GlideUrl, GlideUrl> modelCache;

    public GlideUrlStreamLoader() {
        this(null);
    }

    public GlideUrlStreamLoader(@Nullable ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(
            @NonNull GlideUrl model, int width, int height, @NonNull Options options) {
        // Use the cached instance of an equal model if there is one, else cache this one.
        GlideUrl url = model;
        if (modelCache != null) {
            // Width and height are fixed at 0, so the cache entry depends only on the model. A
            // first request stores the model, and later equal models get that stored instance
            // back.
            url = modelCache.get(model, 0, 0);
            if (url == null) {
                modelCache.put(model, 0, 0, model);
                url = model;
            }
        }

        int timeout = options.get(TIMEOUT);

        // The same url instance serves both as the load key and as the fetch target.
        return new ModelLoader.LoadData<InputStream>(url, new HttpUrlFetcher(url, timeout));
    }

    @Override
    public boolean handles(@NonNull GlideUrl model) {
        // Accepts every GlideUrl.
        return true;
    }

    /**
     * The default factory for {@link GlideUrlStreamLoader}s.
     */
    public static class GlideUrlStreamLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * Holds up to 500 models and is shared by every loader this factory builds.
         */
        private final ModelCache<GlideUrl, GlideUrl> modelCache =
                new ModelCache<GlideUrl, GlideUrl>(500);

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new GlideUrlStreamLoader(modelCache);
        }

        @Override
        public void teardown() {
        }
    }
}
