package rfi2

/**
 * The sync bookkeeping of one stored RFI record.
 */
interface SyncRecord
