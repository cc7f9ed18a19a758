package app.photos;

import f9.a_2;

import app.util.ImageLoader;

/**
 * Sets PhotoGalleryAdapter.imageLoader, which onBindViewHolder needs for every row.
 */
public final class PhotoGalleryAdapterMembersInjector
        implements a_2<PhotoGalleryAdapter> {
  private final Q9.a_2<ImageLoader> imageLoaderProvider;

  public PhotoGalleryAdapterMembersInjector(Q9.a_2<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static void injectImageLoader(
      PhotoGalleryAdapter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
