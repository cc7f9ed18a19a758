package app.browse;

import R.BasePresenter;

import app.data.repository.NodeTreeCache;
import app.state.EntitySelectionHolder;
import app.state.ModeCache;

import com.evrinex.bim.docs.data.model.NodeEntity;

/**
 * Base presenter of a browse screen. The selection holder is taken from the factory for the
 * view's mode when the view attaches, so the browse screen and its content list share it.
 *
 * @param <N> node type
 * @param <V> browse view
 * @param <H> selection holder of the nodes
 * @param <L> cached node tree
 */
public abstract class BrowsePresenter<N extends NodeEntity, V extends BrowseView,
        H extends EntitySelectionHolder<N>, L extends NodeTreeCache<N>> extends BasePresenter<V> {

    private final ModeCache<N, H> selectionHolderFactory;
    protected final L entityList;
    protected H selectionHolder;

    public BrowsePresenter(ModeCache<N, H> selectionHolderFactory, L entityList) {
        this.selectionHolderFactory = selectionHolderFactory;
        this.entityList = entityList;
    }

    @Override
    public void attachView(V view) {
        super.attachView(view);
        selectionHolder = selectionHolderFactory.getOrCreate(view.getViewMode());
    }

    public abstract String normalizeQuery(String query);

    public abstract N resolveEntity(String id);
}
