/*
 * Contract for turning a string into a hash string, with null allowed when hashing fails.
 */
package app.features

internal interface StringHasher {
    fun hash(input: String): String?
}
