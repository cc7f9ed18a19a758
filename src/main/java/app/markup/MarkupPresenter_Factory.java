/*
 * Builds MarkupPresenter instances: get draws a context provider and a PhotoReviewPresenter from
 * the two providers on every call and passes them to newInstance, so each call yields a new
 * presenter; create and newInstance are static entry points taking providers or ready values.
 */
package app.markup;

import app.assignee.AppContextProvider;
import app.ui.popup.PhotoReviewPresenter;

public final class MarkupPresenter_Factory implements javax.inject.Provider<MarkupPresenter> {

  private final javax.inject.Provider<AppContextProvider> apiProvider;
  private final javax.inject.Provider<PhotoReviewPresenter> modelProvider;

  public MarkupPresenter_Factory(javax.inject.Provider<AppContextProvider> apiProvider, javax.inject.Provider<PhotoReviewPresenter> modelProvider) {
    this.apiProvider = apiProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public MarkupPresenter get() {
    return newInstance(apiProvider.get(), modelProvider.get());
  }

  public static MarkupPresenter_Factory create(javax.inject.Provider<AppContextProvider> apiProvider, javax.inject.Provider<PhotoReviewPresenter> modelProvider) {
    return new MarkupPresenter_Factory(apiProvider, modelProvider);
  }

  public static MarkupPresenter newInstance(AppContextProvider api, PhotoReviewPresenter model) {
    return new MarkupPresenter(api, model);
  }
}
