package timing

import com.lyft.kronos.SyncListener
import z5.f_2

/**
 * Sync listener that reports Kronos sync errors to the internal logger.
 */
class KronosErrorReporter : SyncListener {
    override fun onStartSync(host: String) {}

    /**
     * Only errors are reported, with the host in the message; the other two callbacks ignore their
     * arguments.
     */
    override fun onError(host: String, throwable: Throwable) {
        val message = "Kronos onError @host:$host"
        Q4.f_2.a().a(f_2.b_2.ERROR, f_2.c_2.MAINTAINER, message, throwable)
    }

    override fun onSuccess(ticksDelta: Long, responseTimeMs: Long) {}
}
