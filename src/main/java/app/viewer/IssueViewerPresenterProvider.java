/*
 * Builds the viewer's IssueViewerPresenter from twenty-two dependencies. The constructor and
 * create store one provider per dependency, get() asks each provider for a value and passes the
 * values to newInstance, and newInstance calls the IssueViewerPresenterImpl constructor with them
 * in the same order. Nothing is cached here, so every get() builds a new presenter; whether the
 * objects inside it are shared depends only on what each provider returns. All four argument lists
 * are positional, so adding, removing or reordering a dependency has to be done in the fields, the
 * constructor, create, newInstance and get together.
 */
package app.viewer;

import app.assignee.AppContextProvider;
import app.assignee.GeoRegionProvider;
import app.data.repository.ModelPartTreeRepository;
import app.modelpart.selection.FlowStateManager;
import app.presenters.FieldIssuesPresenter;
import app.state.IssueCreationStore;
import app.state.ModelPartSelectionHolder;
import app.state.ViewerState;
import app.sync.DocumentNavigationPresenter;
import app.sync.FilterDataProvider;
import app.sync.IssueEditState;
import app.sync.IssueEditor;
import app.sync.IssueSyncService;
import app.sync.MarkupEditState;
import app.sync.MarkupEntityFactory;
import app.sync.MarkupSaveState;

import com.evrinex.bim.docs.ui.viewer.markup.MarkupState;
import com.evrinex.bim.docs.ui.viewer.measure.MeasureStateStore;

import javax.inject.Provider;

import viewer.IssueViewerPresenter;
import viewer.IssueViewerPresenterImpl;

/**
 * Factory of the viewer view's presenter, in the form of the generated factories beside it: the
 * graph passes one provider per constructor parameter, in the constructor's order.
 */
public final class IssueViewerPresenterProvider implements Provider<IssueViewerPresenter> {
  /**
   * Providers are held instead of values, so no dependency is resolved until get() runs; each
   * field feeds the newInstance argument at the same position.
   */
  private final Provider<ViewerState> viewerStateProvider;
  private final Provider<IssueCreationStore> issueCreationStoreProvider;
  private final Provider<IssueEditState> issueEditStateProvider;
  private final Provider<IssueEditor> issueEditorProvider;
  private final Provider<MarkupSaveState> markupSaveStateProvider;
  private final Provider<MarkupEditState> markupEditStateProvider;
  private final Provider<MeasureStateStore> measureStateStoreProvider;
  private final Provider<DocumentNavigationPresenter> documentNavigationPresenterProvider;
  private final Provider<GeoRegionProvider> geoRegionProviderProvider;
  private final Provider<MarkupEntityFactory> markupEntityFactoryProvider;
  private final Provider<MarkupState> markupStateProvider;
  /**
   * Supplies the AppContextProvider that newInstance takes as its resourceProvider parameter.
   */
  private final Provider<AppContextProvider> resourceProviderProvider;
  private final Provider<FilterDataProvider> filterDataProviderProvider;
  private final Provider<ModelPartTreeRepository> partsRepositoryProvider;
  /**
   * Each of the four subject providers has its own type, and so does every other dependency in
   * this file, so passing two of them in the wrong order to the constructor or to newInstance
   * fails to compile instead of wiring the wrong object.
   */
  private final Provider<StringSubject> partsRequestsProvider;
  private final Provider<ModelPartEntityListSubject> partsAnswersProvider;
  private final Provider<IntSubject> propertiesRequestsProvider;
  private final Provider<ModelPartCategoriesSubject> propertiesAnswersProvider;
  private final Provider<ModelPartSelectionHolder> partSelectionProvider;
  private final Provider<FlowStateManager> selectionMenuStateProvider;
  private final Provider<IssueSyncService> issueSyncServiceProvider;
  private final Provider<FieldIssuesPresenter> fieldIssuesPresenterProvider;

