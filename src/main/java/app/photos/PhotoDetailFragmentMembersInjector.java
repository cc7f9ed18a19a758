/*
 * Assigns the presenter and image loader fields of a PhotoDetailFragment from two providers.
 * injectMembers sets the image loader first and the presenter second, taking one value from each
 * provider per call. The static methods let either field be set on its own.
 */
package app.photos;

import dagger.MembersInjector;

import app.util.ImageLoader;

public final class PhotoDetailFragmentMembersInjector
        implements MembersInjector<PhotoDetailFragment> {
  private final javax.inject.Provider<PhotoEditPresenter> presenterProvider;

  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  public PhotoDetailFragmentMembersInjector(
      javax.inject.Provider<PhotoEditPresenter> presenterProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(PhotoDetailFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectImageLoader(
      PhotoDetailFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPresenter(
      PhotoDetailFragment instance, PhotoEditPresenter presenter) {
    instance.presenter = presenter;
  }
}
