package app.util;

import app.prefs.SettingsRepository;
import app.state.ViewerState;

/**
 * Both checks require the file to be in drawings and differ only in the settings flag they read.
 */
public final class PermissionChecks {


    /**
     * Checks whether we can add markups / edits based on the current {@link ViewerState}.
     *
     * @param viewerState The viewer state which is analyzed.
     * @param settingsRepository The settings which are checked.
     * @return {@code true} if we can edit, {@code false} otherwise.
     */
    public static boolean canEditWithState(ViewerState viewerState, SettingsRepository settingsRepository) {
        // Short-circuits, so the settings are not read when the file is not in drawings.
        return viewerState.isFileInDrawings() && settingsRepository.isCreateMarkupEnabled();
    }

    /**
     * Checks whether we can add markups / edits based on a flag of the settings.
     *
     * @param viewerState The viewer state which is analyzed.
     * @param settingsRepository The settings which are checked.
     * @return {@code true} if we can edit, {@code false} otherwise.
     */
    public static boolean canEditWithFlag(ViewerState viewerState, SettingsRepository settingsRepository) {
        return viewerState.isFileInDrawings() && settingsRepository.isFieldIssuesInViewerEnabled();
    }
}
