package app.sheets;

import app.data.repository.ModelPartTreeRepository;
import app.state.ConnectivityMonitor;
import app.state.NorviVo;
import app.state.ViewerState;
import app.util.AppUtils2;
import app.util.SheetUtils;

import com.evrinex.bim.docs.data.model.viewer.SheetEntity;

import rx.Observable;

public class SheetLoader {
    private final ViewerState state;
    private final ConnectivityMonitor dataStore;
    private final ModelPartTreeRepository sheetManager;

    public SheetLoader(ViewerState store, ConnectivityMonitor dataStore, ModelPartTreeRepository sheetManager) {
        this.state = store;
        this.dataStore = dataStore;
        this.sheetManager = sheetManager;
    }

    /**
     * Refuses to open the sheet when the current file's viewables are not synced and there is no
     * network. Returns false then, and true once loading has started.
     */
    private Boolean loadIfNeeded(SheetEntity sheet) throws Exception {
        if (!AppUtils2.isTrue(state.getFile().isViewablesSynced()) && !dataStore.isNetworkAvailable()) {
            return false;
        }

        startLoading(sheet);
        return true;
    }

    /**
     * Closes the drawer, marks loading and resets the part tree before the new sheet is selected.
     * A changed document starts its sheet from an io thread and from the main thread at once; one
     * start at a time keeps the viewer state's streams from being fed from two threads together.
     * Only a sheet not yet selected is marked loading: the later of the two starts may come after
     * the page has shown the sheet, and the page does not load it again to finish that loading.
     */
    private synchronized void startLoading(SheetEntity sheet) {
        state.setDrawerOpen(false);
        state.setNorviVoSource(NorviVo.NorviVoSource.INTERNAL);
        if (SheetUtils.isSheetChanged(state.getCurrentSheet(), sheet, null)) {
            state.setLoadingState(ViewerState.LoadingState.LOADING);
        }
        sheetManager.reset();
        state.selectSheet(sheet);
    }

    public Observable<Boolean> createLoadObservable(SheetEntity item) {
        return Observable.fromCallable(() -> loadIfNeeded(item));
    }

    /**
     * Starts loading without the sync and network check that loadIfNeeded applies.
     */
    public void refresh(SheetEntity sheet) {
        startLoading(sheet);
    }
}
