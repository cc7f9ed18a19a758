package consent

/**
 * The user's answer to the analytics consent notice. PENDING means not asked yet; data is only
 * sent while the status is GRANTED.
 */
enum class ConsentStatus {
    GRANTED,
    NOT_GRANTED,
    PENDING
}
