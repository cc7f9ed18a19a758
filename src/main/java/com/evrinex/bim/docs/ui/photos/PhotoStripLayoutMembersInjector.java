package com.evrinex.bim.docs.ui.photos;

import util.ImageLoader;

public final class PhotoStripLayoutMembersInjector implements f9.a_2<PhotoStripLayout> {
  private final Q9.a_2<ImageLoader> imageLoaderProvider;

  public PhotoStripLayoutMembersInjector(Q9.a_2<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Writes the field directly, so imageLoader must stay non-private and PhotoStripLayout must stay
   * in this package.
   */
  public static void injectImageLoader(PhotoStripLayout instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
