/*
 * Builds SheetLoader objects as a javax.inject Provider from three providers: the viewer state,
 * the connectivity monitor and the part tree repository. The constructor and the static create()
 * do the same thing, and newInstance() builds a loader straight from ready instances.
 */
package app.sheets;

import app.data.repository.ModelPartTreeRepository;
import app.state.ConnectivityMonitor;
import app.state.ViewerState;

import javax.inject.Provider;

public final class SheetLoaderFactory implements Provider<SheetLoader> {
  private final Provider<ViewerState> storeProvider;

  private final Provider<ConnectivityMonitor> dataStoreProvider;

  private final Provider<ModelPartTreeRepository> sheetManagerProvider;

  public SheetLoaderFactory(Provider<ViewerState> storeProvider,
      Provider<ConnectivityMonitor> dataStoreProvider,
      Provider<ModelPartTreeRepository> sheetManagerProvider) {
    this.storeProvider = storeProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.sheetManagerProvider = sheetManagerProvider;
  }

  public static SheetLoaderFactory create(Provider<ViewerState> storeProvider,
      Provider<ConnectivityMonitor> dataStoreProvider,
      Provider<ModelPartTreeRepository> sheetManagerProvider) {
    return new SheetLoaderFactory(storeProvider, dataStoreProvider, sheetManagerProvider);
  }

  public static SheetLoader newInstance(ViewerState store, ConnectivityMonitor dataStore,
      ModelPartTreeRepository sheetManager) {
    return new SheetLoader(store, dataStore, sheetManager);
  }

  /**
   * Calls each provider again on every get(), so each call returns a new SheetLoader built from
   * whatever those providers hand out.
   */
  @Override
  public SheetLoader get() {
    return newInstance(storeProvider.get(), dataStoreProvider.get(), sheetManagerProvider.get());
  }
}
