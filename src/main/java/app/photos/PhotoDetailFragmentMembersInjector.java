package app.photos;

import f9.a_2;

import app.util.ImageLoader;

/**
 * Sets the presenter and image loader on PhotoDetailFragment. onCreateView and showAdminFlag use
 * both, so both must be set first.
 */
public final class PhotoDetailFragmentMembersInjector
        implements a_2<PhotoDetailFragment> {
  private final Q9.a_2<PhotoEditPresenter> presenterProvider;

  private final Q9.a_2<ImageLoader> imageLoaderProvider;

  public PhotoDetailFragmentMembersInjector(
      Q9.a_2<PhotoEditPresenter> presenterProvider,
      Q9.a_2<ImageLoader> imageLoaderProvider) {
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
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
