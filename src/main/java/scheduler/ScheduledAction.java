package scheduler;

import rx.Scheduler;
import rx.exceptions.Exceptions;
import rx.functions.Action0;

/**
 * Runs an action on the queue's thread once its execution time has come: it sleeps until then,
 * and skips the action when the worker was unsubscribed before or during the wait.
 */
final class ScheduledAction implements Action0 {
	private final Action0 underlying;
	private final Scheduler.Worker worker;
	private final long execTime;

	ScheduledAction(Action0 underlying, Scheduler.Worker worker, long execTime) {
		this.underlying = underlying;
		this.worker = worker;
		this.execTime = execTime;
	}

	@Override
	public void call() {
		if (worker.isUnsubscribed()) {
			return;
		}
		long delay = execTime - worker.now();
		if (delay > 0) {
			try {
				Thread.sleep(delay);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				throw Exceptions.propagate(e);
			}
		}
		if (worker.isUnsubscribed()) {
			return;
		}
		underlying.call();
	}
}
