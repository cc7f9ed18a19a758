/*
 * Runs RxJava actions on an Android Handler bound to a given Looper. Every worker from
 * createWorker shares the scheduler's single handler. A worker wraps each action through the
 * scheduler hooks, posts it as a message tagged with the worker itself, and returns the posted
 * HandlerAction as its Subscription. Unsubscribing a worker removes all of its tagged messages at
 * once, while unsubscribing one action removes only that runnable.
 */
package app.scheduler;

import rx.exceptions.OnErrorNotImplementedException;

import rx.functions.Action0;

import rx.plugins.RxJavaPlugins;

import rx.subscriptions.Subscriptions;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import app.hooks.HookRegistry;
import app.hooks.SchedulerHooks;

import rx.Scheduler;
import rx.Subscription;

/**
 * Scheduler that posts its actions to a {@link Handler}.
 */
class HandlerScheduler extends Scheduler
{

    /**
     * Handler where worker will schedule. Each scheduler will have one handler
     */
    private final Handler handler;

    HandlerScheduler(Looper asyncLooper)
    {
        // All workers created by this scheduler post to this one handler, so their actions run on
        // the looper's thread.
        handler = new Handler(asyncLooper);
    }

    @Override public Scheduler.Worker createWorker()
    {
        return new HandlerWorker(handler);
    }

    static class HandlerWorker extends Scheduler.Worker
    {
        private final Handler handler;
        private final SchedulerHooks plugins;
        /**
         * Volatile so that an unsubscribe on one thread is seen by schedule calls on another.
         */
        private volatile boolean unsubscribed;

        HandlerWorker(Handler handler)
        {
            this.handler = handler;
            // The hooks are read from the registry once per worker, when it is created.
            this.plugins = HookRegistry.getInstance().getSchedulerHooks();
        }

        @Override public Subscription schedule(Action0 action)
        {
            return schedule(action, 0L, TimeUnit.MILLISECONDS);
        }

        @Override public Subscription schedule(Action0 action, long delayTime, TimeUnit unit)
        {
            // A worker that is already unsubscribed schedules nothing and returns a subscription
            // that is already unsubscribed.
            if (unsubscribed)
            {
                return Subscriptions.unsubscribed();
            }
            Action0 decoratedRun = plugins.hookCompletable(action);

            HandlerAction scheduled = new HandlerAction(decoratedRun, handler);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for unsubscription operation.

            // Even a zero delay from the single-argument overload is enqueued, so the action
            // always runs later on the handler's thread and never inline.
            handler.sendMessageDelayed(message, unit.toMillis(delayTime));

            // Checked again after posting. If unsubscribe ran on another thread between the first
            // check and the send, its removal could have missed this message, so the message is
            // removed here.
            if (unsubscribed)
            {
                handler.removeCallbacks(scheduled);
                return Subscriptions.unsubscribed();
            }

            return scheduled;
        }

        @Override public boolean isUnsubscribed()
        {
            return unsubscribed;
        }

        @Override public void unsubscribe()
        {
            unsubscribed = true;
            // Remove all pending callbacks and messages posted by this worker.
            handler.removeCallbacksAndMessages(this);
        }
    }

    /**
     * Serves as both the posted runnable and the per-action Subscription. Unsubscribing sets its
     * flag and removes only its own pending callbacks.
     */
    static final class HandlerAction implements Runnable, Subscription
    {
        private final Handler handler;
        private final Action0 action;
        private volatile boolean unsubscribed;

        HandlerAction(Action0 action, Handler handler)
        {
            this.action = action;
            this.handler = handler;
        }

        @Override public boolean isUnsubscribed()
        {
            return unsubscribed;
        }

        @Override public void run()
        {
            try
            {
                action.call();
            }
            catch (Throwable e)
            {
                // fatal: there is no Observer to notify, so report it to the error handler
                // and to the thread's uncaught exception handler
                Throwable ex = e instanceof OnErrorNotImplementedException
                        ? new IllegalStateException("Exception thrown on Scheduler.Worker thread. Add `onError` handling.", e)
                        : new IllegalStateException("Fatal Exception thrown on Scheduler.Worker thread.", e);

                // The wrapped error goes first to the RxJava plugin error handler, then to the
                // uncaught exception handler of the thread running the action.
                RxJavaPlugins.getInstance().getErrorHandler().handleError(ex);
                Thread thread = Thread.currentThread();
                Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
                handler.uncaughtException(thread, ex);
            }
        }

        @Override public void unsubscribe()
        {
            unsubscribed = true;
            // Removes only callbacks that are this exact runnable, so the same worker's other
            // actions stay queued.
            handler.removeCallbacks(this);
        }
    }
}
