/*
 * Pairs a selected markup id with an INTERNAL or EXTERNAL source; isInternal is true only for
 * INTERNAL.
 */
package app.state

data class NorviVo(
    val selectedMarkupId: String,
    val norviVoSource: NorviVoSource
) {

    fun isInternal(): Boolean = norviVoSource == NorviVoSource.INTERNAL

    /**
     * Label reads "NorviVoMode" in logs.
     */
    override fun toString(): String =
        "NorviVoMode(selectedMarkupId=$selectedMarkupId, norviVoSource=$norviVoSource)"

    enum class NorviVoSource { INTERNAL, EXTERNAL }
}
