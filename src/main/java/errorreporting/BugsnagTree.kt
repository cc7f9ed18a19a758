/*
 * Sends log calls to Bugsnag and keeps two bounded in-memory queues of recent messages. log
 * reports priorities above WARN through notifyBugsnag, and its callback addEventMetadata attaches
 * the current message, both queues, a severity mapped from the priority and any JSON found on the
 * message's last line. The queues are shared state that every later report reads.
 */
package errorreporting

import android.util.Log
import com.bugsnag.android.Client
import com.bugsnag.android.Event
import com.bugsnag.android.Severity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentLinkedQueue
import org.json.JSONArray
import org.json.JSONObject

class BugsnagTree(private val bugsnag: Client) : LogTree() {
    /**
     * Each queue holds at most this many messages; appendToLog drops the oldest ones beyond it.
     */
    private val maxLogSize = 32
    private val messageLogPriority = Log.INFO
    private val notifyPriority = Log.WARN
    private var messages = ConcurrentLinkedQueue<String>()
    private var errors = ConcurrentLinkedQueue<String>()
    private var severityMap: Map<Int, Severity> = mapOf(
        Log.VERBOSE to Severity.INFO,
        Log.DEBUG to Severity.INFO,
        Log.INFO to Severity.INFO,
        Log.WARN to Severity.WARNING,
        Log.ERROR to Severity.ERROR,
        Log.ASSERT to Severity.ERROR
    )

    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        throwable: Throwable?
    ) {
        // Without a throwable, a new Throwable is built from the message so that Bugsnag still
        // gets an exception and a stack trace.
        val exception = throwable ?: Throwable(message)
        // The test is strictly above WARN, so only ERROR and ASSERT are reported; a WARN call is
        // kept locally but never sent.
        if (notifyPriority < priority) {
            notifyBugsnag(priority, exception, message)
        }
        // Example: INFO goes to messages only, while ERROR goes to both messages and errors and is
        // also reported; DEBUG and VERBOSE are not stored at all.
        if (priority >= messageLogPriority) {
            appendToLog(message, messages)
        }
        if (priority >= Log.ERROR) {
            appendToLog(message, errors)
        }
    }

    private fun appendToLog(message: String, localLog: ConcurrentLinkedQueue<String>) {
        localLog.add(message)
        // Trimming happens after the add, so the 33rd message evicts the oldest one and the queue
        // is back to 32.
        while (localLog.size > maxLogSize) {
            localLog.poll()
        }
    }

    private fun isJson(input: String): Boolean {
        return try {
            JSONObject(input)
            true
        } catch (ignored: Exception) {
            try {
                JSONArray(input)
                true
            } catch (ignored: Exception) {
                false
            }
        }
    }

    fun notifyBugsnag(priority: Int, exception: Throwable, message: String) {
        bugsnag.notify(exception) { event: Event ->
            addEventMetadata(message, this, priority, event)
        }
    }

    private fun addEventMetadata(
        message: String,
        tree: BugsnagTree,
        priority: Int,
        event: Event
    ): Boolean {
        // A JSON payload taken from the message is attached as custom metadata
        val json = message.lines().lastOrNull().orEmpty()
        // Only the last line is parsed, so a JSON payload must end the message; a message of plain
        // text adds nothing to the Custom tab.
        if (tree.isJson(json)) {
            val metadata = Gson().fromJson<HashMap<String, Any>>(json, MetadataTypeToken().type)
            metadata.forEach { event.addMetadata("Custom", it.key, it.value) }
        }
        event.addMetadata("message_tab", "message", message)
        event.addMetadata("message_tab", "messages", tree.messages)
        event.addMetadata("message_tab", "errors", tree.errors)
        val severity: Severity? = tree.severityMap[priority]
        // A priority missing from severityMap falls back to ERROR.
        event.setSeverity(severity ?: Severity.ERROR)
        // Returning true keeps the event so that Bugsnag sends it.
        return true
    }

    class MetadataTypeToken internal constructor() : TypeToken<HashMap<String?, Any?>?>()
}
