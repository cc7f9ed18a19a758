package app.storage;

/**
 * Where a file is opened from. The viewer and document navigation read it to find the files next
 * to the open one.
 */
public enum StorageType {
    /**
     * The project's folders.
     */
    STORAGE,
    /**
     * The files downloaded for offline use.
     */
    DOWNLOADS,
    /**
     * A file from outside the project's folders, with no sibling files.
     */
    EXTERNAL,
    /**
     * Files picked as attachments.
     */
    SELECTION
}