  /**
   * Only stores the providers and calls none of them, so creating the factory is cheap; nothing is
   * checked for null, so a null provider shows up only as a NullPointerException on the first
   * get().
   */
  public IssueViewerPresenterProvider(Provider<ViewerState> viewerStateProvider,
      Provider<IssueCreationStore> issueCreationStoreProvider,
      Provider<IssueEditState> issueEditStateProvider,
      Provider<IssueEditor> issueEditorProvider,
      Provider<MarkupSaveState> markupSaveStateProvider,
      Provider<MarkupEditState> markupEditStateProvider,
      Provider<MeasureStateStore> measureStateStoreProvider,
      Provider<DocumentNavigationPresenter> documentNavigationPresenterProvider,
      Provider<GeoRegionProvider> geoRegionProviderProvider,
      Provider<MarkupEntityFactory> markupEntityFactoryProvider,
      Provider<MarkupState> markupStateProvider,
      Provider<AppContextProvider> resourceProviderProvider,
      Provider<FilterDataProvider> filterDataProviderProvider,
      Provider<ModelPartTreeRepository> partsRepositoryProvider,
      Provider<StringSubject> partsRequestsProvider,
      Provider<ModelPartEntityListSubject> partsAnswersProvider,
      Provider<IntSubject> propertiesRequestsProvider,
      Provider<ModelPartCategoriesSubject> propertiesAnswersProvider,
      Provider<ModelPartSelectionHolder> partSelectionProvider,
      Provider<FlowStateManager> selectionMenuStateProvider,
      Provider<IssueSyncService> issueSyncServiceProvider,
      Provider<FieldIssuesPresenter> fieldIssuesPresenterProvider) {
    // Plain reference copies; their order doesn't matter here, unlike the argument order in get().
    this.viewerStateProvider = viewerStateProvider;
    this.issueCreationStoreProvider = issueCreationStoreProvider;
    this.issueEditStateProvider = issueEditStateProvider;
    this.issueEditorProvider = issueEditorProvider;
    this.markupSaveStateProvider = markupSaveStateProvider;
    this.markupEditStateProvider = markupEditStateProvider;
    this.measureStateStoreProvider = measureStateStoreProvider;
    this.documentNavigationPresenterProvider = documentNavigationPresenterProvider;
    this.geoRegionProviderProvider = geoRegionProviderProvider;
    this.markupEntityFactoryProvider = markupEntityFactoryProvider;
    this.markupStateProvider = markupStateProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.filterDataProviderProvider = filterDataProviderProvider;
    this.partsRepositoryProvider = partsRepositoryProvider;
    this.partsRequestsProvider = partsRequestsProvider;
    this.partsAnswersProvider = partsAnswersProvider;
    this.propertiesRequestsProvider = propertiesRequestsProvider;
    this.propertiesAnswersProvider = propertiesAnswersProvider;
    this.partSelectionProvider = partSelectionProvider;
    this.selectionMenuStateProvider = selectionMenuStateProvider;
    this.issueSyncServiceProvider = issueSyncServiceProvider;
    this.fieldIssuesPresenterProvider = fieldIssuesPresenterProvider;
  }

  /**
   * Static form of the constructor for the graph to call; each call returns a new factory, and
   * that factory still builds a new presenter on every get().
   */
  public static IssueViewerPresenterProvider create(Provider<ViewerState> viewerStateProvider,
      Provider<IssueCreationStore> issueCreationStoreProvider,
      Provider<IssueEditState> issueEditStateProvider,
      Provider<IssueEditor> issueEditorProvider,
      Provider<MarkupSaveState> markupSaveStateProvider,
      Provider<MarkupEditState> markupEditStateProvider,
      Provider<MeasureStateStore> measureStateStoreProvider,
      Provider<DocumentNavigationPresenter> documentNavigationPresenterProvider,
      Provider<GeoRegionProvider> geoRegionProviderProvider,
      Provider<MarkupEntityFactory> markupEntityFactoryProvider,
      Provider<MarkupState> markupStateProvider,
      Provider<AppContextProvider> resourceProviderProvider,
      Provider<FilterDataProvider> filterDataProviderProvider,
      Provider<ModelPartTreeRepository> partsRepositoryProvider,
      Provider<StringSubject> partsRequestsProvider,
      Provider<ModelPartEntityListSubject> partsAnswersProvider,
      Provider<IntSubject> propertiesRequestsProvider,
      Provider<ModelPartCategoriesSubject> propertiesAnswersProvider,
      Provider<ModelPartSelectionHolder> partSelectionProvider,
      Provider<FlowStateManager> selectionMenuStateProvider,
      Provider<IssueSyncService> issueSyncServiceProvider,
      Provider<FieldIssuesPresenter> fieldIssuesPresenterProvider) {
    // Forwards the providers in the constructor's parameter order.
    return new IssueViewerPresenterProvider(viewerStateProvider, issueCreationStoreProvider,
        issueEditStateProvider, issueEditorProvider, markupSaveStateProvider, markupEditStateProvider,
        measureStateStoreProvider, documentNavigationPresenterProvider, geoRegionProviderProvider,
        markupEntityFactoryProvider, markupStateProvider, resourceProviderProvider, filterDataProviderProvider,
        partsRepositoryProvider, partsRequestsProvider, partsAnswersProvider, propertiesRequestsProvider,
        propertiesAnswersProvider, partSelectionProvider, selectionMenuStateProvider, issueSyncServiceProvider,
        fieldIssuesPresenterProvider);
  }

