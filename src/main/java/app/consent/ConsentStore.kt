/*
 * Contract for reading, changing and observing a consent status through registered listeners.
 */
package app.consent

import consent.ConsentListener
import consent.ConsentStatus

interface ConsentStore {

    fun getConsent(): ConsentStatus
    fun setConsent(status: ConsentStatus)

    fun addCallback(callback: ConsentListener)
    fun clearCallbacks()
}
