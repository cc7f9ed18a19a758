/*
 * Store that always reports granted consent; setting the status and registering or clearing
 * listeners do nothing.
 */
package app.consent

import consent.ConsentListener
import consent.ConsentStatus

class GrantedConsentStore : ConsentStore {
    override fun getConsent(): ConsentStatus = ConsentStatus.GRANTED
    override fun setConsent(status: ConsentStatus) {}
    override fun addCallback(callback: ConsentListener) {}
    override fun clearCallbacks() {}
}
