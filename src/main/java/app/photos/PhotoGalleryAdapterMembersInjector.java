/*
 * Sets the image loader field of a PhotoGalleryAdapter from a provider. injectMembers takes one
 * value per call, and the static method assigns a given loader directly.
 */
package app.photos;

import dagger.MembersInjector;

import app.util.ImageLoader;

public final class PhotoGalleryAdapterMembersInjector
        implements MembersInjector<PhotoGalleryAdapter> {
  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  public PhotoGalleryAdapterMembersInjector(javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(PhotoGalleryAdapter instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(
      PhotoGalleryAdapter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