  /**
   * Builds a presenter from values the caller already holds, with no providers involved; the
   * return type is the IssueViewerPresenter interface, so callers depend only on that.
   */
  public static IssueViewerPresenter newInstance(ViewerState viewerState,
      IssueCreationStore issueCreationStore, IssueEditState issueEditState, IssueEditor issueEditor,
      MarkupSaveState markupSaveState, MarkupEditState markupEditState, MeasureStateStore measureStateStore,
      DocumentNavigationPresenter documentNavigationPresenter, GeoRegionProvider geoRegionProvider,
      MarkupEntityFactory markupEntityFactory, MarkupState markupState,
      AppContextProvider resourceProvider, FilterDataProvider filterDataProvider,
      ModelPartTreeRepository partsRepository, StringSubject partsRequests, ModelPartEntityListSubject partsAnswers,
      IntSubject propertiesRequests, ModelPartCategoriesSubject propertiesAnswers,
      ModelPartSelectionHolder partSelection, FlowStateManager selectionMenuState,
      IssueSyncService issueSyncService, FieldIssuesPresenter fieldIssuesPresenter) {
    // The values reach IssueViewerPresenterImpl in the order newInstance received them, so any
    // change to that constructor's parameter order has to be mirrored here.
    return new IssueViewerPresenterImpl(viewerState, issueCreationStore, issueEditState, issueEditor,
        markupSaveState, markupEditState, measureStateStore, documentNavigationPresenter, geoRegionProvider,
        markupEntityFactory, markupState, resourceProvider, filterDataProvider, partsRepository, partsRequests,
        partsAnswers, propertiesRequests, propertiesAnswers, partSelection, selectionMenuState, issueSyncService,
        fieldIssuesPresenter);
  }

  /**
   * Each call asks every provider exactly once, because get() keeps no presenter between calls.
   */
  @Override
  public IssueViewerPresenter get() {
    // Java evaluates these arguments left to right, so the providers are asked from
    // viewerStateProvider to fieldIssuesPresenterProvider in that order, and a provider that
    // throws stops the build before any later provider is asked.
    return newInstance(viewerStateProvider.get(), issueCreationStoreProvider.get(),
        issueEditStateProvider.get(), issueEditorProvider.get(), markupSaveStateProvider.get(),
        markupEditStateProvider.get(), measureStateStoreProvider.get(), documentNavigationPresenterProvider.get(),
        geoRegionProviderProvider.get(), markupEntityFactoryProvider.get(), markupStateProvider.get(),
        resourceProviderProvider.get(), filterDataProviderProvider.get(), partsRepositoryProvider.get(),
        partsRequestsProvider.get(), partsAnswersProvider.get(), propertiesRequestsProvider.get(),
        propertiesAnswersProvider.get(), partSelectionProvider.get(), selectionMenuStateProvider.get(),
        issueSyncServiceProvider.get(), fieldIssuesPresenterProvider.get());
  }
}
