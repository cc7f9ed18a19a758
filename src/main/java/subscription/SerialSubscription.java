package subscription;

import rx.subscriptions.Subscriptions;

import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;

/**
 * Represents a subscription whose underlying subscription can be swapped
 * for another subscription.
 * <p>
 * This subscription can only handle one subscription and so is not considered a
 * general purpose composite subscription.
 */
public final class SerialSubscription extends AtomicReference<Subscription> implements Subscription {

    /**
     * Creates a {@link SerialSubscription} without an underlying subscription.
     */
    public SerialSubscription() {
    }

    /**
     * Creates a {@link SerialSubscription} with an initial underlying
     * subscription.
     *
     * @param initialSubscription the underlying subscription to start with
     */
    public SerialSubscription(final Subscription initialSubscription) {
        super();
        // No other thread can see this instance before the constructor returns, so an ordered
        // lazySet is enough here. A null argument leaves the same empty state as the no-argument
        // constructor.
        this.lazySet(initialSubscription);
    }

    /**
     * Gets the underlying subscription.
     *
     * @return the underlying subscription, or an empty one once this
     * {@link SerialSubscription} has been unsubscribed
     */

    public Subscription getSubscription() {
        // The stored value is null when nothing was ever set, which is returned as is.
        final Subscription subscription = super.get();
        // The terminal marker never reaches callers; they get an empty subscription in its place.
        return subscription == UnsubscribedSubscription.INSTANCE ? Subscriptions.empty() : subscription;
    }

    /**
     * Sets the underlying subscription to {@code next} unless this
     * {@link SerialSubscription} has been unsubscribed and in that case the new
     * subscription is itself unsubscribed. The previous subscription is left as it is.
     *
     * @param next The underlying subscription to use.
     * @return {@code false} if this {@link SerialSubscription} was already unsubscribed
     */
    public boolean replace(final Subscription next) {
        // Retries when another thread changes the reference between get() and compareAndSet(). The
        // loop ends once the swap succeeds or the terminal marker is seen.
        while (true) {
            final Subscription current = get();
            // Once terminated, an incoming subscription is unsubscribed at once so it cannot
            // outlive this one. A null next is accepted and ignored.
            if (current == UnsubscribedSubscription.INSTANCE) {
                if (next != null) {
                    next.unsubscribe();
                }

                return false;
            }

            // compareAndSet compares by reference. A failure means a concurrent replace or
            // unsubscribe happened, so the state is re-read. The previous subscription is left
            // running for the caller to handle.
            if (compareAndSet(current, next)) {
                return true;
            }
        }
    }

    /**
     * Like {@link #replace(Subscription)}, but also unsubscribes the previous
     * underlying subscription once it has been swapped out.
     */
    public boolean replaceAndUnsubscribePrevious(final Subscription next) {
        while (true) {
            final Subscription current = get();
            if (current == UnsubscribedSubscription.INSTANCE) {
                if (next != null) {
                    next.unsubscribe();
                }

                return false;
            }

            // The old value is unsubscribed only after this thread wins the swap. Racing callers
            // that lose simply retry, so each swapped-out subscription is unsubscribed exactly
            // once.
            if (compareAndSet(current, next)) {
                if (current != null) {
                    current.unsubscribe();
                }

                return true;
            }
        }
    }

    @Override
    public boolean isUnsubscribed() {
        // The marker is the only terminal state, compared by identity.
        return get() == UnsubscribedSubscription.INSTANCE;
    }

    /**
     * Unsubscribes the underlying subscription and any subscription
     * set afterwards.
     */
    @Override
    public void unsubscribe() {
        // This read skips the write when the state is already terminal.
        final Subscription subscription = get();
        // if we're already unsubscribed, nothing is left to do
        if (subscription != UnsubscribedSubscription.INSTANCE) {
            // getAndSet hands the previous value to one caller only. Another thread may have set
            // the marker since the read above, which is why it is checked again below.
            final Subscription oldSubscription = getAndSet(UnsubscribedSubscription.INSTANCE);
            if (oldSubscription != null && oldSubscription != UnsubscribedSubscription.INSTANCE) {
                oldSubscription.unsubscribe();
            }
        }
    }

}
