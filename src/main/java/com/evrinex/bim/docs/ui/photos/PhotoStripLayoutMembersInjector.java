/*
 * Fills PhotoStripLayout's imageLoader field from a provider. injectMembers takes one loader from
 * the provider on each call and passes it to the static injectImageLoader, which writes the
 * package-private field directly.
 */
package com.evrinex.bim.docs.ui.photos;

import app.util.ImageLoader;

public final class PhotoStripLayoutMembersInjector implements dagger.MembersInjector<PhotoStripLayout> {
  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  public PhotoStripLayoutMembersInjector(javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(PhotoStripLayout instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(PhotoStripLayout instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
