/*
 * Display modes of the storage screen; StorageScreenStore starts and clears to NORMAL.
 */
package app.state

enum class StorageScreenType {
    NORMAL,
    MODAL
}
