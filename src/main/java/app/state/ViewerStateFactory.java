package app.state;

import app.presenters.FieldIssuesPresenter;
import app.presenters.RfiPresenter;
import app.sync.DocumentNavigationPresenter;
import app.sync.IssueEditState;
import app.sync.IssueSyncService;
import app.sync.MarkupEditState;
import app.sync.MarkupSaveState;
import app.sync.RfiFormViewModel;

/**
 * Builds a new ViewerState2 on every get call, reading each provider at that moment rather than at
 * construction.
 */
public final class ViewerStateFactory implements Q9.a_2<ViewerState2> {
  private final Q9.a_2<IssueSyncService> sessionProvider;

  private final Q9.a_2<MarkupSaveState> sessionControllerProvider;

  private final Q9.a_2<MarkupEditState> markupControllerProvider;

  private final Q9.a_2<IssueEditState> storageControllerProvider;

  private final Q9.a_2<RfiPresenter> navigationProvider;

  private final Q9.a_2<FieldIssuesPresenter> handlerProvider;

  private final Q9.a_2<ModelPartSelectionHolder> viewerLoaderProvider;

  private final Q9.a_2<FilterModel> modelLoaderProvider;

  private final Q9.a_2<RfiFormViewModel> storageSessionProvider;

  private final Q9.a_2<DocumentNavigationPresenter> cacheProvider;

  /**
   * Only stores the providers; none is called until get, so dependencies are resolved lazily.
   */
  public ViewerStateFactory(Q9.a_2<IssueSyncService> sessionProvider,
      Q9.a_2<MarkupSaveState> sessionControllerProvider,
      Q9.a_2<MarkupEditState> markupControllerProvider,
      Q9.a_2<IssueEditState> storageControllerProvider,
      Q9.a_2<RfiPresenter> navigationProvider,
      Q9.a_2<FieldIssuesPresenter> handlerProvider,
      Q9.a_2<ModelPartSelectionHolder> viewerLoaderProvider,
      Q9.a_2<FilterModel> modelLoaderProvider,
      Q9.a_2<RfiFormViewModel> storageSessionProvider,
      Q9.a_2<DocumentNavigationPresenter> cacheProvider) {
    this.sessionProvider = sessionProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.markupControllerProvider = markupControllerProvider;
    this.storageControllerProvider = storageControllerProvider;
    this.navigationProvider = navigationProvider;
    this.handlerProvider = handlerProvider;
    this.viewerLoaderProvider = viewerLoaderProvider;
    this.modelLoaderProvider = modelLoaderProvider;
    this.storageSessionProvider = storageSessionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ViewerState2 get() {
    // Argument order must match the ViewerState2 constructor, where navigationHandler and
    // loadHandler come before viewerLoader, modelLoader, storageSession and cache. Swapping two
    // same-position providers of different types would not compile, but reordering the constructor
    // would break this call.
    return newInstance(sessionProvider.get(), sessionControllerProvider.get(), markupControllerProvider.get(), storageControllerProvider.get(), navigationProvider.get(), handlerProvider.get(), viewerLoaderProvider.get(), modelLoaderProvider.get(), storageSessionProvider.get(), cacheProvider.get());
  }

  /**
   * Static entry point equal to the constructor, kept for callers that build the factory without
   * new.
   */
  public static ViewerStateFactory create(Q9.a_2<IssueSyncService> sessionProvider,
      Q9.a_2<MarkupSaveState> sessionControllerProvider,
      Q9.a_2<MarkupEditState> markupControllerProvider,
      Q9.a_2<IssueEditState> storageControllerProvider,
      Q9.a_2<RfiPresenter> navigationProvider,
      Q9.a_2<FieldIssuesPresenter> handlerProvider,
      Q9.a_2<ModelPartSelectionHolder> viewerLoaderProvider,
      Q9.a_2<FilterModel> modelLoaderProvider,
      Q9.a_2<RfiFormViewModel> storageSessionProvider,
      Q9.a_2<DocumentNavigationPresenter> cacheProvider) {
    return new ViewerStateFactory(sessionProvider, sessionControllerProvider, markupControllerProvider, storageControllerProvider, navigationProvider, handlerProvider, viewerLoaderProvider, modelLoaderProvider, storageSessionProvider, cacheProvider);
  }

  /**
   * Builds a ViewerState2 directly from resolved dependencies, in the constructor's parameter
   * order.
   */
  public static ViewerState2 newInstance(IssueSyncService session,
      MarkupSaveState sessionController, MarkupEditState markupController,
      IssueEditState storageController, RfiPresenter navigationHandler,
      FieldIssuesPresenter loadHandler, ModelPartSelectionHolder viewerLoader,
      FilterModel modelLoader, RfiFormViewModel storageSession,
      DocumentNavigationPresenter cache) {
    return new ViewerState2(session, sessionController, markupController, storageController, navigationHandler, loadHandler, viewerLoader, modelLoader, storageSession, cache);
  }
}
