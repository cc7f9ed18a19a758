/*
 * Supplies ViewerState instances to a javax.inject provider graph. create and the constructor
 * store ten providers without resolving them; get resolves all ten and passes them to newInstance,
 * which calls the ViewerState constructor. Every instance built this way starts with its own fresh
 * subjects, so two instances from separate get calls share no selection, loading or filter state.
 */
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
 * Builds a new ViewerState on every get call, reading each provider at that moment rather than at
 * construction.
 */
public final class ViewerStateFactory implements javax.inject.Provider<ViewerState> {
  private final javax.inject.Provider<IssueSyncService> sessionProvider;

  private final javax.inject.Provider<MarkupSaveState> sessionControllerProvider;

  private final javax.inject.Provider<MarkupEditState> markupControllerProvider;

  private final javax.inject.Provider<IssueEditState> storageControllerProvider;

  /**
   * Feeds the RfiPresenter that ViewerState keeps as navigationHandler and clears on every reset.
   */
  private final javax.inject.Provider<RfiPresenter> navigationProvider;

  /**
   * Feeds the FieldIssuesPresenter that ViewerState keeps as loadHandler. The same presenter type
   * is also handed to AppStateManager, which clears it on page changes.
   */
  private final javax.inject.Provider<FieldIssuesPresenter> handlerProvider;

  private final javax.inject.Provider<ModelPartSelectionHolder> viewerLoaderProvider;

  private final javax.inject.Provider<FilterModel> modelLoaderProvider;

  private final javax.inject.Provider<RfiFormViewModel> storageSessionProvider;

  /**
   * Feeds the DocumentNavigationPresenter that ViewerState keeps as cache. ViewerState reads and
   * sets its storage type on file selection and resets it when the sheet changes.
   */
  private final javax.inject.Provider<DocumentNavigationPresenter> cacheProvider;

  /**
   * Only stores the providers. Nothing is resolved until get runs, so a provider that fails to
   * build surfaces at get, not here.
   */
  public ViewerStateFactory(javax.inject.Provider<IssueSyncService> sessionProvider,
      javax.inject.Provider<MarkupSaveState> sessionControllerProvider,
      javax.inject.Provider<MarkupEditState> markupControllerProvider,
      javax.inject.Provider<IssueEditState> storageControllerProvider,
      javax.inject.Provider<RfiPresenter> navigationProvider,
      javax.inject.Provider<FieldIssuesPresenter> handlerProvider,
      javax.inject.Provider<ModelPartSelectionHolder> viewerLoaderProvider,
      javax.inject.Provider<FilterModel> modelLoaderProvider,
      javax.inject.Provider<RfiFormViewModel> storageSessionProvider,
      javax.inject.Provider<DocumentNavigationPresenter> cacheProvider) {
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
  public ViewerState get() {
    // Argument order must match the ViewerState constructor, where navigationHandler and
    // loadHandler come before viewerLoader, modelLoader, storageSession and cache. Swapping two
    // same-position providers of different types would not compile, but reordering the constructor
    // would break this call.
    return newInstance(sessionProvider.get(), sessionControllerProvider.get(), markupControllerProvider.get(), storageControllerProvider.get(), navigationProvider.get(), handlerProvider.get(), viewerLoaderProvider.get(), modelLoaderProvider.get(), storageSessionProvider.get(), cacheProvider.get());
  }

  /**
   * Does the same as the constructor; it exists so callers can build the factory through a static
   * method.
   */
  public static ViewerStateFactory create(javax.inject.Provider<IssueSyncService> sessionProvider,
      javax.inject.Provider<MarkupSaveState> sessionControllerProvider,
      javax.inject.Provider<MarkupEditState> markupControllerProvider,
      javax.inject.Provider<IssueEditState> storageControllerProvider,
      javax.inject.Provider<RfiPresenter> navigationProvider,
      javax.inject.Provider<FieldIssuesPresenter> handlerProvider,
      javax.inject.Provider<ModelPartSelectionHolder> viewerLoaderProvider,
      javax.inject.Provider<FilterModel> modelLoaderProvider,
      javax.inject.Provider<RfiFormViewModel> storageSessionProvider,
      javax.inject.Provider<DocumentNavigationPresenter> cacheProvider) {
    return new ViewerStateFactory(sessionProvider, sessionControllerProvider, markupControllerProvider, storageControllerProvider, navigationProvider, handlerProvider, viewerLoaderProvider, modelLoaderProvider, storageSessionProvider, cacheProvider);
  }

  /**
   * Builds a ViewerState directly from resolved dependencies, in the constructor's parameter
   * order.
   */
  public static ViewerState newInstance(IssueSyncService session,
      MarkupSaveState sessionController, MarkupEditState markupController,
      IssueEditState storageController, RfiPresenter navigationHandler,
      FieldIssuesPresenter loadHandler, ModelPartSelectionHolder viewerLoader,
      FilterModel modelLoader, RfiFormViewModel storageSession,
      DocumentNavigationPresenter cache) {
    // Dependencies are used as given, and the new viewer starts with no file, no sheet, the
    // no-selection markup sentinel and LOADING as its loading state.
    return new ViewerState(session, sessionController, markupController, storageController, navigationHandler, loadHandler, viewerLoader, modelLoader, storageSession, cache);
  }
}
