package rfi2

/**
 * A status that is stored and sent as a fixed string.
 */
interface StatusValue {
    val value: String
}
