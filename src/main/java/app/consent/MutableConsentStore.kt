/*
 * Holds a changeable consent status and tells registered listeners, in the order added, the old
 * and new status whenever it actually changes.
 */
package app.consent

import consent.ConsentListener
import consent.ConsentStatus
import java.util.LinkedList

class MutableConsentStore(
    @Volatile private var consent: ConsentStatus
) : ConsentStore {
    private val callbacks: MutableList<ConsentListener> = LinkedList<ConsentListener>()

    override fun getConsent(): ConsentStatus  = consent

    @Synchronized override fun setConsent(status: ConsentStatus) {
        // Setting the same status again notifies no one.
        if (status == consent) return

        val oldConsent = consent
        consent = status

        // Listeners run on the calling thread while the lock is held.
        notifyCallbacks(oldConsent, status)
    }

    @Synchronized override fun addCallback(callback: ConsentListener) {
        callbacks.add(callback)
    }

    @Synchronized override fun clearCallbacks() {
        callbacks.clear()
    }

    private fun notifyCallbacks(previous: ConsentStatus, current: ConsentStatus) {
        callbacks.forEach { it.onConsentChanged(previous, current) }
    }
}
