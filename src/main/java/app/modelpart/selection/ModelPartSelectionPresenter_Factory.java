/*
 * Builds SectionMenuPresenter instances for dependency injection. It keeps one provider per
 * constructor argument and calls each one only inside get, never at construction, so whether the
 * session, flow state manager, viewer state and selection holder are shared or new on each call is
 * decided by those providers, not here.
 */
package app.modelpart.selection;

import app.assignee.AppContextProvider;
import app.state.ModelPartSelectionHolder;
import app.state.ViewerState;

import javax.inject.Provider;

public final class ModelPartSelectionPresenter_Factory implements Provider<SectionMenuPresenter> {

    /**
     * Declared in the same order as the SectionMenuPresenter arguments, which get passes through
     * without reordering.
     */
    private final Provider<AppContextProvider> sessionProvider;
    private final Provider<FlowStateManager> menuFactoryProvider;
    private final Provider<ViewerState> modelProvider;
    private final Provider<ModelPartSelectionHolder> cacheProvider;

    public ModelPartSelectionPresenter_Factory(Provider<AppContextProvider> sessionProvider,
                                               Provider<FlowStateManager> menuFactoryProvider,
                                               Provider<ViewerState> modelProvider,
                                               Provider<ModelPartSelectionHolder> cacheProvider) {
        this.sessionProvider = sessionProvider;
        this.menuFactoryProvider = menuFactoryProvider;
        this.modelProvider = modelProvider;
        this.cacheProvider = cacheProvider;
    }

    /**
     * Static counterpart of the constructor; it stores the providers without calling any of them.
     */
    public static ModelPartSelectionPresenter_Factory create(Provider<AppContextProvider> sessionProvider,
                                                             Provider<FlowStateManager> menuFactoryProvider,
                                                             Provider<ViewerState> modelProvider,
                                                             Provider<ModelPartSelectionHolder> cacheProvider) {
        return new ModelPartSelectionPresenter_Factory(sessionProvider, menuFactoryProvider,
                modelProvider, cacheProvider);
    }

    /**
     * Arguments follow the SectionMenuPresenter constructor order: session, FlowStateManager,
     * ViewerState, ModelPartSelectionHolder. Parameter names differ from the provider field
     * names, so check the types when reordering.
     */
    public static SectionMenuPresenter newInstance(AppContextProvider session,
                                                   FlowStateManager menuFactory,
                                                   ViewerState cache,
                                                   ModelPartSelectionHolder selectionHolder) {
        return new SectionMenuPresenter(session, menuFactory, cache, selectionHolder);
    }

    /**
     * modelProvider supplies the ViewerState and cacheProvider the ModelPartSelectionHolder. Each
     * call pulls every provider once and builds a new presenter.
     */
    @Override
    public SectionMenuPresenter get() {
        // Providers are queried in argument order, with the session first and the selection holder
        // last.
        return newInstance(sessionProvider.get(),
                menuFactoryProvider.get(),
                modelProvider.get(),
                cacheProvider.get());
    }
}
