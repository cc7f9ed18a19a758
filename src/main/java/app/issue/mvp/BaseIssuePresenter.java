package app.issue.mvp;

import app.res.ResourceIds2;
import app.state.ConnectivityMonitor;
import app.sync.IssueSyncService;
import app.util.AppUtils2;
import app.util.ErrorHandler;

import R.RefreshPresenter;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import errors.ErrorInfo;

import rx.Observable;

/**
 * Base presenter that keeps the current issue entity in sync with the repository.
 *
 * @param <T> entity type being displayed.
 * @param <M> view type used by the implementation.
 */
public abstract class BaseIssuePresenter<T extends BaseIssueEntity, M extends IssueView> extends RefreshPresenter<M> {

    protected final app.presenters.BaseIssuePresenter<T> repository;

    protected final ConnectivityMonitor store;

    protected IssueSyncService issueService;

    /**
     * Null when attachView found no selected entity.
     */
    protected T currentEntity;

    // Entity held before the latest update; cleared when a view is attached.
    protected T previousEntity;

    public BaseIssuePresenter(app.presenters.BaseIssuePresenter<T> repository, ConnectivityMonitor store,
                              IssueSyncService issueService) {
        this.repository = repository;
        this.store = store;
        this.issueService = issueService;
    }

    private Observable<T> createEntityObservable() {
        return repository.selectedStates().first().onBackpressureLatest();
    }

    private void onDebouncedChange(Boolean aBoolean) {
        onEntityUpdated();
    }

    /**
     * Objects.equals tolerates nulls. Emissions equal to the current entity are dropped, so
     * onEntityChanged runs only on a real change.
     */
    private Boolean isEntityChanged(BaseIssueEntity entity) {
        return !Objects.equals(entity, currentEntity);
    }

    private void updateEntity(BaseIssueEntity entity) {
        // The old value is kept before the swap so onEntityChanged can compare the previous and
        // current entities.
        previousEntity = currentEntity;
        currentEntity = (T) entity;
        onEntityChanged();
    }

    @Override
    protected void trackSyncError(long pid, Throwable t) {
        ErrorHandler.showErrorOnView(this, t,
                ResourceIds2.rc,
                ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);
    }

    @Override
    protected void trackSyncSuccess(long pid) {
        //do nothing
    }

    @Override
    protected Observable<?> getSyncObservable() {
        // Observes whatever entity is current when sync starts, which may be null if nothing was
        // selected.
        return repository.observeIssueDetails(currentEntity);
    }

    @Override
    public void attachView(M mvpView) {
        super.attachView(mvpView);
        // Cleared on every attach, so a reattached view never sees a stale previous entity.
        previousEntity = null;
        currentEntity = createEntityObservable()
                .toBlocking()
                .first();
        // With no selected entity, nothing is shown or subscribed. Only the reconnect stream below
        // is attached.
        if (currentEntity != null) {
            onEntityChanged();
            subscribeToEntity();
        }
        // Each reconnect emission reaches onEntityUpdated through onDebouncedChange, which ignores
        // the Boolean value.
        attachSubscription(store.reconnectStream()
                .debounce(500, TimeUnit.MILLISECONDS)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onDebouncedChange));
    }

    /**
     * Loads the current entity by its id.
     *
     * @return an observable entity
     */
    public Observable<T> getEntityObservable() {
        // With no current entity, an empty id is passed to loadContent.
        String id = currentEntity == null ? "" : currentEntity.id();
        return (Observable<T>) this.repository.loadContent(id).ofType(BaseIssueEntity.class).onBackpressureLatest();
    }

    protected void subscribeToEntity() {
        // The subscription is held through attachSubscription. Updates pass through
        // isEntityChanged before updateEntity runs.
        attachSubscription(getEntityObservable()
                .filter(this::isEntityChanged)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::updateEntity));
    }

    /**
     * Executed whenever a new Entity has been detected.
     */
    protected abstract void onEntityChanged();

    /**
     * Called when the store's reconnect stream emits.
     */
    protected void onEntityUpdated() {
    }

}
