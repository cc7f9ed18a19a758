package app.markup;

import app.assignee.AppContextProvider;
import app.ui.popup.PhotoReviewPresenter;

public final class MarkupPresenter_Factory implements Q9.a_2<MarkupPresenter> {

  private final Q9.a_2<AppContextProvider> apiProvider;
  private final Q9.a_2<PhotoReviewPresenter> modelProvider;

  public MarkupPresenter_Factory(Q9.a_2<AppContextProvider> apiProvider, Q9.a_2<PhotoReviewPresenter> modelProvider) {
    this.apiProvider = apiProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public MarkupPresenter get() {
    // Builds a new presenter on each call, taking both dependencies from their providers at that
    // moment. newInstance skips the providers entirely.
    return newInstance(apiProvider.get(), modelProvider.get());
  }

  public static MarkupPresenter_Factory create(Q9.a_2<AppContextProvider> apiProvider, Q9.a_2<PhotoReviewPresenter> modelProvider) {
    return new MarkupPresenter_Factory(apiProvider, modelProvider);
  }

  public static MarkupPresenter newInstance(AppContextProvider api, PhotoReviewPresenter model) {
    return new MarkupPresenter(api, model);
  }
}
