package app.issue.model

/**
 * Opens files for a screen. IssueSyncService.savePhotoAttachment takes one and calls none of its members.
 */
interface FileNavigator
