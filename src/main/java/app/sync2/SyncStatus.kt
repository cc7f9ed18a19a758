/*
 * Upload state of a sync action; SyncItem tests PENDING and FAILURE.
 */
package app.sync2

enum class SyncStatus {
    PENDING,
    UPLOADING,
    FAILURE
}
