package app.lbs.picker;

import app.data.repository.LbsLocationList;

import app.sync.LbsSyncHandler;
import app.sync.ProjectSelector;

import app.state.LbsSelectionHolderFactory;

import list.BaseListPresenter;

import com.evrinex.bim.docs.data.model.lbs.LbsEntity;

import java.util.List;

import rx.Observable;

/**
 * Supplies the location tree to the picker. Children come from LbsLocationList by parent id, and
 * the enabled state follows the sync status of the current container.
 */
public class LbsPresenter
        extends BaseListPresenter<LbsEntity, Object, LbsSelectionHolderFactory> {

    private final LbsLocationList service;
    private final LbsSyncHandler filter;
    private final ProjectSelector userRepository;

    public LbsPresenter(
            LbsSelectionHolderFactory selectionRepository,
            LbsLocationList service,
            LbsSyncHandler filter,
            ProjectSelector userRepository) {
        super(selectionRepository);
        this.service = service;
        this.filter = filter;
        this.userRepository = userRepository;
    }

    @Override
    protected Observable<Boolean> observeEnabled() {
        // Each new container id switches to that container's status stream and drops the previous
        // one.
        return userRepository.lbsContainerId().switchMap(filter::getContainerStatus);
    }

    @Override
    public List<LbsEntity> fetchChildren(String parentId) {
        return service.childrenOf(parentId);
    }

    /** Only non-leaf entities can be selected. */
    @Override
    public void select(LbsEntity item) {
        // A leaf is dropped without feedback, so the base selection never changes for it.
        if (!item.isLeaf()){
            super.select(item);
        }
    }
}
