/*
 * Callback given old and new ConsentStatus when consent changes.
 */
package consent

interface ConsentListener {
    fun onConsentChanged(previousConsent: ConsentStatus, newConsent: ConsentStatus)
}
