/*
 * RxJava 1 scheduler whose workers run actions on the thread that schedules them, one at a time.
 * Actions are taken from a priority queue ordered by execution time and then by submission order.
 * The first caller to find a worker idle drains its queue, including work added meanwhile by
 * running actions or by other threads. Later callers only enqueue their action and get back a
 * subscription that removes that entry. Unsubscribing a worker makes further schedule calls return
 * an already-unsubscribed subscription without queuing anything.
 */
package scheduler;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Scheduler;
import rx.Subscription;

/** A scheduler that maintains a queue of work to be done in thread-FIFO fashion. */
public final class QueuedScheduler extends Scheduler {
	/**
	 * Single shared instance; each createWorker call still returns a separate worker with its own
	 * queue and counters.
	 */
	public static final QueuedScheduler INSTANCE = new QueuedScheduler();

	private QueuedScheduler() {
	}

	@Override
	public Scheduler.Worker createWorker() {
		return new QueuedWorker();
	}

	static final class QueuedWorker extends Scheduler.Worker implements Subscription {
		final AtomicInteger wipCounter = new AtomicInteger();
		final PriorityBlockingQueue<TimedAction> queue = new PriorityBlockingQueue<TimedAction>();
		private final rx.subscriptions.BooleanSubscription subscriptions = new rx.subscriptions.BooleanSubscription();
		private final AtomicInteger wip = new AtomicInteger();

		private Subscription schedule(final rx.functions.Action0 action, long execTime) {
			if (subscriptions.isUnsubscribed()) {
				return rx.subscriptions.Subscriptions.unsubscribed();
			}
			// wipCounter only numbers submissions, so actions with equal execTime run in the order
			// they were scheduled. wip counts the drain passes still owed.
			final TimedAction timedAction = new TimedAction(action, execTime, wipCounter.incrementAndGet());
			queue.add(timedAction);

			// Only the call that moves wip from 0 drains the queue; every other call's increment
			// adds one more loop pass. Example: if a running action schedules two more, wip goes
			// 1, 2, 3 and the loop polls twice more before it reaches 0.
			if (wip.getAndIncrement() == 0) {
				do {
					TimedAction polledAction = queue.poll();
					// poll can return null when an entry was removed through its subscription,
					// because wip still counts that entry.
					if (polledAction != null) {
						polledAction.action.call();
					}
				} while (wip.decrementAndGet() > 0);
				// By now this call's own action has been polled and run, or removed, so there is
				// nothing left to cancel.
				return rx.subscriptions.Subscriptions.unsubscribed();
			} else {
				// queue wasn't empty, a loop is already pumping events
				final rx.functions.Action0 action2 = new rx.functions.Action0() {
					@Override
					public void call() {
						queue.remove(timedAction);
					}
				};
				return rx.subscriptions.Subscriptions.create(action2);
			}
		}

		@Override
		public Subscription schedule(rx.functions.Action0 action) {
			return schedule(action, now());
		}

		@Override
		public Subscription schedule(final rx.functions.Action0 action, long delayTime, final TimeUnit unit) {
			// Example: a 2-second delay gives execTime = now() + 2000 ms, so the action sorts
			// behind queued actions with earlier times. It is wrapped in a ScheduledAction
			// together with this worker.
			final long execTime = now() + unit.toMillis(delayTime);
			return schedule(new ScheduledAction(action, this, execTime), execTime);
		}

		@Override
		public boolean isUnsubscribed() {
			return subscriptions.isUnsubscribed();
		}

		@Override
		public void unsubscribe() {
			subscriptions.unsubscribe();
		}
	}

	static final class TimedAction implements Comparable<TimedAction> {
		final rx.functions.Action0 action;
		final Long execTime;
		final int sequence;

		TimedAction(rx.functions.Action0 action, Long execTime, int sequence) {
			this.action = action;
			this.execTime = execTime;
			this.sequence = sequence;
		}

		@Override
		public int compareTo(TimedAction that) {
			// Earlier execTime first; Long.compareTo avoids the overflow a subtraction could hit.
			// Ties fall back to the sequence number.
			int result = execTime.compareTo(that.execTime);
			if (result == 0) {
				return compareInts(sequence, that.sequence);
			}
			return result;
		}
	}

	static int compareInts(int x, int y) {
		return (x < y) ? -1 : ((x == y) ? 0 : 1);
	}
}
