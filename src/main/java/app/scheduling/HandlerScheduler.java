/*
 * RxJava scheduler that runs work on an Android Handler's thread. scheduleDirect posts a
 * HandlerTask with postDelayed, while each worker sends a Message carrying the task as callback
 * and the worker itself as obj, so dispose removes all of that worker's pending messages in one
 * call. The async flag marks worker messages asynchronous; scheduleDirect does not use it. Every
 * task passes through RxJavaPlugins.onSchedule before posting, and throwables from it go to
 * RxJavaPlugins.onError.
 */
package app.scheduling;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

final class HandlerScheduler extends Scheduler {
    private final Handler handler;
    private final boolean async;

    HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) {
            throw new NullPointerException("run == null");
        }
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }

        Runnable decoratedRun = io.reactivex.plugins.RxJavaPlugins.onSchedule(run);

        HandlerTask task = new HandlerTask(handler, decoratedRun);
        // toMillis truncates, so a delay under one millisecond, such as 500 microseconds, posts
        // with zero delay.
        handler.postDelayed(task, unit.toMillis(delay));
        return task;
    }

    private static final class HandlerWorker extends Scheduler.Worker {
        private final Handler handler;
        private final boolean async;

        /**
         * Volatile so a dispose on another thread is seen by schedule.
         */
        private volatile boolean disposed;

        HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @SuppressLint("NewApi")
        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) {
                throw new NullPointerException("run == null");
            }
            if (unit == null) {
                throw new NullPointerException("unit == null");
            }

            // Once disposed, nothing is posted and Disposables.disposed() is returned instead of a task.
            if (disposed) {
                return Disposables.disposed();
            }

            Runnable decoratedRun = io.reactivex.plugins.RxJavaPlugins.onSchedule(run);

            HandlerTask task = new HandlerTask(handler, decoratedRun);

            Message message = Message.obtain(handler, task);
            message.obj = this; // Used as token for batch disposal of this work.
            if (async) {
                message.setAsynchronous(true);
            }

            // Sent before the second disposed check, so a dispose racing this call either removes
            // the message by token or is caught below.
            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for cancellation in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(task);
                return Disposables.disposed();
            }

            return task;
        }

        @Override
        public void dispose() {
            // The flag is set before removal so a concurrent schedule either sees it or has its
            // message removed by the token.
            disposed = true;
            // Cancel all scheduled.
            handler.removeCallbacksAndMessages(this);
        }
    }

    /** Runs the delegate and reports errors it throws. */
    private static final class HandlerTask implements Runnable, Disposable {
        private final Handler handler;
        private final Runnable delegate;
        private volatile boolean disposed; // Tracked solely for c().

        HandlerTask(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public void run() {
            try {
                delegate.run();
            } catch (Throwable t) {
                // Throwables from the delegate go to io.reactivex.plugins.RxJavaPlugins.onError and are never rethrown into the
                // Looper.
                io.reactivex.plugins.RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void dispose() {
            // Removes only a pending post of this task; a run already in progress is not stopped.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
