package streamloader;

import androidx.annotation.NonNull;

import model.DataLoader;
import model.DataLoaderFactory;
import model.ImageUrl;
import model.MultiLoaderFactory;

import options.LoadOptions;

import java.io.InputStream;
import java.net.URL;

/**
 * A simple {@link DataLoader} that wraps {@link URL}s in {@link ImageUrl}s and hands them to an
 * underlying {@link ImageUrl} loader.
 */
public class UrlStreamLoader implements DataLoader<URL, InputStream> {
    /**
     * All fetching is delegated. This loader only converts the model type.
     */
    private final DataLoader<ImageUrl, InputStream> glideUrlLoader;

    public UrlStreamLoader(DataLoader<ImageUrl, InputStream> glideUrlLoader) {
        this.glideUrlLoader = glideUrlLoader;
    }

    @Override
    public Result<InputStream> buildLoadData(
            @NonNull URL model, int width, int height, @NonNull LoadOptions options) {
        // Wraps a new ImageUrl on each call. Width, height and options pass through unchanged.
        return glideUrlLoader.buildLoadData(new ImageUrl(model), width, height, options);
    }

    @Override
    public boolean handles(@NonNull URL model) {
        // Accepts every URL. Whether it can be fetched is left to the delegate.
        return true;
    }

    /**
     * Factory for creating {@link UrlStreamLoader}s backed by the {@link ImageUrl} loader of the
     * given {@link MultiLoaderFactory}.
     */
    public static class UrlStreamLoaderFactory implements DataLoaderFactory<URL, InputStream> {
        @NonNull
        @Override
        public DataLoader<URL, InputStream> build(MultiLoaderFactory multiFactory) {
            // The delegate is resolved once, when this loader is built, not per request.
            return new UrlStreamLoader(
                    multiFactory.build(ImageUrl.class, InputStream.class));
        }
    }
}
