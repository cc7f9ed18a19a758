package R;

import logging.Logger;

import app.util.AppUtils2;

import rx.Subscription;

/**
 * A base class for Presenters that are built on top of {@link BasePresenter} and support refreshing data
 * through pull-to-refresh.
 *
 * The View associated with the Presenter implements {@link SwipeRefreshView}, which the presenter uses to show and
 * hide the refreshing state.
 *
 * Subclasses provide the stream to subscribe to for a refresh; a previous refresh subscription is unsubscribed first.
 *
 * @param <T> The {@link SwipeRefreshView} type that this Presenter communicates with.
 */

public abstract class RefreshPresenter<T extends SwipeRefreshView> extends BasePresenter<T> {
    /**
     * Only the latest refresh is held. It is also added to the attached list, so detachView
     * unsubscribes it.
     */
    private Subscription syncSubscription;

    protected abstract void trackSyncSuccess(long duration);

    protected abstract void trackSyncError(long duration, Throwable throwable);

    /**
     * Returns the source of sync request(any result produced by it will be ignored).
     * @return The stream that is subscribed to in order to refresh the data for the screen in concern.
     */
    protected abstract rx.Observable<?> getSyncObservable();

    /**
     * The emitted value is ignored.
     */
    private void onSyncSuccess(long startTimestamp, Object o) {
        Logger.debug("Sync by pull-to-refresh completed");
        showRefreshing(false);
        final long endTimestamp = System.currentTimeMillis();
        // Wall-clock milliseconds since refresh() started. For example, a start of 1000 and an end
        // of 1450 report 450.
        final long duration = endTimestamp - startTimestamp;
        trackSyncSuccess(duration);
    }

    private void onSyncFailure(long startTimestamp, Throwable throwable) {
        showRefreshing(false);
        final long endTimestamp = System.currentTimeMillis();
        final long duration = endTimestamp - startTimestamp;
        trackSyncError(duration, throwable);
    }

    private void showRefreshing(boolean isRefreshing) {
        // The view may detach before the sync ends. The spinner update is then skipped, but
        // tracking still runs.
        if(isViewAttached()) {
            getMvpView().setRefreshing(isRefreshing);
        }
    }

    public void refresh() {
        showRefreshing(true);
        // A second pull cancels the first, so the first never reports success or failure. The new
        // start time is taken after the cancel.
        AppUtils2.unsubscribeQuietly(syncSubscription);
        final long startTimestamp = System.currentTimeMillis();
        syncSubscription = getSyncObservable()
                .compose(AppUtils2.getIoMainTransformer())
                .first()
                .subscribe(o -> onSyncSuccess(startTimestamp, o), throwable -> onSyncFailure(startTimestamp, throwable));

        // Every refresh appends here. Earlier, already cancelled entries stay in the list until
        // detachView.
        attachSubscription(syncSubscription);
    }
}
