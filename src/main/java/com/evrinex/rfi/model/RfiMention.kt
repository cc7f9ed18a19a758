/*
 * Yes/No enum whose mention() returns the label text "Yes" or "No".
 */
package com.evrinex.rfi.model

enum class RfiMention(private val wasMentioned: String) {
    YES("Yes"), NO("No");

    fun mention(): String {
        return wasMentioned
    }
}
