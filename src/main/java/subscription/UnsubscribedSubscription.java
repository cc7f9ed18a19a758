package subscription;

import rx.Subscription;

/**
 * An enum of a completed state which can be used as a singleton
 */
public enum UnsubscribedSubscription implements Subscription {
    /**
     * The single terminal marker; being an enum guarantees exactly one instance for identity
     * checks.
     */
    INSTANCE;

    @Override
    public boolean isUnsubscribed() {
        return true;
    }

    @Override
    public void unsubscribe() {
        // Deliberately empty.
    }

}
