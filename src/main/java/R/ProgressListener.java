package R;

/**
 * Listener to control when progress is shown.
 **/

public interface ProgressListener {
    /**
     * Toggle the progress visibility.
     * @param isProgressShown True if the progress shown, false otherwise.
     */
    void setProgressShown(boolean isProgressShown);

    /**
     * Toggle the content visibility.
     * @param isContentShown True if the content is shown, false otherwise.
     */
    void setContentShown(boolean isContentShown);
}
