/*
 * Provider whose factory instance is made lazily through a holder class; get and newInstance each
 * return a new PhotoReviewPresenter, so each one has its own subjects.
 */
package app.ui.popup;

import javax.inject.Provider;

public final class PhotoReviewPresenterFactory implements Provider {
  private static final class SingletonHolder {
    private static final PhotoReviewPresenterFactory INSTANCE = new PhotoReviewPresenterFactory();
  }

  public static PhotoReviewPresenterFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static PhotoReviewPresenter newInstance() {
    return new PhotoReviewPresenter();
  }

  @Override
  public PhotoReviewPresenter get() {
    return newInstance();
  }
}
