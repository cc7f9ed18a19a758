package app.issue.model

/**
 * The return type rules out null names.
 */
interface NamedItem {
    /**
     * @return the name of this item.
     */
    fun getName(): String
}
