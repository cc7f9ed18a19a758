package R;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import app.util.AppUtils2;

import io.reactivex.disposables.Disposable;
import rx.Subscription;

/**
 * Base presenter that provides attachView() and detachView(). It keeps a reference to the mvpView that can be
 * accessed from the children classes by calling getMvpView(), and releases the attached subscriptions on detach.
 *
 * @param <T> Type that extends {@link MvpView}
 */

public class BasePresenter<T extends MvpView> {
    private T mMvpView;
    /**
     * Both lists are emptied only in detachView.
     */
    private List<Subscription> mSubscriptions = new ArrayList<>();
    private List<Disposable> mDisposables = new ArrayList<>();

    public void attachSubscription(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    public void attachSubscription(Disposable subscription) {
        mDisposables.add(subscription);
    }

    public void attachView(T mvpView) {
        // A second attach is only logged. The new view replaces the old one and existing
        // subscriptions are kept.
        if (isViewAttached()) {
            Logger.error("Trying to attach view to presenter, when view already attached. Did you forget to detach? %s",
                mvpView.getClass().getName());
        }
        mMvpView = mvpView;
    }

    public void detachView() {
        // Releases everything before clearing the lists and dropping the view, so the presenter
        // can be attached again.
        AppUtils2.unsubscribeAll(mSubscriptions);
        AppUtils.disposeCollection(mDisposables);
        mSubscriptions.clear();
        mDisposables.clear();
        mMvpView = null;
    }

    public T getMvpView() {
        return mMvpView;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }
}
