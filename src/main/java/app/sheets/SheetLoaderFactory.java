package app.sheets;

import app.data.repository.ModelPartTreeRepository;
import app.state.ConnectivityMonitor;
import app.state.ViewerState2;

import Q9.a_2;

/**
 * Builds a new SheetLoader on every get(), reading each dependency from its provider at that
 * moment.
 */
public final class SheetLoaderFactory implements a_2<SheetLoader> {
  private final a_2<ViewerState2> storeProvider;

  private final a_2<ConnectivityMonitor> dataStoreProvider;

  private final a_2<ModelPartTreeRepository> sheetManagerProvider;

  public SheetLoaderFactory(a_2<ViewerState2> storeProvider,
      a_2<ConnectivityMonitor> dataStoreProvider,
      a_2<ModelPartTreeRepository> sheetManagerProvider) {
    this.storeProvider = storeProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.sheetManagerProvider = sheetManagerProvider;
  }

  /**
   * Static helpers let callers build the factory, or a loader directly, without going through
   * get().
   */
  public static SheetLoaderFactory create(a_2<ViewerState2> storeProvider,
      a_2<ConnectivityMonitor> dataStoreProvider,
      a_2<ModelPartTreeRepository> sheetManagerProvider) {
    return new SheetLoaderFactory(storeProvider, dataStoreProvider, sheetManagerProvider);
  }

  public static SheetLoader newInstance(ViewerState2 store, ConnectivityMonitor dataStore,
      ModelPartTreeRepository sheetManager) {
    return new SheetLoader(store, dataStore, sheetManager);
  }

  @Override
  public SheetLoader get() {
    return newInstance(storeProvider.get(), dataStoreProvider.get(), sheetManagerProvider.get());
  }
}
