package app.lbs.browse;

import app.browse.BrowsePresenter;
import app.data.repository.LbsLocationList;
import R.BackPressHandler;
import app.state.LbsSelectionHolder;
import app.state.LbsSelectionHolderFactory;
import app.sync.LbsQueryService;
import app.sync.ProjectSelector;
import app.util.RxUtils;

import com.evrinex.bim.docs.data.model.lbs.LbsEntity;

import java.util.List;

public class LbsBrowsePresenter extends BrowsePresenter<LbsEntity, LbsBrowseView,
        LbsSelectionHolder, LbsLocationList> implements BackPressHandler {

    private final ProjectSelector repository;
    private final LbsQueryService entityMapper;

    public LbsBrowsePresenter(LbsSelectionHolderFactory selectionHolderFactory,
                              LbsLocationList entityList,
                              ProjectSelector projectMiddleware,
                              LbsQueryService service) {
        super(selectionHolderFactory, entityList);

        this.repository = projectMiddleware;
        this.entityMapper = service;
    }

    /**
     * Reapplies the selected entity after a reload and pairs it with its parent from the refreshed
     * list. If the restored selection is null, findById is called with null.
     */
    private void refreshSelection() {
        LbsEntity current = selectionHolder.getSelected();
        if (current != null) {
            selectionHolder.setSelected(entityList.findById(current.getId()));

            LbsEntity target = selectionHolder.getSelected();
            LbsEntity parent = entityList.findById(target != null ? target.getParentId() : null);
            selectionHolder.emitPair(parent, target);
        }
    }

    private  void onEntitiesLoaded(List<LbsEntity> entities) {
        // Trigger data refresh
        refreshSelection();
    }

    @Override
    public String normalizeQuery(String query) {
        // No normalization needed for LBS entities
        return query;
    }

    @Override
    public void attachView(LbsBrowseView view) {
        super.attachView(view);

        // Each time the LBS container id is emitted, its LBS entities are loaded and the
        // selection is refreshed.
        attachSubscription(repository.lbsContainerId()
                .distinctUntilChanged()
                .switchMap(entityMapper::getLbsForProject)
                .compose(RxUtils.schedulers())
                .subscribe(this::onEntitiesLoaded, Throwable::printStackTrace));
    }

    /** The selection holder of the view's mode, once the view is attached. */
    LbsSelectionHolder getSelectionHolder() {
        return selectionHolder;
    }

    @Override
    public LbsEntity resolveEntity(String id) {
        return entityList.findById(id);
    }

    @Override
    public boolean handleBackPress(final boolean handled) {

        final LbsEntity currentSelection = selectionHolder.getFirst();
        // At the top list (no level opened) back is left to the caller. Otherwise, from the system
        // Back or the toolbar arrow, the list moves up to the opened entity's parent: from the
        // children of the root (level 0) back to the top list.
        if (currentSelection == null) {
            return false;
        }

        // moving one level further up
        final LbsEntity upperEntity = entityList.findById(currentSelection.getParentId());
        selectionHolder.emitFirst(upperEntity);
        return true;
    }
}
