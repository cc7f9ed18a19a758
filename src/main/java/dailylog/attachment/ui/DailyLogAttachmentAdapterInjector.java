/*
 * Dagger members injector that gives a DailyLogAttachmentAdapter its ImageLoader. injectMembers
 * takes a loader from the provider on every call, and the static injectImageLoader writes it into
 * the adapter's protected field, which is reachable because both classes share a package.
 */
package dailylog.attachment.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.util.ImageLoader;

public final class DailyLogAttachmentAdapterInjector implements MembersInjector<DailyLogAttachmentAdapter> {
    private final Provider<ImageLoader> imageLoaderProvider;

    public DailyLogAttachmentAdapterInjector(Provider<ImageLoader> imageLoaderProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public void injectMembers(DailyLogAttachmentAdapter instance) {
        injectImageLoader(instance, imageLoaderProvider.get());
    }

    public static void injectImageLoader(DailyLogAttachmentAdapter adapter, ImageLoader imageLoader) {
        adapter.imageLoader = imageLoader;
    }
}
