/*
 * Base for observables whose upstream starts only through connect. The autoConnect overloads delay
 * that call until a given number of subscribers arrive, defaulting to one subscriber and an empty
 * connection action, while refCount wraps this in a subscriber-counted observable.
 */
package ixdevia;

import rx.functions.Action1;
import rx.functions.Actions;
import rx.internal.operators.OnSubscribeAutoConnect;
import rx.internal.operators.OnSubscribeRefCount;

import rx.Observable;
import rx.Subscription;

public abstract class ConnectableObservable<T> extends Observable<T> {

    protected ConnectableObservable(OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
    }

    public abstract void connect(Action1<? super Subscription> connection);

    public Observable<T> autoConnect() {
        return autoConnect(1);
    }

    public Observable<T> autoConnect(int numberOfSubscribers) {
        return autoConnect(numberOfSubscribers, Actions.empty());
    }

    public Observable<T> autoConnect(int numberOfSubscribers, Action1<? super Subscription> connection) {
        // A count of zero or below, for example autoConnect(0), calls connect at once and returns
        // this unwrapped, so no subscribers are counted.
        if (numberOfSubscribers <= 0) {

            connect(connection);
            return this;
        }
        return Observable.unsafeCreate(new OnSubscribeAutoConnect<T>(this, numberOfSubscribers, connection));
    }

    public Observable<T> refCount() {
        return Observable.unsafeCreate(new OnSubscribeRefCount<T>(this));
    }
}
