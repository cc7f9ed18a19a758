package communication

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * CommunicationContextTaskScheduler organizes the scheduling of communication related actions.
 *
 * It runs the given block in [schedulingTime]'s interval.
 */
class CommunicationContextTaskScheduler(private val scope: CoroutineScope, private val schedulingTime: Duration = 5.toDuration(DurationUnit.MINUTES)) {
    private var timerJob: Job? = null

    /**
     * Called with each communicationState change notification and only reacts to an idle communication state
     * by starting a timer with [schedulingTime] that repeatedly runs [block]; any non-idle state cancels the timer.
     */
    fun onCommStateChanged(state: ChecklistItemSignature, block: suspend () -> Unit) {
        if (state == ChecklistItemSignature.Idle) {
            if (timerJob == null) startTimer(block)
        } else {
            cancelTimer()
        }
    }

    fun stop() {
        cancelTimer()
    }

    private fun startTimer(block: suspend () -> Unit) {
        // Ensures at most one timer job runs.
        cancelTimer()
        timerJob = scope.launch {
            while (isActive) {
                // Delay comes before the block, so with the default the first run happens five
                // minutes after the idle notification, not immediately.
                delay(schedulingTime)

                block()
            }
        }
    }

    private fun cancelTimer() {
        timerJob?.cancel()
        // Clearing the reference lets the next Idle notification start a fresh timer.
        timerJob = null
    }
}
