package streamloader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.Options;

import java.io.InputStream;
import java.net.URL;

/**
 * A simple {@link ModelLoader} that wraps {@link URL}s in {@link GlideUrl}s and hands them to an
 * underlying {@link GlideUrl} loader.
 */
public class UrlStreamLoader implements ModelLoader<URL, InputStream> {
    /**
     * All fetching is delegated. This loader only converts the model type.
     */
    private final ModelLoader<GlideUrl, InputStream> glideUrlLoader;

    public UrlStreamLoader(ModelLoader<GlideUrl, InputStream> glideUrlLoader) {
        this.glideUrlLoader = glideUrlLoader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(
            @NonNull URL model, int width, int height, @NonNull Options options) {
        // Wraps a new GlideUrl on each call. Width, height and options pass through unchanged.
        return glideUrlLoader.buildLoadData(new GlideUrl(model), width, height, options);
    }

    @Override
    public boolean handles(@NonNull URL model) {
        // Accepts every URL. Whether it can be fetched is left to the delegate.
        return true;
    }

    /**
     * Factory for creating {@link UrlStreamLoader}s backed by the {@link GlideUrl} loader of the
     * given {@link MultiModelLoaderFactory}.
     */
    public static class UrlStreamLoaderFactory implements ModelLoaderFactory<URL, InputStream> {
        @NonNull
        @Override
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // The delegate is resolved once, when this loader is built, not per request.
            return new UrlStreamLoader(
                    multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
