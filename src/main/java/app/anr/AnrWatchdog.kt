/*
 * Loops on its own thread, posting a fresh signal to the handler and waiting up to the threshold
 * for the looper to run it. If the signal has not run by then, it reports an error carrying the
 * looper thread's stack, then waits without limit until the signal does run, so one stall gives
 * one report. The loop ends on interrupt, on stop() or when a post fails.
 */
package app.anr

import android.os.Handler
import c5.ErrorReporters
import c5.ReportSource

/**
 * A watchdog used to detect Application Not Responding (ANR) errors.
 *
 * Posts a signal to [handler] and reports an ANR when it isn't run within [anrThresholdMs].
 */
class AnrWatchdog(
    private val handler: Handler,
    private val anrThresholdMs: Long = 5_000,
    private val anrTestDelayMs: Long = 500,
) : Runnable {
    /**
     * Volatile so that a stop() called from another thread is seen by the loop.
     */
    @Volatile
    private var stopped = false

    fun stop() {
        stopped = true
    }

    override fun run() {
        while (!Thread.interrupted()) {
            if (stopped) {
                return
            }

            try {
                val postedSignal = PostedSignal()
                // The lock is taken before posting, so the signal's notifyAll cannot fire before
                // wait has started and released the monitor.
                synchronized(postedSignal) {
                    if (!handler.post(postedSignal)) {
                        return
                    }

                    (postedSignal as java.lang.Object).wait(anrThresholdMs)

                    if (!postedSignal.isSignaled) {
                        val report = AnrError(handler.looper.thread)
                        ErrorReporters.get().report(
                            "Application Not Responding",
                            ReportSource.SOURCE,
                            report,
                            emptyList(),
                        )
                        (postedSignal as java.lang.Object).wait()
                    }
                }

                if (anrTestDelayMs > 0) {
                    Thread.sleep(anrTestDelayMs)
                }
            } catch (e: InterruptedException) {
                return
            }
        }
    }

    class PostedSignal : Runnable {
        var isSignaled = false
            private set

        override fun run() {
            synchronized(this) {
                isSignaled = true
                (this as java.lang.Object).notifyAll()
            }
        }
    }

    companion object
}
