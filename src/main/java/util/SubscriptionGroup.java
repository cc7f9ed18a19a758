package util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import rx.exceptions.Exceptions;
import rx.Subscription;

/**
 * Holds a list of {@link Subscription}s and unsubscribes them together.
 */
public final class SubscriptionGroup implements Subscription {
    /**
     * Null until something is added or a non-empty constructor runs, and null again after
     * unsubscribe(). Read and written only while holding the lock on this.
     */
    private List<Subscription> subscriptions;

    /**
     * Volatile so the unlocked fast-path checks see the flag. It only goes from false to true,
     * never back.
     */
    private volatile boolean unsubscribed;

    public SubscriptionGroup() {
    }

    /**
     * Creates a subscription group with list of subscriptions.
     * @param subs subscription for initialization
     */
    public SubscriptionGroup(Subscription... subs) {
        // Copied into a LinkedList because Arrays.asList is fixed-size and add must be able to
        // append.
        subscriptions = new LinkedList<>(Arrays.asList(subs));
    }

    /**
     * Creates a subscription group with a subscription.
     * @param s subscription for initialization
     */
    public SubscriptionGroup(Subscription s) {
        this.subscriptions = new LinkedList<>();
        subscriptions.add(s);
    }

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }

    @Override
    public void unsubscribe() {
        if (unsubscribed) {
            return;
        }
        List<Subscription> toUnsubscribe = null;
        synchronized (this) {
            // Checked again under the lock so only one caller takes the list and unsubscribes it.
            if (unsubscribed) {
                return;
            }
            unsubscribed = true;
            toUnsubscribe = subscriptions;
            // Dropping the list here means later add and remove calls find nothing to work on.
            subscriptions = null;
        }
        // we will only get here once
        unsubscribeAll(toUnsubscribe);
    }

    /**
     * Adds a new {@link Subscription} to this {@code SubscriptionGroup} if the {@code SubscriptionGroup} is
     * not yet unsubscribed. If the {@code SubscriptionGroup} <em>is</em> unsubscribed, {@code add} will
     * indicate this by explicitly unsubscribing the new {@code Subscription} as well.
     *
     * @param s
     *            the {@code Subscription} to add
     */
    public void add(final Subscription s) {
        // A subscription that is already finished is never stored.
        if (s.isUnsubscribed()) {
            return;
        }
        if (!unsubscribed) {
            synchronized (this) {
                if (!unsubscribed) {
                    List<Subscription> subs = subscriptions;
                    // The list is created lazily for groups built with the no-arg constructor.
                    if (subs == null) {
                        subs = new LinkedList<>();
                        subscriptions = subs;
                    }
                    subs.add(s);
                    return;
                }
            }
        }
        // call after leaving the synchronized block so we're not holding a lock while executing this
        s.unsubscribe();
    }

    /**
     * Removes a {@link Subscription} from this {@code SubscriptionGroup}, and unsubscribes the
     * {@code Subscription}.
     *
     * @param s
     *            the {@code Subscription} to remove
     */
    public void remove(final Subscription s) {
        if (unsubscribed) {
            return;
        }
        boolean unsubscribe = false;
        synchronized (this) {
            List<Subscription> subs = subscriptions;
            if (unsubscribed || subs == null) {
                return;
            }
            // False when s is not in the group, so a subscription this group does not hold is left
            // alone.
            unsubscribe = subs.remove(s);
        }
        if (unsubscribe) {
            // if we removed successfully we then need to call unsubscribe on it
            s.unsubscribe();
        }
    }

    private static void unsubscribeAll(Collection<Subscription> subscriptions) {
        if (subscriptions == null) {
            return;
        }
        // Every subscription is unsubscribed even if an earlier one throws. The errors are
        // gathered and passed on after the loop; es stays null when none failed.
        List<Throwable> es = null;
        for (Subscription s : subscriptions) {
            try {
                s.unsubscribe();
            } catch (Throwable e) {
                if (es == null) {
                    es = new ArrayList<>();
                }
                es.add(e);
            }
        }
        Exceptions.throwIfAny(es);
    }
}
